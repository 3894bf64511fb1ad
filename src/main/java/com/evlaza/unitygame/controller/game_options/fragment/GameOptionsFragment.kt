/*
 * Shows an options menu over the game, bound to GameOptionsViewModel, where most entries log an
 * analytics event, route elsewhere (deep link, ARouter path or an OfferEvent on the bus) and then
 * finish the host activity. bindViews fills in the avatar, region-specific cash icons and the
 * login/logout button, then wires the click listeners, and every subscription is handed to
 * addDisposable. Login and logout are reported to the caller as a RESULT_OK with a "type" extra of
 * LOGIN_BIND or LOGOUT. The backdrop is darkened 150 ms after lazy init and lightened again before
 * closing.
 */
package com.evlaza.unitygame.controller.game_options.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.annotation.Route
import com.evlaza.common.util.ImageUtils
import com.evlaza.common.tools.functions.Callback
import com.evlaza.common.util.function.ErrorConsumers
import com.evlaza.model.R
import com.evlaza.unitygame.app.App
import com.evlaza.unitygame.base.BaseViewModelFragment
import com.evlaza.unitygame.controller.game_options.viewmodel.GameOptionsViewModel
import com.evlaza.unitygame.controller.unity_match_game.fragment.UnityExitDialog
import com.evlaza.unitygame.databinding.FragmentGameOptionsBinding
import com.evlaza.unitygame.utils.ClipboardUtils
import com.evlaza.unitygame.utils.DeepLinkRouter
import com.evlaza.unitygame.utils.Urls
import com.evlaza.unitygame.utils.events.OfferEvent
import com.evlaza.unitygame.widget.analytics.AnalyticsTracker
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@Route(path = "/game_options/fragment")
class GameOptionsFragment : BaseViewModelFragment<GameOptionsViewModel, FragmentGameOptionsBinding>() {
    /**
     * Must be injected before getBus or any click handler reads it, or the lateinit access throws;
     * the offer wall and survey entries post OfferEvents on it.
     */
    @Inject
    lateinit var mBus: EventBus

    override fun getLayoutRes() = com.evlaza.match3.R.layout.fragment_game_options

    override fun bindViewModel() {
        super.bindViewModel()
        // Gives the layout's binding expressions access to the view model.
        mDataBinding.viewmodel = mViewModel
    }

    override fun bindViews(view: View?) {
        mDataBinding.avatar.setImageURI(ImageUtils.loadUrl(App.getInstance().selfInfo().avatar_url))
        adaptViewByRegion()
        // bind login logout text
        if (App.getInstance().isGuest()) {
            mDataBinding.loginButton.setText(R.string.login)
            mDataBinding.loginButton.setColor(Color.parseColor("#354D90"))
        } else {
            mDataBinding.loginButton.setText(com.evlaza.match3.R.string.text_logout)
            mDataBinding.loginButton.setColor(ContextCompat.getColor(mActivity, R.color.red_light))
        }
        // Runs after the texts and icons are set, so listeners are attached to views already in
        // their final state.
        setViewListener()
    }

    override fun getBus(): EventBus {
        return mBus
    }

