/*
 * Wraps the SDK reward video ad in one request-then-show flow with a timeout and one load retry.
 * showAd marks a show as pending and plays a ready ad at once; otherwise it starts a load and arms
 * a five-second timeout message. A finished load plays only while a show is pending, and a failed
 * load reloads once before it reports the error. The current listener, the pending flag and the
 * retry count are shared across these callbacks. Timeout, final load error, play failure and close
 * each end the show by clearing the listener, and close also preloads the next ad.
 */
package org.cocos2dx.javascript.toponImpl;

import android.app.Activity;
import android.os.Message;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

import org.cocos2dx.javascript.Framework.AdImpl.AdListener;
import org.cocos2dx.javascript.Framework.AdImpl.BaseRewardVideoAd;
import org.cocos2dx.javascript.Utils.LogUtils;
import org.cocos2dx.javascript.Utils.WeakHandler;

public class TopOnRewardVideoAd extends BaseRewardVideoAd implements ATRewardVideoListener , WeakHandler.IHandler {
    private static String TAG = "TopOnRewardVideoAd";

    /**
     * Created once in the constructor and reused for every load and show.
     */
    ATRewardVideoAd mRewardVideoAd;

    private static final int MSG_VIDEO_FAIL = 0x1;
    /**
     * In milliseconds: how long showAd waits for a load before reporting an error.
     */
    private static final int AD_TIME_OUT = 5 * 1000;
    /**
     * True from showAd until the show ends; it decides whether a finished load plays immediately
     * or is only kept ready.
     */
    private boolean isShowingAd = false;
    private final WeakHandler mHandler = new WeakHandler(this);

    private int errorRetryCount = 0;
    /**
     * With the value 1 a failed load is retried once: the first failure raises the count from 0 to
     * 1 and reloads, and the second failure reports the error.
     */
    private static final int MAX_ERROR_RETRY_COUNT = 1;

    public TopOnRewardVideoAd(Activity context, String mAdId) {
        super(context, mAdId);
        init();
    }

    private void init() {
        LogUtils.log(TAG, "init");
        // mContext and mCodeId are supplied by the base class constructor.
        mRewardVideoAd = new ATRewardVideoAd(mContext, mCodeId);
        mRewardVideoAd.setAdListener(this);
    }

    @Override
    public void showAd(AdListener adListener) {
        isShowingAd = true;
        mAdListener = adListener;
        // Each show gets its own retry allowance, whatever earlier loads used.
        errorRetryCount = 0;
        if (showAdIfNeededAndReady()) {
            LogUtils.log(TAG, "Ad Ready show Ad");
        } else {
            LogUtils.log(TAG, "Ad isn't Ready, start loading");
            // Armed before loading; it is removed when the ad starts showing or when the last
            // retry fails.
            mHandler.sendEmptyMessageDelayed(MSG_VIDEO_FAIL, AD_TIME_OUT);
            loadAd();
        }
    }

    @Override
    public void loadAd() {
        LogUtils.log(TAG, "loadAd........................................");
        mRewardVideoAd.load();
    }

    private Boolean showAdIfNeededAndReady() {
        Boolean isReady = false;
        // Readiness alone does not trigger a show, so the preload started on close stays unplayed
        // until the next showAd.
        if (isShowingAd && mRewardVideoAd.isAdReady()) {
            isReady = true;
            // Cancels the pending timeout so it cannot report an error for an ad that is already
            // playing.
            mHandler.removeCallbacksAndMessages(null);
            mRewardVideoAd.show(mContext);
        }
        return isReady;
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case MSG_VIDEO_FAIL:
                // A null listener means the show has already ended, so a late timeout does
                // nothing.
                if (mAdListener != null) {
                    // Clearing the flag also keeps a load that finishes after the timeout from
                    // playing.
                    isShowingAd = false;
                    LogUtils.log(TAG, "广告获取超时..................");
                    mAdListener.onError(0, "网络出了点小问题，再试试吧~");
                    mAdListener = null;
                }
                break;
        }
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        LogUtils.log(TAG, "onRewardedVideoAdLoaded");
        // Plays only if a showAd call is still waiting; a preload just leaves the ad ready.
        showAdIfNeededAndReady();
    }

    @Override
    public void onRewardedVideoAdFailed(AdError adError) {
        LogUtils.log(TAG, "onRewardedVideoAdFailed error:" + adError.getFullErrorInfo());
        if (errorRetryCount < MAX_ERROR_RETRY_COUNT) {
            errorRetryCount++;
            loadAd();
        } else {
            // The error ends the show, so its timeout must not reach a later show's listener.
            mHandler.removeCallbacksAndMessages(null);
            if (mAdListener != null) {
                mAdListener.onError(0, adError.getDesc());
            }
            mAdListener = null;
            isShowingAd = false;
        }
    }

    @Override
    public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
        LogUtils.log("TopOnRewardVideoAd", "onRewardedVideoAdPlayStart:" + entity.toString());
        if (mAdListener != null) {
            mAdListener.onAdShow();
        }
    }

    @Override
    public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
        LogUtils.log("TopOnRewardVideoAd", "onRewardedVideoAdPlayEnd:" + entity.toString());
    }

    @Override
    public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo entity) {
        LogUtils.log("TopOnRewardVideoAd", "onRewardedVideoAdPlayFailed error:" + adError.getFullErrorInfo());
        // A play failure ends the show at once, without the load retry.
        if (mAdListener != null) {
            mAdListener.onError(0, adError.getDesc());
        }
        mAdListener = null;
        isShowingAd = false;
    }

    @Override
    public void onRewardedVideoAdClosed(ATAdInfo entity) {
        LogUtils.log("TopOnRewardVideoAd", "onRewardedVideoAdClosed:" + entity.toString());
        if (mAdListener != null) {
            mAdListener.onAdClose();
        }
        mAdListener = null;
        isShowingAd = false;
        // Resets the retry count and preloads so the next showAd can find an ad ready.
        errorRetryCount = 0;
        loadAd();
    }

    @Override
    public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
        LogUtils.log("TopOnRewardVideoAd", "onRewardedVideoAdPlayClicked:" + entity.toString());
        if (mAdListener != null) {
            mAdListener.onAdClick();
        }
    }

    @Override
    public void onReward(ATAdInfo entity) {
        LogUtils.log("TopOnRewardVideoAd", "onReward:\n" + entity.toString());
        if (mAdListener != null) {
            // The reward is always reported as valid, with amount 0 and a fixed name.
            mAdListener.onReward(true, 0, "rewardName");
        }
    }
}
