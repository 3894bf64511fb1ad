package com.evlaza.unitygame.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.facebook.AccessToken;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.evlaza.common.support.rx.RxHelper;
import com.evlaza.common.utils.model.LocalPrefs;
import com.evlaza.common.utils.model.ModelCache;
import com.evlaza.match3.R;
import com.evlaza.model.db.user.UserDao;
import com.evlaza.unitygame.app.App;

import f.a.e0.b_2;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * One instance per injector, holding the UserDao and Context it was built with.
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
     * The subscription returned below is dropped, which is what this suppression covers. Nothing
     * can cancel the deletion once it has started.
     */
    @SuppressLint("CheckResult")
    private void clearUserData(){
        f.a.s.a(() -> {
            userDao.deleteAll();
            // This value exists only because the wrapped call has to return a result.
            return true;

        })
                .b(b_2.b())
                .a(RxHelper.emptyConsumer(), RxHelper.ERROR_CONSUMER);
    }

    /**
     * Clears the prefs, the cache and the stored users, then signs out of at most one provider.
     * Facebook is used when the user has a Facebook id, otherwise Google when a Google id is set;
     * with neither id, no provider sign-out happens.
     */
    public void logout() {
        io.branch.referral.b_2.x().p();
        LocalPrefs.clear();
        ModelCache.clear();
        clearUserData();
        // 下面的是之前的登录的注销登录

        if (!TextUtils.isEmpty(App.getInstance().getUser().getFacebook_id())) {

            //facebook
            if (AccessToken.n() != null) {
                com.facebook.login.e_2.b().a();
            }

        } else if (!TextUtils.isEmpty(App.getInstance().getUser().getGoogle_id())) {

            //google
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.p)
                    .a(context.getString(R.string.server_client_id))
                    .b()
                    .a();
            try {
                // A failure here is printed and swallowed, so logout still returns normally.
                GoogleSignIn.getClient(context, gso).b();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }

}
