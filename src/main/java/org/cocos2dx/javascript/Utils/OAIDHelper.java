/*
 * Fetches the device OAID through MdidSdkHelper on a background thread and caches it in a static
 * field. getDevicesIds starts InitSdk with the singleton as listener, and the SDK then calls
 * OnSupport, which stores the identifier when it is supported. getOAID returns null until that
 * callback has stored a value, so callers should trigger getDevicesIds early and read the value
 * later.
 */
package org.cocos2dx.javascript.Utils;

import android.content.Context;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import org.cocos2dx.javascript.Constants;

public class OAIDHelper implements IIdentifierListener {

    private static final String TAG = "OAIDHelper";
    private static String oaid;
    private volatile static OAIDHelper instance;

    private OAIDHelper() {

    }

    /**
     * Double-checked locking on the volatile field ensures only one instance is created across
     * threads.
     */
    public static OAIDHelper getInstance() {
        if (instance == null) {
            synchronized (OAIDHelper.class) {
                if (instance == null) {
                    instance = new OAIDHelper();
                }
            }
        }
        return instance;
    }

    public static String getOAID() {
        return oaid;
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier idSupplier) {
        // A null supplier or an unsupported device leaves oaid unchanged, so a later getDevicesIds
        // call will try again.
        if (idSupplier == null) {
            return;
        }
        if (idSupplier.isSupported()) {
            oaid = idSupplier.getOAID();
        }
    }

    public void getDevicesIds(final Context context) {
        // Once an identifier is cached, no further SDK initialisation or thread is started.
        if(oaid != null){
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();

                // -1 stays in place when InitSdk throws, which leads to the final else branch.
                int errCode = -1;
                try {
                    errCode = MdidSdkHelper.InitSdk(context, true, OAIDHelper.this);
                } catch (Exception e) {
                    if(Constants.IS_DEBUG){
                        e.printStackTrace();
                    }
                }
                if (errCode != -1) {
                    // Each known result code logs its own message; any other code falls to the
                    // default branch.
                    switch (errCode){
                        case 1008611: {
                            LogUtils.log(TAG, "不支持的设备厂商");
                        }
                        break;
                        case 1008612: {
                            LogUtils.log(TAG, "不支持的设备");
                        }
                        break;
                        case 1008613: {
                            LogUtils.log(TAG, "加载配置文件出错");
                        }
                        break;
                        case 1008614: {
                            LogUtils.log(TAG, "获取接口是异步的，结果会在回调中返回，回调执行的回调可能在工作线程");
                        }
                        break;
                        case 1008615: {
                            LogUtils.log(TAG, "反射调用出错");
                        }
                        break;
                        default:{
                            LogUtils.log(TAG, "调用成功");
                        }
                        break;
                    }
                } else {
                    LogUtils.log(TAG, "其他");
                }

                long end = System.currentTimeMillis();
                LogUtils.log(TAG, "获取 oaid time = " + (end - start));
            }
        }).start();
    }
}
