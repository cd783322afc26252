// Stand-in for the ad network SDK's reward video ad (loading as in FillingAd): playing a filled ad
// reports play start, reward, play end and close, as a video watched to the end.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.FillingAd;

public class ATRewardVideoAd extends FillingAd {
    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
        super(placementId);
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        requestAd();
    }

    @Override
    protected void onFilled() {
        listener.onRewardedVideoAdLoaded();
    }

    @Override
    protected void onNoFill(AdError adError) {
        listener.onRewardedVideoAdFailed(adError);
    }

    /** Play the loaded ad. */
    public void show(Activity activity) {
        if (!takeForShow()) {
            return;
        }
        ATAdInfo info = new ATAdInfo(placementId);
        handler.post(() -> {
            listener.onRewardedVideoAdPlayStart(info);
            listener.onReward(info);
            listener.onRewardedVideoAdPlayEnd(info);
            listener.onRewardedVideoAdClosed(info);
        });
    }
}
