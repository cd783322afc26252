/*
 * Drives the Ad bridge through a started AppActivity and checks two outputs: the scripts sent back
 * to the game and the load, pause and resume lines that the ad classes log. Ad is a singleton that
 * outlives each activity, so setup clears its preload flag first. Tests that need a no-fill or
 * silent network swap one of its private ad objects through replaceAd. Timing checks go through
 * idle with a millisecond count, so each wait brackets a delay that the ad code is expected to
 * have, such as the splash close or the reward video timeout.
 */
package org.cocos2dx.javascript.Framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.cocos2dx.javascript.Game.idle;
import static org.cocos2dx.javascript.Game.scripts;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.nativead.api.NativeAd;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.briravex.bossearnmoney.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Game;
import org.cocos2dx.javascript.toponImpl.TopOnBannerAd;
import org.cocos2dx.javascript.toponImpl.TopOnInterstitialAd;
import org.cocos2dx.javascript.toponImpl.TopOnNativeExpressAd;
import org.cocos2dx.javascript.toponImpl.TopOnRewardVideoAd;
import org.cocos2dx.javascript.toponImpl.TopOnSplashAd;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdTest {
    /**
     * Kept so the lifecycle test can pause, resume and destroy the same activity it started.
     */
    private ActivityController<AppActivity> controller;
    private AppActivity activity;

    @Before
    public void start() throws Exception {
        // Ad is a process-wide singleton: its preload flag outlives the previous test's activity.
        Game.setField(Ad.class, Ad.getInstance(), "adLoaded", false);
        controller = Game.start();
        activity = controller.get();
    }

    /** The engine layout's children: 0 native express, 1 banner, 2 splash. */
    private FrameLayout container(int index) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (FrameLayout) ((ViewGroup) content.getChildAt(0)).getChildAt(index);
    }

    /**
     * Keeps only log messages that start with "load ", across all tags, so the list shows each
     * placement load in the order it was logged.
     */
    private static List<String> loads() {
        return ShadowLog.getLogs().stream().filter(l -> l.msg.startsWith("load ")).map(l -> l.msg)
                .collect(Collectors.toList());
    }

    /**
     * Overwrites a private field of the Ad singleton by name, for example to put in an ad built
     * with an empty placement id.
     */
    private void replaceAd(String field, Object ad) throws Exception {
        Game.setField(Ad.class, Ad.getInstance(), field, ad);
    }

    @Test
    public void splashShowsClicksClosesAndStartsPreload() {
        // After 300 ms the splash container must hold exactly one view; clicking it gives the
        // success and then the click script, and the splash has also started preloading, seen as
        // the video placement load.
        Ad.showSplash();
        idle(300);
        FrameLayout splash = container(2);
        assertEquals(1, splash.getChildCount());
        splash.getChildAt(0).performClick();
        idle(300);
        assertEquals(Arrays.asList("window.Ad.impl.splashSuccessCallback()", "window.Ad.impl.splashClickCallback()"), scripts());
        assertTrue(loads().contains("load YOUR_TOPON_VIDEO_CODE_ID"));

        // After a further 3000 ms the splash closes on its own, and its container is hidden and
        // emptied.
        idle(3000);
        assertTrue(scripts().contains("window.Ad.impl.splashCloseCallback()"));
        assertEquals(View.GONE, splash.getVisibility());
        assertEquals(0, splash.getChildCount());
    }

    @Test
    public void preloadLoadsEachAdOnce() {
        // Two calls in a row must load each of the four placements once, in this order, so the
        // second call must add no loads while the preload flag is set.
        Ad.preloadAd();
        Ad.preloadAd();
        idle(100);
        assertEquals(Arrays.asList("load YOUR_TOPON_NATIVE_EXPRESS_CODE_ID", "load YOUR_TOPON_BANNER_CODE_ID",
                "load YOUR_TOPON_VIDEO_CODE_ID", "load YOUR_TOPON_INTERSTITIAL_CODE_ID"), loads());
    }

    @Test
    public void bannerShowsAtTopClicksAndHides() {
        // The second argument becomes the banner container's top margin unchanged, 40 here.
        Ad.showBanner("Banner", 40);
        idle(300);
        FrameLayout banner = container(1);
        assertEquals(40, ((FrameLayout.LayoutParams) banner.getLayoutParams()).topMargin);
        banner.getChildAt(0).performClick();
        idle(300);
        assertEquals(Arrays.asList("window.Ad.impl.bannerSuccessCallback()", "window.Ad.impl.bannerClickCB()"), scripts());

        // Hiding takes effect without any idle: the container goes GONE and loses its view at
        // once.
        Ad.hideBanner("Banner");
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void nativeAdIsRenderedIntoItsLayoutAndHides() {
        // NativeExpress fills container 0 with the layout holding native_ad_title, whose text is
        // built from the placement id; its clicks report through the same banner callbacks.
        Ad.showBanner("NativeExpress", 0);
        idle(300);
        FrameLayout nativeContainer = container(0);
        TextView title = nativeContainer.findViewById(R.id.native_ad_title);
        assertEquals("Title of YOUR_TOPON_NATIVE_EXPRESS_CODE_ID", title.getText().toString());
        title.performClick();
        idle(300);
        assertEquals(Arrays.asList("window.Ad.impl.bannerSuccessCallback()", "window.Ad.impl.bannerClickCB()"), scripts());

        Ad.hideBanner("NativeExpress");
        assertEquals(View.GONE, nativeContainer.getVisibility());
    }

    @Test
    public void videoWatchedToTheEndSucceeds() {
        // A full watch must finish within 6000 ms and give exactly show and then success, with no
        // abort.
        Ad.showVideo("revive", "csj");
        idle(6000);
        assertEquals(Arrays.asList("window.Ad.impl.videoShowCallback()", "window.Ad.impl.videoSuccessCallback()"), scripts());
    }

    @Test
    public void interstitialIsExposedAndSucceeds() {
        // The expose script must come before success, and both must arrive within 300 ms.
        Ad.showInterstitial("pause");
        idle(300);
        assertEquals(Arrays.asList("window.Ad.impl.interstitialExposeCallback()",
                "window.Ad.impl.interstitialSuccessCallback()"), scripts());
    }

    @Test
    public void lifecycleReachesAdsAndAnalytics() {
        Ad.showBanner("NativeExpress", 0);
        idle(300);
        controller.pause();
        controller.resume();
        // The native ad logs its pause and resume under the NativeAd class name as tag, and
        // analytics logs the same steps with the activity name.
        String nativeTag = NativeAd.class.getName();
        assertEquals(Arrays.asList("pause YOUR_TOPON_NATIVE_EXPRESS_CODE_ID", "resume YOUR_TOPON_NATIVE_EXPRESS_CODE_ID"),
                Game.logs(nativeTag));
        assertTrue(Game.logs("MobclickAgent").containsAll(Arrays.asList("onPause AppActivity", "onResume AppActivity")));

        TextView title = container(0).findViewById(R.id.native_ad_title);
        // After destroy, a click on the view kept from before must not send the click callback to
        // the game.
        controller.pause().stop().destroy();
        title.performClick();
        idle(300);
        assertFalse(scripts().contains("window.Ad.impl.bannerClickCB()"));
    }

    @Test
    public void noFillReachesEachFailureCallback() throws Exception {
        // An ad built with an empty placement id gets no fill, so every show must reach its own
        // failure script within 300 ms.
        replaceAd("mSplashAd", new TopOnSplashAd(activity, ""));
        replaceAd("mBannerExpressAd", new TopOnBannerAd(activity, ""));
        replaceAd("mInterstitialAd", new TopOnInterstitialAd(activity, ""));
        replaceAd("mRewardVideoAd", new TopOnRewardVideoAd(activity, ""));
        Ad.showSplash();
        Ad.showBanner("Banner", 0);
        Ad.showInterstitial("pause");
        Ad.showVideo("revive", "csj");
        idle(300);
        assertTrue(scripts().containsAll(Arrays.asList("window.Ad.impl.splashFailureCallback()",
                "window.Ad.impl.bannerNoAdCallback()", "window.Ad.impl.interstitialNoAdCallback()",
                "window.Ad.impl.videoFailCallback()")));
    }

    @Test
    public void failedBannerShowsAreNotReportedAsShownLater() throws Exception {
        // Two rounds of failing native and banner shows must give exactly four no-ad scripts; a
        // success reported later for an earlier failed show would break the equality.
        replaceAd("mNativeExpressAd", new TopOnNativeExpressAd(activity, ""));
        replaceAd("mBannerExpressAd", new TopOnBannerAd(activity, ""));
        for (int i = 0; i < 2; i++) {
            Ad.showBanner("NativeExpress", 0);
            Ad.showBanner("Banner", 0);
            idle(300);
        }
        assertEquals(Collections.nCopies(4, "window.Ad.impl.bannerNoAdCallback()"), scripts());
    }

    @Test
    public void closeWithoutRewardAborts() {
        // onSkipped before onAdClose counts as closing without the reward, and a listener closed
        // with nothing before it aborts as well, giving two aborts and no success.
        RewardedAdListener skipped = new RewardedAdListener(Ad.getInstance());
        skipped.onSkipped();
        skipped.onAdClose();
        new RewardedAdListener(Ad.getInstance()).onAdClose();
        idle(300);
        assertEquals(Collections.nCopies(2, "window.Ad.impl.videoAbortCallback()"), scripts());
    }

    @Test
    public void videoWithNoAnswerFailsAfterTimeout() throws Exception {
        // The overridden load does nothing, so no load result ever arrives; the fail script must
        // appear between 4900 and 5300 ms, which places the timeout in that window.
        TopOnRewardVideoAd video = new TopOnRewardVideoAd(activity, "silent");
        Game.setField(TopOnRewardVideoAd.class, video, "mRewardVideoAd", new ATRewardVideoAd(activity, "silent") {
            @Override
            public void load() {
            }
        });
        replaceAd("mRewardVideoAd", video);
        Ad.showVideo("revive", "csj");
        idle(4900);
        assertTrue(scripts().isEmpty());
        idle(400);
        assertEquals(Arrays.asList("window.Ad.impl.videoFailCallback()"), scripts());
    }

    @Test
    public void failedVideoLeavesNoTimeoutForTheNextShow() throws Exception {
        // The first show fails quickly from the empty id. If its timeout were still armed, it
        // would fire near 5000 ms, inside the 1000 + 4500 = 5500 ms window, and add a second fail
        // script; the second show's own timeout only comes near 6000 ms.
        TopOnRewardVideoAd video = new TopOnRewardVideoAd(activity, "");
        replaceAd("mRewardVideoAd", video);
        Ad.showVideo("revive", "csj");
        idle(1000);
        Game.setField(TopOnRewardVideoAd.class, video, "mRewardVideoAd", new ATRewardVideoAd(activity, "silent") {
            @Override
            public void load() {
            }
        });
        Ad.showVideo("revive", "csj");
        idle(4500);
        assertEquals(Arrays.asList("window.Ad.impl.videoFailCallback()"), scripts());
    }

    @Test
    public void otherBannerTypesAreIgnored() {
        // An unknown banner type must show nothing, load nothing and post no script, and
        // hideBanner must accept it without error.
        Ad.showBanner("Feed", 0);
        Ad.hideBanner("Feed");
        idle(300);
        assertTrue(scripts().isEmpty());
        assertTrue(loads().isEmpty());
        assertEquals(0, container(0).getChildCount() + container(1).getChildCount());
    }
}
