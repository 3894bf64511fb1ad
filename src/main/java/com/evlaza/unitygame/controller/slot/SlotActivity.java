/*
 * Hosts SlotFragment as the single root fragment of a bare content layout, and gives the injected
 * bus to its base through getBus.
 */
package com.evlaza.unitygame.controller.slot;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlaza.match3.R;
import com.evlaza.unitygame.base.BaseActivity;
import com.evlaza.unitygame.controller.slot.fragment.SlotFragment;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/** The lucky slot's screen, which the daily-slot link opens. */
@Route(path = "/slot/activity")
public class SlotActivity extends BaseActivity {

    @Inject
    EventBus mBus;

    @Override
    protected EventBus getBus() {
        return mBus;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_view);
        // After a recreation the restored SlotFragment is already present, and loading another
        // would stack a second slot over it.
        if (findFragment(SlotFragment.class) == null) {
            loadRootFragment(R.id.content, new SlotFragment());
        }
    }
}
