/*
 * Both getters parse the same error body. parse returns null for any throwable that is not an HTTP
 * error, has no body, or holds unreadable JSON; the getters turn that into NO_CODE or null.
 */
package com.evlaza.common.utils.net;

import androidx.annotation.Nullable;

import com.google.gson.Gson;

import okhttp3.ResponseBody;
import retrofit2.HttpException;

/**
 * Reads the game server's error answer, {"code": 23509, "message": "..."}, from a failed call.
 * The API client leaves the error body buffered in the HttpException, so both can be read.
 */
public final class NetErrors {
  /** The code of a call that failed without an answer from the server (no network, bad JSON). */
  public static final int NO_CODE = -1;

  private static class ServerError {
    /**
     * Stays NO_CODE when the JSON has no code field, since the object is built with its field
     * initialisers before Gson fills the keys present.
     */
    int code = NO_CODE;
    String message;
  }

  /** The server's error code, or {@link #NO_CODE}. */
  public static int getCode(Throwable throwable) {
    ServerError error = parse(throwable);
    return error == null ? NO_CODE : error.code;
  }

  /** The server's error message, or null. */
  @Nullable public static String getMessage(Throwable throwable) {
    ServerError error = parse(throwable);
    return error == null ? null : error.message;
  }

  @Nullable private static ServerError parse(Throwable throwable) {
    if (!(throwable instanceof HttpException) || ((HttpException) throwable).response() == null) {
      return null;
    }
    ResponseBody body = ((HttpException) throwable).response().errorBody();
    if (body == null) {
      return null;
    }
    try {
      // A copy of the buffer is read, so the body can be read again.
      body.source().request(Long.MAX_VALUE);
      // Empty text makes Gson return null, and malformed text throws and is caught below; both end
      // as no code and no message.
      return new Gson().fromJson(body.source().getBuffer().clone().readUtf8(), ServerError.class);
    } catch (Exception e) {
      return null;
    }
  }
}
