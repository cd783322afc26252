// Stand-in for the ad network SDK's info about a shown ad: here only the placement it came from.
package com.anythink.core.api;

public class ATAdInfo {
    private final String placementId;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String toString() {
        return "placementId[" + placementId + "]";
    }
}
