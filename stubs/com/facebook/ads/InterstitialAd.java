// Stand-in for the Facebook Audience Network SDK: every load fails with a network error, posted on
// the main looper, so no interstitial is ever loaded or shown.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdError.postNetworkError(listener, this);
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void show() {
    }
}
