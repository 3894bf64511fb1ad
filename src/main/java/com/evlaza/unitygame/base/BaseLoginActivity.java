/*
 * Runs the two third-party sign-in flows and hands their tokens to subclass methods that talk to
 * the server. Facebook's result comes back through its CallbackManager and Google's through
 * onActivityResult with GOOGLE_SIGN_IN_REQUEST, so onActivityResult must keep forwarding to both.
 * The caller's Callback is passed through untouched; for Google it waits in a field between the
 * start and the result.
 */
package com.evlaza.unitygame.base;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.evlaza.common.tools.functions.Callback;
import com.evlaza.common.utils.toast.ToastUtils;
import com.evlaza.match3.R;
import com.evlaza.unitygame.app.App;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;

import java.util.Arrays;

import timber.log.Timber;

/**
 * A screen that signs the user in with Facebook or Google. Each flow ends in the subclass's
 * loginWithFacebook / loginWithGoogle with the provider's token; alreadyLogin is true when a user
 * is signed in already (the account is then bound to that user).
 */
public abstract class BaseLoginActivity<VM extends ViewModel, B extends ViewDataBinding> extends BaseViewModelActivity<VM, B> {
  /**
   * This request code marks Google's sign-in result in onActivityResult.
   */
  private static final int GOOGLE_SIGN_IN_REQUEST = 9001;

  private final CallbackManager mCallbackManager = CallbackManager.Factory.create();
  private Callback mGoogleCallback;

  public abstract void loginWithFacebook(String accessToken, boolean alreadyLogin, Callback callback);

  public abstract void loginWithGoogle(String accessToken, boolean alreadyLogin, Callback callback);

  /** Opens Facebook's sign-in; callback runs once the server signed the user in. */
  public void startFacebookLogin(@Nullable Callback callback) {
    LoginManager.getInstance().registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
      @Override public void onSuccess(LoginResult result) {
        // The signed-in state is read when Facebook answers, not when the flow starts.
        loginWithFacebook(result.getAccessToken().getToken(), App.getInstance().isLoggedIn(), callback);
      }

      // A cancel ends the flow quietly, with no toast and no callback.
      @Override public void onCancel() {
      }

      @Override public void onError(FacebookException error) {
        Timber.w(error, "Facebook sign-in failed");
        ToastUtils.show(R.string.error_default);
      }
    });
    LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
  }

  /** Opens Google's sign-in; callback runs once the server signed the user in. */
  public void startGoogleLogin(@Nullable Callback callback) {
    // Kept in a field because the result arrives later in onActivityResult, which has no other way
    // to reach the caller's callback.
    mGoogleCallback = callback;
    GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestIdToken(getString(R.string.server_client_id))
        .requestEmail()
        .build();
    startActivityForResult(GoogleSignIn.getClient(this, options).getSignInIntent(), GOOGLE_SIGN_IN_REQUEST);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Forwarded for every request code; Facebook's manager acts only on the results of its own
    // login.
    mCallbackManager.onActivityResult(requestCode, resultCode, data);
    if (requestCode == GOOGLE_SIGN_IN_REQUEST) {
      try {
        // getResult throws ApiException when sign-in failed or was not completed, so the catch
        // handles both cases.
        GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
        loginWithGoogle(account.getIdToken(), App.getInstance().isLoggedIn(), mGoogleCallback);
      } catch (ApiException e) {
        Timber.w(e, "Google sign-in failed");
        ToastUtils.show(R.string.error_default);
      }
    }
  }
}
