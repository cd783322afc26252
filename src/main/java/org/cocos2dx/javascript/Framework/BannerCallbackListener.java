/*
 * Relays banner ad events to the script layer the same way as BannerAdListener. Click, show and
 * error each evaluate one fixed window.Ad.impl banner callback on the GL thread of the owning Ad's
 * context, and the other events do nothing.
 */
package org.cocos2dx.javascript.Framework;

import org.cocos2dx.javascript.Framework.AdImpl.AdListener;
import org.cocos2dx.javascript.Utils.LogUtils;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

class BannerCallbackListener implements AdListener {
    final Ad ad;

    BannerCallbackListener(Ad ad) {
        this.ad = ad;
    }

    @Override
    public void onAdClick() {
        ad.mContext.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString("window.Ad.impl.bannerClickCB()"));
    }

    @Override
    public void onAdClose() {

    }

    @Override
    public void onAdShow() {
        LogUtils.log(Ad.TAG, "onAdShow ..................");
        ad.mContext.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString("window.Ad.impl.bannerSuccessCallback()"));
    }

    @Override
    public void onError(int code, String msg) {
        ad.mContext.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString("window.Ad.impl.bannerNoAdCallback()"));
    }

    @Override
    public void onReward(boolean rewarded, int errno, String extraInfo) {

    }

    @Override
    public void onSkipped() {

    }
}
