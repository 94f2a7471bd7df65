package com.example.custompic.utils;

import android.content.Context;

import java.io.File;

/**
 * Where the editor keeps the files it downloads: template layers under "/.<zip>/" and fonts under
 * "/.font/", inside the app's own storage, which needs no permission.
 */
public class StorageUtils {
    private final Context context;

    public StorageUtils(Context context) {
        this.context = context;
    }

    /** The folder subPath under the app's external files folder (its internal one when there is none), created if missing. */
    public File getPackageStorageDir(String subPath) {
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        File dir = new File(root, subPath);
        dir.mkdirs();
        return dir;
    }
}
