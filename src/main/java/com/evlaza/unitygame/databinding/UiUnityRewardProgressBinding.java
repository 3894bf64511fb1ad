/*
 * Abstract data-binding class for the ui_unity_reward_progress layout, holding an avatar, a
 * progress bar, an indicator and five reward slots. Each slot n has a rewardN image, a rewardNTip
 * bubble, a rewardNTipText label and a levelLabelN label. The constructor only stores the views it
 * is given, and UiUnityRewardProgressBindingImpl supplies them from its mapped bindings array. The
 * static inflate and bind factories fill in DataBindingUtil's default component and target
 * R.layout.ui_unity_reward_progress.
 */
package com.evlaza.unitygame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evlaza.common.widget.bubble.BubbleLayout;
import com.evlaza.common.widget.customview.ShapeTextView;
import com.evlaza.match3.R;

public abstract class UiUnityRewardProgressBinding extends ViewDataBinding {
  /**
   * The one view the concrete binding loads content into; it shows an image from the user returned
   * by App.getInstance().getSelf().
   */
  @NonNull
  public final SimpleDraweeView avatar;

  /**
   * A plain View, so code that uses it relies only on generic View behaviour such as position and
   * visibility.
   */
  @NonNull
  public final View indicator;

  /**
   * Level labels 1 to 5 belong to the reward slots with the same number and are kept as five
   * separate fields rather than an array.
   */
  @NonNull
  public final TextView levelLabel1;

  @NonNull
  public final TextView levelLabel2;

  @NonNull
  public final TextView levelLabel3;

  @NonNull
  public final TextView levelLabel4;

  @NonNull
  public final TextView levelLabel5;

  /**
   * Receives no value from the binding code, so progress and max have to be set by whoever holds
   * the binding.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Each reward slot is one image plus a BubbleLayout tip and the ShapeTextView text inside it,
   * and the same pattern repeats for slots 2 to 5.
   */
  @NonNull
  public final ImageView reward1;

  @NonNull
  public final BubbleLayout reward1Tip;

  @NonNull
  public final ShapeTextView reward1TipText;

  @NonNull
  public final ImageView reward2;

  @NonNull
  public final BubbleLayout reward2Tip;

  @NonNull
  public final ShapeTextView reward2TipText;

  @NonNull
  public final ImageView reward3;

  @NonNull
  public final BubbleLayout reward3Tip;

  @NonNull
  public final ShapeTextView reward3TipText;

  @NonNull
  public final ImageView reward4;

  @NonNull
  public final BubbleLayout reward4Tip;

  @NonNull
  public final ShapeTextView reward4TipText;

  @NonNull
  public final ImageView reward5;

  @NonNull
  public final BubbleLayout reward5Tip;

  @NonNull
  public final ShapeTextView reward5TipText;

  /**
   * The parameter order is fixed, because the Impl passes its casts in exactly this order, and
   * reordering either side would put views into the wrong fields.
   */
  protected UiUnityRewardProgressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView avatar, View indicator, TextView levelLabel1,
      TextView levelLabel2, TextView levelLabel3, TextView levelLabel4, TextView levelLabel5,
      ProgressBar progressBar, ImageView reward1, BubbleLayout reward1Tip,
      ShapeTextView reward1TipText, ImageView reward2, BubbleLayout reward2Tip,
      ShapeTextView reward2TipText, ImageView reward3, BubbleLayout reward3Tip,
      ShapeTextView reward3TipText, ImageView reward4, BubbleLayout reward4Tip,
      ShapeTextView reward4TipText, ImageView reward5, BubbleLayout reward5Tip,
      ShapeTextView reward5TipText) {
    // The Impl passes 0 local fields, since this layout observes no objects.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.indicator = indicator;
    this.levelLabel1 = levelLabel1;
    this.levelLabel2 = levelLabel2;
    this.levelLabel3 = levelLabel3;
    this.levelLabel4 = levelLabel4;
    this.levelLabel5 = levelLabel5;
    this.progressBar = progressBar;
    this.reward1 = reward1;
    this.reward1Tip = reward1Tip;
    this.reward1TipText = reward1TipText;
    this.reward2 = reward2;
    this.reward2Tip = reward2Tip;
    this.reward2TipText = reward2TipText;
    this.reward3 = reward3;
    this.reward3Tip = reward3Tip;
    this.reward3TipText = reward3TipText;
    this.reward4 = reward4;
    this.reward4Tip = reward4Tip;
    this.reward4TipText = reward4TipText;
    this.reward5 = reward5;
    this.reward5Tip = reward5Tip;
    this.reward5TipText = reward5TipText;
  }

  /**
   * Delegates with DataBindingUtil's default component, so the component-less callers get the same
   * setup as the deprecated overload.
   */
  @NonNull
  public static UiUnityRewardProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UiUnityRewardProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast is only valid when the view's root belongs to R.layout.ui_unity_reward_progress.
   */
  @Deprecated
  public static UiUnityRewardProgressBinding bind(@NonNull View view, @Nullable Object component) {
    return (UiUnityRewardProgressBinding)bind(component, view, R.layout.ui_unity_reward_progress);
  }

  @Deprecated
  @NonNull
  public static UiUnityRewardProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UiUnityRewardProgressBinding>inflateInternal(inflater, R.layout.ui_unity_reward_progress, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UiUnityRewardProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag mean the inflated root gets no layout params, and the
    // caller has to add it to a parent.
    return ViewDataBinding.<UiUnityRewardProgressBinding>inflateInternal(inflater, R.layout.ui_unity_reward_progress, null, false, component);
  }

  /**
   * Rebinds a view that is already inflated instead of inflating a new one, using the default
   * component.
   */
  public static UiUnityRewardProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
