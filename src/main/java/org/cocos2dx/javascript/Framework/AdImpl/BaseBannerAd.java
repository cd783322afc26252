/*
 * Abstract base for banner ads that keeps the host Activity and the ad code id. Subclasses load
 * the ad first, then show it inside a container the caller supplies, report events to an
 * AdListener, and can hide it again.
 */
package org.cocos2dx.javascript.Framework.AdImpl;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * 横幅广告
 */
public abstract class BaseBannerAd {
    protected String mCodeId;
    protected Activity mContext;

    public BaseBannerAd(Activity activity, String codeId) {
        this.mContext = activity;
        this.mCodeId = codeId;
    }

    public String getCodeId() {
        return mCodeId;
    }

    public abstract void loadAd();

    public abstract void showAd(ViewGroup viewGroup, AdListener listener);

    public abstract void hideAd();
}
