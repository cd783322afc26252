package org.cocos2dx.javascript.Framework.PlatformImpl;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.briravex.bossearnmoney.R;

import org.cocos2dx.javascript.Utils.ImageUtil;

/**
 * Builds a toast-like dialog through the nested Builder. create inflates the toast layout and sets
 * the title and the image: an asset bitmap when image is set, otherwise the success drawable, the
 * loading drawable, or no image at all. It then schedules the dialog's own dismissal after
 * duration milliseconds. Without mask it uses the ToastDialogStyle theme and a non-focusable
 * window; with mask it uses MyDialogStyle and keeps focus.
 */
public class ToastDialog extends Dialog {

    public ToastDialog(@NonNull Context context) {
        super(context);
    }

    public ToastDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;
        private String title;
        /**
         * Only success, loading or none are kept, as setIcon enforces; success is the default.
         */
        private String icon = "success";
        private String image;
        /**
         * Milliseconds before the dialog dismisses itself; for example, the default 1500 gives one
         * and a half seconds.
         */
        private int duration = 1500;
        private Boolean mask = false;

        public Builder(Context context) {
            this.context = context;
        }

        public ToastDialog create() {
            LayoutInflater inflater = LayoutInflater.from(context);
            View layout = inflater.inflate(R.layout.dialog_toast, null);
            ToastDialog toastDialog = new ToastDialog(context, mask ? R.style.MyDialogStyle : R.style.ToastDialogStyle);
            TextView toast_text = layout.findViewById(R.id.toast_text);
            ImageView toast_image = layout.findViewById(R.id.toast_image);
            toastDialog.setContentView(layout);
            toastDialog.setCancelable(false);
            toastDialog.setCanceledOnTouchOutside(false);


            toast_text.setText(title);
            // image takes precedence over icon and names a file in the app's assets, which
            // ImageUtil loads as a bitmap.
            if (image != null && !image.isEmpty()) {
                Bitmap bitmap = ImageUtil.getBitmapFromAssetsFile(context, image);

                toast_image.setImageBitmap(bitmap);
            } else {
                if (icon.equals("success")) {
                    toast_image.setImageResource(R.drawable.ic_success);
                } else if (icon.equals("loading")) {
                    toast_image.setImageResource(R.drawable.dialog_loading);

                } else {
                    // Reached only when icon is none, because setIcon rejects every other value.
                    toast_image.setVisibility(View.GONE);
                }
            }
            if (!mask) {
                toastDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
            Handler handler = new Handler();
            // The timer starts in create, not in show, so a dialog shown later stays visible for
            // less than duration. The no-argument Handler binds to the calling thread's Looper, so
            // create must run on a thread that has one, normally the UI thread.
            handler.postDelayed(toastDialog::dismiss, duration);
            return toastDialog;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;

        }

        public Builder setIcon(String icon) {
            // Any other name is ignored and the previous value stays; for example,
            // setIcon("error") leaves "success". A null icon throws on equals.
            if (icon.equals("success") || icon.equals("loading") || icon.equals("none")) {
                this.icon = icon;
            }
            return this;

        }

        public Builder setImage(String image) {
            this.image = image;
            return this;

        }

        /**
         * The value goes straight to postDelayed, so zero or a negative number dismisses the
         * dialog as soon as the message loop runs.
         */
        public Builder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder setMask(Boolean mask) {
            this.mask = mask;
            return this;
        }
    }
}
