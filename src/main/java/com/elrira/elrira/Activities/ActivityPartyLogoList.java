/*
 * Lets the user pick a party logo from a three-column grid and hands the choice to the
 * AddPoliticalBusinessDetail screen. onCreate reads the political id, and then getPartylogoList
 * fetches the logos with the stored token and fills the grid. setSelectedLogo loads the chosen
 * image into two image views of that screen, starts getBitmapFromURL on a worker thread, and
 * closes this screen after two seconds. The worker downloads the watermark image, and saveImage
 * writes it as a PNG under Pictures and stores the saved file's path in both URL fields of
 * AddPoliticalBusinessDetail. The static instance lets other classes call back into this activity.
 */
package com.elrira.elrira.Activities;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrira.elrira.Adapters.AdapterPartyLogoList;
import com.elrira.elrira.Fragments.AddPoliticalBusinessDetail;
import com.elrira.elrira.ModelRetrofit.VideoHomeData;
import com.elrira.elrira.ModelRetrofit.VideoHomeModel;
import com.elrira.elrira.R;
import com.elrira.elrira.Retrofit.Api;
import com.elrira.elrira.Retrofit.Base_Url;
import com.elrira.elrira.Utills.Constance;
import com.elrira.elrira.Utills.SharedPrefrenceConfig;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import retrofit2.Callback;
import retrofit2.Response;

public class ActivityPartyLogoList extends AppCompatActivity {

    private final String TAG = ActivityPartyLogoList.class.getSimpleName();

    /**
     * Set by the constructor, so it points at the last activity object built, whether the system
     * built it or getInstance did.
     */
    public static ActivityPartyLogoList instance;

    /**
     * Returns the stored activity and builds one with the plain constructor only when none exists
     * yet; an object built here has not gone through onCreate, so its views and context are null.
     */
    public static synchronized ActivityPartyLogoList getInstance()
    {
        if (instance == null)
        {
            instance = new ActivityPartyLogoList();
        }
        return instance;
    }

    public ActivityPartyLogoList(){
        instance = this;
    }

    Context context;

    public ImageView iv_back;



    RecyclerView rv_partylogo;
    AdapterPartyLogoList adapterPartyLogoList;
    /**
     * Backs the adapter, and is cleared at the start of each fetch so that a repeated call does
     * not append the same rows again.
     */
    ArrayList<VideoHomeData> arrayList_parylogolist = new ArrayList<>();

    /**
     * Stays empty when the intent has no "politicalid" extra, and is sent to the API as it is.
     */
    String politicalid = "";
    SharedPrefrenceConfig sharedPrefrenceConfig;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE blocks screenshots and screen recording of this window while
        // Constance.isScreenShortOff is true.
        if (Constance.isScreenShortOff) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        setContentView(R.layout.activity_party_logo_list);

        context = ActivityPartyLogoList.this;
        bindview();

        sharedPrefrenceConfig = new SharedPrefrenceConfig(context);

