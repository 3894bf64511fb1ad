package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Stand-in for the Fragmentation library's SupportActivity (not served): an activity that loads
 * SupportFragments into a container with FragmentManager transactions, finds them by class, and
 * offers the back press to the top one before its own onBackPressedSupport.
 */
public class SupportActivity extends AppCompatActivity {

  /** Adds the fragment to the container as the root of this activity's fragment stack, allowing state loss. */
  public void loadRootFragment(int containerId, SupportFragment toFragment) {
    String tag = toFragment.getClass().getName();
    FragmentManager manager = getSupportFragmentManager();
    manager.beginTransaction().add(containerId, toFragment, tag).addToBackStack(tag).commitAllowingStateLoss();
    manager.executePendingTransactions();
  }

  /** The fragment of that class in this activity's stack, or null. */
  @SuppressWarnings("unchecked")
  public <T extends SupportFragment> T findFragment(Class<T> fragmentClass) {
    return (T) getSupportFragmentManager().findFragmentByTag(fragmentClass.getName());
  }

  @Override public void onBackPressed() {
    List<Fragment> fragments = getSupportFragmentManager().getFragments();
    for (int i = fragments.size() - 1; i >= 0; i--) {
      Fragment fragment = fragments.get(i);
      if (fragment instanceof SupportFragment && fragment.isVisible()) {
        if (((SupportFragment) fragment).onBackPressedSupport()) {
          return;
        }
        // Only the top visible fragment is asked here, while Fragmentation first offers the press
        // to that fragment's child fragments.
        break;
      }
    }
    onBackPressedSupport();
  }

  /** A back press no fragment took: pops the top fragment, or finishes with only the root left. */
  public void onBackPressedSupport() {
    if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
      getSupportFragmentManager().popBackStack();
    } else {
      finish();
    }
  }
}
