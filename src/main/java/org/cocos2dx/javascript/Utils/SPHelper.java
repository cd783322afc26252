/*
 * Reads and writes typed values in the private SharedPreferences file common_sp. The typed getter
 * or setter is chosen from the runtime class of the value passed in.
 */
package org.cocos2dx.javascript.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * sp存储helper
 *
 */
public class SPHelper {
    private static final String SAVE_FILE_NAME = "common_sp";
    //隐私协议是否弹出
    public static final String KEY_PRIVACY_SHOW = "KEY_PRIVACY_SHOW";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(SAVE_FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Dispatches on the class of defValue, so the default must be non-null: a null default or an
     * unsupported type such as Double returns null. The result is Object, so callers cast it, e.g.
     * (Boolean) getValue(ctx, KEY_PRIVACY_SHOW, false).
     */
    public static <T> Object getValue(Context context, String key, T defValue) {
        SharedPreferences sp = getSp(context);

        if (defValue instanceof String) {
            return sp.getString(key, (String) defValue);
        } else if (defValue instanceof Long) {
            return sp.getLong(key, (Long) defValue);
        } else if (defValue instanceof Integer) {
            return sp.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Float) {
            return sp.getFloat(key, (Float) defValue);
        } else if (defValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Set) {
            return sp.getStringSet(key, (Set<String>) defValue);
        }
        return null;
    }

    /**
     * Values of other types are silently skipped, yet the empty edit is still applied and true
     * returned. apply writes asynchronously, so true means the write is queued, not stored.
     */
    public static <T> boolean putValue(Context context, String key, T value) {
        SharedPreferences.Editor editor = getSp(context).edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Set) {
            editor.putStringSet(key, (Set<String>) value);
        }
        editor.apply();
        return true;
    }
}
