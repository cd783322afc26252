// Stand-in for the ad network SDK's loaded native ad. Rendering has the app's renderer make and
// fill its view with an ad whose texts come from the placement id, puts it into the ad view and
// reports the impression; the click views report a click on a tap.
package com.anythink.nativead.api;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

public class h {
    private static final String TAG = h.class.getName();
    private final Context context;
    private final String placementId;
    /** The ad's content, which the renderer draws. */
    private final com.anythink.nativead.d.b.a_2 b;
    private e listener;

    h(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
        this.b = new com.anythink.nativead.d.b.a_2(placementId);
    }

    /** Set the event listener. */
    public void a(e listener) {
        this.listener = listener;
    }

    /** Set the close-button listener; the stand-in's ads have no close button. */
    public void a(c_2 closeListener) {
    }

    /** Render into the ad view. */
    public void a(ATNativeAdView adView, b_2<com.anythink.nativead.d.b.a_2> render) {
        View view = render.createView(context, 0);
        adView.removeAllViews();
        adView.addView(view);
        render.renderAdView(view, b);
        if (listener != null) {
            listener.onAdImpressed(adView, new c.a.d.b.b_2(placementId));
        }
    }

    /** Make the given views report clicks. */
    public void a(ATNativeAdView adView, List<View> clickViews, FrameLayout.LayoutParams layoutParams) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked(adView, new c.a.d.b.b_2(placementId));
                }
            });
        }
    }

    /** Destroy: no more events. */
    public void a() {
        listener = null;
    }

    /** Pause. */
    public void d() {
        Log.d(TAG, "pause " + placementId);
    }

    /** Resume. */
    public void e() {
        Log.d(TAG, "resume " + placementId);
    }
}
