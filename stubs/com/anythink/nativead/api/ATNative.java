// Stand-in for the ad network SDK's native ad loader. No network: a load answers on the main
// looper, filling a non-empty placement id and giving an empty one a no-fill error;
// getNativeAd() hands the loaded ad over once.
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.anythink.core.api.AdError;

import java.util.Map;

public class ATNative {
    private static final String TAG = ATNative.class.getName();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private NativeAd loaded;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    /** Extra settings for the request; the stand-in has no use for them. */
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    /** Load. */
    public void makeAdRequest() {
        Log.d(TAG, "load " + placementId);
        handler.post(() -> {
            if (placementId.isEmpty()) {
                listener.onNativeAdLoadFail(AdError.noFill());
            } else {
                loaded = new NativeAd(context, placementId);
                listener.onNativeAdLoaded();
            }
        });
    }

    /** The loaded ad, once; null until the next load fills. */
    public NativeAd getNativeAd() {
        NativeAd ad = loaded;
        loaded = null;
        return ad;
    }
}
