// Stand-in for the Google Mobile Ads SDK: a real View whose every load fails with a network error
// code, posted on the main looper, as the SDK answers with no connection. Size and unit id are
// accepted and not used, as no ad is ever served.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        AdRequest.postNetworkError(listener);
    }
}
