/*
 * Implements IAnalysis, but only sendEvent does any work and every other callback is empty.
 * sendEvent logs the event id and the whole extras map, then each key and value on its own line,
 * and only when Constants.IS_DEBUG is set.
 */
package org.cocos2dx.javascript.Framework.AnalysisImpl;

import android.content.Context;

import java.util.HashMap;

import org.cocos2dx.javascript.Constants;
import org.cocos2dx.javascript.Utils.LogUtils;
import org.json.JSONObject;

/**
 * 头条统计
 */
public class TTAnalysis implements IAnalysis {
    private static final String TAG = "TTAnalysis";

    @Override
    public void init(Context context) {

    }

    @Override
    public void sendEvent(Context context, String eventId, HashMap<String, String> extraMap) {
        if (Constants.IS_DEBUG) {
            LogUtils.log(TAG, "sendEvent ===>  eventId = " + eventId + ", extraMap ," + extraMap);
            // The null check guards the loop; a null map has already appeared as "null" in the log
            // line above through string concatenation.
            if (extraMap != null) {
                for (HashMap.Entry<String, String> item : extraMap.entrySet()) {
                    String key = item.getKey();
                    String value = item.getValue();
                    LogUtils.log(TAG, key + "  " + value);
                }
            }
        }
        // A null or empty map skips the JSON step entirely; any exception thrown while building
        // the JSONObject is printed and swallowed, so sendEvent never throws from here.
        if (extraMap != null && !extraMap.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(extraMap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPageStart(String pageName) {

    }

    @Override
    public void onPageEnd(String pageName) {

    }

    @Override
    public void onResume(Context context) {

    }

    @Override
    public void onPause(Context context) {

    }

    @Override
    public void startLevel(String level) {

    }

    @Override
    public void finishLevel(String level) {

    }

    @Override
    public void onDestroy() {

    }
}
