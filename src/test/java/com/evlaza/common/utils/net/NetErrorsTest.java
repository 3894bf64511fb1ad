/*
 * Checks how NetErrors reads a failed call and which toast each error handler shows. A retrofit
 * HttpException with a JSON body gives that body's code and message. An IOException or a non-JSON
 * body gives NetErrors.NO_CODE. generalError toasts the server's message, toastAndLogError falls
 * back to the error_default string, and quietError shows no toast.
 */
package com.evlaza.common.utils.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evlaza.common.tools.functions.RxErrorHandlers;
import com.evlaza.common.util.function.ErrorConsumers;
import com.evlaza.model.R;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import retrofit2.HttpException;
import retrofit2.Response;

/** A failed call's server code (newbie reward 23509) and the toast the general error handler shows. */
@RunWith(RobolectricTestRunner.class)
public class NetErrorsTest {
  /**
   * Wraps the given body in a status 400 error response, so the only thing that differs between
   * cases is the body text.
   */
  private static HttpException serverError(String json) {
    return new HttpException(Response.error(400, ResponseBody.create(MediaType.get("application/json"), json)));
  }

  @Test public void aServerErrorGivesItsCodeAndMessageAndTheToastShowsTheMessage() throws Exception {
    HttpException error = serverError("{\"code\":23509,\"message\":\"Reward already taken\"}");

    assertEquals(23509, NetErrors.getCode(error));
    // The handler reads the message from the same exception that getCode has already parsed.
    RxErrorHandlers.generalError.accept(error);
    assertEquals("Reward already taken", ShadowToast.getTextOfLatestToast());
    // Read once more: the body is still there.
    assertEquals("Reward already taken", NetErrors.getMessage(error));
  }

  @Test public void aNetworkErrorHasNoCodeAndTheToastShowsTheDefaultError() throws Exception {
    IOException error = new IOException("no network");

    assertEquals(NetErrors.NO_CODE, NetErrors.getCode(error));
    // An HTML body under status 400 still gives NO_CODE, so the code comes from the parsed body
    // and not from the HTTP status.
    assertEquals(NetErrors.NO_CODE, NetErrors.getCode(serverError("<html>Bad gateway</html>")));
    ErrorConsumers.toastAndLogError.accept(error);
    assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_default), ShadowToast.getTextOfLatestToast());
  }

  @Test public void aQuietErrorShowsNoToast() throws Exception {
    // Robolectric resets the recorded toasts between tests, so a null latest toast means
    // quietError showed none.
    RxErrorHandlers.quietError.accept(serverError("{\"code\":1,\"message\":\"m\"}"));
    assertNull(ShadowToast.getLatestToast());
  }
}
