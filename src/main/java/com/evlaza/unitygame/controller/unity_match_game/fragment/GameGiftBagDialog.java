/*
 * Shows the gift bag for one level. On open it asks the host game activity to fetch the reward:
 * the newbie reward when game_level is -1, otherwise the level upload. The activity does the
 * server work; this dialog only dispatches and closes. An optional note, shown when the lucky
 * chest is enabled, opens an inline description panel. Touches outside do not close the dialog.
 */
package com.evlaza.unitygame.controller.unity_match_game.fragment;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.ishumei.smantifraud.SmAntiFraud;
import com.evlaza.common.base.BaseDialogFragment;
import com.evlaza.common.di.provider.ViewModelFactory;
import com.evlaza.unitygame.app.App;
import com.evlaza.unitygame.controller.unity_match_game.UnityMatchGameActivity;
import com.evlaza.unitygame.controller.unity_match_game.viewmodel.UnityMatchGameViewModel;
import com.evlaza.unitygame.databinding.FragmentGameGiftBagBinding;
import com.evlaza.unitygame.widget.ad.AdStatusHelper;

/**
 * The gift bag of the match game: the newbie gift (game_level -1) or a chest level's reward. Open
 * takes it through the activity, which then shows the reward dialog; close just dismisses.
 */
@Route(path = "/plugin_float/game_gift_bag_fragment")
public class GameGiftBagDialog extends BaseDialogFragment<UnityMatchGameViewModel, FragmentGameGiftBagBinding> {

  /**
   * Route argument, where -1 selects the newbie gift and its tip and any other value is a chest
   * level. With no argument it stays 0, which is a chest level.
   */
  @Autowired(name = "game_level")
  int mGameLevel;

  @Override
  protected void bindViews(View view) {
    mDataBinding.tip.setText(mGameLevel == -1 ? com.evlaza.match3.R.string.unity_newb_gift : com.evlaza.match3.R.string.text_congratulation);
    mDataBinding.organicTip.setVisibility(AdStatusHelper.isLuckyChestEnabled() ? View.VISIBLE : View.GONE);

    listenOnClick(mDataBinding.open, v -> {
      // The click is tracked with the view id before either branch runs.
      SmAntiFraud.track("onClick", String.valueOf(v.getId()), null);
      // Under any other host, open does nothing but close.
      if (getActivity() instanceof UnityMatchGameActivity) {
        if (mGameLevel == -1) {
          ((UnityMatchGameActivity) getActivity()).getNewbieReward();
        } else {
          ((UnityMatchGameActivity) getActivity()).uploadGameLevel(mGameLevel);
        }
      }
      safeDismiss();
    });

    listenOnClick(mDataBinding.close, v -> safeDismiss());

    // The description is an included layout inside this dialog, toggled in place rather than shown
    // as another dialog.
    listenOnClick(mDataBinding.organicTip, v -> mDataBinding.organicDesc.getRoot().setVisibility(View.VISIBLE));

    listenOnClick(mDataBinding.organicDesc.close, v -> mDataBinding.organicDesc.getRoot().setVisibility(View.GONE));
  }

  @Override
  protected void bindViewModel() {
    mDataBinding.setViewmodel(mViewModel);
  }

  @Override
  protected ViewModelFactory getViewModelFactory() {
    return App.getInstance().getViewModelFactory();
  }

  @Override
  protected boolean needToInject() {
    return true;
  }

  @Override
  protected boolean isCanceledOnTouchOutside() {
    return false;
  }

  @Override
  protected int getLayoutRes() {
    return com.evlaza.match3.R.layout.fragment_game_gift_bag;
  }
}
