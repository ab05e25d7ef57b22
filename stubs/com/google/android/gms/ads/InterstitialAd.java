// Stand-in for the Google Mobile Ads SDK: every load fails with a network error code, posted on the
// main looper, so no interstitial is ever loaded or shown. The unit id is accepted and not used.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        AdRequest.postNetworkError(listener);
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
