/*
 * Abstract base for template feed ads that keeps the Activity and code id. Subclasses load, then
 * show into a caller-supplied container with an AdListener, and hide again. The lifecycle hooks
 * are empty by default.
 */
package org.cocos2dx.javascript.Framework.AdImpl;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * 模板信息流广告
 */

public abstract class BaseNativeExpressAd {
    protected String mCodeId;
    protected Activity mContext;

    public BaseNativeExpressAd(Activity activity, String codeId) {
        this.mContext = activity;
        this.mCodeId = codeId;
    }

    public String getCodeId() {
        return mCodeId;
    }

    public abstract void loadAd();

    public abstract void hideAd();

    public abstract void showAd(ViewGroup viewGroup, AdListener listener);

    /**
     * Empty hooks for the host to forward pause, resume and destroy; override them when the ad
     * holds resources tied to the lifecycle.
     */
    public void onPause() {

    }

    public void onResume() {

    }


    public void onDestroy() {

    }
}
