// Stand-in for the ad network SDK's reward video ad (loading as in FillingAd): playing a filled ad
// reports play start, reward, play end and close, as a video watched to the end.
package c.a.f.d;

import android.app.Activity;
import android.content.Context;

import c.a.d.b.FillingAd;
import c.a.d.b.b_2;
import c.a.d.b.p;

public class a_2 extends FillingAd {
    private c_2 listener;

    public a_2(Context context, String placementId) {
        super(placementId);
    }

    public void a(c_2 listener) {
        this.listener = listener;
    }

    @Override
    protected void onFilled() {
        listener.onRewardedVideoAdLoaded();
    }

    @Override
    protected void onNoFill(p adError) {
        listener.onRewardedVideoAdFailed(adError);
    }

    /** Play the loaded ad. */
    public void a(Activity activity) {
        if (!takeForShow()) {
            return;
        }
        b_2 info = new b_2(placementId);
        handler.post(() -> {
            listener.onRewardedVideoAdPlayStart(info);
            listener.onReward(info);
            listener.onRewardedVideoAdPlayEnd(info);
            listener.onRewardedVideoAdClosed(info);
        });
    }
}