        if (getIntent().hasExtra("politicalid"))
        {
            politicalid = getIntent().getStringExtra("politicalid");
        }

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        rv_partylogo.setLayoutManager(gridLayoutManager);
        getPartylogoList();
    }

    public void bindview()
    {
        rv_partylogo = findViewById(R.id.rv_partylogo);
        iv_back = findViewById(R.id.iv_back);
    }

    /**
     * Shows a spinner and calls getparty_logolist with the saved token and politicalid; the token
     * is null if none is stored. Every branch of the callback below dismisses the spinner.
     */
    public void getPartylogoList()
    {
        arrayList_parylogolist.clear();
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();

        Api api = Base_Url.getClient().create(Api.class);
        retrofit2.Call<VideoHomeModel> call = api.getparty_logolist(
                SharedPrefrenceConfig.getPrefString(context, Constance.CToken,null),
                politicalid
        );
        call.enqueue(new Callback<VideoHomeModel>() {
            @Override
            public void onResponse(retrofit2.Call<VideoHomeModel> call, Response<VideoHomeModel> response) {
                // An error status from the server reaches onResponse with a null body, so it only
                // dismisses the dialog below and leaves the grid unchanged.
                if (response!=null)
                {
                    if (response.body()!=null)
                    {
                        if (response.body().getResult() != null)
                        {
                            if (response.body().getResult().equals("1")) {

                                if (response.body().getRecords() != null)
                                {
                                    // A null data list and an empty one both go to the else
                                    // branch, which sets an adapter over the empty list so that
                                    // the grid shows nothing.
                                    if (response.body().getRecords().getData() != null && response.body().getRecords().getData().size() != 0) {
                                        arrayList_parylogolist.addAll(response.body().getRecords().getData());


                                        adapterPartyLogoList = new AdapterPartyLogoList(context,
                                                arrayList_parylogolist);
                                        rv_partylogo.setAdapter(adapterPartyLogoList);
                                        progressDialog.dismiss();
                                    }
                                    else {
                                        arrayList_parylogolist.clear();
                                        progressDialog.dismiss();
                                        adapterPartyLogoList = new AdapterPartyLogoList(context,
                                                arrayList_parylogolist);
                                        rv_partylogo.setAdapter(adapterPartyLogoList);

                                    }
                                }
                                else {
                                    progressDialog.dismiss();
                                }

                            } else {
                                progressDialog.dismiss();
                            }
                        }
                        else {
                            progressDialog.dismiss();
                        }
                    }
                    else {
                        progressDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<VideoHomeModel> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Both image views get partylogo_url when it is non-empty, and watermark_url otherwise. In
     * both cases the image at watermark_url is the one downloaded and saved. partylogo_url must
     * not be null, since equals is called on it.
     */
    public void setSelectedLogo(String partylogo_url,String watermark_url)
    {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();

        if (!partylogo_url.equals("")) {
            Picasso.get().load(partylogo_url).into(AddPoliticalBusinessDetail.getInstance().iv_selectedlogo);
            Picasso.get().load(partylogo_url).into(AddPoliticalBusinessDetail.getInstance().watermarklogo);
            getBitmapFromURL(watermark_url);
        }
        else {
            Picasso.get().load(watermark_url).into(AddPoliticalBusinessDetail.getInstance().iv_selectedlogo);
            Picasso.get().load(watermark_url).into(AddPoliticalBusinessDetail.getInstance().watermarklogo);
            getBitmapFromURL(watermark_url);
        }

        // The close is timed at 2000 ms and does not wait for the download thread, so the URL
        // fields in AddPoliticalBusinessDetail can be set after this screen has gone.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onBackPressed();
                progressDialog.dismiss();
            }
        },2000);
    }

    /**
     * Runs on a new thread because Android does not allow network access on the main thread.
     * decodeStream returns null for content it cannot decode, and that null is turned into an
     * IOException so nothing is saved.
     */
    public void getBitmapFromURL(String src) {

        new Thread(() -> {

            try {


                URL url = new URL(src);
                URLConnection connection = url.openConnection();
                InputStream input = connection.getInputStream();
                Bitmap myBitmap = BitmapFactory.decodeStream(input);
                input.close();
                if (myBitmap == null) {
                    throw new IOException("Not an image: " + src);
                }


                // The save also runs on this worker thread, so saveImage writes the fields of
                // AddPoliticalBusinessDetail off the main thread.
                bitmapToUri(context,myBitmap);





            } catch (IOException e) {
                // An IOException, or content that is not an image, is only printed. The caller is
                // not told, and the fields in AddPoliticalBusinessDetail keep their earlier values.
                e.printStackTrace();

            }
        }).start();
    }

    public void bitmapToUri(Context context,Bitmap bitmap) throws IOException {
        // The name is a 15-character date-and-time stamp, to the second, plus ".png". Two saves in
        // the same second share a name, and saveImage deletes the older file first.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        saveImage(context,bitmap, Constance.FolderNameSave,timeStamp+".png");
    }

    /**
     * Returns the MediaStore Uri on Android Q and above, and null below Q, where no record is
     * made; bitmapToUri ignores the returned value.
     */
    private Uri saveImage(Context context,Bitmap mBitmap, String folderName, String name) throws IOException {
        OutputStream fos = null;
        Uri file = null;
        File imageFile = null;
        // The delete check and the directory creation both use Pictures/folderName in public
        // external storage; mkdir creates only the last level of that path.
        File filedir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + File.separator + folderName);
        File filedircheck = new File(filedir+"/"+name);
        if (filedircheck.exists())
        {
            filedircheck.delete();
        }


        if (!filedir.exists())
        {
            filedir.mkdir();
        }

        try {
            // On Android Q and above, a MediaStore record is also inserted under
            // Pictures/folderName. The bytes are written through the record, whose file lies at
            // the matching path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver contentResolver = context.getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/*");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + folderName);
                file = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

                if (file == null) {
                    throw new IOException("Failed to create new MediaStore record.");
                }
                fos = contentResolver.openOutputStream(file);
                // Nothing is written to this File directly. It only supplies the path that is
                // passed to the media scanner and stored in AddPoliticalBusinessDetail.
                imageFile = new File(filedir, name);

            } else {
                File imagesDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + File.separator + folderName);
                if (!imagesDir.exists())
                    imagesDir.mkdir();
                imageFile = new File(imagesDir, name);
                fos = new FileOutputStream(imageFile);
            }

            // PNG is lossless, so the quality value of 100 has no effect; a false return means the
            // image was not written.
            if (!mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                throw new IOException("Failed to save bitmap.");
            }
            fos.flush();
        } finally {
            // The stream is closed even when compress fails or throws.
            if (fos != null) {
                fos.close();
            }
        }

        // Asks the media scanner to index the new file so that gallery apps can see it; the call
        // returns without waiting for the scan.
        MediaScannerConnection.scanFile(context, new String[]{imageFile.toString()}, null, null);

        // Both fields get the same local path, whichever URL was picked.
        AddPoliticalBusinessDetail.getInstance().partylogo_url = imageFile.getAbsolutePath();
        AddPoliticalBusinessDetail.getInstance().watermark_url = imageFile.getAbsolutePath();
        return file;
    }

    /**
     * Only calls the default, which finishes this activity; setSelectedLogo uses it to close the
     * screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
