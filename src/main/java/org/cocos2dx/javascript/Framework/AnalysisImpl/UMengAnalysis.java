package org.cocos2dx.javascript.Framework.AnalysisImpl;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;

import org.cocos2dx.javascript.Constants;
import org.cocos2dx.javascript.Utils.LogUtils;

/**
 * Implements IAnalysis by forwarding to the Umeng analytics and game SDKs. init configures them
 * with the app key and channel from Constants. Events, page start and end, resume and pause, and
 * level start and finish each map directly onto one MobclickAgent or UMGameAgent call. The
 * forwarding calls rely on init having configured the SDK first. onDestroy does nothing.
 */
public class UMengAnalysis implements IAnalysis {
    private static final String TAG = UMengAnalysis.class.getSimpleName();

    @Override
    public void init(Context context) {
        LogUtils.log(TAG, "init ......");
        //友盟初始化
        UMConfigure.preInit(context, Constants.UM_APPKEY, Constants.CHANEL);//预初始化，不采集数据
        // preInit and then init with the same key and channel; the last argument, the push secret,
        // is passed as null.
        UMConfigure.init(context, Constants.UM_APPKEY, Constants.CHANEL, UMConfigure.DEVICE_TYPE_PHONE, null);

        //游戏统计SDK
        UMGameAgent.init(context);
        //采集模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        // SDK logging is switched on only in debug builds, following Constants.IS_DEBUG.
        UMConfigure.setLogEnabled(Constants.IS_DEBUG);
        //使子进程也继续为当前App采集事件，默认：false，单进程采集。
        UMConfigure.setProcessEvent(true);
    }

    @Override
    public void sendEvent(Context context, String eventId, HashMap<String, String> extraMap) {
        // Extras are attached only when the map has entries; a null or empty map falls back to the
        // overload that takes just the event id.
        if (extraMap != null && !extraMap.isEmpty()) {
            MobclickAgent.onEvent(context, eventId, extraMap);
        } else {
            MobclickAgent.onEvent(context, eventId);
        }
    }

    @Override
    public void onPageStart(String pageName) {
        MobclickAgent.onPageStart(pageName);
    }

    @Override
    public void onPageEnd(String pageName) {
        MobclickAgent.onPageEnd(pageName);
    }

    @Override
    public void onResume(Context context) {
        MobclickAgent.onResume(context);
    }

    @Override
    public void onPause(Context context) {
        MobclickAgent.onPause(context);
    }

    @Override
    public void startLevel(String level) {
        UMGameAgent.startLevel(level);
    }

    @Override
    public void finishLevel(String level) {
        UMGameAgent.finishLevel(level);
    }

    @Override
    public void onDestroy() {

    }
}
