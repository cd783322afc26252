// Stand-in for the ad network SDK's interstitial listener.
package c.a.e.d;

import c.a.d.b.b_2;
import c.a.d.b.p;

public interface c_2 {
    void onInterstitialAdLoaded();

    void onInterstitialAdLoadFail(p adError);

    void onInterstitialAdClicked(b_2 entity);

    void onInterstitialAdShow(b_2 entity);

    void onInterstitialAdClose(b_2 entity);

    void onInterstitialAdVideoStart(b_2 entity);

    void onInterstitialAdVideoEnd(b_2 entity);

    void onInterstitialAdVideoError(p adError);
}