    private fun adaptViewByRegion() {
        // TextUtils.equals is null-safe, so a null region falls to the else branch and gets the US
        // cash icon and the PayPal label, as does any region other than "IN".
        if (TextUtils.equals(App.getInstance().getRegion(), "IN")) {
            mDataBinding.cashBalance.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_icon_cash_in_60_60, 0, 0, 0)
            mDataBinding.withdraw.setEndDrawableTop(R.drawable.ic_label_paytm)
        } else {
            mDataBinding.cashBalance.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_icon_cash_us_60_60, 0, 0, 0)
            mDataBinding.withdraw.setEndDrawableTop(R.drawable.ic_label_paypal)
        }
    }

    /**
     * Lightens the backdrop first, exactly as a backdrop tap does, then returns true so the back
     * event is consumed.
     */
    override fun onBackPressedSupport(): Boolean {
        mDataBinding.parent.setBackgroundColor(resources.getColor(R.color.black_transparent_1))
        mActivity.finish()
        return true
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // The dimming is deferred 150 ms; back and backdrop taps reverse it with
        // black_transparent_1.
        mDataBinding.parent.postDelayed({ mDataBinding.parent.setBackgroundColor(resources.getColor(R.color.black_transparent_70)) }, 150L)
    }

    /**
     * On completion returns RESULT_OK with type LOGOUT and closes; on error it toasts, logs and
     * hides progress, leaving the menu open so the user can retry.
     */
    private fun deleteToken() {
        showProgress()
        addDisposable(
                mViewModel.logout()
                        .subscribe(Action {
                            hideProgress()
                            val intent = Intent()
                            intent.putExtra("type", LOGOUT)
                            mActivity.setResult(Activity.RESULT_OK, intent)
                            mActivity.finish()
                        }, Consumer<Throwable> { throwable ->
                            ErrorConsumers.toastAndLogError.accept(throwable)
                            hideProgress()
                        })
        )
    }

    private fun setViewListener() {
        // five avatar events within two seconds open the god view
        val disposable = RxView.clicks(mDataBinding.avatar)
                .buffer(2L, TimeUnit.SECONDS, 5)
                .filter(SizeFiveFilter)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(GreenChannelAction, ErrorConsumers.reportException)
        addDisposable(disposable)

        // withdraw
        listenOnClick(mDataBinding.withdraw, Consumer {
            AnalyticsTracker.logEvent("custom_option_withdraw")
            DeepLinkRouter.openDeepLink("matchthree://bonus_cash")
            mActivity.finish()
        })

        // joy spin
        listenOnClick(mDataBinding.joySpin, Consumer {
            AnalyticsTracker.logEvent("custom_option_joy_spin")
            ARouter.getInstance().build("/web_view/activity").withString("url", Urls.buildUrl("/gp/wheel")).navigation()
            mActivity.finish()
        })

        // customer service
        listenOnClick(mDataBinding.customer, Consumer {
            AnalyticsTracker.logEvent("custom_option_customer")
            DeepLinkRouter.openDeepLink("matchthree://customer_service")
            mActivity.finish()
        })

        listenOnClick(mDataBinding.scratchCard, Consumer {
            AnalyticsTracker.logEvent("custom_option_scratchcard")
            DeepLinkRouter.openDeepLink("matchthree://scratch_card")
            mActivity.finish()
        })

        // go to offer wall
        listenOnClick(mDataBinding.offerWall, Consumer {
            AnalyticsTracker.logEvent("custom_option_offer_wall")
            // The offer wall is not opened here; a bus subscriber receives OFFER_SLIDE_MENU and
            // handles it.
            mBus.post(OfferEvent(OfferEvent.OfferType.OFFER_SLIDE_MENU))
            mActivity.finish()
        })

        // go to invite code
        listenOnClick(mDataBinding.inviteCode, Consumer {
            AnalyticsTracker.logEvent("custom_option_invite_code")
            // Opens the invite screen in code-entry mode with skipping disabled.
            ARouter.getInstance().build("/invite/activity").withBoolean("input_invite_code", true).withBoolean("can_skip", false).navigation()
            mActivity.finish()
        })

        // bind close event
        listenOnClick(mDataBinding.parent, Consumer {
            mDataBinding.parent.setBackgroundColor(resources.getColor(R.color.black_transparent_1))
            mActivity.finish()
        })
        // bind login logout event
        listenOnClick(mDataBinding.loginButton, Consumer {
            // Guests hand login back to the caller through LOGIN_BIND; signed-in users must
            // confirm in the exit dialog, whose exit action runs deleteToken.
            if (App.getInstance().isGuest()) {
                val intent = Intent()
                intent.putExtra("type", LOGIN_BIND)
                mActivity.setResult(Activity.RESULT_OK, intent)
                mActivity.finish()
            } else {
                val dialog = ARouter.getInstance().build("/unity_match_game/exit_dialog")
                        .withString("content", mActivity.getString(com.evlaza.match3.R.string.text_logout_confirm))
                        .navigation() as UnityExitDialog
                dialog.setExitAction(Callback { deleteToken() })
                showDialog(dialog)
            }
        })
        // copy code
        listenOnClick(mDataBinding.copyCode, Consumer {
            AnalyticsTracker.logEvent("custom_option_copy_invite_code")
            // Takes the text after the first space, so "Code: AB12" yields "AB12"; with no space
            // substringAfter returns the whole text, and an empty result skips copying.
            val code = mDataBinding.copyCode.text.toString().substringAfter(" ")
            if (!TextUtils.isEmpty(code)) ClipboardUtils.copyToClipboard(mActivity, code)
        })

        // Unlike the other entries this logs no analytics event; a bus subscriber handles
        // OFFER_TAPRESEARCH.
        listenOnClick(mDataBinding.survey, Consumer { mBus.post(OfferEvent(OfferEvent.OfferType.OFFER_TAPRESEARCH)); mActivity.finish() })

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Values of the "type" result extra that the calling activity reads.
         */
        const val LOGOUT = 1
        const val LOGIN_BIND = 2
    }
}
