package org.cocos2dx.javascript.Framework.PlatformImpl;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.briravex.bossearnmoney.R;

/**
 * Builds a loading dialog that can't be cancelled, through the nested Builder. create inflates the
 * loading layout, puts the title into its text view, applies the MyDialogStyle theme and, unless
 * mask is set, makes the window non-focusable. create does not show the dialog; the caller calls
 * show() on the result and must dismiss it later.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(@NonNull Context context) {
        super(context);
    }

    public LoadingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;
        private String title;
        /**
         * Defaults to false, so unless setMask(true) is called the dialog does not block input to
         * the screen behind it.
         */
        private Boolean mask = false;

        public Builder(Context context) {
            this.context = context;
        }

        public LoadingDialog create() {
            LayoutInflater inflater = LayoutInflater.from(context);
            View layout = inflater.inflate(R.layout.dialog_loading, null);
            LoadingDialog loadingDialog = new LoadingDialog(context, R.style.MyDialogStyle);
            TextView tipTextView = layout.findViewById(R.id.tipTextView);
            // If no title was set, null is passed here and the text view stays empty.
            tipTextView.setText(title);
            loadingDialog.setContentView(layout);
            // Neither back nor an outside tap closes the dialog, so the code that shows it has to
            // dismiss it.
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
            if (!mask) {
                // With FLAG_NOT_FOCUSABLE the window takes no key focus, and Android lets touches
                // outside it reach the window underneath, so the game stays usable while the
                // spinner shows.
                loadingDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
            return loadingDialog;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;

        }

        public Builder setMask(Boolean mask) {
            this.mask = mask;
            return this;
        }


    }
}
