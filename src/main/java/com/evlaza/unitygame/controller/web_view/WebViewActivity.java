/*
 * Hosts a single web view fragment built through the router, passing along the URL and display
 * options that the activity itself received as router extras. In full-screen mode it makes the
 * status bar transparent and attaches AndroidBug5497Workaround, which it releases in onDestroy. It
 * closes when a CloseReportEvent arrives on the bus. When it finishes, it may post an
 * InterstitialEvent for two specific pages.
 */
package com.evlaza.unitygame.controller.web_view;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evlaza.common.util.AndroidBug5497Workaround;
import com.evlaza.common.util.system.StatusBarUtils;
import com.evlaza.common.widget.events.CloseReportEvent;
import com.evlaza.match3.R;
import com.evlaza.unitygame.base.BaseActivity;
import com.evlaza.unitygame.controller.web_view.fragment.WebViewFragment;
import com.evlaza.unitygame.utils.events.InterstitialEvent;
import com.evlaza.unitygame.widget.ad.AdStatusHelper;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/web_view/activity")
public class WebViewActivity extends BaseActivity {

    @Inject
    EventBus mBus;

    @Autowired
    String url;

    @Autowired(name = "screen_mode")
    String screenMode;

    @Autowired(name = "status_bar_color")
    String statusBarColor;

    @Autowired(name = "back_icon_color")
    String backIconColor;

    @Autowired(name = "light_mode")
    boolean lightMode;

    @Autowired(name = "refresh_enable")
    boolean refreshEnable;

    private AndroidBug5497Workaround mAndroidBug5497Workaround;

    @Override
    protected EventBus getBus() {
        return mBus;
    }

    @Override
    public void finish() {
        super.finish();
        // Only the wheel page and the cashout page with bonus_cash=1 trigger the event, and only
        // while AdStatusHelper reports ready. The event is posted on the injected bus after
        // super.finish().
        if (url.contains("/gp/wheel") || url.contains("/wallet/cashout.html?bonus_cash=1")) {
            if (AdStatusHelper.isReady()) {
                mBus.post(new InterstitialEvent(url));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_view);
        // screenMode must equal "full_screen" exactly; any other value, including null, keeps the
        // default status bar and attaches no workaround.
        if (TextUtils.equals(screenMode, "full_screen")) {
            StatusBarUtils.setFullScreen(this, Color.TRANSPARENT, null);
            mAndroidBug5497Workaround = AndroidBug5497Workaround.assistActivity(this);
        }
        // After a recreation the restored fragment is already present, so this check keeps a
        // second copy from being loaded into R.id.content.
        if (findFragment(WebViewFragment.class) == null) {
            WebViewFragment fragment =
                    (WebViewFragment) ARouter.getInstance().build("/web_view/fragment")
                            .withString("url", url)
                            .withString("screen_mode", screenMode)
                            .withString("status_bar_color", statusBarColor)
                            .withString("back_icon_color", backIconColor)
                            .withBoolean("light_mode", lightMode)
                            .withBoolean("refresh_enable", refreshEnable)
                            .navigation();
            loadRootFragment(R.id.content, fragment);
        }
    }

    /**
     * Delivered on the main thread, because it calls finish on the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseReportEvent(CloseReportEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The workaround exists only in full-screen mode, hence the null check; clearing the field
        // drops the reference to it after release.
        if (mAndroidBug5497Workaround != null) {
            mAndroidBug5497Workaround.release();
            mAndroidBug5497Workaround = null;
        }
    }
}
