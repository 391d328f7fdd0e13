/*
 * Builds media directories under the app's external files area, falling back to internal storage
 * when external storage is unavailable, and creates each directory before returning its path.
 */
package com.torvonex.baselibrary;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/** App-owned media directories; every path ends with a separator and exists. */
public class StorageUtils {

    public static String getDirectoryPicturesLuban(Context context) {
        return dir(context, Environment.DIRECTORY_PICTURES, "luban");
    }

    public static String getDirectoryMovies(Context context) {
        return dir(context, Environment.DIRECTORY_MOVIES, null);
    }

    private static String dir(Context context, String type, String sub) {
        File base = context.getExternalFilesDir(type);
        // getExternalFilesDir returns null when shared storage is unavailable; the same type name
        // is then used as a folder under internal files.
        if (base == null) base = new File(context.getFilesDir(), type);
        File d = sub == null ? base : new File(base, sub);
        // The result of mkdirs is ignored, and it is false for a directory that already exists.
        d.mkdirs();
        return d.getAbsolutePath() + File.separator;
    }
}
