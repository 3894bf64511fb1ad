/*
 * Shows a brief reward overlay on top of the activity's content view and asks listeners to refresh
 * balances. show() inflates the overlay into android.R.id.content and fades it out. When the fade
 * ends, the overlay removes itself. At the same moment, show() posts one EventBus event chosen by
 * mode.
 */
package com.evlaza.unitygame.core.reward;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evlaza.common.widget.events.CashAutoRefreshEvent;
import com.evlaza.match3.R;
import com.evlaza.unitygame.app.App;
import com.evlaza.unitygame.databinding.UiRewardCollectBinding;
import com.evlaza.unitygame.utils.events.RefreshJoyEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Claims a won reward: its icons show over the screen for a moment (mode 2 cash and joy, mode 1
 * joy only) and the balances it changed are read again from the server.
 */
public class RewardClaimer {
  /**
   * Provides the content view the overlay attaches to, so it must still be showing when show() is
   * called.
   */
  private final Activity mActivity;
  private final int mMode;

  public RewardClaimer(Activity activity, int mode) {
    mActivity = activity;
    mMode = mode;
  }

  public void show() {
    ViewGroup content = mActivity.findViewById(android.R.id.content);
    UiRewardCollectBinding binding = UiRewardCollectBinding.inflate(LayoutInflater.from(mActivity), content, false);
    // Only mode 2 keeps the cash icon; every other value hides it, not just 1.
    if (mMode == 2) {
      // The "IN" country code picks the IN cash drawable; any other code, null included, picks the
      // US one.
      binding.cashIcon.setImageResource(TextUtils.equals(App.getInstance().getCountryCode(), "IN")
          ? R.drawable.ic_icon_cash_in_60_60 : R.drawable.ic_icon_cash_us_60_60);
    } else {
      binding.cashIcon.setVisibility(View.GONE);
    }
    content.addView(binding.getRoot());
    // Stays fully visible for 1000 ms, fades over 300 ms, then removes itself, so repeated claims
    // do not leave overlays stacked on the content.
    binding.getRoot().animate().alpha(0f).setStartDelay(1000L).setDuration(300L)
        .withEndAction(() -> content.removeView(binding.getRoot()));
    // Posted as soon as the overlay appears, without waiting for the fade. Mode 2 asks for a cash
    // refresh; every other mode asks for a joy refresh.
    EventBus.getDefault().post(mMode == 2 ? new CashAutoRefreshEvent() : new RefreshJoyEvent());
  }
}
