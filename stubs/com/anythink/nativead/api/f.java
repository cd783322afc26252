// Stand-in for the ad network SDK's native ad load listener: a() loaded, a(error) failed.
package com.anythink.nativead.api;

import c.a.d.b.p;

public interface f {
    void a();

    void a(p adError);
}
