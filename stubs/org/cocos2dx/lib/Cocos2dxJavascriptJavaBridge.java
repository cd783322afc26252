// Stand-in for the Cocos2d-x bridge that runs a script in the game's JS engine. There is no JS
// engine here: each script is logged under this class's name, where the tests read it.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String value) {
        Log.d("Cocos2dxJavascriptJavaBridge", value);
    }
}
