package org.cocos2dx.javascript.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

public class ImageUtil {

    /**
     * Decodes an image from the app's assets; null when the asset is missing or is no image.
     */
    public static Bitmap getBitmapFromAssetsFile(Context context, String fileName) {
        InputStream is = null;
        try {
            is = context.getAssets().open(fileName);
            return BitmapFactory.decodeStream(is);
        } catch (Exception e) {
            return null;
        } finally {
            FileUtils.closeIOQuietly(is);
        }
    }
}
