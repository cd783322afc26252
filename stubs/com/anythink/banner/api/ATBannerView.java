// Stand-in for the ad network SDK's banner view. No network: a load answers on the main looper,
// filling a non-empty placement id and giving an empty one a no-fill error. A filled banner is a
// plain coloured view that reports show once attached to a window, and a click on a tap.
package com.anythink.banner.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

import c.a.d.b.p;

public class ATBannerView extends FrameLayout {
    private static final String TAG = ATBannerView.class.getName();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private b_2 listener;
    private String placementId = "";
    private boolean loaded;

    public ATBannerView(Context context) {
        super(context);
        setBackgroundColor(0xFF43A047);
        setOnClickListener(v -> {
            if (loaded) {
                listener.onBannerClicked(new c.a.d.b.b_2(placementId));
            }
        });
    }

    public void setBannerAdListener(b_2 listener) {
        this.listener = listener;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    /** Load. */
    public void c() {
        Log.d(TAG, "load " + placementId);
        handler.post(() -> {
            loaded = !placementId.isEmpty();
            if (loaded) {
                listener.onBannerLoaded();
            } else {
                listener.onBannerFailed(p.noFill());
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded) {
            listener.onBannerShow(new c.a.d.b.b_2(placementId));
        }
    }
}
