// Stand-in for the ads SDK's full-screen load callback
// (com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback); see InterstitialAd.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
