package com.example.custompic.utils;

import android.util.Log;

/** Logging for the editor's background work (downloads, saving). */
public class Util {
    private static final String TAG = "custompic";

    public static void showLog(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void showErrorLog(String message, Exception e) {
        Log.e(TAG, String.valueOf(message), e);
    }
}
