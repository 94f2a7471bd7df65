/*
 * Edits a political profile and uploads it as a multipart request. onCreateView binds the views
 * and seeds the four picture paths from the Constance removeBG slots. If a "model" JSON argument
 * is present, it also fills the fields from that argument and looks up the party's name and logo
 * on the server. Taps open the party list, the chosen party's logo list, the gallery for one of
 * four picture slots, or the upload. A gallery pick may go on to the background eraser, which gets
 * the picture through StoreManager and the typed text and paths through Constance. The static
 * instance lets the party picker write party_id and the party label into this form.
 */
package com.elrira.elrira.Fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.elrira.elrira.Activities.ActivityAddBusiness;
import com.elrira.elrira.Activities.ActivityPartyLogoList;
import com.elrira.elrira.Activities.ActivityPoliticalCategoryList;
import com.elrira.elrira.EaraseBackground.ActivityBgEraser;
import com.elrira.elrira.EaraseBackground.StoreManager;
import com.elrira.elrira.ModelRetrofit.CompanyDetails;
import com.elrira.elrira.ModelRetrofit.CompanyRecord;
import com.elrira.elrira.ModelRetrofit.VideoHomeData;
import com.elrira.elrira.ModelRetrofit.VideoHomeModel;
import com.elrira.elrira.R;
import com.elrira.elrira.Retrofit.Api;
import com.elrira.elrira.Retrofit.Base_Url;
import com.elrira.elrira.Utills.Constance;
import com.elrira.elrira.Utills.PathUtills;
import com.elrira.elrira.Utills.SharedPrefrenceConfig;
import com.elrira.elrira.Utills.TakePermission;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Add or edit a political profile, the political twin of AddBusinessDetail: the party (from
 * ActivityPoliticalCategoryList), the party logo (from the party's logos in ActivityPartyLogoList
 * or the gallery), a watermark, a left and a right picture, the name, designation, contacts and
 * social ids. Gallery pictures may have their background removed first.
 */
public class AddPoliticalBusinessDetail extends Fragment {

    /**
     * Public because PoliticalAllCatListAdapter loads the chosen party's logo into iv_party_logo
     * from outside.
     */
    public ImageView iv_selectedlogo, watermarklogo, iv_party_logo;
    /**
     * The plus and placeholder icons (iv_plussign1, iv_plussign2, iv_left_img, iv_right_img) are
     * hidden by showImage once their slot has a picture.
     */
    ImageView iv_leftimage, iv_rightimage, iv_plussign1, iv_plussign2, iv_left_img, iv_right_img;
    /**
     * Public so the party picker can write the chosen party's name here.
     */
    public TextView tv_cat_name;
    TextView tv_finish;
    RelativeLayout rl_politicalcategory, rl_politicallogo;
    EditText et_businessname, et_businessdesignation, et_businessmobile1, et_businessmobile2, et_businessfacebook,
            et_businesstwiter, et_businessinstagram, et_businesslinkedin, et_businessyoutube;
    /**
     * Local files of the pictures to upload. They start from the background eraser's results; ""
     * keeps the picture the server has.
     */
    public String partylogo_url = "", watermark_url = "", leftimage_url = "", rightimage_url = "";
    /** The chosen party and, when editing, the profile's id ("" for a new one). */
    public String party_id = "", Companyid = "";
    /**
     * The slot of the current gallery pick: "partylogo", "watermark", "left" or "right".
     * onActivityResult picks the path field from it, and any other value, "" included, lands in
     * the right picture.
     */
    String typ = "";
    /**
     * Kept after the pick because removeBackground decodes the picture from this URI again.
     */
    Uri mSelectedImageUri;
    Context context;
    SharedPrefrenceConfig sharedprefconfig;
    TakePermission takePermission;
    /**
     * Checked in onActivityResult, so results of other requests are ignored.
     */
    private static final int PICK_IMAGE_REQUEST = 121;
    /**
     * Overwritten by every constructor call, so it holds the form constructed most recently.
     */
    public static AddPoliticalBusinessDetail instance;

    public AddPoliticalBusinessDetail() {
        // Registering in the constructor is what getInstance relies on to find this form.
        instance = this;
    }

    /**
     * Returns the registered form, or builds one when none exists; a built one has no views until
     * onCreateView runs, so its tv_cat_name is still null.
     */
    public static synchronized AddPoliticalBusinessDetail getInstance() {
        if (instance == null) {
            instance = new AddPoliticalBusinessDetail();
        }
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_political_business_detail, container, false);
        bind(view);
        context = getActivity();
        sharedprefconfig = new SharedPrefrenceConfig(context);
        takePermission = new TakePermission(getActivity());

