// Stand-in for the ad network SDK's splash listener.
package c.a.g.d;

import c.a.d.b.p;

public interface b_2 {
    void onNoAdError(p adError);

    void onAdLoaded();

    void onAdShow(c.a.d.b.b_2 entity);

    void onAdClick(c.a.d.b.b_2 entity);

    void onAdDismiss(c.a.d.b.b_2 entity);
}
