/*
 * Reads the app version, the connection type and phone identifiers from the platform services, and
 * routes every answer through orEmpty or a catch so callers get a string, never null. The two
 * telephony reads share readPhone, which takes the getter to call as a method reference.
 */
package org.cocos2dx.javascript.Utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * Device and app facts for the game. A value the app may not read (a denied permission) or the
 * device does not have comes back as "" rather than as an exception.
 */
public class PhoneInfoUtils {

    public static String getAppVersionName(Context context) {
        try {
            // An unknown package makes getPackageInfo throw; that case and any other exception
            // give an empty string.
            return orEmpty(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * "wifi", "2g", "3g", "4g", "5g", "none" without a connection, or "unknown".
     */
    @SuppressLint("MissingPermission")
    public static String getNetworkType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A missing connectivity service is treated the same as having no active network.
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return "none";
            }
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return "wifi";
            }
            // Any transport besides Wi-Fi and mobile, such as ethernet, gives unknown.
            if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
                return "unknown";
            }
            // Only the five listed 2G subtypes, LTE and NR are named; every other mobile subtype,
            // including unknown codes, falls to 3g.
            switch (info.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return "2g";
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return "4g";
                case TelephonyManager.NETWORK_TYPE_NR:
                    return "5g";
                default:
                    return "3g";
            }
        } catch (SecurityException e) {
            return "";
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        // Without READ_PHONE_STATE getDeviceId throws SecurityException, which readPhone turns
        // into an empty string.
        return readPhone(context, TelephonyManager::getDeviceId);
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMSI(Context context) {
        return readPhone(context, TelephonyManager::getSubscriberId);
    }

    /**
     * Lets getIMEI and getIMSI pass a TelephonyManager getter as a method reference.
     */
    private interface PhoneValue {
        String from(TelephonyManager tm);
    }

    /**
     * A missing service, a null value and a SecurityException from the getter all end as an empty
     * string.
     */
    private static String readPhone(Context context, PhoneValue value) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return orEmpty(tm == null ? null : value.from(tm));
        } catch (SecurityException e) {
            return "";
        }
    }

    /**
     * The device's ANDROID_ID, which stays the same for this app on this device.
     */
    @SuppressLint("HardwareIds")
    public static String getUniqueId(Context context) {
        return orEmpty(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
