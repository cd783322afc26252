// Stand-in for the ad network SDK's banner view. No network: a load answers on the main looper,
// filling a non-empty placement id and giving an empty one a no-fill error. A filled banner is a
// plain coloured view that reports show once attached to a window, and a click on a tap.
package com.anythink.banner.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public class ATBannerView extends FrameLayout {
    private static final String TAG = ATBannerView.class.getName();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ATBannerListener listener;
    private String placementId = "";
    private boolean loaded;

    public ATBannerView(Context context) {
        super(context);
        setBackgroundColor(0xFF43A047);
        setOnClickListener(v -> {
            if (loaded) {
                listener.onBannerClicked(new ATAdInfo(placementId));
            }
        });
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void loadAd() {
        Log.d(TAG, "load " + placementId);
        handler.post(() -> {
            loaded = !placementId.isEmpty();
            if (loaded) {
                listener.onBannerLoaded();
            } else {
                listener.onBannerFailed(AdError.noFill());
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded) {
            listener.onBannerShow(new ATAdInfo(placementId));
        }
    }
}
