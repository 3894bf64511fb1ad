/*
 * Passes the slot spin call through and delivers its reward on the main thread, so SlotFragment
 * can update the reels and open the dialog from its callbacks.
 */
package com.evlaza.unitygame.controller.slot.viewmodel;

import androidx.lifecycle.ViewModel;

import com.evlaza.model.ad.types.AdScreenReward;
import com.evlaza.unitygame.api.ApiService;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class SlotViewModel extends ViewModel {
    private final ApiService mApiService;

    @Inject
    public SlotViewModel(ApiService apiService) {
        mApiService = apiService;
    }

    /** Spins the slot on the server, which credits the reward it answers with. */
    public Single<AdScreenReward> spin() {
        return mApiService.slotSpin().observeOn(AndroidSchedulers.mainThread());
    }
}
