package com.elrira.elrira.EaraseBackground;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Sizes pictures for the background eraser and applies a cut-out mask.
 */
public class ImageUtils {

    /** The decode sample size that brings the longer side near maxPixels (at least 1). */
    public static int getClosestResampleSize(int width, int height, int maxPixels) {
        return Math.max(1, Math.max(width, height) / maxPixels);
    }

    /** The size that fits width x height into maxPixels on its longer side, in outWidth/outHeight. */
    public static BitmapFactory.Options getResampling(int width, int height, int maxPixels) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        float scale = maxPixels / (float) Math.max(width, height);
        options.outWidth = Math.max(1, Math.round(width * scale));
        options.outHeight = Math.max(1, Math.round(height * scale));
        return options;
    }

    /** Scales the bitmap to fit inside width x height, keeping its proportions. */
    public static Bitmap getBitmapResize(Context context, Bitmap bitmap, int width, int height) {
        if (width <= 0 || height <= 0) {
            return bitmap;
        }
        float scale = Math.min(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
        int w = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int h = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }

    /** The source's colours with the mask's alpha, both taken as width x height. */
    public static Bitmap getMask(Context context, Bitmap source, Bitmap mask, int width, int height) {
        int[] src = new int[width * height];
        int[] alpha = new int[width * height];
        source.getPixels(src, 0, width, 0, 0, width, height);
        mask.getPixels(alpha, 0, width, 0, 0, width, height);
        for (int i = 0; i < src.length; i++) {
            src[i] = (alpha[i] & 0xff000000) | (src[i] & 0x00ffffff);
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(src, 0, width, 0, 0, width, height);
        return result;
    }
}
