/*
 * Drives an SDK native ad drawn by TopOnNativeRender into one reusable, fixed-size ATNativeAdView,
 * behind the framework's native express interface. showAd stores the container and listener and
 * calls showAdViewIfNeeded, which takes the ad from atNative once its network listener reports
 * success, or starts a load. doShowAdView places the shared view in the container, binds event and
 * dislike listeners, then renders and prepares the ad. hideAd empties the container and preloads;
 * a load failure is retried once before a pending show ends with an error. Pause and resume are
 * passed to the current ad while a show is active or a reused ad is shown.
 */
package org.cocos2dx.javascript.toponImpl;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.Constants;
import org.cocos2dx.javascript.Framework.AdImpl.AdListener;
import org.cocos2dx.javascript.Framework.AdImpl.BaseNativeExpressAd;
import org.cocos2dx.javascript.Framework.AdImpl.LoadState;
import org.cocos2dx.javascript.Utils.DensityUtils;
import org.cocos2dx.javascript.Utils.LogUtils;

public class TopOnNativeExpressAd extends BaseNativeExpressAd implements ATNativeEventListener {
    private static final String TAG = "TopOnNativeExpressAd";
    private ATNative atNative;
    private ViewGroup mAdContainer;
    private LoadState mLoadState = LoadState.None;
    private boolean isShowingAd = false;
    private AdListener mAdListener;
    private boolean isVideoAd = false;
    /**
     * Set when the container's existing ad is reused; while true a finished load does not replace
     * the shown ad, and hideAd clears it.
     */
    private boolean isRepeatShow = false;
    /**
     * Only ever set to true, on a successful load, so it means at least one load has succeeded.
     */
    private boolean isLastAdSuccess = false;

    private NativeAd mNativeAd;

    /**
     * One view instance serves every ad; doShowAdView detaches it from any earlier parent before
     * adding it.
     */
    private ATNativeAdView anyThinkNativeAdView;
    private TopOnNativeRender mRender;
    //适配宽高
    private int adViewWidth;
    private int adViewHeight;

    private static final int MAX_ERROR_RETRY_COUNT = 1; //最大重试次数
    /**
     * Reset only by hideAd, so once the single retry is used, later failures before the next hide
     * go straight to the error path.
     */
    private int errorRetryCount = 0;

    public TopOnNativeExpressAd(Activity activity, String codeId) {
        super(activity, codeId);
        initNativeAd();
    }

    @Override
    public void showAd(ViewGroup adContainer, AdListener adListener) {
        LogUtils.log(TAG, "showExpressAd.......");
        if (isShowingAd) { //防止重复展示
            if (adListener != null) {
                adListener.onAdShow();
            }
            LogUtils.log(TAG, "重复展示........................");
            return;
        }
        isShowingAd = true;
        this.mAdListener = adListener;
        if (mAdContainer != adContainer) {
            mAdContainer = adContainer;
        }
        if (atNative == null) {
            if (mAdListener != null) {
                mAdListener.onError(0, "atNatives == null");
            }
            return;
        }
        // Old views are removed before display; doShowAdView does the same again when it runs.
        clearView();
        showAdViewIfNeeded();
    }

    @Override
    public void hideAd() {
        LogUtils.log(TAG, " hideAd  ExpressAd.......");

        // With nothing shown, hideAd starts a load only if no ad is ready or in flight, and leaves
        // the retry count as it is.
        if (!isShowingAd) {
            if (mLoadState == LoadState.LoadSuccess || mLoadState == LoadState.Loading) {
                return;
            }
            loadAd();
            return;
        }

        isShowingAd = false;
        mAdListener = null;
        isRepeatShow = false;
        clearView();
        // Resetting the count gives the next load cycle its one retry again.
        errorRetryCount = 0;
        loadAd(); //隐藏馬上加载下一次
    }

