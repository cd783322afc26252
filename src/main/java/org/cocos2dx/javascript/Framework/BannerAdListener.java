/*
 * Forwards banner ad events to JavaScript. A click, a show and an error each queue one fixed
 * window.Ad.impl banner callback on the Cocos GL thread, using the owning Ad's context. Close,
 * reward and skip events are ignored.
 */
package org.cocos2dx.javascript.Framework;

import org.cocos2dx.javascript.Framework.AdImpl.AdListener;
import org.cocos2dx.javascript.Utils.LogUtils;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

class BannerAdListener implements AdListener {
    final Ad ad;

    BannerAdListener(Ad ad) {
        this.ad = ad;
    }

    @Override
    public void onAdClick() {
        ad.mContext.runOnGLThread(()->{
            Cocos2dxJavascriptJavaBridge.evalString("window.Ad.impl.bannerClickCB()");
        });
    }

    @Override
    public void onAdShow() {
        LogUtils.log(Ad.TAG, "onAdShow ..................");
        ad.mContext.runOnGLThread(()->{
            Cocos2dxJavascriptJavaBridge.evalString("window.Ad.impl.bannerSuccessCallback()");
        });
    }

    @Override
    public void onError(int code, String msg) {
        ad.mContext.runOnGLThread(()->{
            Cocos2dxJavascriptJavaBridge.evalString("window.Ad.impl.bannerNoAdCallback()");
        });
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
