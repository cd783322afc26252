// Stand-in for the ad network SDK's banner listener.
package com.anythink.banner.api;

import c.a.d.b.p;

public interface b_2 {
    void onBannerLoaded();

    void onBannerFailed(p adError);

    void onBannerClicked(c.a.d.b.b_2 entity);

    void onBannerShow(c.a.d.b.b_2 entity);

    void onBannerClose(c.a.d.b.b_2 entity);

    void onBannerAutoRefreshed(c.a.d.b.b_2 entity);

    void onBannerAutoRefreshFail(p adError);
}
