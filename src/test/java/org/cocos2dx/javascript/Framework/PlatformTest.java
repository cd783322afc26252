/*
 * Checks the Platform bridge against a started AppActivity: clipboard round trips, the system info
 * string and its safe area, the loading, toast and modal dialogs, and the privacy dialog that the
 * start itself opens. Answers go back to the game as scripts, so most tests compare the scripts
 * list after an idle, while dialog tests find views by id in the latest dialog shown.
 */
package org.cocos2dx.javascript.Framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.cocos2dx.javascript.Game.idle;
import static org.cocos2dx.javascript.Game.scripts;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Insets;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.briravex.bossearnmoney.R;

import java.util.Arrays;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Game;
import org.cocos2dx.javascript.Utils.SPHelper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlatformTest {
    /**
     * Confirm and cancel share one success callback, told apart by its argument; the complete
     * callback follows either one.
     */
    private static final String OK = "window.Platform.impl.showModalSuccessCallback(\"confirm\")";
    private static final String CANCEL = "window.Platform.impl.showModalSuccessCallback(\"cancel\")";
    private static final String COMPLETE = "window.Platform.impl.showModalCompleteCallback()";
    private AppActivity activity;

    @Before
    public void start() {
        activity = Game.start().get();
    }

    @Test
    public void clipboardGivesBackWhatWasSet() {
        // The text holds quotes and a newline, which the read-back script escapes inside a quoted
        // string; setting an empty string reports -1, where a real set reports 0.
        Platform.setClipboardData("code \"A1\"\n");
        Platform.getClipboardData();
        Platform.setClipboardData("");
        idle(100);
        assertEquals(Arrays.asList("window.Platform.impl.onSetClipboardDataResult(0)",
                "window.Platform.impl.onGetClipboardDataResult(\"code \\\"A1\\\"\\n\")",
                "window.Platform.impl.onSetClipboardDataResult(-1)"), scripts());
    }

    @Test
    public void systemInfoGivesScreenAndSafeArea() {
        // Ten fields joined by | with a trailing |; on the 320 by 470 test screen with no cutout,
        // fields five to eight (top, left, safe height, safe width) read 0, 0, 470 and 320.
        assertEquals("320|470|320|320|0|0|470|320|320|470|", Platform.getSystemInfoSync());
    }

    @Test
    public void safeAreaTakesEachCutoutInsetFromItsOwnSide() throws Exception {
        // Insets.of takes left, top, right and bottom, so the cutout is 10, 30, 20 and 60.
        DisplayCutout cutout = new DisplayCutout(Insets.of(10, 30, 20, 60), null, null, null, null);
        WindowInsets insets = new WindowInsets.Builder().setDisplayCutout(cutout).build();
        Object viewRoot = activity.getWindow().getDecorView().getViewRootImpl();
        // Hands the cutout over through the view root's cached insets instead of a real window.
        Game.setField(viewRoot.getClass(), viewRoot, "mLastWindowInsets", insets);
        // top 30, left 10, safe height 470 - 60, safe width 320 - 20
        assertEquals("320|470|320|320|30|10|410|300|320|470|", Platform.getSystemInfoSync());
    }

    @Test
    public void loadingShowsTitleAndHides() {
        // The dialog is up at once, but its success and complete scripts arrive only after the
        // idle.
        Platform.showLoading("Loading", true);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals("Loading", ((TextView) loading.findViewById(R.id.tipTextView)).getText().toString());
        idle(100);
        assertEquals(Arrays.asList("window.Platform.impl.showLoadingSuccess()",
                "window.Platform.impl.showLoadingComplete()"), scripts());

        Platform.hideLoading();
        assertFalse(loading.isShowing());
    }

    /**
     * Shows a 1500 ms toast and returns its image view; each call makes a new latest dialog.
     */
    private ImageView toastImage(String icon, String image) {
        Platform.showToast("Done", icon, image, 1500, false);
        return ShadowDialog.getLatestDialog().findViewById(R.id.toast_image);
    }

    @Test
    public void toastShowsIconAndGoesAfterItsDuration() {
        Platform.showToast("Done", "success", "", 1500, false);
        Dialog toast = ShadowDialog.getLatestDialog();
        assertEquals("Done", ((TextView) toast.findViewById(R.id.toast_text)).getText().toString());
        ImageView image = toast.findViewById(R.id.toast_image);
        assertEquals(R.drawable.ic_success, shadowOf(image.getDrawable()).getCreatedFromResId());
        // Still showing at 1400 ms and gone by 1600 ms, which brackets the 1500 ms duration.
        idle(1400);
        assertTrue(toast.isShowing());
        idle(200);
        assertFalse(toast.isShowing());
    }

    @Test
    public void toastIconsImagesAndHide() {
        // The loading icon swaps in the loading drawable, and none hides the image view.
        assertEquals(R.drawable.dialog_loading, shadowOf(toastImage("loading", "").getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, toastImage("none", "").getVisibility());
        // an unknown icon keeps the default
        assertEquals(R.drawable.ic_success, shadowOf(toastImage("star", "").getDrawable()).getCreatedFromResId());
        // an image, even one missing from the assets, takes the icon's place
        ImageView image = toastImage("success", "missing.png");
        assertEquals(View.VISIBLE, image.getVisibility());
        // ImageUtil returns null for a missing asset, so the view stays visible with a
        // BitmapDrawable holding a null bitmap.
        assertNull(((BitmapDrawable) image.getDrawable()).getBitmap());

        Dialog toast = ShadowDialog.getLatestDialog();
        Platform.hideToast();
        assertFalse(toast.isShowing());
    }

    @Test
    public void modalAnswersConfirm() {
        // The content goes to tv_alert_content; clicking OK closes the modal and gives the confirm
        // script and then the complete script.
        Platform.showModal("Title", "Content", true, "No", "Yes");
        AlertDialog modal = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Content", ((TextView) modal.findViewById(R.id.tv_alert_content)).getText().toString());
        modal.findViewById(R.id.btn_alert_ok).performClick();
        idle(100);
        assertFalse(modal.isShowing());
        assertEquals(Arrays.asList(OK, COMPLETE), scripts());
    }

    @Test
    public void modalCancelAndItsOptionalParts() {
        // An empty title hides the title view, and an empty confirm text keeps the button's
        // default label; the cancel label is used as given.
        Platform.showModal("", "Content", true, "No", "");
        AlertDialog modal = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(View.GONE, modal.findViewById(R.id.tv_alert_title).getVisibility());
        assertEquals("确定", ((Button) modal.findViewById(R.id.btn_alert_ok)).getText().toString());
        assertEquals("No", ((Button) modal.findViewById(R.id.btn_alert_cancel)).getText().toString());
        modal.findViewById(R.id.btn_alert_cancel).performClick();
        idle(100);
        assertEquals(Arrays.asList(CANCEL, COMPLETE), scripts());

        // With the cancel flag false, both the cancel button and v_alert_line are hidden.
        Platform.showModal("Title", "Content", false, "No", "Yes");
        modal = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(View.GONE, modal.findViewById(R.id.btn_alert_cancel).getVisibility());
        assertEquals(View.GONE, modal.findViewById(R.id.v_alert_line).getVisibility());
    }

    @Test
    public void privacyLinksOpenTheirPages() {
        // The privacy dialog opened by the start must hold exactly two clickable spans.
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.tv_click_content);
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        assertEquals(2, links.length);

        // No activity is registered for the first link, so a toast says it cannot be opened
        // instead of starting anything.
        links[0].onClick(text);
        assertEquals("不能打开链接", ShadowToast.getTextOfLatestToast());

        String policy = "https://cdn.example/game/privacy_policy/privacy-policy.html";
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(policy));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Once a browser resolves the policy intent, the second link starts it, and the started
        // intent carries the page address.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(view, browser);
        links[1].onClick(text);
        assertEquals(policy, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void privacyDeclineAsksAgainAndAgreeIsRemembered() {
        Dialog privacy = ShadowDialog.getLatestDialog();
        // Declining closes the dialog, and within 300 ms a new privacy dialog is shown in its
        // place.
        privacy.findViewById(R.id.btn_alert_cancel).performClick();
        assertFalse(privacy.isShowing());
        idle(300);
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(privacy, again);
        assertTrue(again.isShowing());

        again.findViewById(R.id.btn_alert_ok).performClick();
        assertFalse(again.isShowing());
        // Agreeing stores the flag, so a second start opens no dialog and the count of shown
        // dialogs stays the same.
        assertEquals(true, SPHelper.getValue(activity, SPHelper.KEY_PRIVACY_SHOW, false));
        int shown = ShadowDialog.getShownDialogs().size();
        Game.start();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }
}
