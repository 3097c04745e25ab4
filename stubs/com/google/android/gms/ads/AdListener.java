/*
 * Stand-in for the mobile ads SDK, which the registry does not serve: there is no ad service
 * here, so it answers as one with nothing to serve.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }
}
