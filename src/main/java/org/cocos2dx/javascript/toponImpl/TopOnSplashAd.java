/*
 * Shows a splash ad inside a container supplied by the caller and forwards its events to an
 * AdListener. loadAd stores the listener and container and creates a new SDK splash object sized
 * from the container's layout params. It then shows the ad at once if it is ready, or loads it and
 * lets onAdLoaded show it. No-fill errors, show, click and dismiss callbacks go to the listener
 * from the latest loadAd.
 */
package org.cocos2dx.javascript.toponImpl;

import android.app.Activity;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.Constants;
import org.cocos2dx.javascript.Framework.AdImpl.AdListener;
import org.cocos2dx.javascript.Framework.AdImpl.BaseSplashAd;
import org.cocos2dx.javascript.Utils.LogUtils;

public class TopOnSplashAd extends BaseSplashAd implements ATSplashAdListener {

    private static final String TAG = "TopOnSplashAd";
    private ATSplashAd mSplashAd;
    /**
     * Also passed to the base class; this copy is the unit id used for the SDK calls.
     */
    private String mUnitId;
    private ViewGroup splashAdContainer;
    private AdListener mAdlistener;

    public TopOnSplashAd(Activity mContext, String mUnitId) {
        super(mContext, mUnitId);
        this.mUnitId = mUnitId;
    }

    @Override
    public void loadAd(ViewGroup container, AdListener adListener) {
        LogUtils.log(TAG, "loadAd");
        mAdlistener = adListener;
        splashAdContainer = container;
        // A new SDK object on every call, so the readiness check below applies to this fresh
        // instance.
        mSplashAd = new ATSplashAd(mContext, mUnitId, this);
        Map<String, Object> extraMap = new HashMap<>();
        // The container must already have layout params; MATCH_PARENT or WRAP_CONTENT values are
        // passed on as their negative constants, not as pixels.
        extraMap.put("key_width", container.getLayoutParams().width);
        extraMap.put("key_height", container.getLayoutParams().height);
        mSplashAd.setLocalExtra(extraMap);

        if (mSplashAd.isAdReady()) {
            mSplashAd.show(mContext, splashAdContainer);
        } else {
            mSplashAd.loadAd();
        }
        if (Constants.IS_DEBUG) {
            // The default-config check runs only in debug builds.
            ATSplashAd.checkSplashDefaultConfigList(mContext, mUnitId, null);
        }
    }

    @Override
    public void onNoAdError(AdError adError) {
        LogUtils.log(TAG, "onNoAdError" + adError.getFullErrorInfo());
        if (mAdlistener != null) {
            // Load failures are reported with the fixed code 1000.
            mAdlistener.onError(1000, adError.getDesc());
        }
    }

    @Override
    public void onAdLoaded() {
        LogUtils.log(TAG, "onAdLoaded");
        // 在合适的时机展示开屏广告
        if (mContext != null && splashAdContainer != null) {
            // Shows into the container stored by the latest loadAd.
            mSplashAd.show(mContext, splashAdContainer);
        }
    }

    @Override
    public void onAdShow(ATAdInfo entity) {
        LogUtils.log("SplashAdShowActivity", "onAdShow:\n" + entity.toString());
        if (mAdlistener != null) {
            mAdlistener.onAdShow();
        }
    }

    @Override
    public void onAdClick(ATAdInfo entity) {
        LogUtils.log("SplashAdShowActivity", "onAdClick:\n" + entity.toString());
        if (mAdlistener != null) {
            mAdlistener.onAdClick();
        }
    }

    @Override
    public void onAdDismiss(ATAdInfo entity) {
        LogUtils.log("SplashAdShowActivity", "onAdDismiss:\n" + entity.toString());
        if (mAdlistener != null) {
            // A dismiss is reported as a close; the listener is kept, so later callbacks still
            // reach it.
            mAdlistener.onAdClose();
        }
    }
}
