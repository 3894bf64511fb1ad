package com.google.firebase;

import android.content.Context;

/**
 * Stand-in for Firebase's FirebaseApp (Firebase is not served here): holds the application context
 * that the Firebase stand-ins read resources through. On a phone Firebase starts itself from a
 * content provider; here the app calls initializeApp.
 */
public final class FirebaseApp {
  private static FirebaseApp instance;

  private final Context context;

  private FirebaseApp(Context context) {
    this.context = context;
  }

  public static FirebaseApp initializeApp(Context context) {
    // A second call replaces the instance here, unlike Firebase, which returns the default app it
    // already has.
    instance = new FirebaseApp(context.getApplicationContext());
    return instance;
  }

  public static FirebaseApp getInstance() {
    if (instance == null) {
      throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
    }
    return instance;
  }

  public Context getApplicationContext() {
    return context;
  }
}
