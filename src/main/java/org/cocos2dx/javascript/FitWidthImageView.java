package org.cocos2dx.javascript;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

/**
 * ImageView that fills the given width and derives its height from the drawable's aspect ratio,
 * ignoring the height spec.
 */
public class FitWidthImageView extends AppCompatImageView {
    public FitWidthImageView(Context context) {
        super(context);
    }

    public FitWidthImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FitWidthImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            // Scale the height to keep the drawable's aspect ratio at the measured width
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // Height = ceil(width * intrinsicHeight / intrinsicWidth), e.g. width 1080 with a
            // 640x360 drawable gives 608.
            int height = (int) Math.ceil((float) width * (float) d.getIntrinsicHeight() / d.getIntrinsicWidth());
            setMeasuredDimension(width, height);
        } else {
            // With no drawable, or one without an intrinsic size, the normal ImageView measuring is
            // used, so the view keeps its layout size.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
