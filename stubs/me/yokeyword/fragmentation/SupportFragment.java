package me.yokeyword.fragmentation;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Stand-in for the Fragmentation library's SupportFragment (not served): a fragment that hears the
 * back press first (onBackPressedSupport), gets onLazyInitView the first time it is shown, and can
 * pop itself off its activity's stack.
 */
public class SupportFragment extends Fragment {
  private boolean lazyInitDone;
  private Bundle savedState;

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    savedState = savedInstanceState;
  }

  @Override public void onResume() {
    super.onResume();
    // This is checked only on resume here, while Fragmentation also runs it when a hidden fragment
    // is shown.
    if (!lazyInitDone && !isHidden()) {
      lazyInitDone = true;
      onLazyInitView(savedState);
    }
  }

  /** Called once, when the fragment is first shown. */
  public void onLazyInitView(@Nullable Bundle savedInstanceState) {
  }

  /** Returns true when the fragment took the back press. */
  public boolean onBackPressedSupport() {
    return false;
  }

  /** Pops the top fragment off the stack this fragment is in. */
  public void pop() {
    getParentFragmentManager().popBackStack();
  }
}
