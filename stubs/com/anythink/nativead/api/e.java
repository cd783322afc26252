// Stand-in for the ad network SDK's native ad event listener.
package com.anythink.nativead.api;

import c.a.d.b.b_2;

public interface e {
    void onAdImpressed(ATNativeAdView view, b_2 entity);

    void onAdClicked(ATNativeAdView view, b_2 entity);

    void onAdVideoStart(ATNativeAdView view);

    void onAdVideoProgress(ATNativeAdView view, int progress);

    void onAdVideoEnd(ATNativeAdView view);
}
