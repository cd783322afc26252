/*
 * Maps interstitial ad events onto script callbacks through the owning Ad's jsCallback. Click,
 * show and error send fixed strings, while close, reward and skip send nothing.
 */
package org.cocos2dx.javascript.Framework;

import org.cocos2dx.javascript.Framework.AdImpl.AdListener;

class InterstitialAdListener implements AdListener {

    final Ad ad;

    InterstitialAdListener(Ad ad) {
        this.ad = ad;
    }

    @Override
    public void onAdClick() {
        ad.jsCallback("window.Ad.impl.interstitialClickCallback()");
    }

    @Override
    public void onAdShow() {
        ad.jsCallback("window.Ad.impl.interstitialExposeCallback()");
        ad.jsCallback("window.Ad.impl.interstitialSuccessCallback()");
    }

    @Override
    public void onError(int code, String msg) {
        ad.jsCallback("window.Ad.impl.interstitialNoAdCallback()");
    }

    @Override
    public void onAdClose() {
    }

    @Override
    public void onReward(boolean rewarded, int errno, String extraInfo) {

    }

    @Override
    public void onSkipped() {
    }
}
