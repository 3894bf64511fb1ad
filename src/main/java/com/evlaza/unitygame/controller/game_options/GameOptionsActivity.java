/*
 * Activity shell for the options screen: it shows the routed options fragment and gives
 * BaseActivity the injected default bus.
 */
package com.evlaza.unitygame.controller.game_options;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evlaza.match3.R;
import com.evlaza.unitygame.base.BaseActivity;
import com.evlaza.unitygame.controller.game_options.fragment.GameOptionsFragment;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/** Hosts the options screen; its fragment sets this activity's result (the "type" extra). */
@Route(path = "/game_options/activity")
public class GameOptionsActivity extends BaseActivity {
  @Inject
  EventBus mBus;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.content_view);
    // After recreation the system restores the fragment, so it is added only the first time, which
    // keeps two copies from stacking.
    if (findFragment(GameOptionsFragment.class) == null) {
      // For a fragment route, ARouter's navigation returns a new fragment instance;
      // loadRootFragment puts it in R.id.content.
      loadRootFragment(R.id.content, (GameOptionsFragment) ARouter.getInstance().build("/game_options/fragment").navigation());
    }
  }

  @Override protected EventBus getBus() {
    return mBus;
  }
}
