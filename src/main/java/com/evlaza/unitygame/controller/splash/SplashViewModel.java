package com.evlaza.unitygame.controller.splash;

import androidx.lifecycle.ViewModel;

/** The splash screen's view model, which ActivitySplashBinding names. */
public class SplashViewModel extends ViewModel {
}
