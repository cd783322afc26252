package org.cocos2dx.javascript.Framework.PlatformImpl;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.briravex.bossearnmoney.R;

import org.cocos2dx.javascript.Framework.Platform;
import org.cocos2dx.javascript.Utils.SPHelper;

/**
 * Shows the user-agreement and privacy-policy consent dialog until the user agrees.
 * showPrivacyDialog reads a stored flag through SPHelper and opens the dialog only when that flag
 * is not true. In the dialog, the two bracketed titles are clickable links that open web pages.
 * Declining dismisses the dialog and shows it again after 300 ms. Agreeing dismisses it, runs the
 * caller's listener and stores the flag, so later calls skip the dialog.
 */
public class PrivacyAndPolicyDialog {

    private static void showDialog(Context context, View.OnClickListener onClickListener) {
        Dialog dialog = new Dialog(context, R.style.MyDialogStyle);
        View viewDialog = View.inflate(context, R.layout.dialog_privacy_policy, null);
        TextView tvContent = viewDialog.findViewById(R.id.tv_click_content);
        //协议内容
        String title = "你可阅读《用户协议》和《隐私政策》了解详细信息。如你同意，请点击“同意”开始接受我们的服务。";
        SpannableStringBuilder spannableString = new SpannableStringBuilder(title);
        //用户协议点击事件
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint tp) {
                tp.setColor(tp.linkColor);//改变字体的颜色
                tp.setUnderlineText(false);//是否显示下划线
            }

            @Override
            public void onClick(@NonNull View widget) {
                Platform.openNativeWeb(context, "https://cdn.example/game/privacy_policy/user_agreement.html");
            }
        };
        // Characters 4 to 9, the end index being exclusive, cover 《用户协议》 including its brackets;
        // if the text changes, both span ranges must be recounted in UTF-16 chars.
        spannableString.setSpan(clickableSpan, 4, 10, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        //隐私政策点击事件
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint tp) {
                tp.setColor(tp.linkColor);//改变字体的颜色
                tp.setUnderlineText(false);//是否显示下划线
            }

            @Override
            public void onClick(@NonNull View widget) {
                Platform.openNativeWeb(context, "https://cdn.example/game/privacy_policy/privacy-policy.html");
            }
        };
        // Characters 11 to 16 cover 《隐私政策》; index 10 is the 和 between the two titles and is left
        // unlinked.
        spannableString.setSpan(clickableSpan1, 11, 17, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvContent.setText(spannableString);
        // 缺少这句，点击事件无响应
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // 不同意 按钮处理：关闭后重新弹出
        View.OnClickListener cancelClick = (View v) -> {
            dialog.dismiss();
            ((Activity) context).getWindow().getDecorView().postDelayed(() -> {
                showPrivacyDialog(context, onClickListener);
            }, 300);
        };
        viewDialog.findViewById(R.id.btn_alert_cancel).setOnClickListener(cancelClick);

        // 同意 按钮处理
        View.OnClickListener confirmClick = (View v) -> {
            dialog.dismiss();
            // The listener runs before the flag is saved, so if it throws, the flag stays unset
            // and the dialog appears again on the next call.
            onClickListener.onClick(v);
            SPHelper.putValue(context, SPHelper.KEY_PRIVACY_SHOW, true);
        };
        viewDialog.findViewById(R.id.btn_alert_ok).setOnClickListener(confirmClick);

        dialog.setContentView(viewDialog);
        dialog.setCanceledOnTouchOutside(false);
        // Back and outside taps are both disabled, so only the two buttons can close the dialog.
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void showPrivacyDialog(Context context, View.OnClickListener onClickListener) {
        //读取 是否已经展示 隐私政策弹窗
        Object result = SPHelper.getValue(context, SPHelper.KEY_PRIVACY_SHOW, false);
        // A missing or non-Boolean stored value counts as not yet shown, so the dialog appears.
        if (result != null && result instanceof Boolean) {
            boolean isShow = (boolean) result;
            if (!isShow) {
                showDialog(context, onClickListener);
            }
        } else {
            showDialog(context, onClickListener);
        }

    }
}
