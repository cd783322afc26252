/*
 * Also manages the splash container on Ad: close, error and skip empty mSplashAdContainer and hide
 * it. Show and error additionally call ad.loadAds() after posting their flag. A skip posts no
 * message, and reward is ignored.
 */
package org.cocos2dx.javascript.Framework;

import android.view.View;

import org.cocos2dx.javascript.Framework.AdImpl.AdListener;
import org.cocos2dx.javascript.Utils.LogUtils;

/**
 * Turns splash ad events into Ad's SPLASH_*_FLAG handler messages, each sent with a 200 ms delay.
 */
class SplashAdListener implements AdListener {

    final Ad ad;

    SplashAdListener(Ad ad) {
        this.ad = ad;
    }

    @Override
    public void onAdClick() {
        LogUtils.log(Ad.TAG, "showSplashAd  onAdClick");
        ad.mHandler.sendEmptyMessageDelayed(Ad.SPLASH_CLICK_FLAG, 200);
    }

    @Override
    public void onAdClose() {
        LogUtils.log(Ad.TAG, "showSplashAd  onAdClose");
        // The views are removed and the container hidden here, before the delayed close flag is
        // posted.
        ad.mSplashAdContainer.removeAllViews();
        ad.mSplashAdContainer.setVisibility(View.GONE);
        ad.mHandler.sendEmptyMessageDelayed(Ad.SPLASH_CLOSE_FLAG, 200);
    }

    @Override
    public void onAdShow() {
        LogUtils.log(Ad.TAG, "showSplashAd  onAdShow 000");
        ad.mHandler.sendEmptyMessageDelayed(Ad.SPLASH_SHOW_FLAG, 200);
        // Loading further ads starts only after the show flag has been queued.
        ad.loadAds();
    }

    @Override
    public void onError(int code, String msg) {
        LogUtils.log(Ad.TAG, "showSplashAd  onError: code " + code + " message: " + msg);
        ad.mSplashAdContainer.removeAllViews();
        ad.mSplashAdContainer.setVisibility(View.GONE);
        ad.mHandler.sendEmptyMessageDelayed(Ad.SPLASH_ERROR_FLAG, 200);
        // An error also triggers loadAds, after the container is cleared and the error flag is
        // queued.
        ad.loadAds();
    }

    @Override
    public void onReward(boolean rewarded, int errno, String extraInfo) {

    }

    @Override
    public void onSkipped() {
        // This only hides the container; unlike close and error, it posts no flag to mHandler.
        LogUtils.log(Ad.TAG, "showSplashAd  onSkipped");
        ad.mSplashAdContainer.removeAllViews();
        ad.mSplashAdContainer.setVisibility(View.GONE);
    }
}
