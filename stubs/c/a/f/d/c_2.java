// Stand-in for the ad network SDK's reward video listener.
package c.a.f.d;

import c.a.d.b.b_2;
import c.a.d.b.p;

public interface c_2 {
    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdFailed(p adError);

    void onRewardedVideoAdPlayStart(b_2 entity);

    void onRewardedVideoAdPlayEnd(b_2 entity);

    void onRewardedVideoAdPlayFailed(p adError, b_2 entity);

    void onRewardedVideoAdClosed(b_2 entity);

    void onRewardedVideoAdPlayClicked(b_2 entity);

    void onReward(b_2 entity);
}
