/*
 * Gives EventBus a prebuilt table of subscriber classes and their handler methods. A static
 * initializer fills one shared map once, at class load, by passing each SimpleSubscriberInfo to
 * putIndex, which keys it by its subscriber class. getSubscriberInfo then only reads that map.
 * Every entry passes true as its second argument, so EventBus also checks the subscriber's
 * superclasses. Entries that give only a name and an event type use the EventBus defaults:
 * ThreadMode.POSTING, priority 0 and not sticky.
 */
package com.evlaza.unitygame;

import com.evlaza.common.utils.net.AccountBannedEvent;
import com.evlaza.common.utils.net.NoNetworkEvent;
import com.evlaza.common.utils.net.TokenErrorEvent;
import com.evlaza.common.widget.events.CashAutoRefreshEvent;
import com.evlaza.common.widget.events.CloseReportEvent;
import com.evlaza.common.widget.events.LoginSuccessEvent;
import com.evlaza.common.widget.events.LogoutEvent;
import com.evlaza.common.widget.events.UpdateSelfInfoEvent;
import com.evlaza.model.base.types.WebEvent;
import com.evlaza.unitygame.base.BaseActivity;
import com.evlaza.unitygame.controller.game_options.viewmodel.GameOptionsViewModel;
import com.evlaza.unitygame.controller.invite.events.InviteCodeUsedEvent;
import com.evlaza.unitygame.controller.slot.fragment.SlotFragment;
import com.evlaza.unitygame.controller.unity_match_game.UnityMatchGameActivity;
import com.evlaza.unitygame.controller.unity_match_game.viewmodel.UnityMatchGameViewModel;
import com.evlaza.unitygame.controller.web_view.WebViewActivity;
import com.evlaza.unitygame.push.PushTokenEvent;
import com.evlaza.unitygame.push.types.CustomPushContent;
import com.evlaza.unitygame.utils.events.BranchDataEvent;
import com.evlaza.unitygame.utils.events.BranchLinkEvent;
import com.evlaza.unitygame.utils.events.InterstitialEvent;
import com.evlaza.unitygame.utils.events.OfferEvent;
import com.evlaza.unitygame.utils.events.RefreshJoyEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/** EventBus subscriber index mapping each subscriber class to its event handler methods. */
public class AppSubscriberInfoIndex implements SubscriberInfoIndex {
    /**
     * Keyed by exact Class, so a subclass of a listed type finds no entry of its own here.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // Each name must match a method declared on that class whose only parameter is exactly the
        // listed event type, because SimpleSubscriberInfo resolves it by name and parameter type
        // when the subscriber registers. onCashAutoRefreshEvent and onWebEvent give no thread
        // mode, so they run on the posting thread. The last entry is sticky with priority 0, so
        // the view model also receives the latest sticky BranchDataEvent as soon as it registers.
        putIndex(new SimpleSubscriberInfo(UnityMatchGameViewModel.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onRefreshJoyEvent", RefreshJoyEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCashAutoRefreshEvent", CashAutoRefreshEvent.class),
            new SubscriberMethodInfo("oUpdateSelfInfoEvent", UpdateSelfInfoEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onPushTokenEvent", PushTokenEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onLoginSuccessEvent", LoginSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onLogoutEvent", LogoutEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onWebEvent", WebEvent.class),
            new SubscriberMethodInfo("onBranchDataEvent", BranchDataEvent.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(WebViewActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCloseReportEvent", CloseReportEvent.class, ThreadMode.MAIN),
        }));

        // LogoutEvent and LoginSuccessEvent are also handled by UnityMatchGameViewModel and
        // SlotFragment, and each registered instance gets its own call. onBranchLinkEvent is
        // sticky, so a BranchLinkEvent posted as sticky before this activity registers is still
        // delivered when it registers.
        putIndex(new SimpleSubscriberInfo(UnityMatchGameActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLogoutEvent", LogoutEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onLoginSuccessEvent", LoginSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onBranchLinkEvent", BranchLinkEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onOfferWallEvent", OfferEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onInterstitialEvent", InterstitialEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(GameOptionsViewModel.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onInviteCodeUsedEvent", InviteCodeUsedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(SlotFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLoginSuccessEvent", LoginSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onLogoutEvent", LogoutEvent.class, ThreadMode.MAIN),
        }));

        // These handlers are also found for subclasses when superclass checking walks up to
        // BaseActivity.
        putIndex(new SimpleSubscriberInfo(BaseActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNoNetworkEvent", NoNetworkEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onTokenErrorEvent", TokenErrorEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onAccountBannedEvent", AccountBannedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCustomPushContent", CustomPushContent.class, ThreadMode.MAIN),
        }));

    }

    /**
     * HashMap.put replaces any earlier entry for the same class, so a class listed twice would
     * keep only its last entry.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Returns null for any class that the static initializer did not put, including subclasses
        // of listed classes.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
