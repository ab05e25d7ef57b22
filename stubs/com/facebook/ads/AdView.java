// Stand-in for the Facebook Audience Network SDK: a real View whose every load fails with a network
// error, posted on the main looper, as the SDK answers with no connection.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdError.postNetworkError(listener, this);
    }
}
