/*
 * Connects the game's JavaScript layer to native ads. Static entry points called from script route
 * through the single shared instance, which does its view work on the UI thread and passes ad
 * events back to script. init must run first, because it stores the activity and the three
 * container layouts and builds the four ad objects that the other methods use. Splash and reward
 * video events become message codes posted through the WeakHandler with a 200 ms delay, and
 * handleMsg maps each code to a JavaScript callback run on the GL thread. Banner and native
 * express events skip the handler and post straight to the GL thread.
 */
package org.cocos2dx.javascript.Framework;

import android.annotation.SuppressLint;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import org.cocos2dx.javascript.Constants;
import org.cocos2dx.javascript.Framework.AdImpl.AdListener;
import org.cocos2dx.javascript.Framework.AdImpl.BaseBannerAd;
import org.cocos2dx.javascript.Framework.AdImpl.BaseNativeExpressAd;
import org.cocos2dx.javascript.Framework.AdImpl.BaseRewardVideoAd;
import org.cocos2dx.javascript.Framework.AdImpl.BaseSplashAd;
import org.cocos2dx.javascript.Framework.AdImpl.TopOn.TopOnBannerAd;
import org.cocos2dx.javascript.Framework.AdImpl.TopOn.TopOnNativeExpressAd;
import org.cocos2dx.javascript.Framework.AdImpl.TopOn.TopOnRewardVideoAd;
import org.cocos2dx.javascript.Framework.AdImpl.TopOn.TopOnSplashAd;
import org.cocos2dx.javascript.Utils.LogUtils;
import org.cocos2dx.javascript.Utils.WeakHandler;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class Ad implements WeakHandler.IHandler {
    static final String TAG = Ad.class.getSimpleName();
    /**
     * Keys sent from script to pick the ad kind. showBanner and closeBanner compare the key
     * against these two and ignore any other value, and a null key throws NullPointerException.
     */
    private static final String BANNER_TYPE_BUFEED = "NativeExpress";
    private static final String BANNER_TYPE_BUNORMAL = "Banner";
    /**
     * Delay in milliseconds before each splash or video event message reaches handleMsg.
     */
    private static final int VideoCallbackDelayTime = 200;
    /**
     * Message codes for splash events (601 to 604) and video events (500 to 505). A posted code
     * needs a matching case in handleMsg, or the event never reaches script.
     */
    private static final int SPLASH_SHOW_FLAG = 601;
    private static final int SPLASH_CLICK_FLAG = 602;
    private static final int SPLASH_CLOSE_FLAG = 603;
    private static final int SPLASH_ERROR_FLAG = 604;
    private static final int VIDEO_ERROR_FLAG = 500;
    private static final int VIDEO_SHOW_FLAG = 501;
    private static final int VIDEO_CLICK_FLAG = 502;
    private static final int VIDEO_CLOSE_FLAG = 503;
    private static final int VIDEO_SKIPPED_FLAG = 504;
    private static final int VIDEO_REWARD_FLAG = 505;

    Cocos2dxActivity mContext = null;
    private FrameLayout mNativeExpressAdContainer = null;
    private FrameLayout mBannerAdContainer = null;
    FrameLayout mSplashAdContainer = null;
    /**
     * Sends the delayed event messages back to this object's handleMsg through IHandler.
     */
    final WeakHandler mHandler = new WeakHandler(this);
    /**
     * Set on the first loadAds call so that later calls return without loading again. Nothing in
     * this class sets it back to false.
     */
    private Boolean adLoaded = false;

    /**
     * Created in init and null until then. The show and load paths call these without null checks
     * except the banner and native express show and hide methods.
     */
    private BaseBannerAd mBannerExpressAd;
    private BaseNativeExpressAd mNativeExpressAd;
    private BaseSplashAd mSplashAd;
    private BaseRewardVideoAd mRewardVideoAd;




    /**
     * Loads the native express, banner and reward video ads, at most once. The splash ad is not
     * part of this and is loaded only when it is shown.
     */
    public static void preloadAd(){
        LogUtils.log(TAG, "preloadAd ..................");
        Ad.getInstance().loadAds();
    }


    /**
     * pos becomes the container's top margin in pixels. For example, showBanner("Banner", 100)
     * shows the banner container 100 pixels below the top of its parent.
     */
    public static void showBanner(String key, int pos){
        LogUtils.log(TAG, "showBanner  key:   " + key);
        if(key.equals(BANNER_TYPE_BUFEED)){
            Ad.getInstance().showNativeExpressAd(pos);
        }
        else if(key.equals(BANNER_TYPE_BUNORMAL)){
            Ad.getInstance().showBanner(pos);
        }
    }

    /**
     * Hiding and closing behave the same here: both hide the ad and make its container invisible.
     */
    public static void hideBanner(String key){
        Ad.closeBanner(key);
    }

    public static void closeBanner(String key){
        LogUtils.log(TAG, "closeBanner  key "+ key);
        if(key.equals(BANNER_TYPE_BUFEED)){
            Ad.getInstance().hideNativeExpressAd();
        }
        else if(key.equals(BANNER_TYPE_BUNORMAL)){
            Ad.getInstance().hideBanner();
        }
    }

    /**
     * Both strings reach showRewardedAd only for logging. The single reward video ad built in init
     * is shown whatever they hold.
     */
    public static void showVideo(String key, String adVentorType){
        LogUtils.log(TAG, "showVideo type: key-> " +key + "   adVentorType -> " + adVentorType);
        Ad.getInstance().showRewardedAd(key, adVentorType);
    }

    public static void showFullScreenVideo(String key, String adVentorType){
        LogUtils.log(TAG, "unimpletment");
    }

    public static void showSplash(){
        LogUtils.log(TAG, "showSplash ........");
        Ad.getInstance().showSplashAd();
    }

    /**
     * The single instance is created when the class loads and holds the activity and views after
     * init, so the StaticFieldLeak lint warning is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    private static final Ad sInstance = new Ad();
    public static Ad getInstance() {
        return sInstance;
    }

    /**
     * Must run before any other instance method, because loadAds and the splash and video paths
     * use mContext and the ad objects without checking them. Calling it again replaces the ad
     * objects, but adLoaded stays true, so loadAds would not load the new ones.
     */
    public void init(Cocos2dxActivity mContext, FrameLayout mNativeExpressAdContainer, FrameLayout mBannerAdContainer, FrameLayout mSplashAdContainer) {
        this.mContext = mContext;
        this.mNativeExpressAdContainer = mNativeExpressAdContainer;
        this.mBannerAdContainer = mBannerAdContainer;
        this.mSplashAdContainer = mSplashAdContainer;

        mSplashAd = new TopOnSplashAd(mContext, Constants.TOPON_SplashCodeId);
        mNativeExpressAd = new TopOnNativeExpressAd(mContext, Constants.TOPON_NativeExpressCodeId);
        mBannerExpressAd = new TopOnBannerAd(mContext, Constants.TOPON_BannerCodeId);
        mRewardVideoAd = new TopOnRewardVideoAd(mContext, Constants.TOPON_VideoCodeId);
    }



    /**
     * Only the native express ad receives lifecycle events. The other ad objects are not told
     * about destroy, pause or resume.
     */
    public void onDestroy(){
        if(mNativeExpressAd != null){
            mNativeExpressAd.onDestroy();
        }
    }

    public void onPause(){
        if(mNativeExpressAd != null){
            mNativeExpressAd.onPause();
        }
    }

    public void onResume(){
        if(mNativeExpressAd != null){
            mNativeExpressAd.onResume();
        }
    }



    /**
     * preloadAd and both the splash show and splash error callbacks call this. Because of the
     * adLoaded guard, the first call does the loading and the rest return at once.
     */
    final void loadAds(){
        LogUtils.log(TAG, "loadAds ..................");
        if(adLoaded){
            return;
        }
        adLoaded = true;

        mNativeExpressAd.loadAd();
        mBannerExpressAd.loadAd();
        mRewardVideoAd.loadAd();
    }


    private void showSplashAd(){
        final Ad ad = this;
        // Runs on the UI thread because it changes the container's visibility and loads the splash
        // view into it.
        mContext.runOnUiThread(()->{
            ad.mSplashAdContainer.setVisibility(View.VISIBLE);

            // The splash is loaded at show time straight into the container. On error, close or
            // skip the listener removes the splash views and makes the container invisible, so it
            // stops covering the game.
            ad.mSplashAd.loadAd(ad.mSplashAdContainer, new AdListener(){
                @Override
                public void onError(int code, String message) {
                    LogUtils.log(TAG, "showSplashAd  onError: code " + code + " message: " + message );
                    ad.mSplashAdContainer.removeAllViews();
                    ad.mSplashAdContainer.setVisibility(View.INVISIBLE);
                    // Only the error path and the show path start loadAds. A click, close or skip
                    // does not.
                    ad.mHandler.sendEmptyMessageDelayed(SPLASH_ERROR_FLAG, VideoCallbackDelayTime);

                    ad.loadAds();
                }

                @Override
                public void onAdShow() {
                    LogUtils.log(TAG, "showSplashAd  onAdShow 000");
                    ad.mHandler.sendEmptyMessageDelayed(SPLASH_SHOW_FLAG, VideoCallbackDelayTime);

                    ad.loadAds();
                }

                @Override
                public void onAdClick() {
                    LogUtils.log(TAG, "showSplashAd  onAdClick");
                    ad.mHandler.sendEmptyMessageDelayed(SPLASH_CLICK_FLAG, VideoCallbackDelayTime);
                }

                @Override
                public void onAdClose() {
                    LogUtils.log(TAG, "showSplashAd  onAdClose");
                    ad.mSplashAdContainer.removeAllViews();
                    ad.mSplashAdContainer.setVisibility(View.INVISIBLE);
                    ad.mHandler.sendEmptyMessageDelayed(SPLASH_CLOSE_FLAG, VideoCallbackDelayTime);
                }

                @Override
                public void onSkipped() {

                    // A skip clears the view but posts no message, so script gets no splash
                    // callback for it.
                    LogUtils.log(TAG, "showSplashAd  onSkipped");
                    ad.mSplashAdContainer.removeAllViews();
                    ad.mSplashAdContainer.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onReward(boolean rewarded, int amount, String type) {

                }
            });
        });
    }//showSplashAd


    private void showRewardedAd(String key, String adVentorType){
        LogUtils.log(TAG, "showRewardedAd key: " + key);
        final Ad ad = this;
        // A new listener is created for each show, so rewarded starts false for every video.
        mContext.runOnUiThread(()->ad.mRewardVideoAd.showAd(new AdListener() {
            private boolean rewarded = false;

            @Override
            public void onError(int code, String message) {
                LogUtils.log(TAG, "showRewardedAd onError......");
                ad.mHandler.sendEmptyMessageDelayed(VIDEO_ERROR_FLAG, VideoCallbackDelayTime);
            }

            @Override
            public void onAdShow() {
                LogUtils.log(TAG, "showRewardedAd onAdShow......");
                ad.mHandler.sendEmptyMessageDelayed(VIDEO_SHOW_FLAG, VideoCallbackDelayTime);
            }

            @Override
            public void onAdClick() {
                LogUtils.log(TAG, "showRewardedAd onAdClick......");
                ad.mHandler.sendEmptyMessageDelayed(VIDEO_CLICK_FLAG, VideoCallbackDelayTime);
            }

            @Override
            public void onAdClose() {
                LogUtils.log(TAG, "showRewardedAd onAdClose......");
                // Example: onReward followed by onAdClose posts 505, and script gets
                // videoSuccessCallback. onAdClose with no onReward posts 504, and script gets
                // videoAbortCallback.
                ad.mHandler.sendEmptyMessageDelayed(rewarded ? VIDEO_REWARD_FLAG : VIDEO_SKIPPED_FLAG, VideoCallbackDelayTime);
            }

            @Override
            public void onSkipped() {
                LogUtils.log(TAG, "showRewardedAd onSkipped......");
                // A skip posts 504 by itself. If onAdClose also arrives later without a reward, a
                // second 504 is posted.
                ad.mHandler.sendEmptyMessageDelayed(VIDEO_SKIPPED_FLAG, VideoCallbackDelayTime);
            }

            @Override
            public void onReward(boolean rewarded, int amount, String type) {
                LogUtils.log(TAG, "showRewardedAd onReward......");
                // Only records that a reward happened. Amount and type are ignored, and script
                // learns of the reward only when the ad closes.
                this.rewarded = true;
            }
        }));
    }//showRewardedAd


    //将广告回调转发到 GL 线程中的 JS 层
    @Override
    public void handleMsg(Message msg) {
        // Codes with no case here, such as any unknown value, are ignored. Each lambda evaluates a
        // fixed script call, so no message data is read.
        switch (msg.what){
            case SPLASH_SHOW_FLAG:{
                mContext.runOnGLThread(()-> Cocos2dxJavascriptJavaBridge.evalString("Ad.impl.splashSuccessCallback()"));
            }
            break;
            case SPLASH_CLICK_FLAG:{
                mContext.runOnGLThread(()-> Cocos2dxJavascriptJavaBridge.evalString("Ad.impl.splashClickCallback()"));
            }
            break;
            case SPLASH_CLOSE_FLAG:{
                mContext.runOnGLThread(()-> Cocos2dxJavascriptJavaBridge.evalString("Ad.impl.splashCloseCallback()"));
            }
            break;

            case SPLASH_ERROR_FLAG:{
                mContext.runOnGLThread(()-> Cocos2dxJavascriptJavaBridge.evalString("Ad.impl.splashFailureCallback()"));
            }
            break;
            case VIDEO_SHOW_FLAG:{
                mContext.runOnGLThread(()-> Cocos2dxJavascriptJavaBridge.evalString("Ad.impl.videoShowCallback()"));
            }
            break;
            case VIDEO_CLICK_FLAG:{
                mContext.runOnGLThread(()-> Cocos2dxJavascriptJavaBridge.evalString("Ad.impl.videoClickCallback()"));
            }
            break;
            // A close reports success only after onReward; a close without a reward comes as
            // VIDEO_SKIPPED_FLAG.
            case VIDEO_CLOSE_FLAG:
            case VIDEO_REWARD_FLAG:
            {
                mContext.runOnGLThread(()-> Cocos2dxJavascriptJavaBridge.evalString("Ad.impl.videoSuccessCallback()"));
            }
            break;
            case VIDEO_SKIPPED_FLAG:{
                mContext.runOnGLThread(()-> Cocos2dxJavascriptJavaBridge.evalString("Ad.impl.videoAbortCallback()"));
            }
            break;
            case VIDEO_ERROR_FLAG:{
                mContext.runOnGLThread(()-> Cocos2dxJavascriptJavaBridge.evalString("Ad.impl.videoFailCallback()"));
            }
            break;
        }
    }





    private void showFullScreenVideoAd(String key, String adVentorType){
        LogUtils.log(TAG, "showFullScreenVideoAd key: " + key);
    }


    /**
     * top becomes the container's top margin in pixels. The cast requires the container's parent
     * to be a FrameLayout.
     */
    private void showNativeExpressAd(int top){
        LogUtils.log(TAG,"showNativeExpressAd          top---> " + top);
        final Ad ad = this;
        mContext.runOnUiThread(()->{
            // Returns silently if init supplied no container. Unlike showBanner, nothing is logged
            // here.
            if(ad.mNativeExpressAdContainer == null){
                return;
            }
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ad.mNativeExpressAdContainer.getLayoutParams();
            layoutParams.topMargin = top;
            ad.mNativeExpressAdContainer.setLayoutParams(layoutParams);
            ad.mNativeExpressAdContainer.setVisibility(View.VISIBLE);
            if(ad.mNativeExpressAd != null){
                // A new listener is made for each show. An error becomes bannerNoAdCallback, while
                // close, skip and reward are not forwarded to script.
                ad.mNativeExpressAd.showAd(ad.mNativeExpressAdContainer, new AdListener(){
                    private void notifyBannerNoAd() {
                        Cocos2dxJavascriptJavaBridge.evalString("Ad.impl.bannerNoAdCallback()");
                    }

                    @Override
                    public void onError(int code, String message) {
                        ad.mContext.runOnGLThread(()->notifyBannerNoAd());
                    }

                    @Override
                    public void onAdShow() {
                        LogUtils.log(TAG, "onAdShow ..................");
                        ad.mContext.runOnGLThread(()->notifyBannerSuccess());
                    }

                    private void notifyBannerSuccess() {
                        Cocos2dxJavascriptJavaBridge.evalString("Ad.impl.bannerSuccessCallback()");
                    }

                    private void notifyBannerClick() {
                        Cocos2dxJavascriptJavaBridge.evalString("Ad.impl.bannerClickCB()");
                    }

                    @Override
                    public void onAdClick() {
                        ad.mContext.runOnGLThread(this::notifyBannerClick);
                    }

                    @Override
                    public void onAdClose() {

                    }

                    @Override
                    public void onSkipped() {

                    }

                    @Override
                    public void onReward(boolean rewarded, int amount, String type) {

                    }
                });
            }
        });
    }


    /**
     * The container is hidden but its views are not removed, and the ad object is told to hide. A
     * later show reuses the same ad object.
     */
    private void hideNativeExpressAd(){
        final Ad ad = this;
        mContext.runOnUiThread(()->{
            if(ad.mNativeExpressAdContainer != null){
                ad.mNativeExpressAdContainer.setVisibility(View.INVISIBLE);
            }
            if(ad.mNativeExpressAd != null){
                ad.mNativeExpressAd.hideAd();
            }

        });
    }




    /**
     * Follows the same steps as showNativeExpressAd, but logs an error when the container or the
     * ad object is missing.
     */
    private void showBanner(int top){
        LogUtils.log(TAG,"showBanner          top---> " + top);
        final Ad ad = this;
        mContext.runOnUiThread(()->{
            if(ad.mBannerAdContainer != null){
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ad.mBannerAdContainer.getLayoutParams();
                layoutParams.topMargin = top;
                ad.mBannerAdContainer.setLayoutParams(layoutParams);
                ad.mBannerAdContainer.setVisibility(View.VISIBLE);
            }else{
                Log.e(TAG,"bannerContainer == null");
                return;
            }

            // Banner and native express ads report through the same script callbacks, so script
            // cannot tell which of the two raised them.
            if(ad.mBannerExpressAd != null){
                ad.mBannerExpressAd.showAd(ad.mBannerAdContainer, new AdListener(){
                    private void notifyBannerNoAd() {
                        Cocos2dxJavascriptJavaBridge.evalString("Ad.impl.bannerNoAdCallback()");
                    }

                    @Override
                    public void onError(int code, String message) {
                        ad.mContext.runOnGLThread(this::notifyBannerNoAd);
                    }

                    @Override
                    public void onAdShow() {
                        LogUtils.log(TAG, "onAdShow ..................");
                        ad.mContext.runOnGLThread(()->notifyBannerSuccess());
                    }

                    private void notifyBannerSuccess() {
                        Cocos2dxJavascriptJavaBridge.evalString("Ad.impl.bannerSuccessCallback()");
                    }

                    private void notifyBannerClick() {
                        Cocos2dxJavascriptJavaBridge.evalString("Ad.impl.bannerClickCB()");
                    }

                    @Override
                    public void onAdClick() {
                        ad.mContext.runOnGLThread(this::notifyBannerClick);
                    }

                    @Override
                    public void onAdClose() {

                    }

                    @Override
                    public void onSkipped() {

                    }

                    @Override
                    public void onReward(boolean rewarded, int amount, String type) {

                    }
                });
            }else{
                Log.e(TAG,"TTBannerExpressAd == null");
            }
        });
    }

    /**
     * Hides the ad before its container, which is the reverse of the order in hideNativeExpressAd.
     * Both steps run on the UI thread and skip whichever object is null.
     */
    private void hideBanner(){
        final Ad ad = this;
        mContext.runOnUiThread(()->{
            if(ad.mBannerExpressAd != null){
                ad.mBannerExpressAd.hideAd();
            }

            if(ad.mBannerAdContainer != null) {
                ad.mBannerAdContainer.setVisibility(View.INVISIBLE);
            }

        });
    }




    private void showFeedAd(String key, int top){
    }
    private void hideFeedAd(){
    }



    private final int FullScreenVideoStateNone = 0;
    private final int FullScreenVideoStateSkip = 1;
    private final int FullScreenVideoStateReward = 2;
    private final int FullScreenVideoStateClose = 3;
    private int fullScreenVideoAdState = FullScreenVideoStateNone;
}
