// Part of the ad network SDK's stand-in: what its interstitial, reward video and splash ads
// share. No network: a load answers on the main looper, filling a non-empty placement id and
// giving an empty one a no-fill error; a filled ad shows once.
package com.anythink.core.api;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public abstract class FillingAd {
    protected final Handler handler = new Handler(Looper.getMainLooper());
    protected final String placementId;
    private boolean ready;

    protected FillingAd(String placementId) {
        this.placementId = placementId;
    }

    protected abstract void onFilled();

    protected abstract void onNoFill(AdError adError);

    /** What each ad's own load method does. */
    protected void requestAd() {
        Log.d(getClass().getName(), "load " + placementId);
        handler.post(() -> {
            if (placementId.isEmpty()) {
                onNoFill(AdError.noFill());
            } else {
                ready = true;
                onFilled();
            }
        });
    }

    /** Is an ad loaded and not yet shown. */
    public boolean isAdReady() {
        return ready;
    }

    /** Takes the loaded ad for a show: false when there is none. */
    protected boolean takeForShow() {
        boolean had = ready;
        ready = false;
        return had;
    }
}
