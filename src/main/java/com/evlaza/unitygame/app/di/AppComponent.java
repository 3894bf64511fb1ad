/*
 * Declares the Dagger component that builds the app's shared objects from AppModule, with the App
 * instance bound through its factory; the @Singleton scope keeps one instance of each @Singleton
 * provider per component.
 */
package com.evlaza.unitygame.app.di;

import android.content.Context;

import com.evlaza.model.db.user.UserDao;
import com.evlaza.unitygame.api.ApiService;
import com.evlaza.unitygame.app.App;
import com.evlaza.unitygame.utils.LogoutManager;
import com.evlaza.unitygame.widget.ad.AdRewardRepository;
import com.google.gson.Gson;

import dagger.BindsInstance;
import dagger.Component;

import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's injector. Each method provides one type that @Inject fields and the @Inject
 * constructors of view models take ({@link Injector} matches them by type): a class that needs
 * another type adds its method here.
 */
@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {
  App app();

  Context context();

  EventBus eventBus();

  Gson gson();

  ApiService apiService();

  UserDao userDao();

  LogoutManager logoutManager();

  AdRewardRepository adRewardRepository();

  @Component.Factory
  interface Factory {
    /**
     * Binding the App here lets AppModule's providers take App, and Context through it, as a
     * parameter.
     */
    AppComponent create(@BindsInstance App app);
  }
}
