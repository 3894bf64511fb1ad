/*
 * Maps Android layout resource IDs and root-view tags to the binding classes for 26 layouts, and
 * maps binding property IDs to their names. getDataBinder turns a layout resource ID into a small
 * local code through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the exact tag
 * string expected for that layout, and builds the matching binding, or throws if the tag does not
 * match. getLayoutId goes the other way, from a tag string to the layout resource ID, through
 * InnerLayoutIdLookup. All lookup tables are static, filled once when their class is initialized,
 * and only read afterwards.
 */
package com.evlaza.unitygame;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlaza.match3.R;
import com.evlaza.unitygame.databinding.ActivitySplashBindingImpl;
import com.evlaza.unitygame.databinding.ActivityUnityMatchGameBindingImpl;
import com.evlaza.unitygame.databinding.ActivityUpgradeBindingImpl;
import com.evlaza.unitygame.databinding.ContentViewBindingImpl;
import com.evlaza.unitygame.databinding.DialogBigBonusBindingImpl;
import com.evlaza.unitygame.databinding.DialogLoginBindingImpl;
import com.evlaza.unitygame.databinding.DialogLuckyBagBindingImpl;
import com.evlaza.unitygame.databinding.DialogLuckyBagRuleBindingImpl;
import com.evlaza.unitygame.databinding.DialogRateUsBindingImpl;
import com.evlaza.unitygame.databinding.DialogReceiveRewardBindingImpl;
import com.evlaza.unitygame.databinding.DialogRewardBindingImpl;
import com.evlaza.unitygame.databinding.DialogSlotRewardBindingImpl;
import com.evlaza.unitygame.databinding.DialogUnityExitBindingImpl;
import com.evlaza.unitygame.databinding.FragmentGameGiftBagBindingImpl;
import com.evlaza.unitygame.databinding.FragmentGameOptionsBindingImpl;
import com.evlaza.unitygame.databinding.FragmentGodViewBindingImpl;
import com.evlaza.unitygame.databinding.FragmentInviteCodeBindingImpl;
import com.evlaza.unitygame.databinding.FragmentLoginBindingImpl;
import com.evlaza.unitygame.databinding.FragmentSlotBindingImpl;
import com.evlaza.unitygame.databinding.FragmentUnityRewardBindingImpl;
import com.evlaza.unitygame.databinding.FragmentWebViewBindingImpl;
import com.evlaza.unitygame.databinding.UiOrganicProbabilityDescBindingImpl;
import com.evlaza.unitygame.databinding.UiRewardCollectBindingImpl;
import com.evlaza.unitygame.databinding.UiSlotItemBindingImpl;
import com.evlaza.unitygame.databinding.UiUnityRewardProgressBindingImpl;
import com.evlaza.unitygame.databinding.UiWebViewLoadErrorBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout it knows appears in four places that must stay in step: a LAYOUT_ constant, a put
 * into INTERNAL_LAYOUT_ID_LOOKUP, a switch case in getDataBinder, and a tag key in
 * InnerLayoutIdLookup. A layout missing from the lookup makes getDataBinder return null instead of
 * a binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout codes run from 1 to 26 with no gaps or repeats. Zero is never used, because
   * SparseIntArray.get returns 0 for an absent key, and getDataBinder relies on that 0 to mean
   * "not one of this mapper's layouts".
   */
  private static final int LAYOUT_ACTIVITYSPLASH = 1;

  private static final int LAYOUT_ACTIVITYUNITYMATCHGAME = 2;

  private static final int LAYOUT_ACTIVITYUPGRADE = 3;

  private static final int LAYOUT_CONTENTVIEW = 4;

  private static final int LAYOUT_DIALOGBIGBONUS = 5;

  private static final int LAYOUT_DIALOGLOGIN = 6;

  private static final int LAYOUT_DIALOGLUCKYBAG = 7;

  private static final int LAYOUT_DIALOGLUCKYBAGRULE = 8;

  private static final int LAYOUT_DIALOGRATEUS = 9;

  private static final int LAYOUT_DIALOGRECEIVEREWARD = 10;

  private static final int LAYOUT_DIALOGREWARD = 11;

  private static final int LAYOUT_DIALOGSLOTREWARD = 12;

  private static final int LAYOUT_DIALOGUNITYEXIT = 13;

  private static final int LAYOUT_FRAGMENTGAMEGIFTBAG = 14;

  private static final int LAYOUT_FRAGMENTGAMEOPTIONS = 15;

  private static final int LAYOUT_FRAGMENTGODVIEW = 16;

  private static final int LAYOUT_FRAGMENTINVITECODE = 17;

  private static final int LAYOUT_FRAGMENTLOGIN = 18;

  private static final int LAYOUT_FRAGMENTSLOT = 19;

  private static final int LAYOUT_FRAGMENTUNITYREWARD = 20;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 21;

  private static final int LAYOUT_UIORGANICPROBABILITYDESC = 22;

  private static final int LAYOUT_UIREWARDCOLLECT = 23;

  private static final int LAYOUT_UISLOTITEM = 24;

  private static final int LAYOUT_UIUNITYREWARDPROGRESS = 25;

  private static final int LAYOUT_UIWEBVIEWLOADERROR = 26;

  /**
   * Keyed by R.layout resource ID, valued by the LAYOUT_ code, so the switch in getDataBinder can
   * work on small known constants. The initial capacity of 26 equals the number of puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // The static block runs once at class initialization, before any method of this class can read
    // the table. A put with an existing key replaces the earlier value, so two layouts must never
    // share a resource ID here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unity_match_game, LAYOUT_ACTIVITYUNITYMATCHGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upgrade, LAYOUT_ACTIVITYUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_view, LAYOUT_CONTENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_big_bonus, LAYOUT_DIALOGBIGBONUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_login, LAYOUT_DIALOGLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_lucky_bag, LAYOUT_DIALOGLUCKYBAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_lucky_bag_rule, LAYOUT_DIALOGLUCKYBAGRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rate_us, LAYOUT_DIALOGRATEUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_receive_reward, LAYOUT_DIALOGRECEIVEREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward, LAYOUT_DIALOGREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_slot_reward, LAYOUT_DIALOGSLOTREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_unity_exit, LAYOUT_DIALOGUNITYEXIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_gift_bag, LAYOUT_FRAGMENTGAMEGIFTBAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_options, LAYOUT_FRAGMENTGAMEOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_god_view, LAYOUT_FRAGMENTGODVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invite_code, LAYOUT_FRAGMENTINVITECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_slot, LAYOUT_FRAGMENTSLOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_unity_reward, LAYOUT_FRAGMENTUNITYREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_organic_probability_desc, LAYOUT_UIORGANICPROBABILITYDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_reward_collect, LAYOUT_UIREWARDCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_slot_item, LAYOUT_UISLOTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_unity_reward_progress, LAYOUT_UIUNITYREWARDPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_web_view_load_error, LAYOUT_UIWEBVIEWLOADERROR);
  }

  /**
   * The returned mappers come from the data binding base adapters library and from the
   * com.evlaza.common module, so layouts and property IDs that this mapper does not list can still
   * be resolved through them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list with new mapper instances is built on every call; capacity 2 matches the two
    // adds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evlaza.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks up the name of a binding property ID in BrIdLookup. SparseArray.get returns null for an
   * ID with no entry, so for example 4 gives "viewmodel" and 11 gives null.
   */
  @Override
  public String convertBrIdToString(int localizedId) {
    return BrIdLookup.brIdNames.get(localizedId);
  }

  /**
   * Builds the binding for a single-root layout. The result is null if layoutId is not one of the
   * 26 layouts. A RuntimeException is thrown if the root view has no tag. An
   * IllegalArgumentException is thrown if the tag is not the one expected for that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: for R.layout.dialog_login the table yields 6 (LAYOUT_DIALOGLOGIN), and the switch
    // takes that case. For a resource ID not in the table, get yields 0, the check below fails,
    // and the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of this mapper's, so views from
      // other layouts never reach the null-tag exception.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows the same shape: compare the tag with one literal string, then either
      // construct the binding with the given component and view, or throw with the received tag in
      // the message.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSPLASH: {
          // The comparison is an exact String.equals on the literal, so the tag must be a String
          // with this text, including the "_0" suffix; a tag of another type or with any other
          // text goes to the throw below.
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(bindingComponent, view);
          }
          // This is reached when a view inflated for activity_splash carries a different tag; the
          // message includes the received tag to help trace which view was passed.
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNITYMATCHGAME: {
          if ("layout/activity_unity_match_game_0".equals(tag)) {
            return new ActivityUnityMatchGameBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_unity_match_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPGRADE: {
          if ("layout/activity_upgrade_0".equals(tag)) {
            return new ActivityUpgradeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_upgrade is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTVIEW: {
          if ("layout/content_view_0".equals(tag)) {
            return new ContentViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBIGBONUS: {
          if ("layout/dialog_big_bonus_0".equals(tag)) {
            return new DialogBigBonusBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_big_bonus is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGIN: {
          if ("layout/dialog_login_0".equals(tag)) {
            return new DialogLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_login is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLUCKYBAG: {
          if ("layout/dialog_lucky_bag_0".equals(tag)) {
            return new DialogLuckyBagBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_lucky_bag is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLUCKYBAGRULE: {
          if ("layout/dialog_lucky_bag_rule_0".equals(tag)) {
            return new DialogLuckyBagRuleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_lucky_bag_rule is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRATEUS: {
          if ("layout/dialog_rate_us_0".equals(tag)) {
            return new DialogRateUsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rate_us is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRECEIVEREWARD: {
          if ("layout/dialog_receive_reward_0".equals(tag)) {
            return new DialogReceiveRewardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_receive_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREWARD: {
          if ("layout/dialog_reward_0".equals(tag)) {
            return new DialogRewardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSLOTREWARD: {
          if ("layout/dialog_slot_reward_0".equals(tag)) {
            return new DialogSlotRewardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_slot_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUNITYEXIT: {
          if ("layout/dialog_unity_exit_0".equals(tag)) {
            return new DialogUnityExitBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_unity_exit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMEGIFTBAG: {
          if ("layout/fragment_game_gift_bag_0".equals(tag)) {
            return new FragmentGameGiftBagBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_gift_bag is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMEOPTIONS: {
          if ("layout/fragment_game_options_0".equals(tag)) {
            return new FragmentGameOptionsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_options is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGODVIEW: {
          if ("layout/fragment_god_view_0".equals(tag)) {
            return new FragmentGodViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_god_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVITECODE: {
          if ("layout/fragment_invite_code_0".equals(tag)) {
            return new FragmentInviteCodeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invite_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSLOT: {
          if ("layout/fragment_slot_0".equals(tag)) {
            return new FragmentSlotBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_slot is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUNITYREWARD: {
          if ("layout/fragment_unity_reward_0".equals(tag)) {
            return new FragmentUnityRewardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_unity_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if ("layout/fragment_web_view_0".equals(tag)) {
            return new FragmentWebViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_UIORGANICPROBABILITYDESC: {
          if ("layout/ui_organic_probability_desc_0".equals(tag)) {
            return new UiOrganicProbabilityDescBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ui_organic_probability_desc is invalid. Received: " + tag);
        }
        case  LAYOUT_UIREWARDCOLLECT: {
          if ("layout/ui_reward_collect_0".equals(tag)) {
            return new UiRewardCollectBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ui_reward_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_UISLOTITEM: {
          if ("layout/ui_slot_item_0".equals(tag)) {
            return new UiSlotItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ui_slot_item is invalid. Received: " + tag);
        }
        case  LAYOUT_UIUNITYREWARDPROGRESS: {
          if ("layout/ui_unity_reward_progress_0".equals(tag)) {
            return new UiUnityRewardProgressBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ui_unity_reward_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_UIWEBVIEWLOADERROR: {
          if ("layout/ui_web_view_load_error_0".equals(tag)) {
            return new UiWebViewLoadErrorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ui_web_view_load_error is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource ID is not in INTERNAL_LAYOUT_ID_LOOKUP; every case inside the
    // switch either returns or throws.
    return null;
  }

  /**
   * Returns the layout resource ID for a root-view tag string, or 0 when the tag is null or not
   * one of the 26 known keys. So 0 serves as the "unknown" result, just as in
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public int getLayoutId(String tag) {
    // The explicit null check gives callers 0 for a null tag before the map is consulted.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag. The conditional below checks for that before
    // unboxing, since unboxing a null Integer would throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Handles the multi-root form of getDataBinder. A null or empty array gives null. For a known
   * layout, the first view must carry a tag or a RuntimeException is thrown. After that check,
   * this method returns null for every layout listed here, so none of them is bound through this
   * overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Checked first so that views[0] below is never read from an empty or null array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; tags on the remaining views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Holds the tag-to-resource-ID map in a nested class. Java initializes it on first access, so
   * the map is built the first time getLayoutId reads sKeys, not when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag literals that getDataBinder compares against, and values are R.layout
     * resource IDs. The initial capacity of 26 matches the number of entries.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      // Each key here must be character for character the same as the literal in the matching
      // switch case. Otherwise getLayoutId would find a layout for a tag that getDataBinder then
      // rejects, or the other way round.
      sKeys.put("layout/activity_splash_0", com.evlaza.match3.R.layout.activity_splash);
      sKeys.put("layout/activity_unity_match_game_0", com.evlaza.match3.R.layout.activity_unity_match_game);
      sKeys.put("layout/activity_upgrade_0", com.evlaza.match3.R.layout.activity_upgrade);
      sKeys.put("layout/content_view_0", com.evlaza.match3.R.layout.content_view);
      sKeys.put("layout/dialog_big_bonus_0", com.evlaza.match3.R.layout.dialog_big_bonus);
      sKeys.put("layout/dialog_login_0", com.evlaza.match3.R.layout.dialog_login);
      sKeys.put("layout/dialog_lucky_bag_0", com.evlaza.match3.R.layout.dialog_lucky_bag);
      sKeys.put("layout/dialog_lucky_bag_rule_0", com.evlaza.match3.R.layout.dialog_lucky_bag_rule);
      sKeys.put("layout/dialog_rate_us_0", com.evlaza.match3.R.layout.dialog_rate_us);
      sKeys.put("layout/dialog_receive_reward_0", com.evlaza.match3.R.layout.dialog_receive_reward);
      sKeys.put("layout/dialog_reward_0", com.evlaza.match3.R.layout.dialog_reward);
      sKeys.put("layout/dialog_slot_reward_0", com.evlaza.match3.R.layout.dialog_slot_reward);
      sKeys.put("layout/dialog_unity_exit_0", com.evlaza.match3.R.layout.dialog_unity_exit);
      sKeys.put("layout/fragment_game_gift_bag_0", com.evlaza.match3.R.layout.fragment_game_gift_bag);
      sKeys.put("layout/fragment_game_options_0", com.evlaza.match3.R.layout.fragment_game_options);
      sKeys.put("layout/fragment_god_view_0", com.evlaza.match3.R.layout.fragment_god_view);
      sKeys.put("layout/fragment_invite_code_0", com.evlaza.match3.R.layout.fragment_invite_code);
      sKeys.put("layout/fragment_login_0", com.evlaza.match3.R.layout.fragment_login);
      sKeys.put("layout/fragment_slot_0", com.evlaza.match3.R.layout.fragment_slot);
      sKeys.put("layout/fragment_unity_reward_0", com.evlaza.match3.R.layout.fragment_unity_reward);
      sKeys.put("layout/fragment_web_view_0", com.evlaza.match3.R.layout.fragment_web_view);
      sKeys.put("layout/ui_organic_probability_desc_0", com.evlaza.match3.R.layout.ui_organic_probability_desc);
      sKeys.put("layout/ui_reward_collect_0", com.evlaza.match3.R.layout.ui_reward_collect);
      sKeys.put("layout/ui_slot_item_0", com.evlaza.match3.R.layout.ui_slot_item);
      sKeys.put("layout/ui_unity_reward_progress_0", com.evlaza.match3.R.layout.ui_unity_reward_progress);
      sKeys.put("layout/ui_web_view_load_error_0", com.evlaza.match3.R.layout.ui_web_view_load_error);
    }
  }

  /**
   * Holds the property-ID-to-name map used by convertBrIdToString. Like InnerLayoutIdLookup, it is
   * filled on first access to brIdNames.
   */
  private static class BrIdLookup {
    /**
     * Keys 0 through 10 are filled below; the constructor argument only sets the starting capacity
     * and does not limit how many entries the array can hold.
     */
    static final SparseArray<String> brIdNames = new SparseArray<String>(12);

    static {
      // Each put binds one integer property ID to its name. A second put with the same key would
      // replace the earlier name, so each key appears once.
      brIdNames.put(0, "_all");
      brIdNames.put(1, "birthday");
      brIdNames.put(2, "uid");
      brIdNames.put(3, "country");
      brIdNames.put(4, "viewmodel");
      brIdNames.put(5, "avatar_url");
      brIdNames.put(6, "gender");
      brIdNames.put(7, "province");
      brIdNames.put(8, "city");
      brIdNames.put(9, "id");
      brIdNames.put(10, "username");
    }
  }
}
