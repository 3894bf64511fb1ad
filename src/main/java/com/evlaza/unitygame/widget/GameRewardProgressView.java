/*
 * Draws a five-slot level strip from a reward list. setLevelRewards fills each slot's icon, level
 * number and tip, then sets the progress bar and, after layout, slides the avatar and indicator to
 * the current slot. Besides the binding, which the constructor attaches to this frame, the only
 * state is the miss flag that decides the current slot's tip.
 */
package com.evlaza.unitygame.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlaza.common.widget.bubble.BubbleLayout;
import com.evlaza.common.widget.customview.ShapeTextView;
import com.evlaza.match3.R;
import com.evlaza.model.plugin_game.types.GameLevelReward;
import com.evlaza.unitygame.app.App;
import com.evlaza.unitygame.databinding.UiUnityRewardProgressBinding;
import com.evlaza.unitygame.utils.BalanceFormatter;

import java.util.List;

/**
 * The level progress of a reward dialog: up to five levels with their rewards and ids, the bar and
 * the avatar up to the current level, whose reward tip shows unless it was missed or gave nothing.
 */
public class GameRewardProgressView extends FrameLayout {
  private final UiUnityRewardProgressBinding mBinding;
  /**
   * Read only inside setLevelRewards; changing it afterwards leaves tips already shown as they
   * are.
   */
  private boolean mMissOrRewardNone;

  public GameRewardProgressView(Context context, AttributeSet attrs) {
    super(context, attrs);
    mBinding = UiUnityRewardProgressBinding.inflate(LayoutInflater.from(context), this, true);
  }

  /** Set before setLevelRewards: a missed level or an empty reward shows no tip. */
  public void setMissOrRewardNone(boolean missOrRewardNone) {
    mMissOrRewardNone = missOrRewardNone;
  }

  /**
   * Shows the window of rewards that holds the level at levelIndex. Windows start on a multiple of
   * four and take the next four levels (0..4, 4..8, ...), so level 4 is the last of 0..4, level 5
   * the second of 4..8 and level 8 the last of 4..8.
   */
  public void setLevelRewards(List<GameLevelReward> rewards, int levelIndex) {
    // (levelIndex − 1) % 4 + 1 maps 1..4 to 1..4 and 5 to (4 % 4) + 1 = 1. 0 stays 0, and a
    // negative index stays negative, so no slot is current and no tip shows.
    int current = levelIndex > 0 ? (levelIndex - 1) % 4 + 1 : levelIndex;
    ImageView[] images = { mBinding.reward1, mBinding.reward2, mBinding.reward3, mBinding.reward4, mBinding.reward5 };
    TextView[] labels = { mBinding.levelLabel1, mBinding.levelLabel2, mBinding.levelLabel3, mBinding.levelLabel4, mBinding.levelLabel5 };
    BubbleLayout[] tips = { mBinding.reward1Tip, mBinding.reward2Tip, mBinding.reward3Tip, mBinding.reward4Tip, mBinding.reward5Tip };
    ShapeTextView[] tipTexts = { mBinding.reward1TipText, mBinding.reward2TipText, mBinding.reward3TipText,
        mBinding.reward4TipText, mBinding.reward5TipText };
    // Only the first five rewards are used; INVISIBLE rather than GONE keeps every slot's width,
    // which the tenths arithmetic below relies on.
    for (int i = 0; i < images.length; i++) {
      // A list shorter than five leaves the last slots empty.
      ((View) images[i].getParent()).setVisibility(i < rewards.size() ? View.VISIBLE : View.INVISIBLE);
      if (i >= rewards.size()) {
        continue;
      }
      GameLevelReward reward = rewards.get(i);
      boolean cash = TextUtils.equals(reward.rewardType(), "cash");
      // A chest wins over the reward type; cash picks the IN icon or the other one by country
      // code, and anything else gets the candy icon.
      images[i].setImageResource(reward.isChest() ? R.drawable.ic_unity_dialog_decor_box
          : cash ? (TextUtils.equals(App.getInstance().getCountryCode(), "IN") ? R.drawable.ic_icon_cash_in_60_60 : R.drawable.ic_icon_cash_us_60_60)
          : R.drawable.ic_unity_dialog_decor_candy);
      // Labels count up from the window's start: levelIndex 5 with current 1 gives 4, 5, 6, 7, 8.
      labels[i].setText(String.valueOf(levelIndex - current + i));
      labels[i].setTypeface(null, i == current ? Typeface.BOLD : Typeface.NORMAL);
      // rewardAmount is formatted as cents for cash and as whole points otherwise.
      tipTexts[i].setText(cash ? BalanceFormatter.formatCash(reward.rewardAmount()) : BalanceFormatter.formatJoy(reward.rewardAmount()));
      tips[i].setVisibility(i == current && !mMissOrRewardNone ? View.VISIBLE : View.INVISIBLE);
    }
    // The slots share the width equally, so slot i's middle is at (2i + 1) tenths of it.
    mBinding.progressBar.setProgress(Math.max(0, current) * 20 + 10);
    // Posted so the widths are read after layout; before layout they can still be zero.
    post(() -> {
      float x = mBinding.progressBar.getWidth() * (2 * current + 1) / 10f;
      mBinding.avatar.setTranslationX(x - mBinding.avatar.getWidth() / 2f);
      mBinding.indicator.setTranslationX(x - mBinding.indicator.getWidth() / 2f);
    });
  }
}
