/*
 * Stand-in for the mobile ads SDK, which the registry does not serve: there is no ad service
 * here, so it answers as one with nothing to serve.
 */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
