// Stand-in for the ads SDK's request (com.google.android.gms.ads.AdRequest); see AdView.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
