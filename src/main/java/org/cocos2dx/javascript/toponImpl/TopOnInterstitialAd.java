package org.cocos2dx.javascript.toponImpl;

import android.app.Activity;

import c.a.d.b.b_2;
import c.a.d.b.p;
import c.a.e.d.a_2;
import c.a.e.d.c_2;

import java.util.HashMap;

import org.cocos2dx.javascript.Framework.AdImpl.AdListener;
import org.cocos2dx.javascript.Framework.AdImpl.BaseInterstitialAd;
import org.cocos2dx.javascript.Framework.AdImpl.LoadState;
import org.cocos2dx.javascript.Utils.LogUtils;

/**
 * Interstitial wrapper: showAd either plays a ready ad or loads one and plays it from
 * onInterstitialAdLoaded while a show is still pending.
 */
public class TopOnInterstitialAd extends BaseInterstitialAd implements c_2 {

    private static final String TAG = "TopOnInterstitialAd";
    private a_2 mInterstitialAd;

    private LoadState mLoadState = LoadState.None;
    private boolean isShowingAd = false;
    private AdListener mAdListener;

    public TopOnInterstitialAd(Activity activity, String codeId) {
        super(activity, codeId);
        init();
    }

    private void init() {
        mInterstitialAd = new a_2(mContext, mCodeId);
        mInterstitialAd.a(this);
        final HashMap<String, Object> localExtra = new HashMap<>();
        // 允许使用激励视频作为插屏广告
        localExtra.put("is_use_rewarded_video_as_interstitial", true);
        mInterstitialAd.a(localExtra);
    }

    @Override
    public void showAd(AdListener adListener) {
        LogUtils.log(TAG, "showAd... ");

        // Repeated showAd calls only echo onAdShow to the caller and keep the first listener.
        if (isShowingAd) { //防止重复展示广告
            if (adListener != null) {
                adListener.onAdShow();
            }
            LogUtils.log(TAG, "重复展示......");
            return;
        }
        isShowingAd = true;
        this.mAdListener = adListener;
        // isShowingAd stays true on this path, so later showAd calls are treated as repeats until
        // hideAd resets it.
        if (mInterstitialAd == null) {
            if (mAdListener != null) {
                mAdListener.onError(0, "mInterstitialAd == null");
            }
            return;
        }
        showAdViewIfNecessary();
    }

    @Override
    public void loadAd() {
        LogUtils.log(TAG,"loadAd");
        mLoadState = LoadState.Loading;
        if (mInterstitialAd != null) {
            LogUtils.log(TAG,"start loadAd");
            mInterstitialAd.c();
        }
    }

    @Override
    public void hideAd() {
        LogUtils.log(TAG,"hideAd");
        isShowingAd = false;
        mAdListener = null;
        loadAd();
    }

    private void showAdViewIfNecessary() {
        if (isShowingAd) {
            if (mLoadState == LoadState.LoadSuccess) {
                // LoadSuccess alone is not trusted; b() must also confirm readiness, otherwise a
                // fresh load is requested.
                if (mInterstitialAd != null && mInterstitialAd.b()) {
                    mInterstitialAd.a(mContext);
                } else {
                    loadAd(); //准备动作没准备好，就加载广告
                }
            } else if (mLoadState != LoadState.Loading) {
                loadAd();
            } else {
                LogUtils.log(TAG, "LoadState = " + mLoadState);
            }
        }
    }

    @Override
    public void onInterstitialAdLoaded() {
        LogUtils.log(TAG, "onInterstitialAdLoaded = " + mLoadState);
        mLoadState = LoadState.LoadSuccess;
        showAdViewIfNecessary();
    }

    @Override
    public void onInterstitialAdLoadFail(p adError) {
        mLoadState = LoadState.LoadFail; //重新加载
        // A failed load ends the pending show and drops the listener, so the caller gets exactly
        // one error and must call showAd again.
        isShowingAd = false;

        if (mAdListener != null) {
            mAdListener.onError(-1, "no interstitialAd");
        }
        mAdListener = null;
        LogUtils.log(TAG, "onInterstitialAdLoadFail = " + adError.c());
    }

    @Override
    public void onInterstitialAdClicked(b_2 entity) {
        LogUtils.log(TAG, "onInterstitialAdClicked ");
        if (mAdListener != null) {
            mAdListener.onAdClick();
        }
    }

    @Override
    public void onInterstitialAdShow(b_2 entity) { //广告展示 onShow
        LogUtils.log(TAG, "onInterstitialAdShow ");
        if (mAdListener != null) {
            mAdListener.onAdShow();
        }
    }

    @Override
    public void onInterstitialAdClose(b_2 entity) {
        LogUtils.log(TAG, "onInterstitialAdClose ");
        isShowingAd = false;
        if (mAdListener != null) {
            mAdListener.onAdClose();
        }
        // The next ad is loaded right after close so the following showAd can play without
        // waiting.
        loadAd();
    }

    @Override
    public void onInterstitialAdVideoStart(b_2 entity) {
        LogUtils.log(TAG, "onInterstitialAdVideoStart ");
    }

    @Override
    public void onInterstitialAdVideoEnd(b_2 entity) {
        LogUtils.log(TAG, "onInterstitialAdVideoEnd ");
        // Video end also reports onAdClose, so a listener can receive close both here and in
        // onInterstitialAdClose.
        if (mAdListener != null) {
            mAdListener.onAdClose();
        }
    }

    @Override
    public void onInterstitialAdVideoError(p adError) {
        LogUtils.log(TAG, "onInterstitialAdVideoError  AdError = "+ adError.c());
        isShowingAd = false;

        mLoadState = LoadState.LoadFail; //重新加载
        if (mAdListener != null) {
            mAdListener.onError(0, adError.c());
        }
        mAdListener = null;
    }
}
