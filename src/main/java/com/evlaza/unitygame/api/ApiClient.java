/*
 * Builds the Retrofit ApiService over an OkHttp client with a single interceptor. For every call
 * the interceptor adds headers, then inspects the outcome. A network failure and the server's
 * token and ban codes are reported on the EventBus, yet the original failure or response still
 * reaches the caller unchanged.
 */
package com.evlaza.unitygame.api;

import com.evlaza.common.utils.net.AccountBannedEvent;
import com.evlaza.common.utils.net.NoNetworkEvent;
import com.evlaza.common.utils.net.TokenErrorEvent;
import com.evlaza.unitygame.app.App;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the game server's client. Each call carries the session token and the device's country;
 * a call with no answer posts NoNetworkEvent, and the server's token and ban codes post
 * TokenErrorEvent and AccountBannedEvent.
 */
public final class ApiClient {
  /**
   * Values of the "code" field in a refused call's JSON body that postError turns into events.
   */
  public static final int CODE_TOKEN_ERROR = 10401;
  public static final int CODE_ACCOUNT_BANNED = 10403;

  public static ApiService create(String baseUrl, Gson gson, EventBus bus) {
    // The application interceptor runs once per call, before and after the network.
    OkHttpClient client = new OkHttpClient.Builder()
        .addInterceptor(chain -> {
          // The Country header comes from the device's locale on every call, not from the user's
          // country.
          Request.Builder request = chain.request().newBuilder().header("Country", App.getInstance().getDeviceCountry());
          // The token is read per call, so a login or logout takes effect on the next request
          // without rebuilding the client. With no token, the call goes out without Authorization.
          String token = App.getInstance().getToken();
          if (token != null) {
            request.header("Authorization", "Bearer " + token);
          }
          Response response;
          try {
            response = chain.proceed(request.build());
          } catch (IOException e) {
            // The bus hears of the failure, and rethrowing makes the call still fail for its
            // caller.
            bus.post(new NoNetworkEvent());
            throw e;
          }
          if (!response.isSuccessful()) {
            // peekBody copies the body without consuming it, so Retrofit can still read the error
            // body afterwards. An empty body parses to null and posts nothing.
            postError(gson.fromJson(response.peekBody(Long.MAX_VALUE).string(), JsonObject.class), bus);
          }
          // Returned unchanged either way; the events run alongside the error and do not replace
          // it.
          return response;
        })
        .build();
    // Answers are parsed with the same Gson, and Rx calls subscribe on the io scheduler.
    return new Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        .build()
        .create(ApiService.class);
  }

  private static void postError(JsonObject error, EventBus bus) {
    // A missing body or code gives 0, which matches neither constant. For example, a body of
    // {"code":10401} posts TokenErrorEvent.
    int code = error != null && error.has("code") ? error.get("code").getAsInt() : 0;
    if (code == CODE_TOKEN_ERROR) {
      bus.post(new TokenErrorEvent());
    } else if (code == CODE_ACCOUNT_BANNED) {
      // The ban event carries the server's message text.
      bus.post(new AccountBannedEvent(error.get("message").getAsString()));
    }
  }
}
