package org.cocos2dx.javascript;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.cocos2dx.javascript.Framework.Ad;
import org.cocos2dx.javascript.Framework.Analysis;
import org.cocos2dx.javascript.Framework.Platform;
import org.cocos2dx.javascript.Framework.SDK;
import org.cocos2dx.javascript.Utils.OAIDHelper;
import org.cocos2dx.javascript.Utils.SPHelper;
import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity: sets the bridges going, lays the ad containers over the engine's view and
 * asks for the privacy agreement before the device ids are read.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SDK.init(this);
        Platform.init(this);
        Analysis.init(this);
        Analysis.initActivity(this);

        FrameLayout nativeExpressContainer = new FrameLayout(this);
        FrameLayout bannerContainer = new FrameLayout(this);
        FrameLayout splashContainer = new FrameLayout(this);
        int wrap = ViewGroup.LayoutParams.WRAP_CONTENT;
        int match = ViewGroup.LayoutParams.MATCH_PARENT;
        mFrameLayout.addView(nativeExpressContainer, new FrameLayout.LayoutParams(wrap, wrap, Gravity.CENTER_HORIZONTAL));
        mFrameLayout.addView(bannerContainer, new FrameLayout.LayoutParams(wrap, wrap, Gravity.CENTER_HORIZONTAL));
        mFrameLayout.addView(splashContainer, new FrameLayout.LayoutParams(match, match));
        Ad.getInstance().init(this, nativeExpressContainer, bannerContainer, splashContainer);

        // A returning user agreed before, so the ids may be read at once; a new one is asked first.
        if (Boolean.TRUE.equals(SPHelper.getValue(this, SPHelper.KEY_PRIVACY_SHOW, false))) {
            OAIDHelper.getInstance().getDevicesIds(this);
        }
        Platform.showPrivacyDialog(v -> OAIDHelper.getInstance().getDevicesIds(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        Ad.getInstance().onPause();
        Analysis.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Ad.getInstance().onResume();
        Analysis.onResume();
    }

    @Override
    protected void onDestroy() {
        Ad.getInstance().onDestroy();
        Analysis.onDestroy();
        super.onDestroy();
    }
}
