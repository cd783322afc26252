/*
 * Starts AppActivity under Robolectric and checks what onCreate leaves behind: the privacy dialog,
 * the three ad containers in the engine layout and the analytics init line.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.briravex.bossearnmoney.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void startShowsPrivacyDialogAndLaysOutAdContainers() {
        // A fresh start has no stored agreement, so the privacy dialog must be the latest dialog
        // shown.
        AppActivity activity = Game.start().get();

        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        assertNotNull(privacy.findViewById(R.id.tv_click_content));

        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewGroup engineLayout = (ViewGroup) content.getChildAt(0);
        // The engine layout must hold exactly the three containers that onCreate adds.
        assertEquals(3, engineLayout.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertTrue(engineLayout.getChildAt(i).getLayoutParams() instanceof FrameLayout.LayoutParams);
        }
        // The logged init line carries the app key, the channel and a trailing 1.
        assertTrue(Game.logs("UMConfigure").contains("init YOUR_UM_APPKEY TapTap 1"));
    }
}
