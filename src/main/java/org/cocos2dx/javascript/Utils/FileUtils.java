/*
 * Gives small file helpers: an existence check, an opener and a closer that swallows errors so it
 * can sit in a finally block, as ImageUtil uses it.
 */
package org.cocos2dx.javascript.Utils;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class FileUtils {

    public static boolean isFileExists(Context context, File file) {
        // Null, a missing path and a directory all count as absent, because isFile is true only
        // for a regular file.
        return file != null && file.isFile();
    }

    public static InputStream getFileInputStream(Context context, File file) throws FileNotFoundException {
        // Throws FileNotFoundException for a missing or unreadable file; the caller owns the
        // stream and must close it.
        return new FileInputStream(file);
    }

    /**
     * Closes the stream if there is one, ignoring any error.
     */
    public static void closeIOQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}
