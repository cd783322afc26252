/*
 * Adapts an SDK interstitial to the framework's interstitial interface, with a local extra that
 * lets rewarded video serve as an interstitial. showAd marks a show as pending, and
 * showAdViewIfNecessary shows a ready ad, starts a load, or waits for one in flight.
 * onInterstitialAdLoaded runs the same check, so a pending show completes once loading finishes.
 * Load failures and video errors end the pending show, report onError and drop the listener.
 * Closing or hiding the ad clears the pending flag and preloads the next one.
 */
package org.cocos2dx.javascript.toponImpl;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;

import java.util.HashMap;

import org.cocos2dx.javascript.Framework.AdImpl.AdListener;
import org.cocos2dx.javascript.Framework.AdImpl.BaseInterstitialAd;
import org.cocos2dx.javascript.Framework.AdImpl.LoadState;
import org.cocos2dx.javascript.Utils.LogUtils;

public class TopOnInterstitialAd extends BaseInterstitialAd implements ATInterstitialListener {

    private static final String TAG = "TopOnInterstitialAd";
    /**
     * Created once in init; the load and show paths check it for null.
     */
    private ATInterstitial mInterstitialAd;

    private LoadState mLoadState = LoadState.None;
    /**
     * While true, a second showAd only answers the new listener with onAdShow and does not start
     * another show.
     */
    private boolean isShowingAd = false;
    private AdListener mAdListener;

    public TopOnInterstitialAd(Activity activity, String codeId) {
        super(activity, codeId);
        init();
    }

    private void init() {
        mInterstitialAd = new ATInterstitial(mContext, mCodeId);
        mInterstitialAd.setAdListener(this);
        final HashMap<String, Object> localExtra = new HashMap<>();
        // 允许使用激励视频作为插屏广告
        localExtra.put("is_use_rewarded_video_as_interstitial", true);
        // The extra is set once at construction and so applies to every later load.
        mInterstitialAd.setLocalExtra(localExtra);
    }

    @Override
    public void showAd(AdListener adListener) {
        LogUtils.log(TAG, "showAd... ");

        if (isShowingAd) { //防止重复展示广告
            if (adListener != null) {
                adListener.onAdShow();
            }
            LogUtils.log(TAG, "重复展示......");
            return;
        }
        isShowingAd = true;
        this.mAdListener = adListener;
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
        // Loading is set before the request so the pending-show check waits instead of asking
        // again.
        mLoadState = LoadState.Loading;
        if (mInterstitialAd != null) {
            LogUtils.log(TAG,"start loadAd");
            mInterstitialAd.load();
        }
    }

    @Override
    public void hideAd() {
        LogUtils.log(TAG,"hideAd");
        isShowingAd = false;
        // Dropping the listener before loadAd means callbacks from the preload, failures included,
        // reach no caller.
        mAdListener = null;
        loadAd();
    }

    private void showAdViewIfNecessary() {
        if (isShowingAd) {
            if (mLoadState == LoadState.LoadSuccess) {
                // LoadSuccess alone is not trusted; isAdReady() must also confirm readiness,
                // otherwise a fresh load is requested.
                if (mInterstitialAd != null && mInterstitialAd.isAdReady()) {
                    mInterstitialAd.show(mContext);
                } else {
                    loadAd(); //准备动作没准备好，就加载广告
                }
            } else if (mLoadState != LoadState.Loading) {
                // None or LoadFail start a load; Loading waits for onInterstitialAdLoaded to run
                // this check again.
                loadAd();
            } else {
                LogUtils.log(TAG, "LoadState = " + mLoadState);
            }
        }
    }

    @Override
    public void onInterstitialAdLoaded() {
        LogUtils.log(TAG, "onInterstitialAdLoaded = " + mLoadState);
        // With no show pending the ad simply stays ready, and a later showAd displays it after
        // isAdReady confirms.
        mLoadState = LoadState.LoadSuccess;
        showAdViewIfNecessary();
    }

    @Override
    public void onInterstitialAdLoadFail(AdError adError) {
        mLoadState = LoadState.LoadFail; //重新加载
        isShowingAd = false;

        if (mAdListener != null) {
            // The listener always gets -1 and a fixed message here; the SDK's own code is only
            // logged below.
            mAdListener.onError(-1, "no interstitialAd");
        }
        mAdListener = null;
        LogUtils.log(TAG, "onInterstitialAdLoadFail = " + adError.getCode());
    }

    @Override
    public void onInterstitialAdClicked(ATAdInfo entity) {
        LogUtils.log(TAG, "onInterstitialAdClicked ");
        if (mAdListener != null) {
            mAdListener.onAdClick();
        }
    }

    @Override
    public void onInterstitialAdShow(ATAdInfo entity) { //广告展示 onShow
        LogUtils.log(TAG, "onInterstitialAdShow ");
        if (mAdListener != null) {
            mAdListener.onAdShow();
        }
    }

    @Override
    public void onInterstitialAdClose(ATAdInfo entity) {
        LogUtils.log(TAG, "onInterstitialAdClose ");
        // Close ends the show, reports onAdClose and then preloads; the listener is kept until
        // hideAd or a failure drops it.
        isShowingAd = false;
        if (mAdListener != null) {
            mAdListener.onAdClose();
        }
        loadAd();
    }

    @Override
    public void onInterstitialAdVideoStart(ATAdInfo entity) {
        LogUtils.log(TAG, "onInterstitialAdVideoStart ");
    }

    @Override
    public void onInterstitialAdVideoEnd(ATAdInfo entity) {
        LogUtils.log(TAG, "onInterstitialAdVideoEnd ");
        if (mAdListener != null) {
            // Video end also reports onAdClose, so a video ad's listener can get onAdClose here
            // and again from onInterstitialAdClose.
            mAdListener.onAdClose();
        }
    }

    @Override
    public void onInterstitialAdVideoError(AdError adError) {
        LogUtils.log(TAG, "onInterstitialAdVideoError  AdError = "+ adError.getCode());
        isShowingAd = false;

        mLoadState = LoadState.LoadFail; //重新加载
        if (mAdListener != null) {
            // Here code is 0 and the SDK's error code is passed as the message text.
            mAdListener.onError(0, adError.getCode());
        }
        mAdListener = null;
    }
}
