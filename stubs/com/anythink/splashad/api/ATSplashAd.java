// Stand-in for the ad network SDK's splash ad (loading as in FillingAd). Showing puts a plain view
// into the container and reports show; a tap on it reports a click, and the ad dismisses itself
// when its countdown ends.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.FillingAd;

import java.util.Map;

public class ATSplashAd extends FillingAd {
    /** How long the splash stays before it dismisses itself. */
    public static final int COUNTDOWN_MS = 3000;
    private final ATSplashAdListener listener;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        super(placementId);
        this.listener = listener;
    }

    /** Extra settings for the request; the stand-in has no use for them. */
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    /** Debug check of a placement's settings; the stand-in has none to check, so it logs the id. */
    public static void checkSplashDefaultConfigList(Context context, String placementId, Map<String, Object> localExtra) {
        Log.d(ATSplashAd.class.getName(), "check " + placementId);
    }

    public void loadAd() {
        requestAd();
    }

    @Override
    protected void onFilled() {
        listener.onAdLoaded();
    }

    @Override
    protected void onNoFill(AdError adError) {
        listener.onNoAdError(adError);
    }

    /** Show the loaded ad in the container. */
    public void show(Activity activity, ViewGroup container) {
        if (!takeForShow()) {
            return;
        }
        ATAdInfo info = new ATAdInfo(placementId);
        View view = new View(activity);
        view.setBackgroundColor(0xFF1E88E5);
        view.setOnClickListener(v -> listener.onAdClick(info));
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdShow(info);
        handler.postDelayed(() -> listener.onAdDismiss(info), COUNTDOWN_MS);
    }
}
