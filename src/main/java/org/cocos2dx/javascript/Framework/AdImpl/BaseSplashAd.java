/*
 * Abstract base for splash ads in which, unlike the other ad bases, loading and showing are a
 * single call. That call takes the container to draw into and the listener for the ad's events.
 */
package org.cocos2dx.javascript.Framework.AdImpl;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * 开屏广告
 */

public abstract class BaseSplashAd {
    protected String mCodeId;
    protected Activity mContext;


    public BaseSplashAd(Activity activity, String codeId) {
        this.mContext = activity;
        this.mCodeId = codeId;
    }


    public abstract void loadAd(ViewGroup viewGroup, AdListener listener);
}
