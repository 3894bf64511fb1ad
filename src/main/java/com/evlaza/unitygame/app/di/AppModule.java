/*
 * Supplies the bindings the component can't build alone: the Context, the event bus, one shared
 * Gson, the API service built from AppConfig and the Room user DAO.
 */
package com.evlaza.unitygame.app.di;

import android.content.Context;

import androidx.room.Room;

import com.evlaza.model.db.AppDatabase;
import com.evlaza.model.db.user.UserDao;
import com.evlaza.unitygame.api.ApiClient;
import com.evlaza.unitygame.api.ApiService;
import com.evlaza.unitygame.app.App;
import com.evlaza.unitygame.app.config.AppConfig;
import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

@Module
public class AppModule {
  @Provides static Context context(App app) {
    // The App is the Context, so every injected Context is the application's, never a screen's.
    return app;
  }

  /** The default bus, which App installs with the subscriber index. */
  @Provides static EventBus eventBus() {
    return EventBus.getDefault();
  }

  @Provides @Singleton static Gson gson() {
    return new Gson();
  }

  /** Made on first use, so a test can point {@link AppConfig#baseUrl} at its server first. */
  @Provides @Singleton static ApiService apiService(Gson gson, EventBus bus) {
    return ApiClient.create(AppConfig.baseUrl, gson, bus);
  }

  /** The signed-in user is read and kept on the main thread, at start and at sign-in. */
  @Provides @Singleton static UserDao userDao(App app) {
    // Builds one database file, app.db, per component; allowMainThreadQueries stops Room from
    // throwing when the DAO is used on the main thread.
    return Room.databaseBuilder(app, AppDatabase.class, "app.db").allowMainThreadQueries().build().userDao();
  }
}
