/*
 * Static facade that forwards lifecycle, event and level calls to one IAnalysis implementation.
 * init(Context) must run first to create it, and initActivity must supply the activity before the
 * lifecycle, event or level calls, which pass that activity along or use it to post work to the UI
 * thread. sendEvent turns a query-style string into a map before sending it.
 */
package org.cocos2dx.javascript.Framework;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.Constants;
import org.cocos2dx.javascript.Framework.AnalysisImpl.IAnalysis;
import org.cocos2dx.javascript.Framework.AnalysisImpl.UMengAnalysis;
import org.cocos2dx.javascript.Utils.LogUtils;
import org.cocos2dx.lib.Cocos2dxActivity;

public class Analysis {

    private static final String TAG = Analysis.class.getSimpleName();

    private static IAnalysis analysis = null;
    @SuppressLint("StaticFieldLeak")
    private static Cocos2dxActivity mContext = null;

    public static void init(Context context) {
        analysis = new UMengAnalysis();
        analysis.init(context);
    }

    public static void initActivity(Cocos2dxActivity activity) {
        mContext = activity;
    }

    public static void onPause() {
        analysis.onPause(mContext);
    }

    public static void onResume() {
        analysis.onResume(mContext);
    }

    public static void onDestroy() {
        analysis.onDestroy();
    }

    /**
     * "level=3&mode=" becomes {level=3, mode=""}. Pieces without '=' are skipped, only the text
     * between the first and second '=' becomes the value, and a repeated key keeps its last value.
     * A null value throws inside the try, so an empty map is sent.
     */
    public static void sendEvent(String eventId, String value) {
        HashMap<String, String> map = new HashMap<>();
        try {
            String[] pairs;
            if (value.contains("&")) {
                pairs = value.split("&");
            } else {
                pairs = new String[]{value};
            }
            for (String result : pairs) {
                if(result.contains("=")) {//保证至少有一个=，后续的截取才会正常
                    String[] rt = result.split("=");
                    if (rt.length == 1) {
                        map.put(rt[0], "");
                    } else {
                        map.put(rt[0], rt[1]);
                    }
                }
            }
        } catch (Exception e) {

        }
        LogUtils.log(TAG, "sendEvent******************************************************");
        LogUtils.log(TAG, "eventId:   " + eventId);
        // Entries are logged only in debug builds.
        if (Constants.IS_DEBUG) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                LogUtils.log(TAG, entry.getKey() + "  " + entry.getValue());
            }
        }
        LogUtils.log(TAG, "sendEvent******************************************************");

        // The map is sent on the UI thread together with the stored activity.
        mContext.runOnUiThread(() -> analysis.sendEvent(mContext, eventId, map));
    }

    public static void startLevel(String level) {
        mContext.runOnUiThread(() -> analysis.startLevel(level));
    }

    public static void finishLevel(String taskId) {
        mContext.runOnUiThread(() -> analysis.finishLevel(taskId));
    }
}
