/*
 * Builds a square post on screen from the chosen picture or video, a frame layer and the business
 * or party details, lets the user switch between the business and political frame sets, and saves
 * or shares the result. onCreate reads the choice left in Constance by the list screens and calls
 * setFrames, which fills the details and frame list for the current side; isbusiness and isvideo
 * steer every later step. Download and share both pass canUseTemplate and the storage permission,
 * then run SavePost, which captures the view on the main thread, writes the file in the background
 * and then confirms or shares it. For a video, drawOnVideo re-encodes each picture with the
 * captured frame layer blended over it.
 */
package com.elrira.elrira.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elrira.elrira.Adapters.AdapterFrameImageList;
import com.elrira.elrira.Adapters.AdapterFrames;
import com.elrira.elrira.Model.ModelFramesDetails;
import com.elrira.elrira.Model.frameImage;
import com.elrira.elrira.ModelRetrofit.CompanyRecord;
import com.elrira.elrira.R;
import com.elrira.elrira.Utills.Constance;
import com.elrira.elrira.Utills.OnClickFrameList;
import com.elrira.elrira.Utills.TakePermission;

import org.jcodec.api.FrameGrab;
import org.jcodec.api.SequenceEncoder;
import org.jcodec.common.DemuxerTrackMeta;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.common.model.Rational;
import org.jcodec.scale.ColorUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Makes a post from the template that the list screens chose: the image (or video) named by
 * Constance.FromSinglecatActivity, the user's frame over it and the default business's (or
 * party's) details on the frame. The post is saved under Pictures/<Constance.FolderNameSave> and
 * shared with Constance.caption and Constance.hashtag_list. A "Paid" template needs the plan of
 * the business or party the post is made for; without it the post shows the watermark.
 */
public class ActivityCreatePost extends AppCompatActivity implements OnClickFrameList {

    /**
     * Holds the last instance whose onCreate ran; null before any has been created.
     */
    public static ActivityCreatePost instance;
    /** The frame over an image post; AdapterFrames loads the picked frame into it. */
    public ImageView iv_drctfrm;
    ImageView iv_backarrow, iv_preview, iv_framevideo, iv_logo, iv_wtrmark;
    VideoView vv_videoshow;
    TextView tv_title, tv_bsns_frm, tv_politicl_frm, tv_name, tv_mobile, tv_email, tv_website, tv_location,
            tv_caption, tv_hashtag, tv_change_caption;
    RelativeLayout rl_frame, rl_layout;
    RecyclerView rv_framelist;
    LinearLayout ll_download, ll_share;
    Context context;
    TakePermission takePermission;
    /**
     * Shared by SavePost's steps: created in onPreExecute and dismissed in onPostExecute.
     */
    ProgressDialog progressDialog;
    /**
     * isbusiness picks the business or political record, frames and plan and changes with the two
     * tabs; isvideo is fixed in onCreate and chooses the video or image views and save path.
     */
    boolean isbusiness = true, isvideo = false;

    public static ActivityCreatePost getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When Constance.isScreenShortOff is set, FLAG_SECURE keeps the window out of screenshots
        // and recordings.
        if (Constance.isScreenShortOff) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_create_post);
        instance = this;
        context = this;
        takePermission = new TakePermission(this);
        bind();

        // Political lists pass an activity name that says so; every other list makes a business post.
        isbusiness = Constance.activityName == null || !Constance.activityName.toLowerCase(Locale.ROOT).contains("political");
        // Only a ComeFrom of exactly "video" makes a video post; anything else, null included,
        // makes an image post.
        isvideo = "video".equals(Constance.ComeFrom);
        if (getIntent().getStringExtra("categoryname") != null) {
            tv_title.setText(getIntent().getStringExtra("categoryname"));
        }

        // The post is square: as high as the screen is wide.
        rl_frame.getLayoutParams().height = getResources().getDisplayMetrics().widthPixels;
        // For a video the picture and its frame view are hidden; the same Constance path plays in
        // the VideoView, under its own frame view.
        if (isvideo) {
            iv_preview.setVisibility(View.GONE);
            iv_drctfrm.setVisibility(View.GONE);
            vv_videoshow.setVisibility(View.VISIBLE);
            iv_framevideo.setVisibility(View.VISIBLE);
            vv_videoshow.setVideoPath(Constance.FromSinglecatActivity);
            vv_videoshow.start();
        } else {
            Glide.with(context).load(Constance.FromSinglecatActivity).placeholder(R.drawable.placeholder).into(iv_preview);
        }

        tv_caption.setText(Constance.caption);
        tv_hashtag.setText(Constance.hashtag_list);
        setFrames();

        iv_backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_bsns_frm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isbusiness = true;
                setFrames();
            }
        });
        tv_politicl_frm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isbusiness = false;
                setFrames();
            }
        });
        tv_change_caption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, CaptionListActivity.class));
            }
        });
        ll_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // canUseTemplate runs first, so a Paid template without the plan offers the plan
                // and never asks for permission; a refused permission stops the save.
                if (canUseTemplate() && takePermission.TakePermissionAS()) {
                    new SavePost(false).execute();
                }
            }
        });
        ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canUseTemplate() && takePermission.TakePermissionAS()) {
                    // The share flag makes SavePost hand the saved file to the share sheet instead
                    // of only confirming it.
                    new SavePost(true).execute();
                }
            }
        });
    }

    private void bind() {
        iv_backarrow = findViewById(R.id.iv_backarrow);
        tv_title = findViewById(R.id.tv_title);
        rl_frame = findViewById(R.id.rl_frame);
        rl_layout = findViewById(R.id.rl_layout);
        iv_preview = findViewById(R.id.iv_preview);
        vv_videoshow = findViewById(R.id.vv_videoshow);
        iv_drctfrm = findViewById(R.id.iv_drctfrm);
        iv_framevideo = findViewById(R.id.iv_framevideo);
        iv_wtrmark = findViewById(R.id.iv_wtrmark);
        iv_logo = findViewById(R.id.iv_logo);
        tv_name = findViewById(R.id.tv_name);
        tv_mobile = findViewById(R.id.tv_mobile);
        tv_email = findViewById(R.id.tv_email);
        tv_website = findViewById(R.id.tv_website);
        tv_location = findViewById(R.id.tv_location);
        tv_bsns_frm = findViewById(R.id.tv_bsns_frm);
        tv_politicl_frm = findViewById(R.id.tv_politicl_frm);
        rv_framelist = findViewById(R.id.rv_framelist);
        tv_caption = findViewById(R.id.tv_caption);
        tv_hashtag = findViewById(R.id.tv_hashtag);
        tv_change_caption = findViewById(R.id.tv_change_caption);
        ll_download = findViewById(R.id.ll_download);
        ll_share = findViewById(R.id.ll_share);
    }

    /**
     * Shows the frames and the details of the business (or the party) and starts with its first
     * frame. The watermark stays on unless that business or party has the premium plan.
     */
    private void setFrames() {
        // Each side has its own record and frame list; a null record empties the logo and hides
        // all five detail lines.
        CompanyRecord record = isbusiness ? Constance.default_business : Constance.default_political;
        ArrayList<ModelFramesDetails> frames = isbusiness ? Constance.framelist : Constance.politicalframelist;
        tv_bsns_frm.setBackgroundColor(getResources().getColor(isbusiness ? R.color.colorTheame : R.color.colorWhite));
        tv_bsns_frm.setTextColor(getResources().getColor(isbusiness ? R.color.colorWhite : R.color.colorTheame_text));
        tv_politicl_frm.setBackgroundColor(getResources().getColor(isbusiness ? R.color.colorWhite : R.color.colorTheame));
        tv_politicl_frm.setTextColor(getResources().getColor(isbusiness ? R.color.colorTheame_text : R.color.colorWhite));
        iv_wtrmark.setVisibility(isPremium() ? View.GONE : View.VISIBLE);

        if (record != null) {
            Glide.with(context).load(record.getLogo_url()).into(iv_logo);
            setDetail(tv_name, record.getName());
            setDetail(tv_mobile, record.getContact());
            setDetail(tv_email, record.getEmail());
            setDetail(tv_website, record.getWebsite());
            setDetail(tv_location, record.getAddress());
        } else {
            iv_logo.setImageDrawable(null);
            setDetail(tv_name, null);
            setDetail(tv_mobile, null);
            setDetail(tv_email, null);
            setDetail(tv_website, null);
            setDetail(tv_location, null);
        }

        // A new layout manager and adapter are set on each switch, so the list starts again from
        // its first frame.
        rv_framelist.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The first frame goes into the layer that is on screen: the video's frame view or the
        // image's.
        ImageView frameView = isvideo ? iv_framevideo : iv_drctfrm;
        if (frames.size() > 0) {
            Glide.with(context).load(frames.get(0).getImage_url()).into(frameView);
        } else {
            // Clearing the view when this side has no frames keeps the other side's frame from
            // staying on screen.
            Glide.with(context).clear(frameView);
        }
        if (isvideo) {
            ArrayList<frameImage> frameImages = new ArrayList<>();
            for (ModelFramesDetails frame : frames) {
                // Frame ids must parse as integers; a non-numeric id throws NumberFormatException
                // here.
                frameImages.add(new frameImage(Integer.parseInt(frame.getId()), frame.getImage_url()));
            }
            // This screen is passed as the OnClickFrameList that receives the video list's taps.
            rv_framelist.setAdapter(new AdapterFrameImageList(context, frameImages, isbusiness, this));
        } else {
            // The image adapter gets its own copy of the frame list.
            rv_framelist.setAdapter(new AdapterFrames(context, new ArrayList<>(frames), isbusiness));
        }
    }

    private void setDetail(TextView textView, String value) {
        // A null or empty value hides the line so no blank row is left on the frame.
        if (value != null && !value.equals("")) {
            textView.setText(value);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setText("");
            textView.setVisibility(View.GONE);
        }
    }

    private boolean isPremium() {
        return isbusiness ? Constance.isPremium : Constance.isPremium_political;
    }

    /** A "Paid" template is for the premium plan only; otherwise the plan is offered. */
    private boolean canUseTemplate() {
        if ("Paid".equals(Constance.img_type) && !isPremium()) {
            // The dialog's button opens PremiumActivity for the current side, with the record's id
            // when there is one and "Business" or "Political" as the type.
            new AlertDialog.Builder(context)
                    .setMessage("Sorry you have not purchase a premium.")
                    .setPositiveButton("Buy Premium", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            CompanyRecord record = isbusiness ? Constance.default_business : Constance.default_political;
                            Intent intent = new Intent(context, PremiumActivity.class);
                            if (record != null) {
                                intent.putExtra("id", record.getId());
                            }
                            intent.putExtra("type", isbusiness ? "Business" : "Political");
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton("Ok", null)
                    .show();
            return false;
        }
        return true;
    }

    @Override
    public void onFrameclick(View view, int position, int frameId) {
        // Loads the business frame at position into the video's frame layer; onFrameclick2 does
        // the same from the political list.
        Glide.with(context).load(Constance.framelist.get(position).getImage_url()).into(iv_framevideo);
    }

    @Override
    public void onFrameclick2(View view, int position, int frameId) {
        Glide.with(context).load(Constance.politicalframelist.get(position).getImage_url()).into(iv_framevideo);
    }

    @Override
    public void onEffectclick(int position, String imageUrl) {
        // This screen shows no effect list.
    }

    /** Draws a view as it is shown; for a video only the frame layer is drawn, over nothing. */
    private Bitmap viewToBitmap(View view) {
        // Uses the view's laid-out size; a view with zero width or height makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Saves the post under Pictures/<Constance.FolderNameSave>: an image post as PNG, a video post
     * as MP4 with the frame layer drawn on every picture. Then confirms it or shares it.
     */
    class SavePost extends AsyncTask<Void, Void, File> {
        boolean share;
        Bitmap post;

        SavePost(boolean share) {
            this.share = share;
        }

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(isvideo ? "Video Saving..." : "Image Saving...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            // Captured here, on the main thread before doInBackground, because views are drawn on
            // the thread that owns them; a video post captures only rl_layout.
            post = viewToBitmap(isvideo ? rl_layout : rl_frame);
        }

        @Override
        protected File doInBackground(Void... voids) {
            File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), Constance.FolderNameSave);
            // mkdirs returns false when the folder already exists, so its result is not checked; a
            // write that then fails throws and ends as null.
            folder.mkdirs();
            // Names come from the current second, so two saves within the same second share a name
            // and the later one overwrites the earlier.
            String name = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ROOT).format(new Date());
            try {
                if (isvideo) {
                    // The video is first copied from its URL into one cache file, overwritten on
                    // each save, because FrameGrab reads from a local file channel.
                    File source = new File(getCacheDir(), "post_source.mp4");
                    try (InputStream in = new URL(Constance.FromSinglecatActivity).openStream();
                         OutputStream out = new FileOutputStream(source)) {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                    }
                    File file = new File(folder, name + ".mp4");
                    drawOnVideo(source, post, file);
                    return file;
                }
                File file = new File(folder, name + ".png");
                try (OutputStream out = new FileOutputStream(file)) {
                    // Drawing the post on white makes areas the views leave transparent come out
                    // white in the PNG; the quality argument has no effect on lossless PNG.
                    Bitmap white = Bitmap.createBitmap(post.getWidth(), post.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(white);
                    canvas.drawColor(Color.WHITE);
                    canvas.drawBitmap(post, 0, 0, null);
                    white.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                return file;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(File file) {
            progressDialog.dismiss();
            if (file == null) {
                Toast.makeText(context, "Post could not be saved", Toast.LENGTH_SHORT).show();
                return;
            }
            // Scanning the new file lets gallery apps list it.
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
            if (share) {
                sharePost(file);
            } else {
                Toast.makeText(context, "Post saved in Pictures/" + Constance.FolderNameSave, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /** Hands the saved post to the share sheet through the app's file provider, with its caption. */
    private void sharePost(File file) {
        // The file must lie in a path that this provider shares, or getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, getString(R.string.file_provider_authority), file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(isvideo ? "video/mp4" : "image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_TEXT, Constance.caption + "\n\n" + Constance.hashtag_list);
        // The read grant lets the receiving app open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, "Share Via"));
    }

    /**
     * Writes source again into target with layer drawn over every picture, at the source's
     * picture rate. The sound track is not carried over.
     */
    static void drawOnVideo(File source, Bitmap layer, File target) throws Exception {
        FrameGrab grab = FrameGrab.createFrameGrab(NIOUtils.readableChannel(source));
        DemuxerTrackMeta meta = grab.getVideoTrack().getMeta();
        // Rate is frames over duration in seconds, rounded and at least 1: 300 frames over 10 s
        // gives 30, 4 frames over 20 s rounds 0.2 to 0 and is raised to 1; an unknown or zero
        // duration uses 25.
        int fps = meta.getTotalDuration() > 0 ? (int) Math.max(1, Math.round(meta.getTotalFrames() / meta.getTotalDuration())) : 25;
        SequenceEncoder encoder = SequenceEncoder.createWithFps(NIOUtils.writableChannel(target), Rational.R(fps, 1));
        int[] pixels = null;
        Picture picture;
        while ((picture = grab.getNativeFrame()) != null) {
            int width = picture.getWidth(), height = picture.getHeight();
            // The layer is scaled to the first picture's size once and reused, so every later
            // picture is taken to have that size.
            if (pixels == null) {
                pixels = new int[width * height];
                Bitmap.createScaledBitmap(layer, width, height, true).getPixels(pixels, 0, width, 0, 0, width, height);
            }
            Picture rgb = Picture.create(width, height, ColorSpace.RGB);
            // Each picture is converted to RGB, whose single plane stores three bytes per pixel in
            // red, green, blue order.
            ColorUtil.getTransform(picture.getColor(), ColorSpace.RGB).transform(picture, rgb);
            byte[] data = rgb.getPlaneData(0);
            for (int i = 0; i < pixels.length; i++) {
                // Blends layer over video per channel: with alpha 128, under 200 and over 0,
                // (200·127 + 0·128)/255 gives 99, stored as 99 − 128 = −29; alpha 0 keeps the
                // video pixel and 255 shows only the layer.
                int alpha = pixels[i] >>> 24;
                for (int c = 0; c < 3; c++) {
                    // jcodec keeps each colour as value - 128.
                    int under = data[3 * i + c] + 128;
                    // For c = 0, 1, 2 the shift is 16, 8, 0, taking red, green and blue from the
                    // ARGB int to match the plane's order.
                    int over = (pixels[i] >> (16 - 8 * c)) & 0xFF;
                    data[3 * i + c] = (byte) ((under * (255 - alpha) + over * alpha) / 255 - 128);
                }
            }
            encoder.encodeNativeFrame(rgb);
        }
        // finish completes the MP4 container after the last picture.
        encoder.finish();
    }
}
