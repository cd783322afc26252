package org.cocos2dx.javascript.Utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class PathUtils {

    /**
     * The app's own Downloads folder on external storage, or its internal files folder when no
     * external storage is mounted.
     */
    public static String getExtDownloadsPath(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }
}
