package org.cocos2dx.javascript.Framework.PlatformImpl;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.briravex.bossearnmoney.R;

import org.cocos2dx.javascript.Utils.DensityUtils;

/**
 * Builds and shows a two-button modal AlertDialog from the dialog_modal layout. The title is
 * hidden when empty, the cancel button and its divider are hidden when the cancel label is empty,
 * and the confirm label defaults to 确定. A button tap passes the dialog and BUTTON_NEGATIVE or
 * BUTTON_POSITIVE to the matching listener, which has to dismiss the dialog itself. The method is
 * synchronized on the class.
 */
public class ModalDialog {
    /**
     * Returns the dialog it has already shown. lCancel may be null only when cancel is empty,
     * because a hidden button can't be clicked; lContinue is called on every confirm tap, so it
     * must not be null.
     */
    public static synchronized AlertDialog showDialog(final Context context, String title, String content, final String cancel, final String confirm, boolean isOutsideClickable, final DialogInterface.OnClickListener lCancel, final DialogInterface.OnClickListener lContinue) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        // Neither back nor an outside tap closes the dialog unless isOutsideClickable is set; then
        // both do, as a dialog closed by outside taps is cancelable.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(isOutsideClickable);
        View viewDialog = View.inflate(context, R.layout.dialog_modal, null);
        TextView tvTile = viewDialog.findViewById(R.id.tv_alert_title);
        TextView tvContent = viewDialog.findViewById(R.id.tv_alert_content);
        Button btnCancel = viewDialog.findViewById(R.id.btn_alert_cancel);
        Button btnConfirm = viewDialog.findViewById(R.id.btn_alert_ok);
        View vLine = viewDialog.findViewById(R.id.v_alert_line);
        if (TextUtils.isEmpty(title)) {
            tvTile.setVisibility(View.GONE);
        } else {
            tvTile.setText(title);
        }
        // Null or empty content becomes an empty string, so the text view never shows stale text.
        tvContent.setText(TextUtils.isEmpty(content) ? "" : content);
        if (TextUtils.isEmpty(cancel)) {
            btnCancel.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
        } else {
            btnCancel.setText(cancel);
        }
        btnConfirm.setText(TextUtils.isEmpty(confirm) ? "确定" : confirm);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lCancel.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lContinue.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            }
        });
        // A transparent window background lets the layout's own background shape show in place of
        // the default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        // The width is fixed at 290dp converted to pixels, about 870 px at density 3, and the
        // height wraps the content.
        dialog.getWindow().setLayout(DensityUtils.dip2px(context, 290), ViewGroup.LayoutParams.WRAP_CONTENT);
        // AlertDialog installs its own content the first time it is shown, so the custom view is
        // set after show(); set before show(), it would be replaced.
        dialog.setContentView(viewDialog);
        return dialog;
    }

}
