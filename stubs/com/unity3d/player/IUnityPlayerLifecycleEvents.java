package com.unity3d.player;

/**
 * Stand-in for the Unity engine's IUnityPlayerLifecycleEvents (Unity as a library): how the engine
 * tells its host activity that it unloaded or quit. A run makes these calls as the engine would.
 */
public interface IUnityPlayerLifecycleEvents {
  void onUnityPlayerUnloaded();

  void onUnityPlayerQuitted();
}
