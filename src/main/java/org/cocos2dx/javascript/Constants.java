package org.cocos2dx.javascript;

import com.briravex.bossearnmoney.AppConfig;

/**
 * App-wide settings read by the bridge classes. The ad placement ids and the analytics key are
 * placeholders; the real values must be supplied before the services can serve this app.
 */
public final class Constants {
    public static final boolean IS_DEBUG = AppConfig.DEBUG;
    public static final String CHANEL = AppConfig.CHANNEL_NAME;

    public static final String UM_APPKEY = "YOUR_UM_APPKEY";

    public static final String TOPON_SplashCodeId = "YOUR_TOPON_SPLASH_CODE_ID";
    public static final String TOPON_NativeExpressCodeId = "YOUR_TOPON_NATIVE_EXPRESS_CODE_ID";
    public static final String TOPON_BannerCodeId = "YOUR_TOPON_BANNER_CODE_ID";
    public static final String TOPON_VideoCodeId = "YOUR_TOPON_VIDEO_CODE_ID";
    public static final String TOPON_InterstitialCodeId = "YOUR_TOPON_INTERSTITIAL_CODE_ID";
}
