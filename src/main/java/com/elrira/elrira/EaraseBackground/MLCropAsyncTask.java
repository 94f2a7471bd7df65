package com.elrira.elrira.EaraseBackground;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ProgressBar;

/**
 * Cuts the person out of the picture kept in StoreManager, off the main thread. The listener gets
 * the cut-out (transparent where the background was), the original, how many people were found
 * and the picture's id; it is called on the worker thread. A cut-out already stored for the same
 * original is reused.
 */
public class MLCropAsyncTask extends AsyncTask<Void, Integer, Void> {

    public interface MLCropListener {
        void onCropped(Bitmap preview, Bitmap originImg, int numOfPerson, int imgId);
    }

    private final MLCropListener listener;
    private final Activity activity;
    private final ProgressBar progressBar;

    public MLCropAsyncTask(MLCropListener listener, Activity activity, ProgressBar progressBar) {
        this.listener = listener;
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        Bitmap original = StoreManager.getCurrentOriginalBitmap(activity);
        if (original == null) {
            return null;
        }
        Bitmap mask = StoreManager.getCurrentCroppedMaskBitmap(activity);
        if (StoreManager.getCurrentCropedBitmap(activity) == null || mask == null) {
            mask = new PersonSegmenter().segment(original);
            int w = original.getWidth(), h = original.getHeight();
            StoreManager.setCurrentCroppedMaskBitmap(activity, mask);
            StoreManager.setCurrentCropedBitmap(activity, ImageUtils.getMask(activity, original, mask, w, h));
        }
        publishProgress(100);
        listener.onCropped(StoreManager.getCurrentCropedBitmap(activity), original,
                PersonSegmenter.countForeground(mask) > 0 ? 1 : 0, original.getGenerationId());
        return null;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        progressBar.setProgress(values[0]);
    }
}
