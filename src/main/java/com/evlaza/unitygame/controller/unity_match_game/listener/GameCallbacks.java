/*
 * The methods the game engine calls back into the host activity, one per game-side happening:
 * start-up, level entry and results, analytics events, page links and ad requests.
 */
package com.evlaza.unitygame.controller.unity_match_game.listener;

/**
 * The calls the Unity game makes into its activity (through the engine's Java bridge).
 */
public interface GameCallbacks {
  /** Unity has started and can take NativeSetUserInfo. */
  void gameInitCompleted();

  void gameEnterLevel(int id);

  /** A level is won; -1 is the special level. */
  void gameCompleteLevel(int id);

  /** A level is lost or left. */
  void gameExitLevel(int id);

  /** An analytics event, with its parameters as JSON. */
  void gameLogEvent(String name, String params);

  /** Opens an app page by its matchthree:// scheme or a web link. */
  void gameOpenAppPage(String url);

  void gameShowInterstitialAd();

  /** Unity gets NativeShowRewardVideoAd "1" after the video, "0" if it failed. */
  void gameShowRewardVideoAd();
}
