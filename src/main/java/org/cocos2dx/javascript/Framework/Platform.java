/*
 * Bridges Android UI and system services to the game's JavaScript through static methods. init
 * stores the Cocos activity, and work on the clipboard and on the loading, toast, modal and
 * privacy dialogs is posted to the UI thread. Results go back as window.Platform.impl calls
 * evaluated on the GL thread. The loading and toast fields each hold at most one live dialog and
 * are replaced only on the UI thread. Most methods use the stored activity without a null check,
 * so init must run before them.
 */
package org.cocos2dx.javascript.Framework;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.util.List;
import java.util.Locale;

import org.cocos2dx.javascript.Framework.PlatformImpl.LoadingDialog;
import org.cocos2dx.javascript.Framework.PlatformImpl.ModalDialog;
import org.cocos2dx.javascript.Framework.PlatformImpl.PrivacyAndPolicyDialog;
import org.cocos2dx.javascript.Framework.PlatformImpl.ToastDialog;
import org.cocos2dx.javascript.Utils.LogUtils;
import org.cocos2dx.javascript.Utils.PathUtils;
import org.cocos2dx.javascript.Utils.ScreenInfoUtils;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class Platform {
    private static final String TAG = Platform.class.getSimpleName();

    /**
     * Set only by init and shared by every method here, so it must be assigned before the first UI
     * or callback request.
     */
    @SuppressLint("StaticFieldLeak")
    private static Cocos2dxActivity mContext;
    /**
     * The current loading dialog, or null. It is read and reset only inside UI-thread runnables,
     * so showLoading and hideLoading never touch it at the same time.
     */
    private static LoadingDialog loading;
    private static ToastDialog toast;

    /**
     * Derives a local file name from a download URL. The text after the last '/' is kept if it
     * ends in ".apk"; otherwise, and for a null or empty URL, a name such as temp_<millis>.apk is
     * built. For example "a/b/game.apk" gives "game.apk", and "a/b/page" gives a temp name. With
     * no '/' at all, lastIndexOf returns -1, so the whole string is checked.
     */
    @NonNull
    private static String getApkNameByDownloadUrl(String sUrl) {
        if (TextUtils.isEmpty(sUrl)) {
            sUrl = "temp_" + System.currentTimeMillis() + ".apk";
        } else {
            String fileName = sUrl.substring(sUrl.lastIndexOf("/") + 1);
            if (!fileName.endsWith(".apk")) {
                sUrl = "temp_" + System.currentTimeMillis() + ".apk";
            } else {
                sUrl = fileName;
            }
        }
        return sUrl;
    }

    /**
     * Reads the first clip item on the UI thread and always reports a string to the script. The
     * string is empty when there is no clipboard, no clip or an exception.
     */
    public static void getClipboardData() {
        mContext.runOnUiThread(() -> {
            String msg = "";
            try {
                ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard != null) {
                    ClipData clipData = clipboard.getPrimaryClip();
                    if (clipData != null) {
                        // getText can return null for a non-text clip; the resulting exception is
                        // caught and msg stays empty.
                        msg = clipData.getItemAt(0).getText().toString();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            onGetClipboardDataResult(msg);
        });
    }

    /**
     * Returns an empty string before init. Otherwise it returns width, height, width and width
     * again, then every safe-area value, each followed by '|'. With width 1080, height 2340 and a
     * four-value area {0, 80, 0, 0}, the result is "1080|2340|1080|1080|0|80|0|0|".
     */
    public static String getSystemInfoSync() {
        if (mContext == null) {
            return "";
        }
        int width = ScreenInfoUtils.getRealWidth(mContext);
        int height = ScreenInfoUtils.getRealHeight(mContext);
        int[] area = ScreenInfoUtils.getSafeArea(mContext);
        StringBuilder systemInfo = new StringBuilder();
        systemInfo.append(width).append('|')
                .append(height).append('|')
                .append(width).append('|')
                .append(width).append('|');
        for (int value : area) {
            systemInfo.append(value).append('|');
        }

        LogUtils.log(TAG, "getSystemInfoSync: " + systemInfo);
        return systemInfo.toString();
    }

    public static void hideLoading() {
        LogUtils.log(TAG, "hideLoading .......................");
        mContext.runOnUiThread(() -> {
            if (loading != null) {
                LogUtils.log(TAG, "hideLoading before loading.dismiss.......................");
                loading.dismiss();
                loading = null;
            }
        });
    }

    public static void hideToast() {
        mContext.runOnUiThread(() -> {
            if (toast != null) {
                toast.dismiss();
                toast = null;
            }
        });
    }

    public static void init(Cocos2dxActivity context) {
        mContext = context;
    }

    private static void onGetClipboardDataResult(String content) {
        mContext.runOnGLThread(() -> {
            // escape the text so it stays inside the JS string literal
            String escaped = content.replace("\\", "\\\\").replace("\"", "\\\"")
                    .replace("\n", "\\n").replace("\r", "\\r");
            // Backslashes are doubled first, so the escapes added later for quotes and line breaks
            // are not doubled again. For example, an input of a"b ends up as a\"b inside the
            // literal.
            final String callbackStr = String.format(Locale.US, "window.Platform.impl.onGetClipboardDataResult(\"%s\")",
                    escaped);
            LogUtils.log(TAG, "run: callbackStr" + callbackStr);
            Cocos2dxJavascriptJavaBridge.evalString(callbackStr);
        });
    }

    private static void onSetClipboardDataResult(boolean isSucceed) {
        mContext.runOnGLThread(() -> {
            // The script receives 0 for success and -1 for failure.
            int errno = isSucceed ? 0 : -1;
            final String callbackStr = String.format(Locale.US, "window.Platform.impl.onSetClipboardDataResult(%d)",
                    errno);
            LogUtils.log(TAG, "run: callbackStr" + callbackStr);
            Cocos2dxJavascriptJavaBridge.evalString(callbackStr);
        });
    }

    private static void onShareAppMessage(int errno) {
        mContext.runOnGLThread(() -> {
            final String callbackStr = String.format(Locale.US, "window.Platform.impl.onShareAppMessageResult(%d)", errno);
            LogUtils.log(TAG, "run: callbackStr" + callbackStr);
            Cocos2dxJavascriptJavaBridge.evalString(callbackStr);
        });
    }

    /**
     * Starts an ACTION_VIEW intent for url only when some activity can handle it. Otherwise a
     * short toast is shown, so startActivity never runs without a handler.
     */
    public static void openNativeWeb(Context context, String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, 0);
        if (list != null && !list.isEmpty()) {
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "不能打开链接", Toast.LENGTH_SHORT).show();
        }
    }

    public static void setClipboardData(final String content) {
        // Null or empty content, or a missing activity, fails at once without reaching the UI
        // thread, so the script still gets a result.
        if (content == null || mContext == null || content.isEmpty()) {
            onSetClipboardDataResult(false);
            return;
        }
        mContext.runOnUiThread(() -> {
            ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("simple text", content);
            if (clipboard != null) {
                clipboard.setPrimaryClip(clip);
                onSetClipboardDataResult(true);
            } else {
                onSetClipboardDataResult(false);
            }
        });
    }

    public static void showLoading(String title, boolean mask) {
        LogUtils.log(TAG, "showLoading......");
        // The old dialog's dismissal is queued on the UI thread before the new dialog is created,
        // so it never clears the dialog built below.
        hideLoading();
        mContext.runOnUiThread(() -> {
            try {
                final LoadingDialog.Builder builder =
                        new LoadingDialog.Builder(mContext)
                                .setMask(mask)
                                .setTitle(title);
                loading = builder.create();
                loading.show();
                mContext.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString(
                        "window.Platform.impl.showLoadingSuccess()"));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Queued after showLoadingSuccess on success, and still sent when building or
                // showing the dialog throws, so the script always receives showLoadingComplete.
                mContext.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString(
                        "window.Platform.impl.showLoadingComplete()"));
            }
        });
    }

    public static void showModal(final String title,
                                 final String content,
                                 final boolean showCancel,
                                 final String cancelText,
                                 final String confirmText) {
        LogUtils.log(TAG, "showModal......");
        // When showCancel is false, the cancel text is passed as null to ModalDialog.showDialog.
        mContext.runOnUiThread(() -> ModalDialog.showDialog(mContext,
                title,
                content,
                showCancel ? cancelText : null,
                confirmText,
                false,
                (dialog, which) -> {
                    // Cancel button: dismisses the dialog, then on the GL thread sends success
                    // with "cancel" followed by the complete callback.
                    dialog.dismiss();
                    mContext.runOnGLThread(() -> {
                        final String callbackStr = ("window.Platform.impl.showModalSuccessCallback(\"cancel\")");
                        LogUtils.log(TAG, "run: callbackStr" + callbackStr);
                        Cocos2dxJavascriptJavaBridge.evalString("window.Platform.impl.showModalSuccessCallback(\"cancel\")");
                        Cocos2dxJavascriptJavaBridge.evalString("window.Platform.impl.showModalCompleteCallback()");
                    });
                }, (dialog, which) -> {
                    // Confirm button: same order as cancel, but with "confirm".
                    dialog.dismiss();
                    mContext.runOnGLThread(() -> {
                        final String callbackStr = "window.Platform.impl.showModalSuccessCallback(\"confirm\")";
                        LogUtils.log(TAG, "run: callbackStr" + callbackStr);
                        Cocos2dxJavascriptJavaBridge.evalString(callbackStr);
                        Cocos2dxJavascriptJavaBridge.evalString("window.Platform.impl.showModalCompleteCallback()");
                    });
                }));
    }

    public static void showPrivacyDialog(View.OnClickListener listener) {
        mContext.runOnUiThread(() -> PrivacyAndPolicyDialog.showPrivacyDialog(mContext, listener));
    }

    public static void showToast(final String title, String icon, String image, int duration, boolean mask) {
        LogUtils.log(TAG, "showToast........");
        mContext.runOnUiThread(() -> {
            // This runs already on the UI thread, so the previous toast is dismissed at once,
            // before the new one is stored in toast.
            hideToast();
            ToastDialog.Builder builder =
                    new ToastDialog.Builder(mContext)
                            .setTitle(title)
                            .setIcon(icon)
                            .setImage(image)
                            .setDuration(duration)
                            .setMask(mask);
            toast = builder.create();
            toast.show();
        });
    }

    public static void showUpdateDialog(String updateUrl, boolean hasRewarded, String title, String content, String buttonText) {
        LogUtils.log(TAG, "showUpdateDialog");
        try {
            String filePath = PathUtils.getExtDownloadsPath(mContext);
            String fileName = getApkNameByDownloadUrl(updateUrl);
            File file = new File(filePath.concat(File.separator+fileName));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 此处未实现
     */
    public static void shareAppMessage(String title, String tip, int type) {

    }
    public static boolean canShareAppMessage(){
        return false;
    }
    
}
