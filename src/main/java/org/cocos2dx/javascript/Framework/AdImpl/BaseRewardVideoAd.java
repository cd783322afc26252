/*
 * Abstract base for reward video ads that keeps the Activity, the code id and a showing flag. It
 * also has a protected listener slot where a subclass can keep the listener passed to showAd, so
 * that later callbacks, including onReward, reach the caller.
 */
package org.cocos2dx.javascript.Framework.AdImpl;

import android.app.Activity;

/**
 * 激励视频广告
 */

public abstract class BaseRewardVideoAd {
    protected String mCodeId;

    protected Activity mContext;

    //记录当前广告是否正在展示
    protected boolean isShowingAd = false;

    //广告监听回调
    protected AdListener mAdListener;

    public BaseRewardVideoAd(Activity activity, String codeId) {
        this.mContext = activity;
        this.mCodeId = codeId;
    }

    public String getCodeId() {
        return mCodeId;
    }

    public abstract void loadAd();

    public abstract void showAd(AdListener listener);
}
