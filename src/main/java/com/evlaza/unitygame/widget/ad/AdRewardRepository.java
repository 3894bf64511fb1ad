/*
 * Sends a finished video's source and trigger amount to the server's ad-reward call. Once the
 * server answers with success, it posts a RefreshJoyEvent on the event bus. One instance is shared
 * through injection.
 */
package com.evlaza.unitygame.widget.ad;

import com.evlaza.model.ad.types.AdRewardInfo;
import com.evlaza.model.ad.types.AdScreenReward;
import com.evlaza.unitygame.api.ApiService;
import com.evlaza.unitygame.utils.events.RefreshJoyEvent;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

/** Credits the rewards of finished reward videos on the server. */
@Singleton
public class AdRewardRepository {
  private final ApiService mApi;
  private final EventBus mBus;

  @Inject public AdRewardRepository(ApiService api, EventBus bus) {
    mApi = api;
    mBus = bus;
  }

  /** Credits the video's trigger amount of joy, then asks for the joy balance again. */
  public Single<AdScreenReward> reward(AdRewardInfo info) {
    // doOnSuccess runs only for a subscriber that gets a success, so an error, or no subscription
    // at all, posts nothing.
    return mApi.adReward(info.source(), info.triggerAmount()).doOnSuccess(reward -> mBus.post(new RefreshJoyEvent()));
  }
}
