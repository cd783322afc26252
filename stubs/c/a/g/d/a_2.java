// Stand-in for the ad network SDK's splash ad (loading as in FillingAd). Showing puts a plain view
// into the container and reports show; a tap on it reports a click, and the ad dismisses itself
// when its countdown ends.
package c.a.g.d;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import c.a.d.b.FillingAd;
import c.a.d.b.p;

import java.util.Map;

public class a_2 extends FillingAd {
    /** How long the splash stays before it dismisses itself. */
    public static final int COUNTDOWN_MS = 3000;
    private final b_2 listener;

    public a_2(Context context, String placementId, b_2 listener) {
        super(placementId);
        this.listener = listener;
    }

    /** Extra settings for the request; the stand-in has no use for them. */
    public void a(Map<String, Object> localExtra) {
    }

    /** Debug check of a placement's settings; the stand-in has none to check, so it logs the id. */
    public static void a(Context context, String placementId, Map<String, Object> localExtra) {
        Log.d(a_2.class.getName(), "check " + placementId);
    }

    @Override
    protected void onFilled() {
        listener.onAdLoaded();
    }

    @Override
    protected void onNoFill(p adError) {
        listener.onNoAdError(adError);
    }

    /** Show the loaded ad in the container. */
    public void a(Activity activity, ViewGroup container) {
        if (!takeForShow()) {
            return;
        }
        c.a.d.b.b_2 info = new c.a.d.b.b_2(placementId);
        View view = new View(activity);
        view.setBackgroundColor(0xFF1E88E5);
        view.setOnClickListener(v -> listener.onAdClick(info));
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdShow(info);
        handler.postDelayed(() -> listener.onAdDismiss(info), COUNTDOWN_MS);
    }
}
