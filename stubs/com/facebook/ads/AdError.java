// Stand-in for the Facebook Audience Network SDK: the error a failed load reports.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public class AdError {
    public static final AdError NETWORK_ERROR = new AdError();

    private AdError() {
    }

    /** Answers a load as the SDK does with no connection: onError on the main looper. */
    static void postNetworkError(AdListener listener, Ad ad) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(ad, NETWORK_ERROR));
        }
    }
}
