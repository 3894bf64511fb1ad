/*
 * An immutable record of a finished reward video: the ad's position and source strings, an
 * optional amount and an error flag.
 */
package com.evlaza.model.ad.types;

import androidx.annotation.Nullable;

/** How a reward video ended, with what it was shown for. */
public class AdRewardInfo {
  private final String position;
  private final String source;
  /**
   * Null when no amount came with the video, so callers must check before unboxing.
   */
  @Nullable private final Integer triggerAmount;
  private final boolean error;

  public AdRewardInfo(String position, String source, @Nullable Integer triggerAmount, boolean error) {
    this.position = position;
    this.source = source;
    this.triggerAmount = triggerAmount;
    this.error = error;
  }

  public String position() {
    return position;
  }

  public String source() {
    return source;
  }

  @Nullable public Integer triggerAmount() {
    return triggerAmount;
  }

  /** True when the video failed or was not finished, so nothing is rewarded. */
  public boolean isError() {
    return error;
  }
}
