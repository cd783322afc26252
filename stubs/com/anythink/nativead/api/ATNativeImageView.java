// Stand-in for the ad network SDK's image view that loads an ad image from its URL. Nothing is
// fetched here: an image that has a URL shows as a plain grey placeholder.
package com.anythink.nativead.api;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ATNativeImageView extends ImageView {
    public ATNativeImageView(Context context) {
        super(context);
    }

    public ATNativeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(String url) {
        setImageDrawable(url == null || url.isEmpty() ? null : new ColorDrawable(0xFFB0BEC5));
    }
}
