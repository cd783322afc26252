/*
 * Answers synchronous device and app queries from the script layer, using the activity stored by
 * init. It covers app version, OAID, network type, channel, IMEI and an openId|imsi pair. Most
 * device lookups return fixed fallback strings when init has not run, but getAppVersion and the
 * UI-thread methods use the activity without that check.
 */
package org.cocos2dx.javascript.Framework;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

import org.cocos2dx.javascript.Constants;
import org.cocos2dx.javascript.Utils.LogUtils;
import org.cocos2dx.javascript.Utils.OAIDHelper;
import org.cocos2dx.javascript.Utils.PhoneInfoUtils;
import org.cocos2dx.lib.Cocos2dxActivity;

public class SDK {
    
    private static final String TAG = SDK.class.getSimpleName();
    
    private static Cocos2dxActivity mContext;
    /**
     * Encodes the UTF-8 bytes as Base64 with NO_WRAP, so the result has no line breaks. Returns an
     * empty string if UTF-8 is unsupported.
     */
    private static String base64Str(String s) {
        try {
            return Base64.encodeToString(s.getBytes("UTF-8"), Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }
    
    public static void getGoldAwardList() {
        mContext.runOnUiThread(() -> {
        });
    }
    
    public static String getAppVersion() {
        return PhoneInfoUtils.getAppVersionName(mContext);
    }
    
    public static String getOAID() {
        String oaid = OAIDHelper.getOAID();
        // A null OAID becomes an empty string, so callers always get a String.
        return oaid == null ? "" : oaid;
    }
    
    public static String getNetworkType() {
        if (mContext == null) {
            return "unknown";
        } else {
            return PhoneInfoUtils.getNetworkType(mContext);
        }
    }
    
    public static String getChannel() {
        return Constants.CHANEL;
    }
    
    public static String getIMEI() {
        if (mContext == null) {
            return "imei";
        } else {
            return PhoneInfoUtils.getIMEI(mContext);
        }
    }
    
    public static void getWechatUserInfo() {
    }
    
    /**
     * Joins the unique id and the IMSI with '|', for example "u1|i2" for id u1 and IMSI i2. Before
     * init, the literal "openId|imsi" is returned.
     */
    public static String getOpenIdAndIMSI() {
        if (mContext == null) {
            return "openId|imsi";
        } else {
            String openId = PhoneInfoUtils.getUniqueId(mContext);
            String imsi = PhoneInfoUtils.getIMSI(mContext);
            LogUtils.log(TAG, openId + "|" + imsi);
            return openId + "|" + imsi;
        }
    }
    
    public static void clearGameData() {
        mContext.runOnUiThread(() -> {
        });
    }
    
    public static void fetchGameData() {
        mContext.runOnUiThread(() -> {
        });
    }
    
    public static void init(Cocos2dxActivity obj) {
        mContext = obj;
    }
    
    public static void uploadGameData(String data) {
        mContext.runOnUiThread(() -> {
        });
    }
}
