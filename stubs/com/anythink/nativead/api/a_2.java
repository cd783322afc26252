// Stand-in for the ad network SDK's native ad loader. No network: a load answers on the main
// looper, filling a non-empty placement id and giving an empty one a no-fill error; b() hands the
// loaded ad over once.
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import c.a.d.b.p;

import java.util.Map;

public class a_2 {
    private static final String TAG = a_2.class.getName();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String placementId;
    private final f listener;
    private h loaded;

    public a_2(Context context, String placementId, f listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    /** Extra settings for the request; the stand-in has no use for them. */
    public void a(Map<String, Object> localExtra) {
    }

    /** Load. */
    public void d() {
        Log.d(TAG, "load " + placementId);
        handler.post(() -> {
            if (placementId.isEmpty()) {
                listener.a(p.noFill());
            } else {
                loaded = new h(context, placementId);
                listener.a();
            }
        });
    }

    /** The loaded ad, once; null until the next load fills. */
    public h b() {
        h ad = loaded;
        loaded = null;
        return ad;
    }
}
