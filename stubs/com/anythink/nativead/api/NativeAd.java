// Stand-in for the ad network SDK's loaded native ad. Rendering has the app's renderer make and
// fill its view with an ad whose texts come from the placement id, puts it into the ad view and
// reports the impression; the click views report a click on a tap.
package com.anythink.nativead.api;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import java.util.List;

public class NativeAd {
    private static final String TAG = NativeAd.class.getName();
    private final Context context;
    private final String placementId;
    /** The ad's content, which the renderer draws (the app reads this field by its name, b). */
    private final CustomNativeAd b;
    private ATNativeEventListener listener;

    NativeAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
        this.b = new CustomNativeAd(placementId);
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        this.listener = listener;
    }

    /** The stand-in's ads have no close button. */
    public void setDislikeCallbackListener(ATNativeDislikeListener closeListener) {
    }

    public void renderAdView(ATNativeAdView adView, ATNativeAdRenderer<CustomNativeAd> render) {
        View view = render.createView(context, 0);
        adView.removeAllViews();
        adView.addView(view);
        render.renderAdView(view, b);
        if (listener != null) {
            listener.onAdImpressed(adView, new ATAdInfo(placementId));
        }
    }

    /** Make the given views report clicks. */
    public void prepare(ATNativeAdView adView, List<View> clickViews, FrameLayout.LayoutParams layoutParams) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked(adView, new ATAdInfo(placementId));
                }
            });
        }
    }

    /** Destroy (the SDK's own spelling): no more events. */
    public void destory() {
        listener = null;
    }

    public void onPause() {
        Log.d(TAG, "pause " + placementId);
    }

    public void onResume() {
        Log.d(TAG, "resume " + placementId);
    }
}