        // Read before the arguments, so a form reopened after background removal shows the
        // pictures that were picked before leaving.
        partylogo_url = Constance.removeBGPartylogourl;
        watermark_url = Constance.removeBGPartyWatermarkurl;
        leftimage_url = Constance.removeBGlefturl;
        rightimage_url = Constance.removeBGrighturl;
        // An empty record lets the four showImage calls below read server URLs even when no
        // arguments came.
        CompanyRecord model = new CompanyRecord();
        Bundle bundle = getArguments();
        if (bundle != null && bundle.getString("model") != null) {
            // Stored so removeBackground can later start from this JSON when editing and keep the
            // fields this form does not show.
            Constance.politicalmodel = bundle.getString("model");
            model = new Gson().fromJson(Constance.politicalmodel, CompanyRecord.class);
            // A null id or party id leaves "", so the upload goes out with an empty profile id or
            // party.
            if (model.getId() != null) Companyid = model.getId();
            if (model.getCategory_id() != null) party_id = model.getCategory_id();
            // Asynchronous: the party label and logo appear only when the party list response
            // arrives.
            showParty();
            et_businessname.setText(model.getName());
            et_businessdesignation.setText(model.getDesignation());
            et_businessmobile1.setText(model.getContact());
            et_businessmobile2.setText(model.getContact2());
            et_businessfacebook.setText(model.getFacebook_id());
            et_businesstwiter.setText(model.getTwitter_id());
            et_businessinstagram.setText(model.getInstagram_id());
            et_businesslinkedin.setText(model.getLinkdin_id());
            et_businessyoutube.setText(model.getYoutube_id());
        }
        // A picture picked or cut out here is shown before the one the server has.
        showImage(iv_selectedlogo, iv_plussign1, partylogo_url, model.getLogo_url());
        showImage(watermarklogo, iv_plussign2, watermark_url, model.getWatermark_url());
        showImage(iv_leftimage, iv_left_img, leftimage_url, model.getLeft_image_url());
        showImage(iv_rightimage, iv_right_img, rightimage_url, model.getRight_image_url());

