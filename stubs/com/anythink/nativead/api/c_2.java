// Stand-in for the ad network SDK's native ad close-button listener.
package com.anythink.nativead.api;

import c.a.d.b.b_2;

public interface c_2 {
    void a(ATNativeAdView view, b_2 entity);
}
