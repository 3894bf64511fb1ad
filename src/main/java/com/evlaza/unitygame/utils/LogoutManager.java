/*
 * Logs the user out. It ends the Branch session, wipes local preferences, the model cache and
 * stored users, then signs out of Facebook or Google according to which id the current user record
 * holds.
 */
package com.evlaza.unitygame.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.evlaza.common.support.rx.RxHelper;
import com.evlaza.common.utils.model.LocalPrefs;
import com.evlaza.common.utils.model.ModelCache;
import com.evlaza.match3.R;
import com.evlaza.model.db.user.UserDao;
import com.evlaza.unitygame.app.App;

import io.branch.referral.Branch;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The javax.inject annotations mark this as one shared instance, with the DAO and a Context
 * supplied through the constructor.
 */
@Singleton
public class LogoutManager {

    private final Context context;
    private final UserDao userDao;

    @Inject
    public LogoutManager(final UserDao userDao, final Context context) {
        this.userDao = userDao;
        this.context = context;
    }

    /**
     * CheckResult is suppressed because the Disposable from subscribe is dropped. The delete runs
     * on the io scheduler, logout does not wait for it, and errors go to RxHelper.ERROR_CONSUMER.
     */
    @SuppressLint("CheckResult")
    private void clearUserData(){
        Single.fromCallable(() -> {
            userDao.deleteAll();
            return true;

        })
                .subscribeOn(Schedulers.io())
                .subscribe(RxHelper.emptyConsumer(), RxHelper.ERROR_CONSUMER);
    }

    public void logout() {
        Branch.getInstance().logout();
        LocalPrefs.clear();
        ModelCache.clear();
        clearUserData();
        // 下面的是之前的登录的注销登录

        if (!TextUtils.isEmpty(App.getInstance().getUser().getFacebook_id())) {

            //facebook
            if (AccessToken.getCurrentAccessToken() != null) {
                LoginManager.getInstance().logOut();
            }

        } else if (!TextUtils.isEmpty(App.getInstance().getUser().getGoogle_id())) {

            //google
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(context.getString(R.string.server_client_id))
                    .requestEmail()
                    .build();
            // Google sign-out is tried only when no Facebook id is set. An exception thrown while
            // creating the client or starting sign-out is printed, and logout still completes.
            try {
                GoogleSignIn.getClient(context, gso).signOut();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }

}