        rl_politicalcategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, ActivityPoliticalCategoryList.class));
            }
        });
        rl_politicallogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The logo list is per party, so it stays closed while party_id is still "".
                if (party_id.equals("")) {
                    Toast.makeText(context, "Select the party first", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(context, ActivityPartyLogoList.class);
                    intent.putExtra("politicalid", party_id);
                    startActivity(intent);
                }
            }
        });
        // Each slot name must match one the PickListener flags and onActivityResult test; an
        // unknown one ends up as the right picture.
        iv_selectedlogo.setOnClickListener(new PickListener("partylogo"));
        watermarklogo.setOnClickListener(new PickListener("watermark"));
        iv_leftimage.setOnClickListener(new PickListener("left"));
        iv_rightimage.setOnClickListener(new PickListener("right"));
        tv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addPolitical();
            }
        });
        return view;
    }

    void bind(View v) {
        iv_selectedlogo = v.findViewById(R.id.iv_selectedlogo);
        watermarklogo = v.findViewById(R.id.watermarklogo);
        iv_party_logo = v.findViewById(R.id.iv_party_logo);
        iv_leftimage = v.findViewById(R.id.iv_leftimage);
        iv_rightimage = v.findViewById(R.id.iv_rightimage);
        iv_plussign1 = v.findViewById(R.id.iv_plussign1);
        iv_plussign2 = v.findViewById(R.id.iv_plussign2);
        iv_left_img = v.findViewById(R.id.iv_left_img);
        iv_right_img = v.findViewById(R.id.iv_right_img);
        tv_cat_name = v.findViewById(R.id.tv_cat_name);
        tv_finish = v.findViewById(R.id.tv_finish);
        rl_politicalcategory = v.findViewById(R.id.rl_politicalcategory);
        rl_politicallogo = v.findViewById(R.id.rl_politicallogo);
        et_businessname = v.findViewById(R.id.et_businessname);
        et_businessdesignation = v.findViewById(R.id.et_businessdesignation);
        et_businessmobile1 = v.findViewById(R.id.et_businessmobile1);
        et_businessmobile2 = v.findViewById(R.id.et_businessmobile2);
        et_businessfacebook = v.findViewById(R.id.et_businessfacebook);
        et_businesstwiter = v.findViewById(R.id.et_businesstwiter);
        et_businessinstagram = v.findViewById(R.id.et_businessinstagram);
        et_businesslinkedin = v.findViewById(R.id.et_businesslinkedin);
        et_businessyoutube = v.findViewById(R.id.et_businessyoutube);
    }

    /**
     * The local path wins when it is non-empty, e.g. local "" and server "u.png" loads "u.png".
     * When both are null or empty nothing changes, so the plus icon stays visible and an old
     * picture stays shown.
     */
    void showImage(ImageView image, ImageView plus, String local, String server) {
        String url = local != null && !local.equals("") ? local : server;
        if (url != null && !url.equals("")) {
            plus.setVisibility(View.GONE);
            Glide.with(context).load(url).into(image);
        }
    }

    /** Opens the gallery for one slot; the eraser is told which slot a cut-out belongs to. */
    class PickListener implements View.OnClickListener {
        final String slot;

        PickListener(String slot) {
            this.slot = slot;
        }

        @Override
        public void onClick(View v) {
            // When TakePermissionAS returns false, no slot is recorded and the gallery does not
            // open.
            if (takePermission.TakePermissionAS()) {
                // Recorded before launching because the result only carries the picture, not which
                // slot asked for it.
                typ = slot;
                // All four flags are rewritten on every pick, so only the current slot's flag is
                // true.
                Constance.ispartylogo = slot.equals("partylogo");
                Constance.ispartywatermark = slot.equals("watermark");
                Constance.isleftimage = slot.equals("left");
                Constance.isrightimage = slot.equals("right");
                Intent galleryIntent = new Intent(Intent.ACTION_PICK).setType("image/*");
                galleryIntent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png"});
                startActivityForResult(galleryIntent, PICK_IMAGE_REQUEST);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one without a URI, leaves every path and the popup untouched.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            mSelectedImageUri = data.getData();
            String path = PathUtills.getPath(context, mSelectedImageUri);
            if (typ.equals("partylogo")) {
                partylogo_url = path;
            } else if (typ.equals("watermark")) {
                watermark_url = path;
            } else if (typ.equals("left")) {
                leftimage_url = path;
            } else {
                // Catches "right" and any other typ value.
                rightimage_url = path;
            }
            // The path is stored before asking, so "no" only has to show it, and "yes" carries it
            // in its slot to the eraser.
            showRemoveBgPopup(path);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only local paths are passed, so pictures loaded from the server stay as they are on
        // return from another screen.
        showPicked();
    }

    void showPicked() {
        showImage(iv_selectedlogo, iv_plussign1, partylogo_url, null);
        showImage(watermarklogo, iv_plussign2, watermark_url, null);
        showImage(iv_leftimage, iv_left_img, leftimage_url, null);
        showImage(iv_rightimage, iv_right_img, rightimage_url, null);
    }

    /** "No" keeps the picked picture as it is; "yes" sends it to the background eraser. */
    void showRemoveBgPopup(String path) {
        final BottomSheetDialog dialog = new BottomSheetDialog(context);
        View sheetview = View.inflate(context, R.layout.popup_removebg, null);
        Glide.with(context).load(path).into((ImageView) sheetview.findViewById(R.id.iv_image));
        sheetview.findViewById(R.id.tv_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                removeBackground();
            }
        });
        sheetview.findViewById(R.id.tv_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Shows the picked picture, since its path was already stored in its slot.
                showPicked();
            }
        });
        dialog.setContentView(sheetview);
        dialog.show();
    }

    /**
     * The eraser opens the add screen again with the cut-out, so the add screen that hosts this
     * form closes; what was typed goes on to the new form.
     */
    void removeBackground() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Screen size less fixed dp margins bounds the size the picked picture is decoded at.
        int width = displayMetrics.widthPixels - AddBusinessDetail.dpToPx(context, 6);
        int height = displayMetrics.heightPixels - AddBusinessDetail.dpToPx(context, 120);
        try {
            // Clearing the old cut-out and mask matters: MLCropAsyncTask reuses them whenever both
            // are set, and would show the previous picture's cut-out.
            StoreManager.setCurrentCropedBitmap(getActivity(), null);
            StoreManager.setCurrentCroppedMaskBitmap(getActivity(), null);
            Bitmap bitmap = AddBusinessDetail.getBitmapFromUri(getActivity(), mSelectedImageUri, width, height);
            ActivityBgEraser.setFaceBitmap(bitmap);
            // The same decoded bitmap goes to the eraser and to StoreManager, where
            // MLCropAsyncTask reads it as the original.
            StoreManager.setCurrentOriginalBitmap(getActivity(), bitmap);
            // The form goes on to the new one: what was typed in Constance.politicalmodel, the
            // picked pictures in their Constance slots (the eraser then replaces the one it cuts out).
            CompanyRecord form = Constance.ispoliticaledit ? new Gson().fromJson(Constance.politicalmodel, CompanyRecord.class) : new CompanyRecord();
            form.setId(Companyid);
            form.setCategory_id(party_id);
            form.setName(et_businessname.getText().toString());
            form.setDesignation(et_businessdesignation.getText().toString());
            form.setContact(et_businessmobile1.getText().toString());
            form.setContact2(et_businessmobile2.getText().toString());
            form.setFacebook_id(et_businessfacebook.getText().toString());
            form.setTwitter_id(et_businesstwiter.getText().toString());
            form.setInstagram_id(et_businessinstagram.getText().toString());
            form.setLinkdin_id(et_businesslinkedin.getText().toString());
            form.setYoutube_id(et_businessyoutube.getText().toString());
            // Read back as the "model" JSON when the eraser reopens the form, so typed text is not
            // lost.
            Constance.politicalmodel = new Gson().toJson(form);
            Constance.removeBGPartylogourl = partylogo_url;
            Constance.removeBGPartyWatermarkurl = watermark_url;
            Constance.removeBGlefturl = leftimage_url;
            Constance.removeBGrighturl = rightimage_url;
            startActivity(new Intent(getActivity(), ActivityBgEraser.class));
            // Only an ActivityAddBusiness host is closed; any other host stays open beneath the
            // eraser.
            if (getActivity() instanceof ActivityAddBusiness) {
                getActivity().finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null for a null or empty path. Otherwise the file's own name becomes the uploaded
     * file name, and the file is read only when the request is sent.
     */
    MultipartBody.Part filePart(String name, String path) {
        if (path == null || path.equals("")) {
            return null;
        }
        File file = new File(path);
        return MultipartBody.Part.createFormData(name, file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
    }

    RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /** The kept party's name and logo, as the party list shows them. */
    void showParty() {
        Api api = Base_Url.getClient().create(Api.class);
        api.political_list(sharedprefconfig.getapitoken().getApi_token()).enqueue(new Callback<VideoHomeModel>() {
            @Override
            public void onResponse(Call<VideoHomeModel> call, Response<VideoHomeModel> response) {
                // A missing body, record list or data list is ignored, leaving the label and logo
                // empty.
                if (response.body() == null || response.body().getRecords() == null || response.body().getRecords().getData() == null) {
                    return;
                }
                for (VideoHomeData party : response.body().getRecords().getData()) {
                    // Compared against every party; should several share the id, the last one's
                    // name and logo win.
                    if (party_id.equals(party.getId())) {
                        tv_cat_name.setText(party.getName());
                        // Same choice as the party picker: the thumbnail, or the full image when
                        // the thumbnail URL is null or empty.
                        Glide.with(context).load(party.getThumb_image_url() != null && !party.getThumb_image_url().equals("")
                                ? party.getThumb_image_url() : party.getImage_url()).into(iv_party_logo);
                    }
                }
            }

            @Override
            public void onFailure(Call<VideoHomeModel> call, Throwable t) {
            }
        });
    }

    /** Sends the profile; pictures not picked here are left out, so the server keeps its own. */
    public void addPolitical() {
        // Dismissed in both callbacks, so it stays up until the server answers or the call fails.
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading");
        progressDialog.show();
        Api api = Base_Url.getClient().create(Api.class);
        // The arguments are positional; their order has to match the political_detail_add
        // declaration in Api. "Political" is sent as a fixed type.
        api.political_detail_add(text(sharedprefconfig.getapitoken().getApi_token()), text("Political"), text(Companyid), text(party_id),
                text(et_businessname.getText().toString()), text(et_businessdesignation.getText().toString()),
                text(et_businessmobile1.getText().toString()), text(et_businessmobile2.getText().toString()),
                text(et_businessfacebook.getText().toString()), text(et_businesstwiter.getText().toString()),
                text(et_businessinstagram.getText().toString()), text(et_businesslinkedin.getText().toString()),
                text(et_businessyoutube.getText().toString()),
                filePart("logo", partylogo_url), filePart("watermark", watermark_url),
                filePart("left_image", leftimage_url), filePart("right_image", rightimage_url)).enqueue(new Callback<CompanyDetails>() {
            @Override
            public void onResponse(Call<CompanyDetails> call, Response<CompanyDetails> response) {
                progressDialog.dismiss();
                CompanyDetails details = response.body();
                if (details == null) {
                    return;
                }
                // A result of "1" with a record counts as saved: toast and go back. A "1" without
                // a record only shows the message in a dialog and keeps the form open. Any other
                // result shows the message as a toast.
                if ("1".equals(details.getResult()) && details.getRecord() != null) {
                    Toast.makeText(context, "" + details.getMessage(), Toast.LENGTH_LONG).show();
                    getActivity().onBackPressed();
                } else if ("1".equals(details.getResult())) {
                    new AlertDialog.Builder(context).setMessage(details.getMessage()).setPositiveButton("ok", null).show();
                } else {
                    Toast.makeText(context, "" + details.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<CompanyDetails> call, Throwable t) {
                progressDialog.dismiss();
                // The throwable's text is appended to the message, so the dialog shows the actual
                // cause.
                new AlertDialog.Builder(context).setMessage("Check Your Internet Connection" + t).setPositiveButton("ok", null).show();
            }
        });
    }
}