    private void repeatShowLastSuccess() {
        LogUtils.log(TAG, "repeatShowLastSuccess ");
        // Reuse needs a pending show, a past success, a held ad and a container that still holds a
        // view; then that view is shown and resumed, otherwise a fresh display is tried.
        if (isShowingAd && isLastAdSuccess && mNativeAd != null && mAdContainer != null && mAdContainer.getChildCount() > 0) {
            mAdContainer.setVisibility(View.VISIBLE);
            isRepeatShow = true; //执行复用
            mNativeAd.onResume();
            if (mAdListener != null) {
                mAdListener.onAdShow();
            }
        } else {
            clearView();
            showAdViewIfNeeded();
        }
    }

    @Override
    public void loadAd() {
        // Calls made while Loading issue no second request, so any number of them lead to a single
        // load.
        if (mLoadState != LoadState.Loading) {
            mLoadState = LoadState.Loading;
            LogUtils.log(TAG, "loadAd");
            if (atNative != null) {
                atNative.makeAdRequest();
            }
        } else {
            LogUtils.log(TAG, "is loading, do nothing");
        }
    }

    private void showAdViewIfNeeded() {
        if (isShowingAd) {
            if (mLoadState == LoadState.LoadSuccess) {
                // LoadSuccess is checked against getNativeAd(); a null result starts a new load
                // instead of displaying.
                NativeAd nativeAd = atNative.getNativeAd();
                if (nativeAd != null) {
                    //加载成功
                    doShowAdView(nativeAd);
                } else {
                    loadAd();
                }
            }else if (mLoadState != LoadState.Loading) {
                loadAd();
            }else {
                LogUtils.log(TAG, "LoadState.Loading");
            }
        }
    }

    private void clearView() {
        if (mAdContainer != null && mAdContainer.getChildCount() > 0) {
            mAdContainer.removeAllViews();
        }
    }

