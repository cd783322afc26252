/*
 * Delivers messages to an IHandler held only weakly, so pending messages do not keep that target
 * alive; messages arriving after it is collected are dropped.
 */
package org.cocos2dx.javascript.Utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {

    private final WeakReference<IHandler> mRef;

    public WeakHandler(IHandler iHandler) {
        this.mRef = new WeakReference<>(iHandler);
    }

    @Override
    public void handleMessage(Message msg) {
        IHandler mHandler = this.mRef.get();
        if (mHandler != null && msg != null) {
            mHandler.handleMsg(msg);
        }
    }

    /**
     * Binds to the given looper; the other constructor uses the creating thread's looper.
     */
    public WeakHandler(Looper looper, IHandler iHandler) {
        super(looper);
        this.mRef = new WeakReference<>(iHandler);
    }

    public interface IHandler {
        void handleMsg(Message msg);
    }

}
