/*
 * Abstract base for full-screen video ads that keeps the Activity, the code id and two protected
 * flags for subclasses to maintain: whether an ad is on screen, and how far loading has got,
 * starting at None. Subclasses load first, then show with an AdListener.
 */
package org.cocos2dx.javascript.Framework.AdImpl;

import android.app.Activity;

/**
 * 全屏视频广告
 */

public abstract class BaseFullScreenVideoAd {
    protected String mCodeId;
    protected Activity mContext;

    /**
     * Inside this class and its subclasses the simple name LoadState means this nested enum, not
     * the package-level LoadState with the same constants; the two types are not interchangeable.
     */
    protected enum LoadState {
        None,
        Loading,
        LoadSuccess,
        LoadFail

    }

    //记录当前广告是否正在展示
    protected boolean isShowingAd = false;

    //广告加载状态
    protected LoadState mLoadState = LoadState.None;

    public BaseFullScreenVideoAd(Activity activity, String codeId) {
        this.mContext = activity;
        this.mCodeId = codeId;
    }

    public String getCodeId() {
        return mCodeId;
    }

    public abstract void loadAd();

    public abstract void showAd(AdListener listener);
}
