/*
 * Clears the separate "model_cache" preferences file in one asynchronous apply; AppContext must be
 * initialised first.
 */
package com.evlaza.common.utils.model;

import android.content.Context;

import com.evlaza.common.utils.AppContext;

/** Server answers cached on disk for the signed-in user. Logout clears them. */
public final class ModelCache {
  public static void clear() {
    AppContext.get().getSharedPreferences("model_cache", Context.MODE_PRIVATE).edit().clear().apply();
  }
}