    private void doShowAdView(NativeAd nativeAd) {
        LogUtils.log(TAG, "doShowAdView");
        if (mAdContainer == null) {
            LogUtils.log(TAG, "mAdContainer = null");
            return;
        }
        if (mAdContainer.getChildCount() > 0) {
            mAdContainer.removeAllViews();
        }

        // The shared view may still sit in an old container if the container changed between
        // shows; it is detached because Android's addView throws for a child that already has a
        // parent.
        if (anyThinkNativeAdView != null && anyThinkNativeAdView.getParent() != null) {
            ViewParent viewParent = anyThinkNativeAdView.getParent();
            if (viewParent != null && viewParent instanceof ViewGroup){
                ((ViewGroup) viewParent).removeView(anyThinkNativeAdView);
            }
        }
        mAdContainer.addView(anyThinkNativeAdView, new FrameLayout.LayoutParams(adViewWidth, adViewHeight));
        mNativeAd = nativeAd;
        mNativeAd.setNativeEventListener(this);
        // The close button removes the view and reports onAdClose but leaves isShowingAd set;
        // hideAd clears it.
        mNativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
            @Override
            public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo entity) {
                LogUtils.log(TAG, "native ad onAdCloseButtonClick");
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                if (mAdListener != null) {
                    mAdListener.onAdClose();
                }
            }
        });
        // The render fills the view first, then prepare is given the render's click view.
        mNativeAd.renderAdView(anyThinkNativeAdView, mRender);
        mNativeAd.prepare(anyThinkNativeAdView, mRender.getClickView(), null);
    }

    //反射获取广告来源
    private void reflectGetAdSource() {
        if (mNativeAd != null) {
            try {
                // Field "b" of NativeAd is read by name; any failure is caught and printed only in
                // debug builds.
                Field callbackField = NativeAd.class.getDeclaredField("b");
                callbackField.setAccessible(true); //获取权限修饰

                Object callbackObj = callbackField.get(mNativeAd);

                // Only the runtime class of the field value is logged; the value itself is not
                // used further.
                Class adSourceType = callbackObj.getClass();
                LogUtils.log(TAG, "reflectGetAdSource type " + adSourceType);
            } catch (Exception e) {
                if (Constants.IS_DEBUG) {
                    e.printStackTrace();
                }
            }
        }
    }


    private void initNativeAd() {
        LogUtils.log(TAG, "initNativeAd");
        anyThinkNativeAdView = new ATNativeAdView(mContext);
        LogUtils.log(TAG, "code  " + mCodeId);

        // Height is 310 dp in pixels; width is 90.93% of the screen width rounded down, e.g.
        // floor(1080 × 0.9093) = 982 px on a 1080 px screen.
        adViewHeight = DensityUtils.dip2px(mContext, 310.0F);
        adViewWidth = (int) Math.floor(mContext.getResources().getDisplayMetrics().widthPixels * 0.9093f);
        // This listener's callbacks update the shared load state and reach the same
        // showAdViewIfNeeded path that showAd uses.
        atNative = new ATNative(mContext, mCodeId, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                LogUtils.log(TAG, "onNativeAdLoaded");
                mLoadState = LoadState.LoadSuccess;
                isLastAdSuccess = true;
                isVideoAd = false;
                // While a reused ad is on screen, the new ad is only kept as ready and does not
                // replace it.
                if (!isRepeatShow) {
                    showAdViewIfNeeded(); //展示
                }
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                LogUtils.log(TAG, "onNativeAdLoadFail:" + adError.getFullErrorInfo());
                mLoadState = LoadState.LoadFail;

                // With MAX_ERROR_RETRY_COUNT 1, the first failure triggers one reload; a second
                // failure leaves state at LoadFail and ends a pending show with an error.
                if (errorRetryCount < MAX_ERROR_RETRY_COUNT) {
                    errorRetryCount++;
                    loadAd(); //重新加载一次
                } else if (isShowingAd) {
                    isShowingAd = false;
                    if (mAdListener != null) {
                        mAdListener.onError(0, adError.getDesc());
                    }
                    mAdListener = null;
                }
            }
        });
        if (atNative != null) {
            Map<String, Object> localExtra = new HashMap<>();
            // The same computed size goes to the SDK so that loaded ads match the container
            // layout.
            localExtra.put("key_width", adViewWidth);
            localExtra.put("key_height", adViewHeight);
            localExtra.put("tt_image_height", 0);
            localExtra.put("gdtad_height", -2);
            atNative.setLocalExtra(localExtra);
        }
        mRender = new TopOnNativeRender(mContext);
    }

    @Override
    public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo entity) {
        LogUtils.log(TAG, "native ad onAdImpressed:\n" + entity.toString());
        if (mAdListener != null) {
            mAdListener.onAdShow();
        }
    }

    @Override
    public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo entity) {
        LogUtils.log(TAG, "native ad onAdClicked:\n" + entity.toString());
        if (mAdListener != null) {
            mAdListener.onAdClick();
        }
    }

    @Override
    public void onAdVideoStart(ATNativeAdView atNativeAdView) {
        LogUtils.log(TAG, "native ad onAdVideoStart");
        isVideoAd = true;
    }

    @Override
    public void onAdVideoProgress(ATNativeAdView atNativeAdView, int progress) {
        LogUtils.log(TAG, "native ad onAdVideoProgress:" + progress);
    }

    @Override
    public void onAdVideoEnd(ATNativeAdView atNativeAdView) {
        LogUtils.log(TAG, "native ad onAdVideoEnd");
        // Video end reports onAdClose even though the ad view stays in the container.
        if (mAdListener != null) {
            mAdListener.onAdClose();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases only the most recently displayed ad, after the base class's own teardown.
        if (mNativeAd != null) {
            mNativeAd.destory();
        }
    }

    @Override
    public void onPause() {
        // The ad is paused only while a show is active or a reused ad is displayed, before the
        // base class handles the event.
        if (isRepeatShow || isShowingAd) {
            //进入后台暂停
            if (mNativeAd != null) {
                mNativeAd.onPause();
            }
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Resume mirrors onPause and uses the same condition.
        if (isRepeatShow || isShowingAd) {
            if (mNativeAd != null) {
                mNativeAd.onResume();
            }
        }
        super.onResume();
    }
}
