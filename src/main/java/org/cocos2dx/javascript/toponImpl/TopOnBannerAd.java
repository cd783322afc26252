/*
 * Wraps one SDK banner view behind the framework's banner interface and turns show and hide
 * requests into loads and view insertions. showAd marks a show as pending and stores the container
 * and listener. showAdViewIfNeeded then adds the banner at once if a load already succeeded,
 * starts a load, or waits for one in flight. onBannerLoaded runs the same check, so a show asked
 * for before loading ends is finished by the load callback. hideAd empties and hides the container
 * and at once preloads the next banner.
 */
package org.cocos2dx.javascript.toponImpl;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import org.cocos2dx.javascript.Framework.AdImpl.AdListener;
import org.cocos2dx.javascript.Framework.AdImpl.BaseBannerAd;
import org.cocos2dx.javascript.Framework.AdImpl.LoadState;
import org.cocos2dx.javascript.Utils.LogUtils;

public class TopOnBannerAd extends BaseBannerAd implements ATBannerListener {

    private static String TAG = "TopOnBannerAd";
    /**
     * Created once in the constructor and added again to whichever container is current on every
     * show.
     */
    ATBannerView mBannerView;
    private ViewGroup mAdContainer;

    /**
     * Set by showAd and cleared by hideAd or a load failure; while true, a repeated showAd only
     * answers the new listener with onAdShow and keeps the stored listener.
     */
    private Boolean isShowingAd = false;
    private AdListener mAdListener;
    private LoadState mLoadState = LoadState.None;

    public TopOnBannerAd(Activity activity, String codeId) {
        super(activity, codeId);
        mBannerView = new ATBannerView(mContext);
        mBannerView.setBannerAdListener(this);
        mBannerView.setPlacementId(codeId);
    }

    @Override
    public void showAd(ViewGroup adContainer, AdListener adListener) {
        LogUtils.log(TAG,"showAd");
        if (isShowingAd) { //防止重复展示Banner广告
            if (adListener != null) {
                adListener.onAdShow();
            }
            LogUtils.log(TAG, "重复展示........................");
            return;
        }
        isShowingAd = true;
        this.mAdListener = adListener;
        this.mAdContainer = adContainer;

        showAdViewIfNeeded();
    }

    @Override
    public void hideAd() {
        LogUtils.log(TAG,"hideAd");
        // Dropping the listener before the preload below means later clicks or load failures are
        // not forwarded to the old caller.
        isShowingAd = false;
        mAdListener = null;
        clearView();
        if (mAdContainer != null) {
            mAdContainer.setVisibility(View.INVISIBLE);
        }
        loadAd(); // 隐藏时，加载下一条
    }

    @Override
    public void loadAd() {
        // Loading is recorded before the request so showAdViewIfNeeded waits for this load instead
        // of starting another.
        mLoadState = LoadState.Loading;
        mBannerView.loadAd();
    }

    private void clearView() {
        if (mAdContainer != null && mAdContainer.getChildCount() > 0) {
            mAdContainer.removeAllViews();
        }
    }

    private void showAdViewIfNeeded() {
        // Does nothing unless a show is pending; LoadSuccess displays, None or LoadFail starts a
        // load, and Loading waits for onBannerLoaded.
        if (isShowingAd) {
            if (mLoadState == LoadState.LoadSuccess) {
                doShowAdView();
            } else if (mLoadState != LoadState.Loading) {
                loadAd();
            } else {
                LogUtils.log(TAG, "LoadState.Loading");
            }
        }
    }

    private void doShowAdView() {
        // Undoes the INVISIBLE set by hideAd before the banner is put back.
        if (mAdContainer.getVisibility() != View.VISIBLE) {
            mAdContainer.setVisibility(View.VISIBLE);
        }
        clearView();

        // Width is 90.93% of the screen width rounded down and height is width/6.4 truncated, e.g.
        // on a 1080 px screen floor(982.04) = 982 wide and (int) 153.44 = 153 high.
        int dw = (int) Math.floor(mContext.getResources().getDisplayMetrics().widthPixels * 0.9093f);
        mAdContainer.addView(mBannerView, new FrameLayout.LayoutParams(dw, (int) (dw / 6.4)));
    }

    private void invokeErrorCallback(int code, String msg) {
        // LoadFail lets the next showAdViewIfNeeded start a fresh load; the error reaches the
        // listener only while a show is pending, and ends that show.
        mLoadState = LoadState.LoadFail; //重新加载标志
        if (isShowingAd) {
            isShowingAd = false;
            if (mAdListener != null) {
                mAdListener.onError(code, msg);
            }
        }
    }

    @Override
    public void onBannerLoaded() { //广告加载成功
        LogUtils.log(TAG,"onBannerLoaded");
        // With no show pending this only records the banner as ready, so the next showAd displays
        // it at once.
        mLoadState = LoadState.LoadSuccess;
        showAdViewIfNeeded();
    }

    @Override
    public void onBannerFailed(AdError adError) {
        LogUtils.log(TAG,"onBannerFailed");
        // Failures always reach the listener with code 0 and the SDK's description text.
        invokeErrorCallback(0, adError.getDesc());
    }

    @Override
    public void onBannerClicked(ATAdInfo entity) {
        LogUtils.log(TAG,"onBannerClicked");
        // Clicks are forwarded only while a listener from showAd is held; hideAd drops it.
        if (mAdListener != null) {
            mAdListener.onAdClick();
        }
    }

    @Override
    public void onBannerShow(ATAdInfo entity) { //广告展示成功
        // Impressions go to the listener held since showAd; repeated showAd calls are answered
        // directly instead.
        LogUtils.log(TAG, "onBannerShow" + entity.toString());
        if (mAdListener != null) {
            mAdListener.onAdShow();
        }
    }

    @Override
    public void onBannerClose(ATAdInfo entity) {
        LogUtils.log(TAG,"onBannerClose");
    }

    @Override
    public void onBannerAutoRefreshed(ATAdInfo entity) {
        LogUtils.log(TAG, "onBannerAutoRefreshed");
    }

    @Override
    public void onBannerAutoRefreshFail(AdError adError) { //刷新失败
        // Refresh failures are only logged and change neither load state nor the listener.
        LogUtils.log(TAG,"onBannerAutoRefreshFail");
    }
}
