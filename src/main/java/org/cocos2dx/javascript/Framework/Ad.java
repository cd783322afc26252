/*
 * Passes ad requests from the game scripts to banner, native express, reward video, interstitial
 * and splash ad objects, all held by one instance built when the class loads. init must be called
 * first, because it stores the activity and layout containers and builds every ad object that the
 * other methods use. The static entry points hand off to that instance, which moves view and ad
 * work onto the UI thread. Ad listeners receive this instance, and their results come back as
 * message codes to handleMsg, which runs a matching window.Ad.impl callback on the GL thread.
 */
package org.cocos2dx.javascript.Framework;

import android.annotation.SuppressLint;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;

import org.cocos2dx.javascript.Constants;
import org.cocos2dx.javascript.Framework.AdImpl.BaseBannerAd;
import org.cocos2dx.javascript.Framework.AdImpl.BaseInterstitialAd;
import org.cocos2dx.javascript.Framework.AdImpl.BaseNativeExpressAd;
import org.cocos2dx.javascript.Framework.AdImpl.BaseRewardVideoAd;
import org.cocos2dx.javascript.Framework.AdImpl.BaseSplashAd;
import org.cocos2dx.javascript.Utils.LogUtils;
import org.cocos2dx.javascript.Utils.WeakHandler;
import org.cocos2dx.javascript.toponImpl.TopOnBannerAd;
import org.cocos2dx.javascript.toponImpl.TopOnInterstitialAd;
import org.cocos2dx.javascript.toponImpl.TopOnNativeExpressAd;
import org.cocos2dx.javascript.toponImpl.TopOnRewardVideoAd;
import org.cocos2dx.javascript.toponImpl.TopOnSplashAd;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class Ad implements WeakHandler.IHandler {

    /**
     * These are the banner type keys that showBanner and closeBanner accept, compared
     * case-sensitively; any other string does nothing.
     */
    private static final String BANNER_TYPE_BUFEED = "NativeExpress";
    private static final String BANNER_TYPE_BUNORMAL = "Banner";
    final static String TAG = Ad.class.getSimpleName();

    Cocos2dxActivity mContext = null;
    private FrameLayout mNativeExpressAdContainer = null;
    private FrameLayout mBannerAdContainer = null;
    FrameLayout mSplashAdContainer = null;

    /**
     * Handler bound to this instance through IHandler, so messages sent to it reach handleMsg.
     */
    final WeakHandler mHandler = new WeakHandler(this);

    /**
     * Read and set by loadAds so the ad objects are asked to load only once.
     */
    private Boolean adLoaded = false;

    private BaseNativeExpressAd mNativeExpressAd;

    /**
     * Message codes switched on in handleMsg: the 500 series covers reward video events and the
     * 600 series covers splash events.
     */
    static final int VIDEO_ERROR_FLAG = 500;
    static final int VIDEO_SHOW_FLAG = 501;
    static final int VIDEO_CLICK_FLAG = 502;
    static final int VIDEO_CLOSE_FLAG = 503;
    static final int VIDEO_SKIPPED_FLAG = 504;
    static final int VIDEO_REWARD_FLAG = 505;

    private final int FullScreenVideoStateNone = 0;
    private final int FullScreenVideoStateSkip = 1;
    private final int FullScreenVideoStateReward = 2;
    private final int FullScreenVideoStateClose = 3;
    private int fullScreenVideoAdState = FullScreenVideoStateNone;

    static final int SPLASH_SHOW_FLAG = 601;
    static final int SPLASH_CLICK_FLAG = 602;
    static final int SPLASH_CLOSE_FLAG = 603;
    static final int SPLASH_ERROR_FLAG = 604;

    private BaseBannerAd mBannerExpressAd;
    private BaseRewardVideoAd mRewardVideoAd;
    private BaseInterstitialAd mInterstitialAd;//插屏
    private BaseSplashAd mSplashAd;//开屏广告


    /**
     * Built when the class loads, so getInstance never returns null, though the activity,
     * containers and ad objects stay null until init runs.
     */
    @SuppressLint("StaticFieldLeak")
    private static final Ad sInstance = new Ad();

    public static Ad getInstance() {
        return sInstance;
    }

    public static void hideBanner(String type) {
        closeBanner(type);
    }


    /**
     * Runs on the UI thread because it changes view visibility; GONE also takes the container out
     * of layout, unlike INVISIBLE.
     */
    private void hideNativeExpressAd() {
        mContext.runOnUiThread(() -> {
            if (mNativeExpressAdContainer != null) {
                mNativeExpressAdContainer.setVisibility(View.GONE);
            }
            if (mNativeExpressAd != null) {
                mNativeExpressAd.hideAd();
            }
        });
    }


    public static void closeBanner(String type) {
        LogUtils.log(TAG, "closeBanner  key " + type);
        if (type.equals(BANNER_TYPE_BUFEED)) {
            Ad.getInstance().hideNativeExpressAd();
        } else if (type.equals(BANNER_TYPE_BUNORMAL)) {
            Ad.getInstance().hideBanner();
        }
    }

    /**
     * top becomes the container's top margin in pixels; see showBanner(int).
     */
    public static void showBanner(String bannerType, int top) {
        LogUtils.log(TAG, "showBanner  key:   " + bannerType);
        if (bannerType.equals(BANNER_TYPE_BUFEED)) {
            getInstance().showNativeExpressAd(top);
        } else if (bannerType.equals(BANNER_TYPE_BUNORMAL)) {
            getInstance().showBanner(top);
        }
    }


    private void hideFeedAd() {}


    private void showFeedAd(String key, int top) {}


    /**
     * Queues one GL-thread task that evaluates each script string in argument order; with no
     * arguments the task does nothing.
     */
    final void jsCallback(final String... items) {
        mContext.runOnGLThread(() -> {
            for (final String item : items) {
                Cocos2dxJavascriptJavaBridge.evalString(item);
            }
        });
    }

    /**
     * Delegates to loadAds, so only the first call starts loading.
     */
    public static void preloadAd() {
        LogUtils.log(TAG, "preloadAd ..................");
        Ad.getInstance().loadAds();
    }

    static public void showFullScreenVideo(String orientation, String type) {
        LogUtils.log(TAG, "unimpletment");
    }

    private void showFullScreenVideoAd(final String orientation, final String type) {
        LogUtils.log(TAG, "showFullScreenVideoAd key: " + orientation);
    }

    /**
     * Runs at most once per process; the flag is set before loading, so a failed load is never
     * retried here.
     */
    final void loadAds() {
        LogUtils.log(TAG, "loadAds ..................");
        if (adLoaded == true) {
            return;
        }
        adLoaded = true;
        // The splash ad is not loaded here; showSplashAd loads it into its container when it is
        // shown.
        if (mNativeExpressAd != null) {
            mNativeExpressAd.loadAd();
        }
        if (mBannerExpressAd != null) {
            mBannerExpressAd.loadAd();
        }
        if (mRewardVideoAd != null) {
            mRewardVideoAd.loadAd();
        }
        if (mInterstitialAd != null) {
            mInterstitialAd.loadAd();
        }
    }

    private void showRewardedAd(String key, String type) {
        LogUtils.log(TAG, "showRewardedAd key: " + key);
        mContext.runOnUiThread(() -> {
                // The key and type are only logged, so the same reward video object is shown on
                // every call; its listener reports back through the VIDEO flags.
                mRewardVideoAd.showAd(new RewardedAdListener(this));
        });
    }


    public static void showVideo(String key, String type) {
        LogUtils.log(TAG, "showVideo type: key-> " + key + "   adVentorType -> " + type);
        Ad.getInstance().showRewardedAd(key, type);
    }

    private void showBanner(int top) {
        LogUtils.log(TAG, "showBanner          top---> " + top);

        mContext.runOnUiThread(() -> {
            if (mBannerAdContainer != null) {
                // The cast needs the container's layout params to be FrameLayout params. With top
                // at 120, the container's top edge sits 120 px below its parent's top, and setting
                // the params back asks for a new layout.
                FrameLayout.LayoutParams loLp = (FrameLayout.LayoutParams) mBannerAdContainer.getLayoutParams();
                loLp.topMargin = top;
                mBannerAdContainer.setLayoutParams(loLp);
                mBannerAdContainer.setVisibility(View.VISIBLE);
                if (mBannerExpressAd != null) {
                    mBannerExpressAd.showAd(mBannerAdContainer, new BannerCallbackListener(this));
                } else {
                    LogUtils.log(TAG, "TTBannerExpressAd == null");
                }
            } else {
                LogUtils.log(TAG, "bannerContainer == null");
            }
        });

    }

    private void showNativeExpressAd(int top) {
        LogUtils.log(TAG, "showNativeExpressAd          top---> " + top);

        mContext.runOnUiThread(() -> {
            if (mNativeExpressAdContainer != null) {
                // Placed the same way as the banner: the margin is set before the container is
                // made visible and the ad is drawn into it.
                FrameLayout.LayoutParams loLp = (FrameLayout.LayoutParams) mNativeExpressAdContainer.getLayoutParams();
                loLp.topMargin = top;
                mNativeExpressAdContainer.setLayoutParams(loLp);
                mNativeExpressAdContainer.setVisibility(View.VISIBLE);
                if (mNativeExpressAd != null) {
                    mNativeExpressAd.showAd(mNativeExpressAdContainer,new BannerAdListener(this));
                }
            }
        });
    }

    /**
     * The key is only logged; one interstitial object serves every key.
     */
    public static void showInterstitial(String key) {
        LogUtils.log(TAG, "showSplash ........ key = " + key);
        Ad.getInstance().showInterstitial();
    }

    public static void showSplash() {
        LogUtils.log(TAG, "showSplash ........");
        Ad.getInstance().showSplashAd();
    }

    private void showInterstitial() {
        LogUtils.log(TAG, "showInterstitial ..... ");
        mContext.runOnUiThread(() -> {
            if (mInterstitialAd != null) {
                mInterstitialAd.showAd(new InterstitialAdListener(Ad.this));
            }
        });
    }

    private void showSplashAd() {
        mContext.runOnUiThread(() -> {
            // The container is made visible before loading because the splash ad loads straight
            // into it; results come back as SPLASH flags.
            mSplashAdContainer.setVisibility(View.VISIBLE);
            mSplashAd.loadAd(mSplashAdContainer, new SplashAdListener(Ad.this));

        });
    }

    public void init(Cocos2dxActivity activity, FrameLayout nativeExpressFrameLayOut,  FrameLayout bannerContainer, FrameLayout splashContainerin) {
        this.mContext = activity;
        this.mNativeExpressAdContainer = nativeExpressFrameLayOut;
        this.mBannerAdContainer = bannerContainer;
        this.mSplashAdContainer = splashContainerin;

        // Builds one ad object per kind, each with its code ID from Constants; calling init again
        // replaces them along with the stored containers.
        mSplashAd = new TopOnSplashAd(this.mContext, Constants.TOPON_SplashCodeId);
        mNativeExpressAd = new TopOnNativeExpressAd(this.mContext, Constants.TOPON_NativeExpressCodeId);
        mBannerExpressAd = new TopOnBannerAd(this.mContext, Constants.TOPON_BannerCodeId);
        mRewardVideoAd = new TopOnRewardVideoAd(this.mContext, Constants.TOPON_VideoCodeId);
        mInterstitialAd = new TopOnInterstitialAd(this.mContext, Constants.TOPON_InterstitialCodeId);
    }

    /**
     * Only the native express ad receives the activity's lifecycle events; the other ad objects
     * are not told.
     */
    public void onDestroy() {
        if (mNativeExpressAd != null) {
            mNativeExpressAd.onDestroy();
        }
    }

    public void onPause() {
        if (mNativeExpressAd != null) {
            mNativeExpressAd.onPause();
        }
    }

    public void onResume() {
        if (mNativeExpressAd != null) {
            mNativeExpressAd.onResume();
        }
    }


    private void hideBanner() {
        mContext.runOnUiThread(() -> {
            if (mBannerExpressAd != null) {
                mBannerExpressAd.hideAd();
            }
            if (mBannerAdContainer != null) {
                mBannerAdContainer.setVisibility(View.GONE);
            }
        });
    }


    @Override
    public void handleMsg(Message msg) {
        // Each known code posts a fixed JavaScript call to the GL thread; unknown codes are
        // ignored.
        switch (msg.what) {
            case SPLASH_ERROR_FLAG:
                mContext.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString("window.Ad.impl.splashFailureCallback()"));
                break;
            case SPLASH_SHOW_FLAG:
                mContext.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString("window.Ad.impl.splashSuccessCallback()"));
                break;
            case SPLASH_CLICK_FLAG:
                mContext.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString("window.Ad.impl.splashClickCallback()"));
                break;
            case SPLASH_CLOSE_FLAG:
                mContext.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString("window.Ad.impl.splashCloseCallback()"));
                break;
            case VIDEO_SHOW_FLAG:
                mContext.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString("window.Ad.impl.videoShowCallback()"));
                break;
            case VIDEO_CLICK_FLAG:
                mContext.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString("window.Ad.impl.videoClickCallback()"));
                break;
            // A skipped video goes to the script's abort callback, not the fail callback used for
            // VIDEO_ERROR_FLAG.
            case VIDEO_SKIPPED_FLAG:
                mContext.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString("window.Ad.impl.videoAbortCallback()"));
                break;
            // RewardedAdListener sends the reward flag only on a close after a reward; a close
            // without one comes as VIDEO_SKIPPED_FLAG.
            case VIDEO_REWARD_FLAG:
            case VIDEO_CLOSE_FLAG:
                mContext.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString("window.Ad.impl.videoSuccessCallback()"));
                break;
            case VIDEO_ERROR_FLAG:
                mContext.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString("window.Ad.impl.videoFailCallback()"));
                break;
            default:
                break;
        }
    }
}
