/*
 * Cuts the person out of a photo handed in through setFaceBitmap, saves the cut-out as a PNG in
 * the shared Pictures folder, and then moves on to ActivityAddBusiness. onCreate waits one second
 * and then posts to setimg, so initBMPNew runs once after the image view has a measured size.
 * initBMPNew resizes the bitmap to that view, shows a blurred copy behind it, and calls
 * cutmaskNew. cutmaskNew runs MLCropAsyncTask while a timer advances the progress bar, and the
 * task's callback shows, saves and forwards the result. saveImage also publishes the saved path
 * through static Constance fields chosen by the business or political flags.
 */
package com.elrira.elrira.EaraseBackground;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.palette.graphics.Palette;

import com.elrira.elrira.Activities.ActivityAddBusiness;
import com.elrira.elrira.R;
import com.elrira.elrira.Utills.Constance;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ActivityBgEraser extends AppCompatActivity {

    /**
     * Static, so it can be set before this activity exists and keeps its value across instances;
     * nothing here clears it.
     */
    private static Bitmap faceBitmap;
    public static ActivityBgEraser instance;

    /**
     * Each new instance, including one the framework creates, overwrites the static instance.
     */
    public ActivityBgEraser() {
        instance = this;
    }

    /**
     * Returns the last constructed activity. When there is none, it builds one with new; that
     * object never goes through onCreate, so its views and context stay null.
     */
    public static synchronized ActivityBgEraser getInstance() {
        if (instance == null) {
            instance = new ActivityBgEraser();
        }
        return instance;
    }

    RelativeLayout mContentRootView;
    ImageView iv_face;
    ImageView setimg;
    /**
     * Guards initBMPNew so that the delayed start runs at most once per instance.
     */
    public boolean isFirstTime = true;
    public int mCount = 0;
    private Bitmap cutBit;
    Context context;
    private Bitmap finalcutBit;
    private Bitmap selectedBit;
    String logo_url = "";


    public static void setFaceBitmap(Bitmap faceBitmap) {
        ActivityBgEraser.faceBitmap = faceBitmap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bg_eraser);
        context = this;
        setimg = findViewById(R.id.setimg);
        mContentRootView = findViewById(R.id.mContentRootView);
        iv_face = findViewById(R.id.iv_face);
        selectedBit = faceBitmap;

        // The one-second delay plus setimg.post lets layout finish, so setimg's width and height
        // are non-zero when initBMPNew reads them. If faceBitmap is null, nothing starts and the
        // progress bar never appears.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                setimg.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ActivityBgEraser.this.isFirstTime && selectedBit != null) {
                            ActivityBgEraser.this.isFirstTime = false;
                            Log.d("dsdjasd", "sdhsjdhjshdh");
                            ActivityBgEraser.this.initBMPNew();
                        }
                    }
                });
            }
        }, 1000);

    }

    private void initBMPNew() {
        if (faceBitmap != null) {

            // Fits the input to setimg's current size, and the root view is then sized to exactly
            // the resized bitmap so that the overlaid views line up with it.
            selectedBit = ImageUtils.getBitmapResize(context, faceBitmap, setimg.getWidth(), setimg.getHeight());
            mContentRootView.setLayoutParams(new LinearLayout.LayoutParams(selectedBit.getWidth(), selectedBit.getHeight()));

            if (selectedBit != null && iv_face != null) {
                // A blur radius of 20 at scale 1.0 makes the blurred background copy shown in
                // iv_face.
                iv_face.setImageBitmap(new FastBlur().processBlur(selectedBit, 1.0f, 20));
            }
            Log.d("dsdjasd", "sw " + setimg.getWidth());
            Log.d("dsdjasd", "sh " + setimg.getHeight());
            Log.d("dsdjasd", "sbw " + selectedBit.getWidth());
            Log.d("dsdjasd", "sbh " + selectedBit.getHeight());

            cutmaskNew();
        }
    }

    public void cutmaskNew() {
        final ProgressBar progressBar = findViewById(R.id.crop_progress_bar);
        progressBar.setVisibility(View.VISIBLE);
        // Runs for five seconds with a tick about every second, and each tick sets the bar to
        // mCount * 5 while it is at 90 or below, so the first ticks give 5, 10, 15. mCount is
        // never reset, so a later run continues from the old count.
        CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
            public void onTick(long millisUntilFinished) {
                mCount++;
                if (progressBar.getProgress() <= 90){
                    progressBar.setProgress(mCount*5);
                }
            }

            public void onFinish() {

            }
        };
        countDownTimer.start();
        // The callback receives the crop preview. All view work below is wrapped in runOnUiThread,
        // so it runs on the main thread whichever thread calls back.
        new MLCropAsyncTask((Bitmap preview, Bitmap originImg, int numOfPerson, int imgId) -> {
            int w = selectedBit.getWidth();
            int h = selectedBit.getHeight();

            int[] pixels = new int[w*h];
            selectedBit.getPixels(pixels, 0, w, 0, 0, w, h);

            int[] previewPixels = new int[w*h];
            // Java zero-fills previewPixels, so blackBit starts as fully transparent pixels with
            // the same size as selectedBit.
            Bitmap blackBit = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            blackBit.setPixels(previewPixels, 0, w, 0, 0, w, h);


            Log.d("dsdjasd", "w " + w);
            Log.d("dsdjasd", "h " + h);

            cutBit = ImageUtils.getMask(context, selectedBit, blackBit, w, h);

            // Only the mask's width and height are kept: the ML preview is scaled to them without
            // filtering and replaces the mask.
            cutBit = Bitmap.createScaledBitmap(preview, cutBit.getWidth(), cutBit.getHeight(), false);

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A null dominant swatch is taken to mean no person was found. A toast says
                    // so, but the flow still saves the result and moves on.
                    Palette p  = Palette.from(cutBit).generate();
                    Palette.Swatch swatch = p.getDominantSwatch();
                    if(swatch == null){
                        Toast.makeText(context, getString(R.string.txt_not_detect_human), Toast.LENGTH_SHORT).show();
                    }
                    setimg.setImageBitmap(cutBit);

                    finalcutBit = cutBit;

                    try {
                        // A save failure is only printed; the next screen still opens, and the
                        // Constance paths keep their earlier values.
                        bitmapToUri(context, finalcutBit);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    Intent intent = new Intent(context, ActivityAddBusiness.class);
                    intent.putExtra("from","fromerasebg");
                    // finish comes after startActivity, so this screen leaves the back stack once
                    // ActivityAddBusiness opens.
                    startActivity(intent);
                    finish();
                }
            });
        }, this, progressBar
        ).execute();
    }

    public void bitmapToUri(Context context, Bitmap bitmap) throws IOException {
        // The pattern gives 15-character names plus .png, one distinct name per second.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        saveImage(context, bitmap, Constance.FolderName, timeStamp + ".png");
    }

    private Uri saveImage(Context context, Bitmap bitmap, String folderName, String s) throws IOException {
        OutputStream fos = null;
        // mkdir creates only the last folder level, so the Pictures directory itself must already
        // exist.
        File imageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + File.separator + folderName);
        File file = new File(imageFile + "/" + s);
        // An existing file with the same name is deleted before writing.
        if (file.exists()) {
            file.delete();
        }
        if (!imageFile.exists()) {
            imageFile.mkdir();
        }
        Uri imageUri;
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                ContentResolver resolver = context.getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, s);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/*");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + folderName);
                // On Android 10 and later, the record is created through MediaStore under
                // Pictures/folderName. A null uri means the insert failed, and the save stops with
                // an IOException before any bytes are written.
                imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                if (imageUri == null) {
                    throw new IOException("Failed to create new MediaStore record.");
                }
                // The bytes go through the record; its file lies at the same path as file.
                fos = resolver.openOutputStream(imageUri);
            } else {
                File imagesDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + File.separator + folderName);
                if (!imagesDir.exists())
                    imagesDir.mkdir();
                file = new File(imagesDir, s);
                // Below Android 10, the file is written directly and the method returns a null
                // uri.
                fos = new FileOutputStream(file);
                imageUri = null;
            }
            // PNG is lossless, so the quality of 100 has no effect. A false return from compress
            // stops the save, and the finally block still closes the stream.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                throw new IOException("Failed to save bitmap.");
            }
            fos.flush();
        } finally {
            if (fos != null) {
                fos.close();
            }
        }

        // Makes the file visible to the media index and galleries.
        MediaScannerConnection.scanFile(context, new String[]{file.toString()}, null, null);
        // Pathremovebg is set on every successful save, while the fields below are set only when
        // their flags match.
        Constance.Pathremovebg = file.getAbsolutePath();

        // Business flags are checked before political ones, and within each group only the first
        // true flag receives the path; if no flag matches, only Pathremovebg changes.
        if (Constance.isnewbusiness || Constance.isbusinessedit) {
            if (Constance.isbusinesslogo) {
                Constance.removeBGlogourl = file.getAbsolutePath();
            } else {
                Constance.removeBGwatermarkurl = file.getAbsolutePath();
            }
        } else if (Constance.isnewpolitical || Constance.ispoliticaledit) {
            if (Constance.ispartylogo) {
                Constance.removeBGPartylogourl = file.getAbsolutePath();
            } else if (Constance.ispartywatermark) {
                Constance.removeBGPartyWatermarkurl = file.getAbsolutePath();
            } else if (Constance.isleftimage) {
                Constance.removeBGlefturl = file.getAbsolutePath();
            } else if (Constance.isrightimage) {
                Constance.removeBGrighturl = file.getAbsolutePath();
            }
        }
        // Returns the MediaStore uri on Android 10 and later and null below that; bitmapToUri
        // discards it.
        return imageUri;

    }

}
