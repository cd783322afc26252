/*
 * Renders a native ad into one inflated layout that is reused for every ad. createView inflates
 * that layout once, remembers the network type and detaches the view from any earlier parent.
 * renderAdView first clears the previous ad's text and child views. It then shows either the
 * express layout, which is just the media view, or the self-rendered layout with icon, main image
 * or media, title, description, call-to-action and source line. The views meant to take clicks are
 * collected into mClickView while rendering, so getClickView reflects the ad rendered last.
 */
package org.cocos2dx.javascript.toponImpl;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.api.ATNativeImageView;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.briravex.bossearnmoney.R;

import java.util.ArrayList;
import java.util.List;

public class TopOnNativeRender implements ATNativeAdRenderer<CustomNativeAd> {
    Context mContext;
    /**
     * Inflated on the first createView call and returned by every later call, so all ads share
     * this one view tree.
     */
    View mDevelopView;
    /**
     * Emptied and refilled by each renderAdView call, and getClickView returns this same list
     * object, so a later render changes the list an earlier caller holds.
     */
    List<View> mClickView = new ArrayList<>();
    int mNetworkType;

    public TopOnNativeRender(Context context) {
        mContext = context;
    }

    @Override
    public View createView(Context context, int networkType) {
        if (mDevelopView == null) {
            // Inflated with a null root, so the view has no parent until a caller adds it to a
            // container.
            mDevelopView = LayoutInflater.from(context).inflate(R.layout.native_ad_item, null);
        }
        mNetworkType = networkType;
        // A view can have only one parent, and adding an attached view to another container
        // throws, so the reused view is detached first.
        if (mDevelopView.getParent() != null) {
            ((ViewGroup) mDevelopView.getParent()).removeView(mDevelopView);
        }
        return mDevelopView;
    }

    public List<View> getClickView() {
        return mClickView;
    }

    @Override
    public void renderAdView(View view, CustomNativeAd nativeAd) {
        // Drops the previous ad's click targets so the list only holds views of the ad being
        // rendered now.
        mClickView.clear();

        TextView titleView = view.findViewById(R.id.native_ad_title);
        TextView descView = view.findViewById(R.id.native_ad_desc);
        TextView ctaView = view.findViewById(R.id.native_ad_install_btn);
        TextView from = view.findViewById(R.id.native_ad_from);
        FrameLayout mainImageView = view.findViewById(R.id.native_ad_content_image_area);
        FrameLayout iconImageView = view.findViewById(R.id.native_ad_image);
        ATNativeImageView logoIconView = view.findViewById(R.id.native_ad_logo);

        // The layout is reused, so text, child views and the logo are reset; otherwise a field the
        // new ad lacks would still show the previous ad's value.
        titleView.setText("");
        descView.setText("");
        ctaView.setText("");
        from.setText("");
        titleView.setText("");
        mainImageView.removeAllViews();
        iconImageView.removeAllViews();
        logoIconView.setImageDrawable(null);

        // Fetched once and used by both branches; the width passed is the container's current
        // width, which is 0 if it has not been laid out yet.
        View videoView = nativeAd.getAdMediaView(mainImageView, mainImageView.getWidth());

        // Express ads draw their own content, so the self-rendered fields are hidden and only the
        // media view is added.
        if (nativeAd.isNativeExpress()) {
            titleView.setVisibility(View.GONE);
            descView.setVisibility(View.GONE);
            ctaView.setVisibility(View.GONE);
            from.setVisibility(View.GONE);
            logoIconView.setVisibility(View.GONE);
            iconImageView.setVisibility(View.GONE);

            if (videoView != null) {
                // Detached for the same single-parent reason as the root view in createView.
                if (videoView.getParent() != null) {
                    ((ViewGroup) videoView.getParent()).removeView(videoView);
                }
                mainImageView.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                // Returning here leaves mClickView empty for express ads that have a media view.
                return;
            }
        }

        // Self-rendered layout (also used when an express ad has no media view)
        titleView.setVisibility(View.VISIBLE);
        descView.setVisibility(View.VISIBLE);
        ctaView.setVisibility(View.VISIBLE);
        logoIconView.setVisibility(View.VISIBLE);
        iconImageView.setVisibility(View.VISIBLE);

        // When the ad supplies its own icon view, it is added as is and not put in the click list;
        // otherwise an image view loads the icon URL and is made clickable.
        View adIconView = nativeAd.getAdIconView();
        ATNativeImageView iconImage = new ATNativeImageView(mContext);
        if (adIconView == null) {
            iconImageView.addView(iconImage);
            iconImage.setImage(nativeAd.getIconImageUrl());
            mClickView.add(iconImage);
        } else {
            iconImageView.addView(adIconView);
        }

        // With no ad-choice URL the logo keeps the null drawable set during the reset.
        if (!TextUtils.isEmpty(nativeAd.getAdChoiceIconUrl())) {
            logoIconView.setImage(nativeAd.getAdChoiceIconUrl());
        }

        if (videoView != null) {
            if (videoView.getParent() != null) {
                ((ViewGroup) videoView.getParent()).removeView(videoView);
            }
            mainImageView.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        } else {
            // With no media view, a static main image fills the container and is registered for
            // clicks.
            ATNativeImageView mainImage = new ATNativeImageView(mContext);
            mainImage.setImage(nativeAd.getMainImageUrl());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            mainImage.setLayoutParams(layoutParams);
            mainImageView.addView(mainImage, layoutParams);
            mClickView.add(mainImage);
        }

        titleView.setText(nativeAd.getTitle());
        descView.setText(nativeAd.getDescriptionText());
        ctaView.setText(nativeAd.getCallToActionText());
        // The source line is shown only when it has text; an empty or null value hides it.
        if (!TextUtils.isEmpty(nativeAd.getAdFrom())) {
            from.setText(nativeAd.getAdFrom() != null ? nativeAd.getAdFrom() : "");
            from.setVisibility(View.VISIBLE);
        } else {
            from.setVisibility(View.GONE);
        }

        // The title, description and call-to-action are clickable on every self-rendered path.
        mClickView.add(titleView);
        mClickView.add(descView);
        mClickView.add(ctaView);
    }
}
