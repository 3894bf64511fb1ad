package com.evlaza.unitygame.utils;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.ActivityOptionsCompat;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evlaza.common.utils.device.DeviceUtils;
import com.evlaza.common.widget.event.ShareEvent;
import com.evlaza.model.R;
import com.evlaza.unitygame.app.App;

import timber.log.Timber;

import org.greenrobot.eventbus.EventBus;

import zendesk.commonui.UiConfig;
import zendesk.support.guide.HelpCenterActivity;
import zendesk.support.guide.ViewArticleActivity;
import zendesk.support.request.RequestActivity;

public final class DeepLinkRouter {
    public static void openDeepLink(String deepLink) {
        // Null and empty links return before logging, so nothing is routed.
        if (TextUtils.isEmpty(deepLink)) {
            return;
        }
        Timber.d("ARouterUtils navigation - %s", deepLink);

        // TextUtils.equals needs an exact match, so adding a query or fragment to these fixed
        // links makes them fall through to later branches, and usually to none.
        if (TextUtils.equals(deepLink, "matchthree://cashout")) {
            ARouter.getInstance().build("/web_view/activity")
                    .withString("url", Urls.webUrl("/wallet/cashout.html"))
                    .navigation();
        } else if (TextUtils.equals(deepLink, "matchthree://invite")) {
            // greenChannel makes ARouter skip its registered interceptors for this navigation,
            // unlike the cashout branch above.
            ARouter.getInstance().build("/web_view/activity")
                    .withString("url", Urls.pageUrl("/invite/home/invite"))
                    .withString("screen_mode", "full_screen")
                    .withString("back_icon_color", "#FFFFFF")
                    .greenChannel()
                    .navigation();
        } else if (TextUtils.equals(deepLink, "matchthree://spin_treasure")) {
            ARouter.getInstance().build("/web_view/activity")
                    .withString("url", Urls.webUrl("/wheel/last"))
                    .withString("screen_mode", "full_screen")
                    .withString("back_icon_color", "#FFFFFF")
                    .navigation();
        } else if (TextUtils.equals(deepLink, "matchthree://bonus_cash")) {
            ARouter.getInstance().build("/web_view/activity")
                    .withString("url", Urls.webUrl("/wallet/cashout.html?bonus_cash=1"))
                    .navigation();
        } else if (TextUtils.equals(deepLink, "matchthree://joy_redeem")) {
            ARouter.getInstance().build("/web_view/activity")
                    .withString("url", Urls.pageUrl("/gp/wheel"))
                    .navigation();
        } else if (TextUtils.equals(deepLink, "matchthree://joy_shop")) {
            ARouter.getInstance().build("/web_view/activity").withString("url", Urls.pageUrl("/joy_shop/home/shop"))
                    .withString("screen_mode", "full_screen")
                    .withBoolean("light_mode", true)
                    .withBoolean("check_user_bind_phone", false)
                    .navigation();
        } else if (TextUtils.equals(deepLink, "matchthree://lucky_slot")) {
            ARouter.getInstance().build("/slot/activity").greenChannel().withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(
                    App.getInstance(), R.anim.fade_in, R.anim.base_hold
            )).navigation();
        } else if (TextUtils.equals(deepLink, "matchthree://scratch_card")) {
            ARouter.getInstance().build("/web_view/activity")
                    .withString("url", Urls.webUrl("/scratch"))
                    .withString("screen_mode", "full_screen")
                    .withString("back_icon_color", "#FFFFFF")
                    .greenChannel()
                    .navigation();
        } else if (TextUtils.equals(deepLink, "matchthree://privacy_policy")) {
            ARouter.getInstance().build("/web_view/activity")
                    .greenChannel()
                    .withString("url", "https://static.example/default/terms/en/privacy.html")
                    .navigation();
        } else if (deepLink.startsWith("matchthree://system_share")) {
            // content is null when the link has no content parameter, and the event is still
            // posted; the ShareEvent subscriber decides what to do with it.
            String content = Uri.parse(deepLink).getQueryParameter("content");
            EventBus.getDefault().post(new ShareEvent(content));
        } else if (deepLink.startsWith("matchthree://customer_service")) {
            // The App callback runs before any support screen is chosen or started.
            App.getInstance().onCustomerServiceOpen();
            Uri uri = Uri.parse(deepLink);
            String directFeedback = uri.getQueryParameter("direct_feedback");
            String articleId = uri.getQueryParameter("article_id");
            // Every support screen gets the same UiConfig. Its tags carry the OS release, app
            // channel, device info and region, all read at call time.
            UiConfig config = RequestActivity.builder()
                    .withTags(
                            "android:" + Build.VERSION.RELEASE,
                            "app_version:1.2.0",
                            "app_version_code:12",
                            "app_channel:" + App.getInstance().getChannel(),
                            "device_info:" + DeviceUtils.getDeviceInfo(),
                            "platform:android",
                            "app_region:" + App.getInstance().getRegion()
                    )
                    .config();

            Intent intent;
            // direct_feedback=true opens the request form. Otherwise a missing article_id opens
            // the help center limited to one fixed category. Otherwise that article opens, and a
            // non-numeric id makes Long.parseLong throw out of this method.
            if (TextUtils.equals(directFeedback, "true")) {
                intent = RequestActivity.builder().intent(App.getInstance(), config);
            } else if (TextUtils.isEmpty(articleId)) {
                intent = HelpCenterActivity.builder()
                        .withArticlesForCategoryIds(900000067786L)
                        .intent(App.getInstance(), config);
            } else {
                intent = ViewArticleActivity.builder(Long.parseLong(articleId)).intent(App.getInstance(), config);
            }
            // The activity is started from the application context, which has no task of its own,
            // so FLAG_ACTIVITY_NEW_TASK is needed.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.getInstance().startActivity(intent);
        } else if (deepLink.startsWith("matchthree://home")) {
            Uri uri = Uri.parse(deepLink);
            String tab = uri.getQueryParameter("tab");
            int currentTab = !TextUtils.isEmpty(tab) ? Integer.parseInt(tab) : 0;

            String childTabStr = uri.getFragment();
            int childTab = !TextUtils.isEmpty(childTabStr) ? Integer.parseInt(childTabStr) : 0;

            // CLEAR_TOP brings an existing game activity forward and removes the activities above
            // it instead of stacking another copy.
            ARouter.getInstance().build("/unity_match_game/activity")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .withInt("current_tab", currentTab)
                    .withInt("child_tab", childTab)
                    .greenChannel().navigation();
        } else if (deepLink.startsWith("matchthree://web?")) {
            Uri uri = Uri.parse(deepLink);

            String h5Url = uri.getQueryParameter("url");

            // getBooleanQueryParameter returns true when the parameter is present and not "false"
            // or "0", and false when it is absent.
            boolean greenChannel = uri.getBooleanQueryParameter("green_channel", false);
            boolean useSystemBrowser = uri.getBooleanQueryParameter("redirect", false);
            boolean lightMode = uri.getBooleanQueryParameter("light_mode", false);
            boolean refreshEnable = uri.getBooleanQueryParameter("refresh_enable", false);

            String screenMode = uri.getQueryParameter("screen_mode");
            String statusBarColor = uri.getQueryParameter("status_bar_color");
            String backIconColor = uri.getQueryParameter("back_icon_color");

            if (TextUtils.isEmpty(screenMode)) screenMode = "dark_toolbar";
            // The default colors are stored URL-encoded so that the Uri.decode applied when
            // building the postcard turns "%23F5F7F8" back into "#F5F7F8".
            if (TextUtils.isEmpty(statusBarColor)) statusBarColor = Uri.encode("#F5F7F8");
            if (TextUtils.isEmpty(backIconColor)) backIconColor = Uri.encode("#392626");

            // redirect=true hands the raw url to any app that can view it. A failure to start,
            // such as no matching handler, is swallowed and nothing opens.
            if (useSystemBrowser) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(h5Url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    App.getInstance().startActivity(intent);
                } catch (Exception ignored) {
                }
            } else {
                // In the in-app path the url is passed through Urls resolution before the web view
                // gets it; the system browser path uses it unchanged.
                Postcard postcard = ARouter.getInstance().build("/web_view/activity")
                        .withString("url", Urls.from(h5Url).resolve().asString())
                        .withString("screen_mode", screenMode)
                        .withString("status_bar_color", Uri.decode(statusBarColor))
                        .withString("back_icon_color", Uri.decode(backIconColor))
                        .withBoolean("light_mode", lightMode)
                        .withBoolean("refresh_enable", refreshEnable);

                if (greenChannel) {
                    postcard.greenChannel().navigation();
                } else {
                    postcard.navigation();
                }
            }
        } else if (deepLink.startsWith("http")) {
            ARouter.getInstance().build("/web_view/activity")
                    .withString("url", Urls.from(deepLink).resolve().asString())
                    .navigation();
        } else if (deepLink.startsWith("matchthree://app/")) {
            Uri uri = Uri.parse(deepLink);
            boolean greenChannel = uri.getBooleanQueryParameter("green_channel", false);
            if (!TextUtils.isEmpty(uri.getPath())) {
                if (greenChannel) {
                    ARouter.getInstance().build(uri.getPath()).greenChannel().navigation();
                } else {
                    ARouter.getInstance().build(uri.getPath()).navigation();
                }
            }
        }
    }
}
