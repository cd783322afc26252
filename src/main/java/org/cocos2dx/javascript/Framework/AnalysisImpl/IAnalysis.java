package org.cocos2dx.javascript.Framework.AnalysisImpl;

import android.content.Context;

import java.util.HashMap;

/**
 * Analytics backend contract. Every call is forwarded to one vendor implementation.
 */
public interface IAnalysis {
    /**
     * 初始化
     */
    void init(Context context);

    /* 数据统计 */

    void sendEvent(Context context, String eventId, HashMap<String, String> extraMap);

    /**
     * 页面开始
     *
     * @param pageName
     */
    void onPageStart(String pageName);

    /**
     * 页面结束
     *
     * @param pageName
     */
    void onPageEnd(String pageName);

    /**
     * app回到前台时调用该函数
     *
     * @param context
     */
    void onResume(Context context);

    /**
     * app退到后台时调用该函数
     *
     * @param context
     */
    void onPause(Context context);

    /**
     * 开始一个关卡
     */
    void startLevel(String level);

    /**
     * 完成一个关卡
     */
    void finishLevel(String level);

    void onDestroy();
}
