// Stand-in for the ads SDK's load error (com.google.android.gms.ads.LoadAdError); see AdView. The
// stand-in hands out one error: no ad, since no ad service is part of this build.
package com.google.android.gms.ads;

public final class LoadAdError {
    private final String message;

    private LoadAdError(String message) {
        this.message = message;
    }

    public static LoadAdError noAd() {
        return new LoadAdError("No ad: no ad service is part of this build.");
    }

    @Override
    public String toString() {
        return message;
    }
}
