/*
 * Declares the game server's endpoints for Retrofit: user, game and lucky-bag calls, plus a
 * version check and a download. Paths are relative to the base URL given to ApiClient.create.
 * Form-encoded calls send their parameters as fields in the request body. Single calls yield one
 * parsed answer, while Completable calls only report success or failure.
 */
package com.evlaza.unitygame.api;

import com.evlaza.model.ad.types.AdScreenReward;
import com.evlaza.model.common.types.VersionInfo;
import com.evlaza.model.joy.types.LuckyBagInfo;
import com.evlaza.model.plugin_game.types.GameLevelReward;
import com.evlaza.model.user.types.User;
import com.evlaza.unitygame.api.types.Balance;
import com.evlaza.unitygame.api.types.InviteInfo;
import com.evlaza.unitygame.api.types.LevelReward;
import com.evlaza.unitygame.api.types.LoginResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The game server's calls. Each answers on the io scheduler; a refused call fails with the
 * server's HttpException, whose code {@code NetErrors.getCode} reads.
 */
public interface ApiService {
  //region user
  @FormUrlEncoded @POST("user/login/facebook")
  Single<LoginResponse> loginWithFacebook(@Field("access_token") String accessToken);

  /**
   * Google counterpart of the Facebook login; it sends an ID token rather than an access token.
   */
  @FormUrlEncoded @POST("user/login/google")
  Single<LoginResponse> loginWithGoogle(@Field("id_token") String idToken);

  /** Adds the Facebook account to the user; an account that has a user already signs that user in. */
  @FormUrlEncoded @POST("user/bind/facebook")
  Single<LoginResponse> bindFacebook(@Field("user_id") long userId, @Field("access_token") String accessToken);

  /**
   * Google counterpart of bindFacebook; it sends the user id together with an ID token.
   */
  @FormUrlEncoded @POST("user/bind/google")
  Single<LoginResponse> bindGoogle(@Field("user_id") long userId, @Field("id_token") String idToken);

  /**
   * Parsed straight into the User entity, so the result has the shape App.setUser takes.
   */
  @GET("user/self")
  Single<User> selfInfo();

  @GET("user/balance")
  Single<Balance> balance();

  /**
   * Completable, so no answer body is parsed.
   */
  @POST("user/logout")
  Completable logout();

  /**
   * Sends the push token as a form field; success carries no body.
   */
  @FormUrlEncoded @POST("user/push_token")
  Completable pushToken(@Field("token") String token);

  @GET("invite/info")
  Single<InviteInfo> inviteInfo();

  /**
   * Completes empty on success, and fails with HttpException when the server refuses.
   */
  @FormUrlEncoded @POST("invite/bind")
  Completable bindInviteCode(@Field("code") String code);
  //endregion

  //region game
  /** The levels' rewards, indexed by level id. */
  @GET("game/level_config")
  Single<List<GameLevelReward>> getUnityGameLevelConfig();

  /**
   * The plugin string is sent as the form field "plugin" exactly as given.
   */
  @FormUrlEncoded @POST("game/record")
  Completable uploadPluginGameRecord(@Field("plugin") String plugin);

  /** The reward of a completed level; a level rewarded before gives an amount of 0. */
  @FormUrlEncoded @POST("game/level_reward")
  Single<LevelReward> levelChallengeReward(@Field("level") int level);

  /** The newbie gift, once: the second call fails with 23509. */
  @POST("game/newbie_reward")
  Single<GameLevelReward> specialNewbReward();

  /**
   * The int type is sent as the form field "type"; the answer holds a reward type and amount.
   */
  @FormUrlEncoded @POST("ad/screen_reward")
  Single<AdScreenReward> adScreenReward(@Field("type") int type);

  /** Credits a finished reward video's joy. */
  @FormUrlEncoded @POST("ad/reward")
  Single<AdScreenReward> adReward(@Field("source") String source, @Field("amount") int amount);

  /**
   * A POST with no fields; the spin's outcome comes back as a reward type and amount.
   */
  @POST("slot/spin")
  Single<AdScreenReward> slotSpin();
  //endregion

  //region lucky bag
  /** A joy bag is credited at once; a cash bag when it is opened. */
  @POST("lucky_bag/receive")
  Single<LuckyBagInfo> luckyBagReceiveReward();

  /**
   * Takes the id that a cash LuckyBagInfo from luckyBagReceiveReward carried.
   */
  @FormUrlEncoded @POST("lucky_bag/open")
  Single<LuckyBagInfo> luckyBagOpen(@Field("id") int id);
  //endregion

  @GET("app/latest_version")
  Single<VersionInfo> latestVersion(@Query("version_code") int versionCode, @Query("channel") String channel);

  /** A file the server serves, e.g. the latest version's APK, read as it arrives. */
  @Streaming @GET
  Single<ResponseBody> download(@Url String url);
}
