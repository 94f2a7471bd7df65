/*
 * Shows party logos in a list and hands the tapped logo's image URLs to the ActivityPartyLogoList
 * instance. Each row's image is loaded with Picasso, from the thumbnail URL when it is non-null
 * and non-empty, otherwise from the full image URL. The holder can also download a logo on a
 * background thread and decode it. It writes the image as a PNG into a folder under the public
 * Pictures directory. It then puts the saved file's path into partylogo_url and watermark_url on
 * the AddPoliticalBusinessDetail instance, which is where the result is read, since the save
 * methods return null.
 */
package com.elrira.elrira.Adapters;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elrira.elrira.Activities.ActivityPartyLogoList;
import com.elrira.elrira.Fragments.AddPoliticalBusinessDetail;
import com.elrira.elrira.ModelRetrofit.VideoHomeData;
import com.elrira.elrira.R;
import com.elrira.elrira.Utills.Constance;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class AdapterPartyLogoList  extends RecyclerView.Adapter<AdapterPartyLogoList.ViewHolder>  {

    /**
     * Each onCreateViewHolder call overwrites this field, so it refers to the most recently
     * inflated row.
     */
    View view;

    Context context;
    /**
     * The caller's list is kept as the same object, not copied, and is read on every bind and
     * count. Changes to it must be followed by a notify call on this adapter so RecyclerView stays
     * consistent.
     */
    ArrayList<VideoHomeData> modelHomeChildList;

    public AdapterPartyLogoList(Context context, ArrayList<VideoHomeData> modelHomeChildList) {
        this.context = context;
        this.modelHomeChildList = modelHomeChildList;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(context).inflate(R.layout.item_rv_partylogo, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Both null and "" count as no thumbnail. For example, a thumbnail of "" with an image URL
        // of "a.png" loads "a.png". The placeholder drawable is shown while Picasso loads.
        if (modelHomeChildList.get(position).getThumb_image_url()!=null && !modelHomeChildList.get(position).getThumb_image_url().equals("")){
            Picasso.get().load(modelHomeChildList.get(position).getThumb_image_url()).placeholder(R.drawable.placeholder).into(holder.iv_partlogo);
        }else{
            Picasso.get().load(modelHomeChildList.get(position).getImage_url()).placeholder(R.drawable.placeholder).into(holder.iv_partlogo);

        }


        String id = modelHomeChildList.get(position).getId();


        // The listener reads the list when it is clicked, using the position captured at bind
        // time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This is the same test as in binding, so the URLs passed on match the image the
                // row shows.
                if (modelHomeChildList.get(position).getThumb_image_url() != null && !modelHomeChildList.get(position).getThumb_image_url().equals("")) {

                    ActivityPartyLogoList.getInstance().setSelectedLogo(modelHomeChildList.get(position).getThumb_image_url(), modelHomeChildList.get(position).getImage_url());
                }else{
                    // Without a thumbnail, "" makes the full image URL the preview too.
                    ActivityPartyLogoList.getInstance().setSelectedLogo("", modelHomeChildList.get(position).getImage_url());

                }


            }
        });


    }

    @Override
    public int getItemCount() {
        return modelHomeChildList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView iv_partlogo;


        public ViewHolder(View itemView) {
            super(itemView);


            iv_partlogo = itemView.findViewById(R.id.iv_partlogo);


        }

        /**
         * The download runs on a new thread because network access on the main thread throws
         * NetworkOnMainThreadException. An IOException is only printed, and content that is no
         * image is not saved, so the caller gets no failure signal.
         */
        public void getBitmapFromURL(String urllogo) {


            new Thread(() -> {
                try {
                    URL url = new URL(urllogo);
                    // try-with-resources closes the stream even if decoding throws. A URL without
                    // a valid scheme throws MalformedURLException, which is an IOException and
                    // lands in the catch below.
                    try (InputStream in = url.openConnection().getInputStream()) {
                        Bitmap bitmap = BitmapFactory.decodeStream(in);
                        if (bitmap != null) {
                            // The saved path reaches other code only through the
                            // AddPoliticalBusinessDetail fields that saveImage sets.
                            Uri imageInternalUri = saveImage(context, bitmap);
                        }
                    }


                } catch (IOException e) {
                    e.printStackTrace();
                }
            }).start();
        }


        /**
         * Writes the bitmap to Pictures/<Constance.FolderName>/<timestamp>, asks the media scanner
         * to index it, and stores its path in both AddPoliticalBusinessDetail fields. The method
         * returns null. Exceptions from opening the file or compressing escape to the caller once
         * the stream is closed.
         */
        private Uri saveImage(Context context, Bitmap bitmap) throws IOException {


            // The name has second resolution and no extension: eight date digits, an underscore
            // and six time digits. Two saves within one second map to the same path, and the
            // delete below removes the earlier file first.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
            Date date = new Date();
            String currentDateandTime = sdf.format(date);
            String file_name = currentDateandTime;
            String folder_name = Constance.FolderName;

            File filesDirectory = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES).toString() + File.separator + folder_name);
            File f = new File(filesDirectory + "/" + file_name);
            if (f.exists()) {
                f.delete();
            }


            // mkdir creates only the final folder and returns false instead of throwing. If the
            // folder is still missing, the FileOutputStream below throws FileNotFoundException,
            // which is an IOException.
            if (!filesDirectory.exists()) filesDirectory.mkdir();

            OutputStream fos = null;
            File file = null;

            try {
                // Both branches end with a FileOutputStream on the same Pictures/<folder>/<name>
                // path. The Q-and-above branch also fills MediaStore values for that relative
                // path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ContentResolver resolver = context.getContentResolver();
                    ContentValues contentValues = new ContentValues(3);
                    // name of the file
                    contentValues.put(MediaStore.Files.FileColumns.DISPLAY_NAME, file_name);
                    // type of the file
                    contentValues.put(MediaStore.Files.FileColumns.MIME_TYPE, "image/*");
                    contentValues.put(MediaStore.Files.FileColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + folder_name);


                    File filesDirectoryHigher = new File(Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES).toString() + File.separator + folder_name);

                    if (!filesDirectoryHigher.exists()) {
                        filesDirectoryHigher.mkdir();
                    }
                    file = new File(filesDirectoryHigher, file_name);


                    fos = new FileOutputStream(file);

                    AddPoliticalBusinessDetail.getInstance().partylogo_url = file.toString();
                    AddPoliticalBusinessDetail.getInstance().watermark_url = file.toString();


                } else {

                    File filesDirectoryLower = new File(Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES).toString() + File.separator + folder_name);

                    if (!filesDirectoryLower.exists()) {

                        filesDirectoryLower.mkdir();
                    }

                    file = new File(filesDirectoryLower, file_name);
                    fos = new FileOutputStream(file);

                    AddPoliticalBusinessDetail.getInstance().partylogo_url = file.toString();
                    AddPoliticalBusinessDetail.getInstance().watermark_url = file.toString();
                }

                // PNG is lossless, so the quality of 100 has no effect. A false return becomes an
                // IOException, and the finally block still closes the stream.
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                    throw new IOException("Failed to save bitmap.");
                }
                fos.flush();

            } finally {
                if (fos != null) {
                    fos.close();

                }


            }

            // The scan runs asynchronously with no callback. It adds the file to the media
            // database so gallery apps can list it.
            MediaScannerConnection.scanFile(context, new String[]{file.toString()}, null, null);


            AddPoliticalBusinessDetail.getInstance().partylogo_url = file.toString();
            AddPoliticalBusinessDetail.getInstance().watermark_url = file.toString();


            return null;
        }


        /**
         * Follows the same steps as saveImage, with three differences: it uses the
         * MediaStore.Images column names, its Q-and-above branch relies on the earlier mkdir
         * instead of creating the folder again, and it sets the two AddPoliticalBusinessDetail
         * fields only after the scan.
         */
        private Uri saveImage1(Context context, Bitmap bitmap) throws IOException {


            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
            Date date = new Date();
            String currentDateandTime = sdf.format(date);
            String currentDateTime = currentDateandTime.replaceAll( ":", "." );
            String file_name = currentDateTime;
            String folder_name = Constance.FolderName;

            File filesDirectory = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES).toString() + File.separator + folder_name);
            File f = new File(filesDirectory + "/" + file_name);
            if (f.exists()) {
                f.delete();
            }


            if (!filesDirectory.exists()) filesDirectory.mkdir();

            OutputStream fos = null;
            File file = null;

            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ContentResolver resolver = context.getContentResolver();
                    ContentValues contentValues = new ContentValues();
                    // name of the file
                    contentValues.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, file_name);
                    // type of the file
                    contentValues.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/*");
                    contentValues.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + folder_name);


                    file = new File(filesDirectory, file_name);


                    fos = new FileOutputStream(file);

                } else {

                    File filesDirectoryLower = new File(Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES).toString() + File.separator + folder_name);

                    if (!filesDirectoryLower.exists()) {

                        filesDirectoryLower.mkdir();
                    }

                    file = new File(filesDirectoryLower, file_name);
                    fos = new FileOutputStream(file);
                }

                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                    throw new IOException("Failed to save bitmap.");
                }
                fos.flush();

            } finally {
                if (fos != null) {
                    fos.close();

                }


            }

            MediaScannerConnection.scanFile(context, new String[]{file.toString()}, null, null);


            AddPoliticalBusinessDetail.getInstance().partylogo_url = file.toString();
            AddPoliticalBusinessDetail.getInstance().watermark_url = file.toString();


            return null;
        }


    }
}
