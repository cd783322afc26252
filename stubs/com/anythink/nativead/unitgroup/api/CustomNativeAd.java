// Stand-in for the ad network SDK's native ad content: a self-rendered ad with no video, whose
// texts and image URLs are made from the placement id (the images are not fetched).
package com.anythink.nativead.unitgroup.api;

import android.view.View;
import android.view.ViewGroup;

public class CustomNativeAd {
    private final String placementId;

    public CustomNativeAd(String placementId) {
        this.placementId = placementId;
    }

    /** No video: the renderer shows the main image instead. */
    public View getAdMediaView(ViewGroup parent, int width) {
        return null;
    }

    public boolean isNativeExpress() {
        return false;
    }

    /** No ready-made icon view: the renderer loads the icon URL. */
    public View getAdIconView() {
        return null;
    }

    public String getIconImageUrl() {
        return placementId + "/icon";
    }

    public String getAdChoiceIconUrl() {
        return placementId + "/adchoice";
    }

    public String getMainImageUrl() {
        return placementId + "/main";
    }

    public String getTitle() {
        return "Title of " + placementId;
    }

    public String getDescriptionText() {
        return "Description of " + placementId;
    }

    public String getCallToActionText() {
        return "Open";
    }

    public String getAdFrom() {
        return "";
    }
}
