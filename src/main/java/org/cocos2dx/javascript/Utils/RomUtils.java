package org.cocos2dx.javascript.Utils;

import android.os.Build;

/**
 * Tells the phone's maker from android.os.Build, for the makers' own notch checks.
 */
public class RomUtils {

    public static boolean isHuawei() {
        return isMaker("huawei");
    }

    public static boolean isOppo() {
        return isMaker("oppo");
    }

    public static boolean isVivo() {
        return isMaker("vivo");
    }

    public static boolean isXiaomi() {
        return isMaker("xiaomi");
    }

    private static boolean isMaker(String maker) {
        return maker.equalsIgnoreCase(Build.MANUFACTURER) || maker.equalsIgnoreCase(Build.BRAND);
    }
}
