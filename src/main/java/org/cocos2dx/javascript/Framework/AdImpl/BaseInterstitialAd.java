/*
 * Abstract base for interstitial ads in which subclasses must implement load and show with an
 * AdListener. The lifecycle hooks and hideAd do nothing here, so a subclass overrides only the
 * ones it needs.
 */
package org.cocos2dx.javascript.Framework.AdImpl;

import android.app.Activity;

/**
 * 插屏广告
 */

public abstract class BaseInterstitialAd {
    protected String mCodeId;
    protected Activity mContext;

    public BaseInterstitialAd(Activity activity, String codeId) {
        this.mContext = activity;
        this.mCodeId = codeId;
    }


    public abstract void loadAd();

    public abstract void showAd(AdListener listener);

    public void onPause() {

    }


    public void onResume() {

    }

    public void onDestroy() {

    }

    public void hideAd() {

    }
}
