/*
 * Reports ad plays and level milestones to Branch as custom events, and also reports ad plays to
 * AnalyticsTracker. Every method follows the same three steps and shares no state with the others.
 * It builds a BranchUniversalObject keyed by the current user id, attaches metadata holding a
 * fixed version string and a timestamp read at call time, then wraps the object in a named
 * BranchEvent and logs it against the App instance. The ad methods also record the caller's
 * source, both as an event property and as the tracker value; the level methods take no argument
 * and never call the tracker.
 */
package com.evlaza.unitygame.utils;

import androidx.annotation.NonNull;

import com.evlaza.common.support.Constants;
import com.evlaza.common.support.time.DateFormatter;
import com.evlaza.unitygame.app.App;
import com.evlaza.unitygame.widget.analytics.AnalyticsTracker;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.BranchEvent;
import io.branch.referral.util.ContentMetadata;

import java.util.Locale;

/**
 * Holds only static methods, so callers need no instance. Each call builds fresh Branch objects,
 * so two calls with the same source log two separate events.
 */
final public class GameEvents {
    //#BANNER
    public static  void playBannerAd(@NonNull String source) {
        // The content item stands for the user, not the ad. Its canonical identifier is the
        // current user id turned into text by String.valueOf, so all events from one user share
        // that identifier, whatever ad type they report.
        BranchUniversalObject buo_pb = new BranchUniversalObject();
        buo_pb.setCanonicalIdentifier(String.valueOf(App.getInstance().getUserId()));
        buo_pb.setTitle("Play Banner AD");
        buo_pb.setContentDescription("Play Banner AD");
        // Both the content indexing mode and the local index mode are set to PUBLIC. Every other
        // method in the class repeats these two settings, so a change here has to be copied to all
        // of them to keep the events uniform.
        buo_pb.setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);
        buo_pb.setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);
        ContentMetadata cmd_pb = new ContentMetadata();
        // version_name is a fixed literal, not a value read from the build. Each method holds its
        // own copy of the string, so changing it means editing every method.
        cmd_pb.addCustomMetadata("version_name", "1.2.0");
        // The clock is read on each call, in the zone held by Constants.DEFAULT_ZONE, and
        // formatted with Locale.US. Weekday and month therefore come out as English abbreviations
        // such as Mon and Jan whatever the device language. The d field gives the day without
        // padding and HH a 24-hour hour, so the fifth day at 2 PM shows 5 and 14.
        cmd_pb.addCustomMetadata("play_ad_time", DateFormatter.format(org.threeten.bp.ZonedDateTime.now(Constants.DEFAULT_ZONE), "EEE MMM d HH:mm:ss yyyy", Locale.US));
        // The metadata object is filled before it is attached, so the content item carries both
        // keys by the time it is added to the event below.
        buo_pb.setContentMetadata(cmd_pb);

        // BANNER is the event name Branch reports under, while the description is free text.
        BranchEvent e = new BranchEvent("BANNER");
        e.setDescription("Banner");
        // source is marked @NonNull, but nothing here checks it at run time. Whatever value
        // arrives is handed unchanged both to this property and to the tracker call at the end.
        e.addCustomDataProperty("custom_invoke_source", source);
        e.addContentItems(buo_pb);
        // logEvent runs after the name, description, property and content item are all set, so the
        // logged event carries each of them. App.getInstance() supplies the context the call
        // needs.
        e.logEvent(App.getInstance());
        // The same source is then passed to AnalyticsTracker under a key specific to this ad type,
        // after the Branch call and on the same thread.
        AnalyticsTracker.track("custom_ad_banner_path", source);
    }

    //#BANNER_MOPUB_TYPE
    public static  void playBannerMopub(@NonNull String source) {
        // Same steps as playBannerAd; only the title, event name, description and tracker key
        // differ. The variable suffixes exist only to keep local names distinct between methods.
        BranchUniversalObject buo_pbm = new BranchUniversalObject();
        buo_pbm.setCanonicalIdentifier(String.valueOf(App.getInstance().getUserId()));
        buo_pbm.setTitle("Play Banner Mopub");
        buo_pbm.setContentDescription("Play Banner Mopub");
        buo_pbm.setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);
        buo_pbm.setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);
        ContentMetadata cmd_pbm = new ContentMetadata();
        cmd_pbm.addCustomMetadata("version_name", "1.2.0");
        cmd_pbm.addCustomMetadata("play_ad_time", DateFormatter.format(org.threeten.bp.ZonedDateTime.now(Constants.DEFAULT_ZONE), "EEE MMM d HH:mm:ss yyyy", Locale.US));
        buo_pbm.setContentMetadata(cmd_pbm);

        // BANNER_MOPUB_TYPE is a separate Branch event name from BANNER, so reports count plays
        // from this method and from playBannerAd apart.
        BranchEvent e = new BranchEvent("BANNER_MOPUB_TYPE");
        e.setDescription("Banner Mopub");
        e.addCustomDataProperty("custom_invoke_source", source);
        e.addContentItems(buo_pbm);
        e.logEvent(App.getInstance());
        AnalyticsTracker.track("custom_ad_banner_mopub_type_path", source);
    }

    //#BANNER_NATIVE_TYPE
    public static  void playBannerNative(@NonNull String source) {
        // Same construction again for this banner variant; only the four text values and the
        // tracker key change.
        BranchUniversalObject buo_pbn = new BranchUniversalObject();
        buo_pbn.setCanonicalIdentifier(String.valueOf(App.getInstance().getUserId()));
        buo_pbn.setTitle("Play Banner Native");
        buo_pbn.setContentDescription("Play Banner Native");
        buo_pbn.setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);
        buo_pbn.setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);
        ContentMetadata cmd_pbn = new ContentMetadata();
        cmd_pbn.addCustomMetadata("version_name", "1.2.0");
        cmd_pbn.addCustomMetadata("play_ad_time", DateFormatter.format(org.threeten.bp.ZonedDateTime.now(Constants.DEFAULT_ZONE), "EEE MMM d HH:mm:ss yyyy", Locale.US));
        buo_pbn.setContentMetadata(cmd_pbn);

        // BANNER_NATIVE_TYPE is a different event name from NATIVE_BANNER, which
        // playNativeBannerAd logs. Calling the wrong one of the two methods files the play under
        // the other name.
        BranchEvent e = new BranchEvent("BANNER_NATIVE_TYPE");
        e.setDescription("Banner Native");
        e.addCustomDataProperty("custom_invoke_source", source);
        e.addContentItems(buo_pbn);
        e.logEvent(App.getInstance());
        AnalyticsTracker.track("custom_ad_banner_native_type_path", source);
    }

    //#BANNER_OFFICIAL_TYPE
    public static  void playBannerOfficial(@NonNull String source) {
        // Apart from its title, event name, description and tracker key, this builds exactly what
        // playBannerAd builds.
        BranchUniversalObject buo_pbo = new BranchUniversalObject();
        buo_pbo.setCanonicalIdentifier(String.valueOf(App.getInstance().getUserId()));
        buo_pbo.setTitle("Play Banner Official");
        buo_pbo.setContentDescription("Play Banner Official");
        buo_pbo.setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);
        buo_pbo.setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);
        ContentMetadata cmd_pbo = new ContentMetadata();
        cmd_pbo.addCustomMetadata("version_name", "1.2.0");
        cmd_pbo.addCustomMetadata("play_ad_time", DateFormatter.format(org.threeten.bp.ZonedDateTime.now(Constants.DEFAULT_ZONE), "EEE MMM d HH:mm:ss yyyy", Locale.US));
        buo_pbo.setContentMetadata(cmd_pbo);

        BranchEvent e = new BranchEvent("BANNER_OFFICIAL_TYPE");
        e.setDescription("Banner Official");
        e.addCustomDataProperty("custom_invoke_source", source);
        e.addContentItems(buo_pbo);
        e.logEvent(App.getInstance());
        // The source recorded here matches the custom_invoke_source property on the Branch event,
        // so the two reports can be matched by that value.
        AnalyticsTracker.track("custom_ad_banner_official_type_path", source);
    }

    //#INTERSTITIAL
    public static  void playInterstitialAd(@NonNull String source) {
        // Interstitial plays are built the same way and logged as INTERSTITIAL.
        BranchUniversalObject buo_pi = new BranchUniversalObject();
        buo_pi.setCanonicalIdentifier(String.valueOf(App.getInstance().getUserId()));
        buo_pi.setTitle("Play Interstitial AD");
        buo_pi.setContentDescription("Play Interstitial AD");
        buo_pi.setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);
        buo_pi.setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);
        ContentMetadata cmd_pi = new ContentMetadata();
        cmd_pi.addCustomMetadata("version_name", "1.2.0");
        cmd_pi.addCustomMetadata("play_ad_time", DateFormatter.format(org.threeten.bp.ZonedDateTime.now(Constants.DEFAULT_ZONE), "EEE MMM d HH:mm:ss yyyy", Locale.US));
        buo_pi.setContentMetadata(cmd_pi);

        BranchEvent e = new BranchEvent("INTERSTITIAL");
        // Here the content item is added before the description is set, the reverse of
        // playBannerAd. Both orders attach the same data, since every setter runs before logEvent.
        e.addContentItems(buo_pi);
        e.setDescription("Interstitial");
        e.addCustomDataProperty("custom_invoke_source", source);
        e.logEvent(App.getInstance());
        AnalyticsTracker.track("custom_ad_interstitial_path", source);
    }

    //#MREC
    public static  void playMrecAd(@NonNull String source) {
        // Same steps as playBannerAd, logged as MREC with its own tracker key.
        BranchUniversalObject buo_pm = new BranchUniversalObject();
        buo_pm.setCanonicalIdentifier(String.valueOf(App.getInstance().getUserId()));
        buo_pm.setTitle("Play MRec AD");
        buo_pm.setContentDescription("Play MRec AD");
        buo_pm.setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);
        buo_pm.setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);
        ContentMetadata cmd_pm = new ContentMetadata();
        cmd_pm.addCustomMetadata("version_name", "1.2.0");
        cmd_pm.addCustomMetadata("play_ad_time", DateFormatter.format(org.threeten.bp.ZonedDateTime.now(Constants.DEFAULT_ZONE), "EEE MMM d HH:mm:ss yyyy", Locale.US));
        buo_pm.setContentMetadata(cmd_pm);

        BranchEvent e = new BranchEvent("MREC");
        e.setDescription("MRec");
        e.addCustomDataProperty("custom_invoke_source", source);
        e.addContentItems(buo_pm);
        e.logEvent(App.getInstance());
        AnalyticsTracker.track("custom_ad_mrec_path", source);
    }

    //#MREC_NATIVE_TYPE
    public static  void playMrecNative(@NonNull String source) {
        // Same steps again; only the text values and the tracker key below set this event apart.
        BranchUniversalObject buo_pmn = new BranchUniversalObject();
        buo_pmn.setCanonicalIdentifier(String.valueOf(App.getInstance().getUserId()));
        buo_pmn.setTitle("Play Mrec Native");
        buo_pmn.setContentDescription("Play Mrec Native");
        buo_pmn.setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);
        buo_pmn.setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);
        ContentMetadata cmd_pmn = new ContentMetadata();
        cmd_pmn.addCustomMetadata("version_name", "1.2.0");
        cmd_pmn.addCustomMetadata("play_ad_time", DateFormatter.format(org.threeten.bp.ZonedDateTime.now(Constants.DEFAULT_ZONE), "EEE MMM d HH:mm:ss yyyy", Locale.US));
        buo_pmn.setContentMetadata(cmd_pmn);

        BranchEvent e = new BranchEvent("MREC_NATIVE_TYPE");
        e.setDescription("Mrec Native");
        e.addCustomDataProperty("custom_invoke_source", source);
        e.addContentItems(buo_pmn);
        e.logEvent(App.getInstance());
        // This tracker key begins with custom_ad_banner_, like the banner keys, rather than with
        // the custom_ad_mrec_ form used by playMrecAd.
        AnalyticsTracker.track("custom_ad_banner_mrec_native_type_path", source);
    }

    //#MREC_OFFICIAL_TYPE
    public static  void playMrecOfficial(@NonNull String source) {
        // Same steps as playMrecAd under its own event name. The title and description use a
        // lower-case word where the other variants capitalise.
        BranchUniversalObject buo_pmo = new BranchUniversalObject();
        buo_pmo.setCanonicalIdentifier(String.valueOf(App.getInstance().getUserId()));
        buo_pmo.setTitle("Play MRec official");
        buo_pmo.setContentDescription("Play MRec official");
        buo_pmo.setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);
        buo_pmo.setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);
        ContentMetadata cmd_pmo = new ContentMetadata();
        cmd_pmo.addCustomMetadata("version_name", "1.2.0");
        cmd_pmo.addCustomMetadata("play_ad_time", DateFormatter.format(org.threeten.bp.ZonedDateTime.now(Constants.DEFAULT_ZONE), "EEE MMM d HH:mm:ss yyyy", Locale.US));
        buo_pmo.setContentMetadata(cmd_pmo);

        BranchEvent e = new BranchEvent("MREC_OFFICIAL_TYPE");
        e.setDescription("MRec official");
        e.addCustomDataProperty("custom_invoke_source", source);
        e.addContentItems(buo_pmo);
        e.logEvent(App.getInstance());
        // This tracker key also begins with custom_ad_banner_, matching playMrecNative rather than
        // playMrecAd.
        AnalyticsTracker.track("custom_ad_banner_mrec_official_type_path", source);
    }

    //#NATIVE_BANNER
    public static  void playNativeBannerAd(@NonNull String source) {
        // Same steps, logged as NATIVE_BANNER.
        BranchUniversalObject buo_pnb = new BranchUniversalObject();
        buo_pnb.setCanonicalIdentifier(String.valueOf(App.getInstance().getUserId()));
        buo_pnb.setTitle("Play Native Banner AD");
        buo_pnb.setContentDescription("Play Native Banner AD");
        buo_pnb.setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);
        buo_pnb.setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);
        ContentMetadata cmd_pnb = new ContentMetadata();
        cmd_pnb.addCustomMetadata("version_name", "1.2.0");
        cmd_pnb.addCustomMetadata("play_ad_time", DateFormatter.format(org.threeten.bp.ZonedDateTime.now(Constants.DEFAULT_ZONE), "EEE MMM d HH:mm:ss yyyy", Locale.US));
        buo_pnb.setContentMetadata(cmd_pnb);

        BranchEvent e = new BranchEvent("NATIVE_BANNER");
        // As in playInterstitialAd, the content item is attached before the description is set,
        // with the same result.
        e.addContentItems(buo_pnb);
        e.setDescription("Native Banner");
        e.addCustomDataProperty("custom_invoke_source", source);
        e.logEvent(App.getInstance());
        AnalyticsTracker.track("custom_ad_native_banner_path", source);
    }

    //#NATIVE_MREC
    public static  void playNativeMrecAd(@NonNull String source) {
        // Same steps, logged as NATIVE_MREC with its own tracker key.
        BranchUniversalObject buo_pnm = new BranchUniversalObject();
        buo_pnm.setCanonicalIdentifier(String.valueOf(App.getInstance().getUserId()));
        buo_pnm.setTitle("Play Native Mrec AD");
        buo_pnm.setContentDescription("Play Native Mrec AD");
        buo_pnm.setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);
        buo_pnm.setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);
        ContentMetadata cmd_pnm = new ContentMetadata();
        cmd_pnm.addCustomMetadata("version_name", "1.2.0");
        cmd_pnm.addCustomMetadata("play_ad_time", DateFormatter.format(org.threeten.bp.ZonedDateTime.now(Constants.DEFAULT_ZONE), "EEE MMM d HH:mm:ss yyyy", Locale.US));
        buo_pnm.setContentMetadata(cmd_pnm);

        BranchEvent e = new BranchEvent("NATIVE_MREC");
        e.addContentItems(buo_pnm);
        e.setDescription("Native Mrec");
        e.addCustomDataProperty("custom_invoke_source", source);
        e.logEvent(App.getInstance());
        AnalyticsTracker.track("custom_ad_native_mrec_path", source);
    }

    //#REWARDED_VIDEO
    public static  void playRewardedVideoAd(@NonNull String source) {
        // Last of the ad methods. Like the others, it logs to Branch first and to AnalyticsTracker
        // second.
        BranchUniversalObject buo_prva = new BranchUniversalObject();
        buo_prva.setCanonicalIdentifier(String.valueOf(App.getInstance().getUserId()));
        buo_prva.setTitle("Play Rewarded AD");
        buo_prva.setContentDescription("Play Rewarded AD");
        buo_prva.setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);
        buo_prva.setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);
        ContentMetadata cmd_prva = new ContentMetadata();
        cmd_prva.addCustomMetadata("version_name", "1.2.0");
        cmd_prva.addCustomMetadata("play_ad_time", DateFormatter.format(org.threeten.bp.ZonedDateTime.now(Constants.DEFAULT_ZONE), "EEE MMM d HH:mm:ss yyyy", Locale.US));
        buo_prva.setContentMetadata(cmd_prva);

        BranchEvent e = new BranchEvent("REWARDED_VIDEO");
        e.addContentItems(buo_prva);
        e.setDescription("Rewarded");
        e.addCustomDataProperty("custom_invoke_source", source);
        e.logEvent(App.getInstance());
        AnalyticsTracker.track("custom_ad_rewarded_video_path", source);
    }

    //#complete_level_1
    public static  void completeLevel1() {

        // Level milestones reuse the ad pattern with three differences. There is no source
        // parameter, the time is stored under complete_level_time instead of play_ad_time, and no
        // AnalyticsTracker call follows, so these events reach Branch only.
        BranchUniversalObject buo_completelevel1 = new BranchUniversalObject();
        buo_completelevel1.setCanonicalIdentifier(String.valueOf(App.getInstance().getUserId()));
        buo_completelevel1.setTitle("Game Complete Level 1");
        buo_completelevel1.setContentDescription("Game Complete Level 1");
        buo_completelevel1.setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);
        buo_completelevel1.setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);
        ContentMetadata cmd_completelevel1 = new ContentMetadata();
        cmd_completelevel1.addCustomMetadata("version_name", "1.2.0");
        // The timestamp is the moment this method is called, so it matches the level's end only
        // when callers invoke it as the level finishes.
        cmd_completelevel1.addCustomMetadata("complete_level_time", DateFormatter.format(org.threeten.bp.ZonedDateTime.now(Constants.DEFAULT_ZONE), "EEE MMM d HH:mm:ss yyyy", Locale.US));
        buo_completelevel1.setContentMetadata(cmd_completelevel1);

        // Level event names are lower-case with the level number appended, unlike the upper-case
        // ad event names.
        BranchEvent e_completelevel1 = new BranchEvent("complete_level_1");
        e_completelevel1.addContentItems(buo_completelevel1);
        e_completelevel1.setDescription("Game Complete Level 1");
        // The property key contains a space and carries a fixed title string. It is the same in
        // all seven level methods, and any report lookup must use the key exactly as written.
        e_completelevel1.addCustomDataProperty("game name", "Golden Match 3");
        e_completelevel1.logEvent(App.getInstance());
    }

    //#complete_level_5
    public static  void completeLevel5() {

        // Identical to completeLevel1 except for the number 5 in the title, description and event
        // name.
        BranchUniversalObject buo_completelevel5 = new BranchUniversalObject();
        buo_completelevel5.setCanonicalIdentifier(String.valueOf(App.getInstance().getUserId()));
        buo_completelevel5.setTitle("Game Complete Level 5");
        buo_completelevel5.setContentDescription("Game Complete Level 5");
        buo_completelevel5.setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);
        buo_completelevel5.setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);
        ContentMetadata cmd_completelevel5 = new ContentMetadata();
        cmd_completelevel5.addCustomMetadata("version_name", "1.2.0");
        cmd_completelevel5.addCustomMetadata("complete_level_time", DateFormatter.format(org.threeten.bp.ZonedDateTime.now(Constants.DEFAULT_ZONE), "EEE MMM d HH:mm:ss yyyy", Locale.US));
        buo_completelevel5.setContentMetadata(cmd_completelevel5);

        BranchEvent e_completelevel5 = new BranchEvent("complete_level_5");
        e_completelevel5.addContentItems(buo_completelevel5);
        e_completelevel5.setDescription("Game Complete Level 5");
        e_completelevel5.addCustomDataProperty("game name", "Golden Match 3");
        e_completelevel5.logEvent(App.getInstance());
    }

    //#complete_level_10
    public static  void completeLevel10() {

        // Only fixed milestones (1, 5, 10, 20, 30, 40, 50 and 100) have methods, so this class
        // cannot report the levels in between.
        BranchUniversalObject buo_completelevel10 = new BranchUniversalObject();
        buo_completelevel10.setCanonicalIdentifier(String.valueOf(App.getInstance().getUserId()));
        buo_completelevel10.setTitle("Game Complete Level 10");
        buo_completelevel10.setContentDescription("Game Complete Level 10");
        buo_completelevel10.setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);
        buo_completelevel10.setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);
        ContentMetadata cmd_completelevel10 = new ContentMetadata();
        cmd_completelevel10.addCustomMetadata("version_name", "1.2.0");
        cmd_completelevel10.addCustomMetadata("complete_level_time", DateFormatter.format(org.threeten.bp.ZonedDateTime.now(Constants.DEFAULT_ZONE), "EEE MMM d HH:mm:ss yyyy", Locale.US));
        buo_completelevel10.setContentMetadata(cmd_completelevel10);

        BranchEvent e_completelevel10 = new BranchEvent("complete_level_10");
        e_completelevel10.addContentItems(buo_completelevel10);
        e_completelevel10.setDescription("Game Complete Level 10");
        e_completelevel10.addCustomDataProperty("game name", "Golden Match 3");
        e_completelevel10.logEvent(App.getInstance());
    }

    //#complete_level_20
    public static  void completeLevel20() {

        // Same as the other level methods, for level 20.
        BranchUniversalObject buo_completelevel20 = new BranchUniversalObject();
        buo_completelevel20.setCanonicalIdentifier(String.valueOf(App.getInstance().getUserId()));
        buo_completelevel20.setTitle("Game Complete Level 20");
        buo_completelevel20.setContentDescription("Game Complete Level 20");
        buo_completelevel20.setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);
        buo_completelevel20.setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);
        ContentMetadata cmd_completelevel20 = new ContentMetadata();
        cmd_completelevel20.addCustomMetadata("version_name", "1.2.0");
        cmd_completelevel20.addCustomMetadata("complete_level_time", DateFormatter.format(org.threeten.bp.ZonedDateTime.now(Constants.DEFAULT_ZONE), "EEE MMM d HH:mm:ss yyyy", Locale.US));
        buo_completelevel20.setContentMetadata(cmd_completelevel20);

        BranchEvent e_completelevel20 = new BranchEvent("complete_level_20");
        e_completelevel20.addContentItems(buo_completelevel20);
        e_completelevel20.setDescription("Game Complete Level 20");
        e_completelevel20.addCustomDataProperty("game name", "Golden Match 3");
        e_completelevel20.logEvent(App.getInstance());
    }

    //#complete_level_30
    public static  void completeLevel30() {

        // Same as the other level methods, for level 30.
        BranchUniversalObject buo_completelevel30 = new BranchUniversalObject();
        buo_completelevel30.setCanonicalIdentifier(String.valueOf(App.getInstance().getUserId()));
        buo_completelevel30.setTitle("Game Complete Level 30");
        buo_completelevel30.setContentDescription("Game Complete Level 30");
        buo_completelevel30.setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);
        buo_completelevel30.setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);
        ContentMetadata cmd_completelevel30 = new ContentMetadata();
        cmd_completelevel30.addCustomMetadata("version_name", "1.2.0");
        cmd_completelevel30.addCustomMetadata("complete_level_time", DateFormatter.format(org.threeten.bp.ZonedDateTime.now(Constants.DEFAULT_ZONE), "EEE MMM d HH:mm:ss yyyy", Locale.US));
        buo_completelevel30.setContentMetadata(cmd_completelevel30);

        BranchEvent e_completelevel30 = new BranchEvent("complete_level_30");
        e_completelevel30.addContentItems(buo_completelevel30);
        e_completelevel30.setDescription("Game Complete Level 30");
        e_completelevel30.addCustomDataProperty("game name", "Golden Match 3");
        e_completelevel30.logEvent(App.getInstance());
    }

    //#complete_level_40
    public static  void completeLevel40() {

        // Same as the other level methods, for level 40.
        BranchUniversalObject buo_completelevel40 = new BranchUniversalObject();
        buo_completelevel40.setCanonicalIdentifier(String.valueOf(App.getInstance().getUserId()));
        buo_completelevel40.setTitle("Game Complete Level 40");
        buo_completelevel40.setContentDescription("Game Complete Level 40");
        buo_completelevel40.setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);
        buo_completelevel40.setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);
        ContentMetadata cmd_completelevel40 = new ContentMetadata();
        cmd_completelevel40.addCustomMetadata("version_name", "1.2.0");
        cmd_completelevel40.addCustomMetadata("complete_level_time", DateFormatter.format(org.threeten.bp.ZonedDateTime.now(Constants.DEFAULT_ZONE), "EEE MMM d HH:mm:ss yyyy", Locale.US));
        buo_completelevel40.setContentMetadata(cmd_completelevel40);

        BranchEvent e_completelevel40 = new BranchEvent("complete_level_40");
        e_completelevel40.addContentItems(buo_completelevel40);
        e_completelevel40.setDescription("Game Complete Level 40");
        e_completelevel40.addCustomDataProperty("game name", "Golden Match 3");
        e_completelevel40.logEvent(App.getInstance());
    }

    //#complete_level_50
    public static  void completeLevel50() {

        // Same as the other level methods, for level 50.
        BranchUniversalObject buo_completelevel50 = new BranchUniversalObject();
        buo_completelevel50.setCanonicalIdentifier(String.valueOf(App.getInstance().getUserId()));
        buo_completelevel50.setTitle("Game Complete Level 50");
        buo_completelevel50.setContentDescription("Game Complete Level 50");
        buo_completelevel50.setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);
        buo_completelevel50.setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);
        ContentMetadata cmd_completelevel50 = new ContentMetadata();
        cmd_completelevel50.addCustomMetadata("version_name", "1.2.0");
        cmd_completelevel50.addCustomMetadata("complete_level_time", DateFormatter.format(org.threeten.bp.ZonedDateTime.now(Constants.DEFAULT_ZONE), "EEE MMM d HH:mm:ss yyyy", Locale.US));
        buo_completelevel50.setContentMetadata(cmd_completelevel50);

        BranchEvent e_completelevel50 = new BranchEvent("complete_level_50");
        e_completelevel50.addContentItems(buo_completelevel50);
        e_completelevel50.setDescription("Game Complete Level 50");
        e_completelevel50.addCustomDataProperty("game name", "Golden Match 3");
        e_completelevel50.logEvent(App.getInstance());
    }

    //#complete_level_100
    public static  void completeLevel100() {

        // Highest milestone in the class. Reaching a level beyond 100 logs nothing from here.
        BranchUniversalObject buo_completelevel100 = new BranchUniversalObject();
        buo_completelevel100.setCanonicalIdentifier(String.valueOf(App.getInstance().getUserId()));
        buo_completelevel100.setTitle("Game Complete Level 100");
        buo_completelevel100.setContentDescription("Game Complete Level 100");
        buo_completelevel100.setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);
        buo_completelevel100.setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);
        ContentMetadata cmd_completelevel100 = new ContentMetadata();
        cmd_completelevel100.addCustomMetadata("version_name", "1.2.0");
        cmd_completelevel100.addCustomMetadata("complete_level_time", DateFormatter.format(org.threeten.bp.ZonedDateTime.now(Constants.DEFAULT_ZONE), "EEE MMM d HH:mm:ss yyyy", Locale.US));
        buo_completelevel100.setContentMetadata(cmd_completelevel100);

        BranchEvent e_completelevel100 = new BranchEvent("complete_level_100");
        e_completelevel100.addContentItems(buo_completelevel100);
        e_completelevel100.setDescription("Game Complete Level 100");
        e_completelevel100.addCustomDataProperty("game name", "Golden Match 3");
        e_completelevel100.logEvent(App.getInstance());
    }
}
