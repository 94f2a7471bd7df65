package com.elrira.elrira.EaraseBackground;

import android.app.Activity;
import android.graphics.Bitmap;

/**
 * Hands the pictures of one background removal from the form to the eraser: the original, and
 * the cut-out and its mask once they are made. Setting null forgets a picture.
 */
public class StoreManager {

    private static Bitmap original, croped, croppedMask;

    public static void setCurrentOriginalBitmap(Activity activity, Bitmap bitmap) {
        original = bitmap;
    }

    public static Bitmap getCurrentOriginalBitmap(Activity activity) {
        return original;
    }

    public static void setCurrentCropedBitmap(Activity activity, Bitmap bitmap) {
        croped = bitmap;
    }

    public static Bitmap getCurrentCropedBitmap(Activity activity) {
        return croped;
    }

    public static void setCurrentCroppedMaskBitmap(Activity activity, Bitmap bitmap) {
        croppedMask = bitmap;
    }

    public static Bitmap getCurrentCroppedMaskBitmap(Activity activity) {
        return croppedMask;
    }
}
