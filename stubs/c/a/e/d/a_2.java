// Stand-in for the ad network SDK's interstitial ad (loading as in FillingAd): showing a filled ad
// reports show, then close.
package c.a.e.d;

import android.app.Activity;
import android.content.Context;

import c.a.d.b.FillingAd;
import c.a.d.b.b_2;
import c.a.d.b.p;

import java.util.Map;

public class a_2 extends FillingAd {
    private c_2 listener;

    public a_2(Context context, String placementId) {
        super(placementId);
    }

    public void a(c_2 listener) {
        this.listener = listener;
    }

    /** Extra settings for the request; the stand-in has no use for them. */
    public void a(Map<String, Object> localExtra) {
    }

    @Override
    protected void onFilled() {
        listener.onInterstitialAdLoaded();
    }

    @Override
    protected void onNoFill(p adError) {
        listener.onInterstitialAdLoadFail(adError);
    }

    /** Show the loaded ad. */
    public void a(Activity activity) {
        if (!takeForShow()) {
            return;
        }
        b_2 info = new b_2(placementId);
        handler.post(() -> {
            listener.onInterstitialAdShow(info);
            listener.onInterstitialAdClose(info);
        });
    }
}
