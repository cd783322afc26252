/*
 * Computes an uppercase hexadecimal MD5 digest of a file read through FileUtils in 8 KB chunks. An
 * empty string means the file was missing or reading failed.
 */
package org.cocos2dx.javascript.Utils;

import android.content.Context;

import java.io.File;
import java.io.InputStream;
import java.security.MessageDigest;

public final class Md5Utils {
    private Md5Utils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * Each byte is masked with 0xFF so negatives become 0 to 255, then padded to two digits: 0x0A
     * gives "A", padded to "0A", and -1 gives "FF". A 16-byte digest therefore yields 32
     * characters.
     */
    private static String bytes2Hex(byte[] bts) {
        String des = "";
        String tmp = null;
        for (int i = 0; i < bts.length; i++) {
            tmp = (Integer.toHexString(bts[i] & 0xFF).toUpperCase());
            if (tmp.length() == 1) {
                des += "0";
            }
            des += tmp;
        }
        return des;
    }

    public static String getFileMD5(Context context, File file) {
        if(!FileUtils.isFileExists(context, file)){
            return "";
        } else {
            InputStream inputStream = null;
            try {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                inputStream = FileUtils.getFileInputStream(context, file);
                byte[] buffer = new byte[8192];
                int len;
                while ((len = inputStream.read(buffer)) != -1) {
                    digest.update(buffer, 0, len);
                }
                byte[] bytes = digest.digest();
                return bytes2Hex(bytes);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                FileUtils.closeIOQuietly(inputStream);
            }
            return "";
        }
    }
}
