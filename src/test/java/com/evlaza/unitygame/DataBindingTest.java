/*
 * Checks data binding under Robolectric. Inflating dialog_lucky_bag gives the generated Impl with
 * its ids, nested views and included layout wired, and bind returns the binding that already
 * exists for a root. The second test sets a view model on the game screen's binding and checks
 * that flipping mLuckyPlay hides or shows bonus_block once the main looper has run.
 */
package com.evlaza.unitygame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.evlaza.match3.R;
import com.evlaza.unitygame.app.App;
import com.evlaza.unitygame.controller.unity_match_game.viewmodel.UnityMatchGameViewModel;
import com.evlaza.unitygame.databinding.ActivityUnityMatchGameBinding;
import com.evlaza.unitygame.databinding.DialogLuckyBagBinding;
import com.evlaza.unitygame.databinding.DialogLuckyBagBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The data-binding stand-in binds the app's layouts through its DataBinderMapperImpl. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
  @Test
  public void inflateBindsViewsAndIncludedLayout() {
    DialogLuckyBagBinding binding =
        DataBindingUtil.inflate(inflater(), R.layout.dialog_lucky_bag, null, false);

    assertTrue(binding instanceof DialogLuckyBagBindingImpl);
    assertEquals(R.id.open, binding.open.getId());
    assertEquals(R.id.ad_left, binding.adLeft.getId());
    // space must be a grandchild of the root, so this checks the nesting and not just that the
    // field was filled.
    assertSame(binding.getRoot(), binding.space.getParent().getParent());
    View included = binding.organicDesc.getRoot();
    assertEquals(R.id.organic_desc, included.getId());
    assertSame(included, binding.organicDesc.close.getParent());
    // bind on a view that already has a binding returns that same object, for the included layout
    // and the whole layout alike.
    assertSame(binding.organicDesc, DataBindingUtil.bind(included));
    assertSame(binding, DataBindingUtil.bind(binding.getRoot()));
  }

  @Test
  public void changeOfObservableRebindsView() {
    UnityMatchGameViewModel viewModel =
        App.getInstance().getViewModelFactory().create(UnityMatchGameViewModel.class);
    ActivityUnityMatchGameBinding binding = ActivityUnityMatchGameBinding.inflate(inflater());
    binding.setViewmodel(viewModel);
    viewModel.mLuckyPlay.set(false);
    // The rebind runs on the main looper, so the looper is idled before each visibility check, or
    // the old value would still show.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(View.GONE, binding.bonusBlock.getVisibility());

    viewModel.mLuckyPlay.set(true);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(View.VISIBLE, binding.bonusBlock.getVisibility());
  }

  private static LayoutInflater inflater() {
    return LayoutInflater.from(RuntimeEnvironment.getApplication());
  }
}
