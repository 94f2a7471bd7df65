// Stand-in for the ads SDK's full-screen ad (com.google.android.gms.ads.interstitial.InterstitialAd),
// not served in the version the code calls. It loads no ad: load always reports a failure, so no
// instance is ever handed out.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdFailedToLoad(LoadAdError.noAd()));
    }

    public abstract void show(Activity activity);
}
