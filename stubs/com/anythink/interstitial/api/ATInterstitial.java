// Stand-in for the ad network SDK's interstitial ad (loading as in FillingAd): showing a filled ad
// reports show, then close.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.FillingAd;

import java.util.Map;

public class ATInterstitial extends FillingAd {
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {
        super(placementId);
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    /** Extra settings for the request; the stand-in has no use for them. */
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void load() {
        requestAd();
    }

    @Override
    protected void onFilled() {
        listener.onInterstitialAdLoaded();
    }

    @Override
    protected void onNoFill(AdError adError) {
        listener.onInterstitialAdLoadFail(adError);
    }

    /** Show the loaded ad. */
    public void show(Activity activity) {
        if (!takeForShow()) {
            return;
        }
        ATAdInfo info = new ATAdInfo(placementId);
        handler.post(() -> {
            listener.onInterstitialAdShow(info);
            listener.onInterstitialAdClose(info);
        });
    }
}
