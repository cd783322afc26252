/*
 * Enumerates ad vendor kinds, each carrying a lowercase string key that getVentorType returns.
 */
package org.cocos2dx.javascript.Framework.AdImpl;

/**
 * 广告商类型
 */

public enum AdVentorType {
    //无或者默认
    NONE("none"),
    //穿山甲
    CSJ("csj"),
    //优量汇
    YLH("ylh");

    private String ventorType;

    AdVentorType(String ventorType) {
        this.ventorType = ventorType;
    }

    public String getVentorType() {
        return ventorType;
    }
}
