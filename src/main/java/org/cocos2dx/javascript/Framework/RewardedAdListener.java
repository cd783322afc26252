package org.cocos2dx.javascript.Framework;

import org.cocos2dx.javascript.Framework.AdImpl.AdListener;
import org.cocos2dx.javascript.Utils.LogUtils;

/**
 * Records reward and skip state while a rewarded ad plays; on close the two flags decide which
 * message is sent.
 */
class RewardedAdListener implements AdListener {

    final Ad ad;
    boolean rewarded;
    boolean skipped;

    RewardedAdListener(Ad ad) {
        this.ad = ad;
        rewarded = false;
        skipped = false;
    }

    @Override
    public void onAdClick() {
        LogUtils.log(Ad.TAG, "showRewardedAd onAdClick......");
        ad.mHandler.sendEmptyMessageDelayed(Ad.VIDEO_CLICK_FLAG, 200);
    }

    @Override
    public void onAdClose() {
        LogUtils.log(Ad.TAG, "showRewardedAd onAdClose......");
        // A close after onReward sends the reward flag; a skip, or a close before any reward,
        // sends the skipped flag.
        if (skipped || !rewarded) {
            ad.mHandler.sendEmptyMessageDelayed(Ad.VIDEO_SKIPPED_FLAG, 200);
        } else {
            ad.mHandler.sendEmptyMessageDelayed(Ad.VIDEO_REWARD_FLAG, 200);
        }
    }

    @Override
    public void onAdShow() {
        LogUtils.log(Ad.TAG, "showRewardedAd onAdShow......");
        ad.mHandler.sendEmptyMessageDelayed(Ad.VIDEO_SHOW_FLAG, 200);
    }

    @Override
    public void onError(int errno, String message) {
        LogUtils.log(Ad.TAG, "showRewardedAd onError......");
        ad.mHandler.sendEmptyMessageDelayed(Ad.VIDEO_ERROR_FLAG, 200);
    }

    @Override
    public void onReward(boolean rewarded, int errno, String extraInfo) {
        LogUtils.log(Ad.TAG, "showRewardedAd onReward......");
        // The SDK's own rewarded argument is ignored, so any reward callback sets the flag.
        this.rewarded = true;
    }

    @Override
    public void onSkipped() {
        LogUtils.log(Ad.TAG, "showRewardedAd onSkipped......");
        skipped = true;
    }
}
