/*
 * Opens the routed web view on one of two server test pages; the url extra is Urls.buildUrl
 * applied to a fixed path.
 */
package com.evlaza.unitygame.controller.god_view.viewmodel;

import androidx.lifecycle.ViewModel;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evlaza.unitygame.utils.Urls;

/** The god view's tests, which its scheme and web API rows start through the binding. */
public class GodViewViewModel extends ViewModel {
  /** Opens the server's page of test links, whose matchthree:// links the web view routes. */
  public void schemeTest() {
    // navigation() is called with no context, so ARouter starts the activity from its own context.
    ARouter.getInstance().build("/web_view/activity").withString("url", Urls.buildUrl("/test/scheme")).navigation();
  }

  /** Opens the server's page that calls the app's web API. */
  public void webApiTest() {
    ARouter.getInstance().build("/web_view/activity").withString("url", Urls.buildUrl("/test/web_api")).navigation();
  }
}
