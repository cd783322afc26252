// Stand-in for the Cocos2d-x engine's activity: no GL view and no JS engine, just the FrameLayout
// that the engine lays its views into, and a "GL thread" that is the main looper.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {
    /** The engine's root layout; the app adds its own views (ad containers) to it. */
    protected FrameLayout mFrameLayout;
    private final Handler glHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFrameLayout = new FrameLayout(this);
        setContentView(mFrameLayout);
    }

    /** There is no GL thread here: the runnable is queued on the main looper instead. */
    public void runOnGLThread(Runnable runnable) {
        glHandler.post(runnable);
    }
}
