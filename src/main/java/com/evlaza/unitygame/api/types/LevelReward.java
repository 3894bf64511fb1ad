/*
 * Gson fills it from the game/level_reward answer; level_index is a position within rewards.
 */
package com.evlaza.unitygame.api.types;

import com.evlaza.model.plugin_game.types.GameLevelReward;

import java.util.List;

/** A completed level's reward, the level's index in the rewards list, and that list. */
public class LevelReward {
  public GameLevelReward reward;
  public int level_index;
  public List<GameLevelReward> rewards;
}
