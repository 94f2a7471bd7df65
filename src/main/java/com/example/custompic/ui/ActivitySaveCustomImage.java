/*
 * The screen shows the picture held in Constant.bitmap, with the caption and hashtags from
 * Constant, and lets the user save it to the shared Pictures folder or send it through a share
 * sheet. The first tap on a share or download control runs LoadDownloadImage. That task draws the
 * bitmap onto a white canvas and writes it as a file named from the current time. On success it
 * stores the path in filePath and sets isImageDownloaded, so later taps reuse that file through
 * getImageContentUri and shareFileImageUri. The copy-hashtag control needs the premium flag;
 * without it, an upgrade popup opens and contact details are refreshed through a Retrofit call.
 */
package com.example.custompic.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import com.example.custompic.R;
import com.elrira.elrira.Retrofit.Api;
import com.elrira.elrira.Retrofit.Base_Url;
import com.elrira.elrira.ModelRetrofit.Response_PaymntPlan;
import com.example.custompic.utils.Constant;
import com.elrira.elrira.Utills.TakePermission;
import com.example.custompic.utils.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivitySaveCustomImage extends AppCompatActivity {


    /**
     * Request code that onRequestPermissionsResult handles itself; any other code goes on to the
     * superclass.
     */
    private final int REQUEST_CODE_ASK_PERMISSIONS = 123;
    RelativeLayout rl_video;
    TextView tv_hashtag_title, tv_hashtag;
    ImageView iv_insta, iv_itwtr, iv_fcbok, iv_linkdin, iv_whtsap, iv_vp_play, iv_copy_hashtag, iv_preview, iv_backarrow;
    LinearLayout ll_share, ll_download, ll_adview, facbook_ad_banner, ll_hashtag;
    VideoView vv_videoshow;
    /**
     * filePath stays empty until LoadDownloadImage succeeds. name picks between the still-image
     * and video layouts and share helpers, and starts as "image".
     */
    String filePath = "", name = "image";
    /**
     * onResume loads filePath into the video view only while this is true.
     */
    boolean isShare = false;
    /**
     * socialShare reads these flags independently, so each flag that is true launches its own
     * share.
     */
    boolean insta = false, twtr = false, fcbook = false, whtsap = false;
    /**
     * Filled in onPreExecute from the current time in milliseconds, so a value such as
     * 1234567890123 gives "1234567890123.jpeg".
     */
    String fileName = "";
    /**
     * Set by onPostExecute after a successful save. Once true, the share and download taps reuse
     * filePath instead of writing the image again.
     */
    boolean isImageDownloaded = false;
    ProgressDialog progressDialog;
    /**
     * Reassigned by saveImage to the Pictures subfolder for the album it writes to.
     */
    File imagesDir;
    Context context;
    TakePermission takePermission;

    /**
     * Broadcasts a media-scanner request for the Uri so gallery apps can index the file; nothing
     * is returned or awaited.
     */
    private static void scanFile(Context context, Uri imageUri) {
        Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanFileIntent.setData(imageUri);
        context.sendBroadcast(scanFileIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and screen recording of this window whenever the global
        // switch is on.
        if (Constant.isScreenShortOff) {
            getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_save_custom_image);
        // bindView must run after setContentView and before any view is touched. context is
        // assigned next, and calculationForHeight below reads it, so that call must stay after
        // this assignment.
        bindView();
        context = this;
        takePermission = new TakePermission(ActivitySaveCustomImage.this);


        // Caption and hashtags are joined with a blank line, the same text shareFileImageUri puts
        // in EXTRA_TEXT. When both are null, the title and the text box are hidden.
        if (Constant.caption != null && Constant.hashtag != null) {
            ll_hashtag.setVisibility(View.VISIBLE);
            tv_hashtag.setText(Constant.caption + "\n\n" + Constant.hashtag);
        } else if (Constant.caption != null) {
            ll_hashtag.setVisibility(View.VISIBLE);
            tv_hashtag.setText(Constant.caption);
        } else if (Constant.hashtag != null) {
            ll_hashtag.setVisibility(View.VISIBLE);
            tv_hashtag.setText(Constant.hashtag);
        } else {
            tv_hashtag_title.setText("");
            tv_hashtag_title.setVisibility(View.GONE);
            ll_hashtag.setVisibility(View.GONE);
        }

        // Makes the preview container a square as wide as the screen; it depends on context having
        // been set above.
        calculationForHeight();

        // When name is "image", the preview shows Constant.bitmap directly and the video controls
        // stay hidden. Any other name reveals the video container and play icon instead.
        if (name.equals("image")) {
            vv_videoshow.setVisibility(View.GONE);
            iv_vp_play.setVisibility(View.GONE);
            iv_preview.setVisibility(View.VISIBLE);
            iv_preview.setImageBitmap(Constant.bitmap);
        } else {
            rl_video.setVisibility(View.VISIBLE);
            iv_preview.setVisibility(View.VISIBLE);
            vv_videoshow.setVisibility(View.VISIBLE);
            iv_vp_play.setVisibility(View.VISIBLE);
        }

        // Each app button follows the same pattern: permission check first, then either reuse the
        // saved file or save it. The key string must match a case in shareFileImageUri's switch
        // ("insta", "twter", "fb", "whtsapp") to target that package.
        iv_insta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When TakePermissionAS returns false, this tap does nothing further, so the user
                // has to tap again after granting.
                if (takePermission.TakePermissionAS()) {
                    if (isImageDownloaded) {
                        shareFileImageUri(getImageContentUri(new File(filePath)), "", "insta", false);
                    } else {
                        new LoadDownloadImage("insta").execute();
                    }
                }
            }
        });

        iv_itwtr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (takePermission.TakePermissionAS()) {
                    if (isImageDownloaded) {
                        shareFileImageUri(getImageContentUri(new File(filePath)), "", "twter", false);
                    } else {
                        new LoadDownloadImage("twter").execute();
                    }
                }
            }
        });

        iv_fcbok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (takePermission.TakePermissionAS()) {
                    if (isImageDownloaded) {
                        shareFileImageUri(getImageContentUri(new File(filePath)), "", "fb", false);
                    } else {
                        new LoadDownloadImage("fb").execute();
                    }
                }
            }
        });

        iv_linkdin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        iv_whtsap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (takePermission.TakePermissionAS()) {
                    if (isImageDownloaded) {
                        shareFileImageUri(getImageContentUri(new File(filePath)), "", "whtsapp", false);
                    } else {
                        new LoadDownloadImage("whtsapp").execute();
                    }
                }
            }
        });

        // "Share Via" matches no case in shareFileImageUri, so the intent has no package and the
        // chooser lists every app that accepts an image.
        ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (takePermission.TakePermissionAS()) {
                    if (isImageDownloaded) {
                        shareFileImageUri(getImageContentUri(new File(filePath)), "", "Share Via", false);
                    } else {
                        new LoadDownloadImage("Share Via").execute();
                    }
                }
            }
        });

        // If the image is already saved, the same completion dialog that onPostExecute shows
        // appears, without writing the file again.
        ll_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (takePermission.TakePermissionAS()) {
                    if (isImageDownloaded) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setMessage("Download complete!!!");
                        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                    } else {
                        new LoadDownloadImage("download").execute();
                    }
                }
            }
        });

        iv_backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();

            }
        });
        iv_copy_hashtag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The flag is compared as Constant.is_def_premium.equals(...), so it must be
                // non-null when this runs. Any value other than "Premium" opens the upgrade popup.
                if (!Constant.is_def_premium.equals("Premium")) {
                    buyPreminumPopup();

                } else {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // Copies exactly the text shown in tv_hashtag, which is the caption and
                    // hashtag combination built in onCreate.
                    ClipData clip = ClipData.newPlainText("Copied  : )", tv_hashtag.getText().toString());
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(context, "Copied  : )", Toast.LENGTH_SHORT).show();

                }
            }
        });
    }



    /**
     * Runs the app-specific helpers only when chek_isdownload reports a saved file; otherwise it
     * asks the user to download first. For each true flag, name decides between the image and
     * video variant.
     */
    private void socialShare() {
        if (chek_isdownload()) {
            if (insta) {
                if (name.equals("image")) {
                    share_instagram_image();
                } else {
                    share_instagram_video();
                }
            }

            if (twtr) {
                if (name.equals("image")) {
                    share_twiter_image();
                } else {
                    share_twiter_video();
                }
            }

            if (fcbook) {
                if (name.equals("image")) {
                    share_facebook_image();
                } else {
                    share_facebook_video();
                }
            }

            if (whtsap) {
                if (name.equals("image")) {
                    share_whatsapp_image();
                } else {
                    share_whatsapp_video();
                }
            }

        } else {
            Toast.makeText(context, "First download the post", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Images are tracked by Constant.savedImagePath and everything else by filePath; a non-empty
     * path counts as saved.
     */
    private boolean chek_isdownload() {
        if (name.equals("image")) {
            if (!Constant.savedImagePath.equals("")) {
                return true;
            } else {
                return false;
            }

        } else {
            if (!filePath.equals("")) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * The consumer package is tried first and the business package only when the first is absent.
     * Both lookups use appInstalledOrNot.
     */
    private void share_whatsapp_image() {
        // getUriForFile throws IllegalArgumentException if the file lies outside the paths this
        // provider authority is configured to serve.
        Uri imageUri = FileProvider.getUriForFile(
            context,
            context.getString(R.string.file_provider_authority),
            new File(Constant.savedImagePath));
        boolean isWhtsapp = appInstalledOrNot("com.whatsapp");
        boolean isWhtsapp_b = appInstalledOrNot("com.whatsapp.w4b");
        if (isWhtsapp) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            shareIntent.setPackage("com.whatsapp");
            shareIntent.setType("image/*");
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // resolveActivity returns null when no activity in the package accepts the intent;
            // that check guards startActivity against ActivityNotFoundException.
            if (shareIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(shareIntent);
                startActivity(Intent.createChooser(shareIntent, "Share to"));
            } else {
                appInstalledOrNot("Whatsapp not installed on your device");
            }
        } else if (isWhtsapp_b) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            shareIntent.setPackage("com.whatsapp.w4b");
            shareIntent.setType("image/*");
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (shareIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(shareIntent);
                startActivity(Intent.createChooser(shareIntent, "Share to"));
            } else {
                appInstalledOrNot("Whats app not installed on your device");
            }
        } else {
            Toast.makeText(context, "whatsapp is not install in your device.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Mirrors share_whatsapp_image but shares the file at filePath with a video MIME type.
     */
    private void share_whatsapp_video() {
        File video_File = new File(filePath);
        Uri imageUri = FileProvider.getUriForFile(
            context,
            context.getString(R.string.file_provider_authority),
            video_File);
        boolean isWhtsapp = appInstalledOrNot("com.whatsapp");
        boolean isWhtsapp_b = appInstalledOrNot("com.whatsapp.w4b");
        if (isWhtsapp) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            shareIntent.setPackage("com.whatsapp");
            shareIntent.setType("video/*");
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (shareIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(shareIntent);
                startActivity(Intent.createChooser(shareIntent, "Share to"));
            } else {
                appInstalledOrNot("Whats app not installed on your device");
            }
        } else if (isWhtsapp_b) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            shareIntent.setPackage("com.whatsapp.w4b");
            shareIntent.setType("video/*");
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (shareIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(shareIntent);
                startActivity(Intent.createChooser(shareIntent, "Share to"));
            } else {
                appInstalledOrNot("Whats app not installed on your device");
            }
        } else {
            Toast.makeText(context, "whatsapp is not install in your device.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A non-null launch intent serves as the install test. The chooser offers a regular send to
     * the package, plus the story action as an extra initial entry. grantUriPermission gives the
     * package read access directly, so whichever entry is picked can open the Uri.
     */
    private void share_instagram_image() {
        Uri imageUri = FileProvider.getUriForFile(
            context,
            context.getString(R.string.file_provider_authority),
            new File(Constant.savedImagePath));
        Intent intent = getPackageManager().getLaunchIntentForPackage("com.instagram.android");
        if (intent != null) {
            Intent oldIntent = new Intent(Intent.ACTION_SEND);
            oldIntent.setType("image/*");
            oldIntent.putExtra(android.content.Intent.EXTRA_STREAM, imageUri);
            oldIntent.setPackage("com.instagram.android");
            oldIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            final Intent storyIntent = new Intent("com.instagram.share.ADD_TO_STORY");
            storyIntent.setDataAndType(imageUri, "jpg");
            storyIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            storyIntent.setPackage("com.instagram.android");
            context.grantUriPermission("com.instagram.android", imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);

            Intent chooserIntent = Intent.createChooser(oldIntent, "Share to");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{storyIntent});
            context.startActivity(chooserIntent);
        } else {
            Toast.makeText(context, "Instagram is not install in your device.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Video counterpart of share_instagram_image, built from filePath with video types on both
     * intents.
     */
    private void share_instagram_video() {
        File video_File = new File(filePath);
        Uri imageUri = FileProvider.getUriForFile(
            context,
            context.getString(R.string.file_provider_authority),
            video_File);
        Intent intent = getPackageManager().getLaunchIntentForPackage("com.instagram.android");
        if (intent != null) {
            Intent oldIntent = new Intent(Intent.ACTION_SEND);
            oldIntent.setType("video/*");
            oldIntent.putExtra(android.content.Intent.EXTRA_STREAM, imageUri);
            oldIntent.setPackage("com.instagram.android");
            oldIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            final Intent storyIntent = new Intent("com.instagram.share.ADD_TO_STORY");
            storyIntent.setDataAndType(imageUri, "mp4");
            storyIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            storyIntent.setPackage("com.instagram.android");
            context.grantUriPermission("com.instagram.android", imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);

            Intent chooserIntent = Intent.createChooser(oldIntent, "Share to");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{storyIntent});
            context.startActivity(chooserIntent);
        } else {
            Toast.makeText(context, "Instagram is not install in your device.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Install check through the launch intent; the package-limited send is then wrapped in a
     * chooser, and read access is granted directly to the package before starting.
     */
    private void share_facebook_image() {
        Uri imageUri = FileProvider.getUriForFile(
            context,
            context.getString(R.string.file_provider_authority),
            new File(Constant.savedImagePath));
        if (context.getPackageManager().getLaunchIntentForPackage("com.facebook.katana") != null) {
            Intent share_fb_image = new Intent();
            share_fb_image.setAction(Intent.ACTION_SEND);
            share_fb_image.setPackage("com.facebook.katana");
            share_fb_image.setType("image/*");
            share_fb_image.putExtra(Intent.EXTRA_STREAM, imageUri);
            share_fb_image.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Intent shareIntent = Intent.createChooser(share_fb_image, "Share to");
            context.grantUriPermission("com.facebook.katana", imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(shareIntent);
        } else {
            Toast.makeText(context, "Facebook is not install in your device.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same flow as share_facebook_image, but for the file at filePath with a video MIME type.
     */
    private void share_facebook_video() {
        File video_File = new File(filePath);
        Uri imageUri = FileProvider.getUriForFile(
            context,
            context.getString(R.string.file_provider_authority),
            video_File);
        if (context.getPackageManager().getLaunchIntentForPackage("com.facebook.katana") != null) {
            Intent share_fb_image = new Intent();
            share_fb_image.setAction(Intent.ACTION_SEND);
            share_fb_image.setPackage("com.facebook.katana");
            share_fb_image.setType("video/*");
            share_fb_image.putExtra(Intent.EXTRA_STREAM, imageUri);
            share_fb_image.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Intent shareIntent = Intent.createChooser(share_fb_image, "Share to");
            context.grantUriPermission("com.facebook.katana", imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(shareIntent);
        } else {
            Toast.makeText(context, "Facebook is not install in your device.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Install check through the launch intent, then a package-limited image send wrapped in a
     * chooser, with an explicit read grant on the Uri.
     */
    private void share_twiter_image() {
        Uri imageUri = FileProvider.getUriForFile(
            context,
            context.getString(R.string.file_provider_authority),
            new File(Constant.savedImagePath));
        if (context.getPackageManager().getLaunchIntentForPackage("com.twitter.android") != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setPackage("com.twitter.android");
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Intent chooser = Intent.createChooser(shareIntent, "Share to");
            context.grantUriPermission("com.twitter.android", imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(chooser);
        } else {
            Toast.makeText(context, "Twitter is not install in your device.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Video variant of share_twiter_image, using filePath.
     */
    private void share_twiter_video() {
        File video_File = new File(filePath);
        Uri imageUri = FileProvider.getUriForFile(
            context,
            context.getString(R.string.file_provider_authority),
            video_File);
        if (context.getPackageManager().getLaunchIntentForPackage("com.twitter.android") != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setPackage("com.twitter.android");
            shareIntent.setType("video/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Intent chooser = Intent.createChooser(shareIntent, "Share to");
            context.grantUriPermission("com.twitter.android", imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(chooser);
        } else {
            Toast.makeText(context, "Twitter is not install in your device.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed or not
     * visible to this app; that exception becomes false.
     */
    private boolean appInstalledOrNot(String packageName) {
        PackageManager packageManager = getPackageManager();
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * On API 29 and above, a MediaStore row is inserted under Pictures/albumName and the bitmap is
     * written through the resolver's stream, which returns a content Uri. Below 29, the bitmap is
     * written to a File, which is then scanned and returned as a file Uri. A failed insert or a
     * failed compress raises IOException.
     */
    private Uri saveImage(Context context, Bitmap imageBitmap, String albumName, String fileName) throws IOException {
        Uri imageUri = null;
        File imageFile = null;
        // The legacy folder path is built on every API level, so an older file with the same name
        // there is deleted before writing.
        imagesDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + File.separator + albumName);
        File file = new File(imagesDir + "/" + fileName);
        if (file != null) {
            if (file.exists()) {
                file.delete();
            }
        }
        if (!imagesDir.exists()) {
            // mkdir creates only the last folder level, so the public Pictures directory must
            // already exist.
            imagesDir.mkdir();
        }
        OutputStream outputStream = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = context.getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/*");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + albumName);

            // insert returns null when the provider refuses the row; that case becomes the
            // IOException below.
            imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            if (imageUri == null)
                throw new IOException("Failed to create new MediaStore record.");

            outputStream = resolver.openOutputStream(imageUri);
        } else {
            imagesDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + File.separator + albumName);
            if (!imagesDir.exists()) {
                imagesDir.mkdir();
            }
            imageFile = new File(imagesDir, fileName);
            outputStream = new FileOutputStream(imageFile);
        }
        try {
            // compress returns false on failure, which is turned into an IOException. The finally
            // block still closes the stream in that case.
            if (!imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream))
                throw new IOException("Failed to save bitmap.");
            outputStream.flush();
        } finally {
            if (outputStream != null)
                outputStream.close();
        }
        // imageFile is set only on the pre-29 branch, so on newer devices the MediaStore Uri from
        // insert is what gets returned.
        if (imageFile != null) {
            MediaScannerConnection.scanFile(context,
                new String[]{imageFile.toString()}, null, null);
            imageUri = Uri.fromFile(imageFile);
        }

        return imageUri;
    }

    /**
     * A content Uri of the app's FileProvider, which the app receiving the share may read.
     */
    public Uri getImageContentUri(File absPath) {
        return FileProvider.getUriForFile(this, getString(R.string.file_provider_authority), absPath);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The video view only gets a source once isShare is true and filePath has been filled.
        if (isShare) {

            vv_videoshow.setVideoPath(filePath);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the file at Constant.savedImagePath when the activity is destroyed. filePath,
        // set by LoadDownloadImage, is a separate field.
        if (new File(Constant.savedImagePath).exists()) {
            new File(Constant.savedImagePath).delete();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first. The file is deleted on every back press, whether or not
        // the activity actually finishes.
        super.onBackPressed();
        if (new File(Constant.savedImagePath).exists()) {
            new File(Constant.savedImagePath).delete();
        }
    }

    /**
     * The name key picks the target package; an unmatched key leaves the package unset, so every
     * compatible app is offered. The Uri goes both into data and into EXTRA_STREAM, with a read
     * grant for the receiver. isVideo only changes the MIME type.
     */
    public void shareFileImageUri(Uri file, String subject, String name, boolean isVideo) {
        Intent intentShare = new Intent(Intent.ACTION_SEND);
        switch (name) {
            case "insta":
                intentShare.setPackage("com.instagram.android");
                break;
            case "twter":
                intentShare.setPackage("com.twitter.android");
                break;
            case "fb":
                intentShare.setPackage("com.facebook.katana");
                break;
            case "whtsapp":
                intentShare.setPackage("com.whatsapp");
                break;
        }

        if (isVideo) {
            intentShare.setDataAndType(file, "video/*");
        } else {
            intentShare.setDataAndType(file, "image/*");
        }
        intentShare.putExtra(Intent.EXTRA_STREAM, file);
        intentShare.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The subject goes into EXTRA_TEXT first, but any caption or hashtag below overwrites it,
        // because putExtra replaces the same key. For example, subject "x", caption "c" and
        // hashtag null send "c".
        if (!subject.equals("")) {
            intentShare.putExtra(Intent.EXTRA_TEXT, subject);
        }
        if (Constant.caption != null && Constant.hashtag != null) {
            intentShare.putExtra(Intent.EXTRA_TEXT, Constant.caption + "\n\n" + Constant.hashtag);
        } else if (Constant.caption != null) {
            intentShare.putExtra(Intent.EXTRA_TEXT, Constant.caption);
        } else if (Constant.hashtag != null) {
            intentShare.putExtra(Intent.EXTRA_TEXT, Constant.hashtag);
        }
        // The chooser wraps the intent even when a package is set, so the user still confirms the
        // target.
        startActivity(Intent.createChooser(intentShare, "Share Via"));
    }

    /**
     * Must run after setContentView. findViewById returns null for any id the inflated layout
     * lacks, and that would fail later at the first use.
     */
    public void bindView() {
        ll_adview = findViewById(R.id.ll_adview);
        facbook_ad_banner = findViewById(R.id.facbook_ad_banner);
        iv_preview = findViewById(R.id.iv_preview);
        rl_video = findViewById(R.id.rl_video);
        vv_videoshow = findViewById(R.id.vv_videoshow);
        iv_vp_play = findViewById(R.id.iv_vp_play);
        iv_copy_hashtag = findViewById(R.id.iv_copy_hashtag);
        iv_insta = findViewById(R.id.iv_insta);
        iv_itwtr = findViewById(R.id.iv_itwtr);
        iv_fcbok = findViewById(R.id.iv_fcbok);
        iv_linkdin = findViewById(R.id.iv_linkdin);
        iv_whtsap = findViewById(R.id.iv_whtsap);
        ll_share = findViewById(R.id.ll_share);
        ll_download = findViewById(R.id.ll_download);
        iv_backarrow = findViewById(R.id.iv_backarrow);
        ll_hashtag = findViewById(R.id.ll_hashtag);
        tv_hashtag_title = findViewById(R.id.tv_hashtag_title);
        tv_hashtag = findViewById(R.id.tv_hashtag);
    }

    /**
     * Routes a click on the back-arrow id to onBackPressed.
     */
    public void onclickPreview(View view) {
        if (view.getId() == R.id.iv_backarrow) {
            onBackPressed();
        } else if (view.getId() == R.id.ll_gotomypost) {

        }
    }

    /**
     * Draws the view at its current size into an ARGB_8888 bitmap. The view must already be laid
     * out, because a zero width or height makes createBitmap throw IllegalArgumentException.
     */
    public Bitmap viewToBitmap(View view) {
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        view.draw(canvas);
        return returnedBitmap;
    }

    /**
     * Shares the file at Constant.savedImagePath through a chooser with no target package.
     */
    public void shareimage() {
        Log.d("sdjshdh", "dshhj" + Constant.savedImagePath);
        Intent share = new Intent(Intent.ACTION_SEND);
        Uri imageUri = FileProvider.getUriForFile(
            context,
            context.getString(R.string.file_provider_authority),
            new File(Constant.savedImagePath));
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, imageUri);
        startActivity(Intent.createChooser(share, "Share via"));
    }

    /**
     * Makes the banner container visible.
     */
    public void loadFacebookAd() {



        facbook_ad_banner.setVisibility(View.VISIBLE);
    }

    public void interstitialFacbookAd() {
    }

    /**
     * Sizes rl_video as a square of the display width; a 1080-pixel-wide screen gives 1080 by
     * 1080. Its parent must accept LinearLayout.LayoutParams.
     */
    public void calculationForHeight() {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int width = display.getWidth();
        LinearLayout.LayoutParams paramsTop = new LinearLayout.LayoutParams(
            width,
            width);
        rl_video.setLayoutParams(paramsTop);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 123 is handled here; anything else falls through to the superclass
        // implementation.
        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * getContactUs starts first, so Constant.mobileNo may be refreshed before the call button is
     * tapped. The request is asynchronous, though, so a quick tap can still use the older number.
     * The dialog cannot be cancelled; it closes only through its own buttons.
     */
    private void buyPreminumPopup() {
        getContactUs();
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.popup_premium_plan);
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();

        ImageView ivClose = dialog.findViewById(R.id.iv_close);
        ImageView iv_crown = dialog.findViewById(R.id.iv_crown);
        TextView tvTitleOne = dialog.findViewById(R.id.tvTitleOne);
        TextView tvTitleTwo = dialog.findViewById(R.id.tvTitleTwo);
        TextView tvTitleThree = dialog.findViewById(R.id.tvTitleThree);
        TextView tvDetailsOne = dialog.findViewById(R.id.tvDetailsOne);
        TextView tvDetailsTwo = dialog.findViewById(R.id.tvDetailsTwo);
        TextView tvDetailsThree = dialog.findViewById(R.id.tvDetailsThree);
        TextView tvDetailsFour = dialog.findViewById(R.id.tvDetailsFour);
        CardView btnBuy = dialog.findViewById(R.id.btn_buy);
        CardView btnCall = dialog.findViewById(R.id.btn_call);
        LinearLayout llMain = dialog.findViewById(R.id.llMain);

        iv_crown.startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake));

        // Each title and detail comes from the popup settings model, and a null field becomes
        // empty text. When the whole model is null, the layout's own texts stay.
        if (Constant.model_setting_popup != null) {
            if (Constant.model_setting_popup.getTitle_1() != null) {
                tvTitleOne.setText(Constant.model_setting_popup.getTitle_1());
            } else {
                tvTitleOne.setText("");
            }
            if (Constant.model_setting_popup.getTitle_2() != null) {
                tvTitleTwo.setText(Constant.model_setting_popup.getTitle_2());
            } else {
                tvTitleTwo.setText("");
            }
            if (Constant.model_setting_popup.getTitle_3() != null) {
                tvTitleThree.setText(Constant.model_setting_popup.getTitle_3());
            } else {
                tvTitleThree.setText("");
            }
            if (Constant.model_setting_popup.getDetail_1() != null) {
                tvDetailsOne.setText(Constant.model_setting_popup.getDetail_1());
            } else {
                tvDetailsOne.setText("");
            }
            if (Constant.model_setting_popup.getDetail_2() != null) {
                tvDetailsTwo.setText(Constant.model_setting_popup.getDetail_2());
            } else {
                tvDetailsTwo.setText("");
            }
            if (Constant.model_setting_popup.getDetail_3() != null) {
                tvDetailsThree.setText(Constant.model_setting_popup.getDetail_3());
            } else {
                tvDetailsThree.setText("");
            }
            if (Constant.model_setting_popup.getDetail_4() != null) {
                tvDetailsFour.setText(Constant.model_setting_popup.getDetail_4());
            } else {
                tvDetailsFour.setText("");
            }
        }
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // PremiumActivity is looked up by class name at runtime. If that class is
                    // absent, the ClassNotFoundException is rethrown unchecked and stops the app.
                    // The company id travels under the "id" extra.
                    Intent intent = new Intent(context, Class.forName("com.elrira.elrira.Activities.PremiumActivity"));
                    intent.putExtra("id", Constant.def_company_id);
                    Log.e("id", "" + Constant.def_company_id);
                    dialog.dismiss();
                    startActivity(intent);
                } catch (ClassNotFoundException e) {
                    throw new RuntimeException(e);
                }
            }
        });
        btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent(context, Class.forName("com.elrira.elrira.Activities.PremiumActivity"));
                    intent.putExtra("id", Constant.def_company_id);
                    Log.e("id", "" + Constant.def_company_id);
                    dialog.dismiss();
                    startActivity(intent);
                } catch (ClassNotFoundException e) {
                    throw new RuntimeException(e);
                }
            }
        });
        btnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call itself.
                Intent phoneIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Constant.mobileNo));
                dialog.dismiss();
                startActivity(phoneIntent);
            }
        });
    }

    /**
     * Only the first record's contact and email are used, and each is copied only when non-null.
     * An empty list, a null body or a failed request leaves the previous Constant values in place.
     */
    private void getContactUs() {
        Api api = Base_Url.getClient().create(Api.class);
        Call<Response_PaymntPlan> call = api.getcontactus("");
        call.enqueue(new Callback<Response_PaymntPlan>() {
            @Override
            public void onResponse(Call<Response_PaymntPlan> call, Response<Response_PaymntPlan> response) {
                if (response != null) {
                    if (response.body() != null) {
                        if (response.body().getRecords() != null) {
                            if (response.body().getRecords().getData() != null && response.body().getRecords().getData().size() > 0) {
                                if (response.body().getRecords().getData().get(0).getContact() != null) {
                                    Constant.mobileNo = response.body().getRecords().getData().get(0).getContact();
                                }
                                if (response.body().getRecords().getData().get(0).getEmail() != null) {
                                    Constant.emailId = response.body().getRecords().getData().get(0).getEmail();
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Response_PaymntPlan> call, Throwable t) {
            }
        });
    }

    /**
     * onPreExecute shows a spinner and picks fileName on the UI thread. doInBackground writes the
     * image off the main thread. onPostExecute records the result and then, depending on type,
     * either shows the download dialog or opens shareFileImageUri.
     */
    class LoadDownloadImage extends AsyncTask<String, Boolean, Boolean> {
        String type;
        String path;
        boolean image;

        LoadDownloadImage(String type) {
            this.type = type;
        }

        @Override
        protected void onPreExecute() {
            // Kept in the activity field so that onPostExecute can dismiss it after both success
            // and failure.
            progressDialog = new ProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Image Saving...");
            progressDialog.show();
            // The name is chosen here, before doInBackground reads it, so every run writes a new
            // file.
            fileName = System.currentTimeMillis() + ".jpeg";
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            // This path is what onPostExecute copies into filePath and later shares.
            path = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator + getResources().getString(R.string.app_name) + File.separator + fileName;
            // Because fileName is new on each run, the file is normally absent and the write goes
            // ahead.
            boolean isFileExist = new File(path).exists();
            boolean saved = false;
            if (!isFileExist) {
                try {
                    File albumF = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "/" + getResources().getString(R.string.app_name));
                    if (!albumF.exists()) {
                        // A failed mkdirs only shows a toast, posted through runOnUiThread because
                        // toasts need the main thread. The FileOutputStream below then throws, so
                        // the catch keeps saved false.
                        if (!albumF.mkdirs()) {
                            Util.showLog("Can't create directory to save image.");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.don_t_create), Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                    }
                    File photo = new File(albumF.getAbsolutePath() + "/" + fileName);
                    if (photo.exists()) {
                        photo.delete();
                    }

                    Bitmap bitmap = Constant.bitmap;
                    try (FileOutputStream out = new FileOutputStream(photo)) {
                        // The copy has the same size and config and is first filled with white. As
                        // a result, fully transparent pixels of the source come out white in the
                        // saved image.
                        Bitmap combinedImage = Bitmap.createBitmap(bitmap.getWidth(),bitmap.getHeight(), bitmap.getConfig());
                        Canvas canvas = new Canvas(combinedImage);
                        canvas.drawColor(Color.WHITE);
                        canvas.drawBitmap(bitmap, 0, 0, null);
                        image = combinedImage.compress(Bitmap.CompressFormat.PNG, 100, out);
                        // Frees the temporary copy's pixel memory; Constant.bitmap itself is left
                        // intact for the preview.
                        combinedImage.recycle();
                        out.flush();
                        out.close();
                        // The scan runs asynchronously, and its callback only logs, so saving does
                        // not wait for it.
                        MediaScannerConnection.scanFile(ActivitySaveCustomImage.this,
                            new String[]{photo.getAbsolutePath()}, null,
                            new MediaScannerConnection.OnScanCompletedListener() {
                                public void onScanCompleted(String path, Uri uri) {
                                    Util.showLog("ExternalStorage Scanned " + path + ":");
                                    String uriText = "-> uri=" + uri;
                                    String result = photo.getAbsolutePath();
                                    Uri imageUri = Uri.fromFile(photo);

                                }
                            });
                        // Reached only if writing and closing threw nothing; any exception leaves
                        // saved false.
                        saved = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {

                }
            }
                return saved;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            // On success, the path is kept and the downloaded flag is set, so later taps share
            // this file directly. Any type other than "download" goes straight to
            // shareFileImageUri with that key.
            if (aBoolean) {
                isImageDownloaded = true;
                filePath = path;
                if (type.equals("download")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage("Download complete!!!");
                    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                } else {
                    shareFileImageUri(getImageContentUri(new File(path)), "", type, false);
                }
            } else {
                Toast.makeText(ActivitySaveCustomImage.this, getString(R.string.err_save_image), Toast.LENGTH_SHORT).show();
            }
            // Dismissed after both the success and the failure branch, so the non-cancelable
            // spinner never stays on screen.
            progressDialog.dismiss();
            super.onPostExecute(aBoolean);
        }
    }
}
