// Stand-in for the uCrop library (com.yalantis:ucrop), which no registry here serves: only the
// members AddBusinessDetail.startCrop names. It has no crop screen of its own; start hands the crop
// to the device's crop activity through the platform's CROP intent, asking for the result in the
// destination file, at most the maximum size, in the chosen format.
package com.yalantis.ucrop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

public class UCrop {
    public static final int REQUEST_CROP = 69;

    private final Uri source;
    private final Uri destination;
    private float aspectX, aspectY;
    private int maxWidth, maxHeight;
    private Options options = new Options();

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        aspectX = x;
        aspectY = y;
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        maxWidth = width;
        maxHeight = height;
        return this;
    }

    public UCrop withOptions(Options options) {
        this.options = options;
        return this;
    }

    /** The result comes back to fragment.onActivityResult with REQUEST_CROP. */
    public void start(Context context, Fragment fragment) {
        Intent intent = new Intent("com.android.camera.action.CROP")
                .setDataAndType(source, "image/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                .putExtra("crop", "true")
                .putExtra(MediaStore.EXTRA_OUTPUT, destination)
                .putExtra("outputFormat", options.compressFormat.name());
        // With free-style cropping the user picks the ratio; a fixed one is asked for only without it.
        if (!options.freeStyleCrop && aspectX > 0 && aspectY > 0) {
            intent.putExtra("aspectX", (int) aspectX).putExtra("aspectY", (int) aspectY);
        }
        if (maxWidth > 0 && maxHeight > 0) {
            intent.putExtra("outputX", maxWidth).putExtra("outputY", maxHeight).putExtra("scale", true);
        }
        fragment.startActivityForResult(intent, REQUEST_CROP);
    }

    public static class Options {
        private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        private boolean freeStyleCrop;

        public void setCompressionFormat(Bitmap.CompressFormat format) {
            compressFormat = format;
        }

        public void setFreeStyleCropEnabled(boolean enabled) {
            freeStyleCrop = enabled;
        }
    }
}
