/*
 * Sends messages to Log.d only when Constants.IS_DEBUG is true; otherwise it logs nothing and
 * returns 0.
 */
package org.cocos2dx.javascript.Utils;

import android.util.Log;

import org.cocos2dx.javascript.Constants;

public class LogUtils {

    public static int log(String tag, String msg) {
        if (Constants.IS_DEBUG) {
            return Log.d(tag, msg);
        }
        return 0;
    }

}
