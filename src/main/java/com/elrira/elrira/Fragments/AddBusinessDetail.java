/*
 * Runs a form for adding or editing a business profile: category, name, two phone numbers, email,
 * website, address, five social ids, a logo and a watermark, all sent by addBusiness as one
 * multipart request. A CompanyRecord passed as JSON under the "model" argument prefills the fields
 * and supplies the id sent as table_id. Picked images can go through ActivityBgEraser. Because the
 * host activity is finished for that, typed values and image paths are parked in static Constance
 * fields, and onCreateView reloads the images from there. The category list reaches this form
 * through the static instance, and onResume reads its choice back.
 */
package com.elrira.elrira.Fragments;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.elrira.elrira.Activities.ActivityAddBusiness;
import com.elrira.elrira.Activities.ActivityBusinessCategoryList;
import com.elrira.elrira.Adapters.AdapterList;
import com.elrira.elrira.EaraseBackground.ActivityBgEraser;
import com.elrira.elrira.EaraseBackground.ImageUtils;
import com.elrira.elrira.EaraseBackground.StoreManager;
import com.elrira.elrira.ModelRetrofit.CompanyDetails;
import com.elrira.elrira.ModelRetrofit.CompanyRecord;
import com.elrira.elrira.ModelRetrofit.VideoHomeData;
import com.elrira.elrira.ModelRetrofit.VideoHomeModel;
import com.elrira.elrira.ModelRetrofit.VideoHomeRecords;
import com.elrira.elrira.R;
import com.elrira.elrira.Retrofit.Api;
import com.elrira.elrira.Retrofit.Base_Url;
import com.elrira.elrira.Utills.Constance;
import com.elrira.elrira.Utills.PathUtills;
import com.elrira.elrira.Utills.SharedPrefrenceConfig;
import com.elrira.elrira.Utills.TakePermission;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddBusinessDetail extends Fragment {

    public ImageView logo,watermarklogo;
    /**
     * Plus signs over the two image slots; each is hidden once its slot has an image.
     */
    public  ImageView iv_plussign1,iv_plussign2;
    RelativeLayout rl_businesscategory;
    public TextView tv_cat_name;
    EditText et_businessname,et_businessmobile1,et_businessmobile2,et_businessemail,
            et_businesswebsite,et_businesslocation,et_businessfacebook,et_businesstwiter,
            et_businessinstagram,et_businesslinkedin,et_businessyoutube;
    AdapterList adapterChat;
    TextView tv_finish;
    /**
     * Target decode size for takeAction, set just before it by both callers: the display size less
     * a margin. For example, 1080 px wide at density 2.75, less 4 dp (11 px), gives 1069. Being
     * static, one value is shared by every instance.
     */
    public static int screenWidth,screenHeight;
    private static final int PERMISSION_CALLBACK_CONSTANT = 200;
    SharedPrefrenceConfig sharedprefconfig;
    TakePermission takePermission;
    /**
     * Local file paths of the images to upload; addBusiness opens each non-empty one as a File.
     * They start from Constance's remove-background slots and are replaced by a gallery pick. An
     * empty value sends an empty part.
     */
    public String logo_url="",watermark_url="";
    /**
     * Which slot a gallery result fills: "logo" selects the logo, and any other value selects the
     * watermark.
     */
    String typ = "";
    PopupWindow popup=new PopupWindow();
    WindowManager.LayoutParams params=null;
    Context context;
    /**
     * Last picked image. It is kept when a later result carries no data, so request 20 and the
     * popup's yes can reuse an earlier pick.
     */
    public Uri mSelectedImageUri;
    public String mSelectedImagePath,s="";
    ImageView iv_selected;
    String modelstring="";
    /**
     * Companyid is the id of the record being edited, empty for a new one. b_id is the category id
     * sent with it; when set, it makes onResume fetch the category's name and image.
     */
    public String b_id="",Companyid="",selectedbusinessname="",selectedbuslogourl="";
    /**
     * Written by the constructor, by getInstance and by the category row click; the last writer
     * wins.
     */
    public static AddBusinessDetail instance;
    ArrayAdapter<String> arrayAdapter;
    String search="";
    ArrayList<String> arrayList_serach=new ArrayList<>();
    /**
     * Request code used by pickFromGallery. Results under it and under code 10 are handled the
     * same way.
     */
    private static final int PICK_IMAGE_REQUEST = 121;
    ArrayList<VideoHomeData> businessCatList=new ArrayList<>();
    /**
     * Record parsed from the "model" argument, null when the argument is absent. The popup's yes
     * writes the current field values into it.
     */
    CompanyRecord model;
    /**
     * Records from the last successful getBusinesslist call.
     */
    VideoHomeRecords business_model;
    VideoHomeRecords cat_model;
    /**
     * Only creates a fragment when none exists. Otherwise it returns whichever instance was
     * constructed last, because the constructor overwrites the static field, or that opened the
     * category list since.
     */
    public static synchronized AddBusinessDetail getInstance() {
        if(instance== null){
            instance= new AddBusinessDetail();
        }
        return instance;
    }

    String[] permissionsRequired = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Registers each new fragment as the static instance, including fragments the framework
     * recreates through this no-argument constructor, so getInstance returns it.
     */
    public AddBusinessDetail() {
        instance = this;
    }
    ArrayList<VideoHomeData> catnam=new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_addbusinessdetail, container, false);
        bind(view);
        context=getActivity();
        sharedprefconfig=new SharedPrefrenceConfig(context);
        takePermission=new TakePermission(getActivity());

        // Image slots are restored from Constance, where the popup's yes, and later the eraser,
        // leave them before the host activity is rebuilt.
        logo_url= Constance.removeBGlogourl;
        Glide.with(context).load(logo_url).into(logo);
        watermark_url= Constance.removeBGwatermarkurl;
        Glide.with(context).load(watermark_url).into(watermarklogo);

        Gson gson = new Gson();
        Bundle bundle = getArguments();
        // Without a "model" argument the form starts empty and Companyid stays empty.
        if(bundle!=null && bundle.containsKey("model")) {
            modelstring = bundle.getString("model");
            // Published to Constance so the parsed form outlives this fragment.
            Constance.businessmodel = modelstring;
            Type type =  new TypeToken<CompanyRecord>() {}.getType();
            model = gson.fromJson(modelstring, type);
            Constance.businessmodelRecord = model;

            if (!Constance.businessmodel.equals("")){
                model=Constance.businessmodelRecord;
            }

            if (model != null) {
                if (model.getId() != null) {
                    Companyid = model.getId();
                }
                // The record's own category wins; Constance.selctedbusiness_cateid is only the
                // fallback when the record has none.
                if (model.getCategory_id() != null) {
                    b_id = model.getCategory_id();
                } else if (!Constance.selctedbusiness_cateid.equals("")) {
                    b_id = Constance.selctedbusiness_cateid;
                }
                // A restored local image takes precedence over the record's stored URL. In the
                // second branch logo_url stays empty, so the URL is only displayed, and
                // addBusiness sends an empty logo part unless a new image is picked.
                if (model.getLogo_url() != null) {
                    if (!logo_url.equals("")) {
                        iv_plussign1.setVisibility(View.GONE);
                        Glide.with(context).load(logo_url).into(logo);

                    } else {
                        iv_plussign1.setVisibility(View.GONE);
                        Glide.with(context).load(model.getLogo_url()).into(logo);
                    }

                }
                if (model.getWatermark_url() != null) {
                    if (!watermark_url.equals("")) {
                        iv_plussign2.setVisibility(View.GONE);
                        Glide.with(context).load(watermark_url).into(watermarklogo);

                    } else {
                        iv_plussign2.setVisibility(View.GONE);
                        Glide.with(context).load(model.getWatermark_url()).into(watermarklogo);
                    }
                }
                if (model.getName() != null)
                    et_businessname.setText(model.getName());
                if (model.getContact() != null)
                    et_businessmobile1.setText(model.getContact());
                if (model.getContact2() != null)
                    et_businessmobile2.setText(model.getContact2());
                if (model.getEmail() != null)
                    et_businessemail.setText(model.getEmail());
                if (model.getWebsite() != null)
                    et_businesswebsite.setText(model.getWebsite());
                if (model.getAddress() != null)
                    et_businesslocation.setText(model.getAddress());
                if (model.getFacebook_id() != null)
                    et_businessfacebook.setText(model.getFacebook_id());
                if (model.getTwitter_id() != null)
                    et_businesstwiter.setText(model.getTwitter_id());
                if (model.getInstagram_id() != null)
                    et_businessinstagram.setText(model.getInstagram_id());
                if (model.getLinkdin_id() != null)
                    et_businesslinkedin.setText(model.getLinkdin_id());
                if (model.getYoutube_id() != null)
                    et_businessyoutube.setText(model.getYoutube_id());
            }
        }

        // Picking starts only when TakePermissionAS reports the permissions granted.
        // isbusinesslogo and typ record the slot for the popup and for onActivityResult.
        logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (takePermission.TakePermissionAS()){
                    Constance.isbusinesslogo =true;

                    typ = "logo";
                    pickFromGallery();
                }
            }
        });

        watermarklogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (takePermission.TakePermissionAS()){
                    Constance.isbusinesslogo =false;
                    typ = "watermark";
                    pickFromGallery();

                }
            }
        });

        tv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every field is sent as typed, empty ones included; the form checks nothing
                // before the request.
                addBusiness(Companyid,b_id,et_businessname.getText().toString(),et_businessemail.getText().toString(),
                        et_businesslocation.getText().toString(),et_businessmobile1.getText().toString(),et_businessmobile2.getText().toString(),
                        et_businesswebsite.getText().toString(),et_businessfacebook.getText().toString(),et_businesstwiter.getText().toString(),
                        et_businessinstagram.getText().toString(),et_businesslinkedin.getText().toString(),et_businessyoutube.getText().toString());
            }
        });
        // When ActivityAddBusiness hosts the form, its button submits the same form.
        if (getActivity() instanceof ActivityAddBusiness) ((ActivityAddBusiness) getActivity()).ll_as_mybusiness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addBusiness(Companyid,b_id,et_businessname.getText().toString(),et_businessemail.getText().toString(),
                        et_businesslocation.getText().toString(),et_businessmobile1.getText().toString(),
                        et_businessmobile2.getText().toString(),et_businesswebsite.getText().toString(),et_businessfacebook.getText().toString(),
                        et_businesstwiter.getText().toString(),et_businessinstagram.getText().toString(),et_businesslinkedin.getText().toString(),
                        et_businessyoutube.getText().toString());
            }
        });

        rl_businesscategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The category list hands its choice to getInstance(), so that must be this form.
                instance = AddBusinessDetail.this;
                Intent intent = new Intent(context, ActivityBusinessCategoryList.class);
                startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Builds one multipart request from the arguments and both image slots, shows a spinner and
     * enqueues it. On result "1" with a record, it toasts the server message and pops back. Result
     * "1" without a record shows the message in a dialog, and any other result only toasts. A
     * network failure shows a dialog that includes the throwable.
     */
    public void addBusiness(String id,String category_id,String name,String email,String address,String contact,String contact2,
                            String website,String facebook_id,String twitter_id,String  instagram_id,String linkdin_id,String youtube_id) {

        sharedprefconfig =    new SharedPrefrenceConfig(context);
        MultipartBody.Part logofile;
        MultipartBody.Part watermarkfile;

        // A non-empty slot must name a readable local file, such as the path PathUtills returned
        // for a gallery pick. An empty slot still sends a "logo" part with an empty file name and
        // body, so the request always carries both parts.
        if (logo_url!=null && !logo_url.equals("")) {
            File fileimage = new File(logo_url);
            RequestBody mFile = RequestBody.create(MediaType.parse("multipart/form-data"), fileimage);
            logofile = MultipartBody.Part.createFormData("logo", fileimage.getName(), mFile);

        } else {
            logofile = MultipartBody.Part.createFormData("logo", "",RequestBody.create(MediaType.parse("multipart/form-data"),""));
        }
        if (watermark_url!=null && !watermark_url.equals("")) {
            File fileimage = new File(watermark_url);
            RequestBody mFile = RequestBody.create(MediaType.parse("multipart/form-data"), fileimage);
            watermarkfile = MultipartBody.Part.createFormData("watermark", fileimage.getName(), mFile);
        } else {
            watermarkfile = MultipartBody.Part.createFormData("watermark", "",RequestBody.create(MediaType.parse("multipart/form-data"),""));
        }

        // The api token comes from the stored config. table_name fixes the target as "Business",
        // and table_id carries Companyid, which is empty for a new record.
        RequestBody at=RequestBody.create(MediaType.parse("text/plain"),sharedprefconfig.getapitoken().getApi_token());
        RequestBody table_name=RequestBody.create(MediaType.parse("text/plain"),"Business");
        RequestBody table_id=RequestBody.create(MediaType.parse("text/plain"), id);
        RequestBody cat_id=RequestBody.create(MediaType.parse("text/plain"), category_id);
        RequestBody names=RequestBody.create(MediaType.parse("text/plain"), name);
        RequestBody emails=RequestBody.create(MediaType.parse("text/plain"), email);
        RequestBody addresss=RequestBody.create(MediaType.parse("text/plain"), address);
        RequestBody contacts=RequestBody.create(MediaType.parse("text/plain"), contact);
        RequestBody contact2s=RequestBody.create(MediaType.parse("text/plain"),contact2);
        RequestBody websites=RequestBody.create(MediaType.parse("text/plain"), website);
        RequestBody facebook_ids=RequestBody.create(MediaType.parse("text/plain"), facebook_id);
        RequestBody twitter_ids=RequestBody.create(MediaType.parse("text/plain"), twitter_id);
        RequestBody instagram_ids=RequestBody.create(MediaType.parse("text/plain"), instagram_id);
        RequestBody linkdins_ids=RequestBody.create(MediaType.parse("text/plain"),linkdin_id);
        RequestBody youtubeids=RequestBody.create(MediaType.parse("text/plain"), youtube_id);

        Api api= Base_Url.getClient().create(Api.class);
        final ProgressDialog progressDialog=new ProgressDialog(context);
        progressDialog.setMessage("Loading");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        api.company_detail_add(at, table_name, table_id, cat_id, names, emails, addresss,
                contacts, contact2s,websites, facebook_ids, twitter_ids,instagram_ids, linkdins_ids,
                youtubeids,logofile, watermarkfile).enqueue(new Callback<CompanyDetails>() {

            @Override
            public void onResponse(Call<CompanyDetails> call, Response<CompanyDetails> response) {

                // Only a non-null body is inspected. A null body, as Retrofit gives for an HTTP
                // error status, closes the spinner without any message.
                if (response != null && response.body()!=null){
                    CompanyDetails companyDetails=response.body();
                    if (companyDetails.getResult().equals("1")) {
                        if (companyDetails.getRecord() != null) {

                            // Success leaves the screen through onBackPressed on the host, so
                            // context must be a FragmentActivity.
                            Toast.makeText(context, ""+response.body().getMessage(), Toast.LENGTH_LONG).show();
                            progressDialog.dismiss();
                            ((FragmentActivity)context).onBackPressed();

                        } else {

                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setMessage(response.body().getMessage())
                                    .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                        }
                                    });
                            builder.create();
                            final AlertDialog dialog2 = builder.create();
                            dialog2.setOnShowListener(new DialogInterface.OnShowListener() {

                                @Override
                                public void onShow(DialogInterface arg0) {
                                    dialog2.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.colorTheame_text));
                                    dialog2.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(R.color.colorTheame_text));
                                }
                            });
                            dialog2.show();
                        }
                    }else {
                        Toast.makeText(context, ""+response.body().getMessage(), Toast.LENGTH_LONG).show();

                    }
                }
               // Reached on every response path, so the spinner closes even when the body is null
               // or the result is not "1".
               progressDialog.dismiss();

            }

            @Override
            public void onFailure(Call<CompanyDetails> call, Throwable t) {
                progressDialog.dismiss();
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                // The throwable's text is appended to the message, so the user sees the exception
                // as well.
                builder.setMessage("Check Your Internet Connection"+t)
                        .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                builder.create();
                final AlertDialog dialog2 = builder.create();
                dialog2.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface arg0) {
                        dialog2.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.colorTheame_text));
                        dialog2.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(R.color.colorTheame_text));
                    }
                });
                dialog2.show();
            }
        });
    }


    /**
     * Handles three request codes. Code 20 sends the returned image straight to the background
     * eraser and does not check the result code. Codes 121 and 10 need RESULT_OK; they store the
     * picked file's path in the slot chosen by typ and then ask whether to remove its background.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 20) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            (getActivity()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            // The decode bounds are the display size less 4 dp and 109 dp. For example, at density
            // 2.75 the height loses 299 px, since 109 × 2.75 = 299.75 is truncated.
            screenWidth = displayMetrics.widthPixels - dpToPx(getContext(), 4);
            screenHeight = displayMetrics.heightPixels - dpToPx(getContext(), 109);

            if (data != null && data.getData() != null) {
                mSelectedImageUri = data.getData();
            }
            // If data has no uri, an earlier pick in mSelectedImageUri is used. The user sees "Not
            // Selected" only when there has been no pick at all.
            if (mSelectedImageUri != null) {
                mSelectedImagePath = convertMediaUriToPath(getContext(), mSelectedImageUri);
                // takeAction reads screenWidth and screenHeight, which is why they are set above
                // first.
                takeAction();
                iv_plussign1.setVisibility(View.GONE);
            } else {
                Toast.makeText(getContext(), "Not Selected", Toast.LENGTH_SHORT).show();
            }


        }else if (requestCode == PICK_IMAGE_REQUEST && resultCode == Activity.RESULT_OK ) {

            if (data != null && data.getData() != null) {
                try {

                    mSelectedImageUri = data.getData();
                    // PathUtills resolves the uri to a file path. Any exception is printed and
                    // leaves both slots and the popup untouched.
                    String path= PathUtills.getPath(context,mSelectedImageUri);

                    // Only "logo" fills the logo; everything else, an empty typ included, goes to
                    // the watermark.
                    if (typ.equals("logo")) {
                        logo_url=path;
                        iv_plussign1.setVisibility(View.GONE);
                        showRemoveBgPopup(logo_url);
                    }else {
                        watermark_url=path;
                        iv_plussign2.setVisibility(View.GONE);
                        showRemoveBgPopup(watermark_url);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }else if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            // Same handling as PICK_IMAGE_REQUEST above.
            if (data != null && data.getData() != null) {
                try {
                    mSelectedImageUri = data.getData();
                    String path= PathUtills.getPath(context,mSelectedImageUri);
                    if (typ.equals("logo")) {
                        logo_url=path;
                        iv_plussign1.setVisibility(View.GONE);
                        showRemoveBgPopup(logo_url);
                    }else {
                        watermark_url=path;
                        iv_plussign2.setVisibility(View.GONE);
                        showRemoveBgPopup(watermark_url);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Starts UCrop with a PNG output in the cache directory, named by the current time in
     * milliseconds so each crop gets a new file. The 1:1 ratio is only the starting frame because
     * free-style cropping is on, and the output is capped at 1080 by 1080. The result comes back
     * to this fragment's onActivityResult.
     */
    private void startCrop(@NonNull Uri uri) {
        String destinationFileName = Calendar.getInstance().getTimeInMillis()+ ".png";
        Uri destinationUri = Uri.fromFile(new File(getActivity().getCacheDir(), destinationFileName));
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setFreeStyleCropEnabled(true);

        UCrop.of(uri, destinationUri)
                .withAspectRatio(1, 1)
                .withMaxResultSize(1080, 1080)
                .withOptions(options)
                .start(context,this);
    }

    /**
     * Opens the system picker for images. EXTRA_MIME_TYPES narrows it to JPEG and PNG where the
     * picker honours that extra, and the result returns under PICK_IMAGE_REQUEST.
     */
    private void pickFromGallery() {
        final Intent galleryIntent = new Intent(Intent.ACTION_PICK).setType("image/*");
        galleryIntent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png"});
        startActivityForResult(galleryIntent, PICK_IMAGE_REQUEST);

    }

    /**
     * Looks up every view by id. It must run before any field is used, as onCreateView does first,
     * and the layout must hold each id or that field stays null.
     */
    public void bind(View v) {
        rl_businesscategory=v.findViewById(R.id.rl_businesscategory);
        logo = v.findViewById(R.id.logo);
        watermarklogo = v.findViewById(R.id.watermarklogo);
        iv_plussign1=v.findViewById(R.id.iv_plussign1);
        iv_plussign2=v.findViewById(R.id.iv_plussign2);
        et_businessname=v.findViewById(R.id.et_businessname);
        et_businessmobile1=v.findViewById(R.id.et_businessmobile1);
        et_businessmobile2=  v.findViewById(R.id.et_businessmobile2);
        et_businessemail=  v.findViewById(R.id.et_businessemail);
        et_businesswebsite=    v.findViewById(R.id.et_businesswebsite);
        et_businesslocation=   v.findViewById(R.id.et_businesslocation);
        et_businessfacebook=   v.findViewById(R.id.et_businessfacebook);
        et_businesstwiter=  v.findViewById(R.id.et_businesstwiter);
        et_businessinstagram=  v.findViewById(R.id.et_businessinstagram);
        et_businesslinkedin=    v.findViewById(R.id.et_businesslinkedin);
        et_businessyoutube= v.findViewById(R.id.et_businessyoutube);
        tv_finish=v.findViewById(R.id.tv_finish);
        tv_cat_name=v.findViewById(R.id.tv_cat_name);
        iv_selected=v.findViewById(R.id.iv_selected);
    }


    /**
     * Runs on return from the category list and from the eraser. With a category id, it asks the
     * server for that category's name and image. Without one, it shows the selection left in
     * Constance and takes its id, preferring selected_businessid over selctedbusiness_cateid. Once
     * b_id is set, the Constance selection is no longer read here.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (!logo_url.equals("")) {
            iv_plussign1.setVisibility(View.GONE);

        }

        if (!watermark_url.equals("")) {
            iv_plussign2.setVisibility(View.GONE);
        }

        if (!b_id.equals("")){
            getBusinesslist(b_id);

        }else {
            if (Constance.selected_business_imagurl != null && !Constance.selected_business_imagurl.equals("")) {
                Glide.with(context).load(Constance.selected_business_imagurl).into(iv_selected);
            }
            if (Constance.selected_businessid != null && !Constance.selected_businessid.equals("")) {
                b_id = Constance.selected_businessid;
            }else if (Constance.selctedbusiness_cateid != null && !Constance.selctedbusiness_cateid.equals("")) {
                b_id = Constance.selctedbusiness_cateid;
            }

            if (Constance.selected_businessname != null && !Constance.selected_businessname.equals("")) {
                tv_cat_name.setText(Constance.selected_businessname);
            }

        }


    }

    /**
     * Resets the cropped and cropped-mask bitmaps in StoreManager to null and decodes
     * mSelectedImageUri to fit screenWidth by screenHeight. It then hands the same bitmap to
     * ActivityBgEraser and StoreManager and starts the eraser. An exception is printed and the
     * eraser does not open. An OutOfMemoryError while decoding instead passes a null bitmap on.
     */
    public void takeAction() {
        try {
            StoreManager.setCurrentCropedBitmap(getActivity(), null);
            StoreManager.setCurrentCroppedMaskBitmap(getActivity(), null);

            Bitmap bitmap = getBitmapFromUri(getActivity(), mSelectedImageUri, screenWidth, screenHeight);
            ActivityBgEraser.setFaceBitmap(bitmap);
            StoreManager.setCurrentOriginalBitmap(getActivity(), bitmap);
            Intent mainIntent = new Intent(getActivity(), ActivityBgEraser.class);
            startActivity(mainIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts with the system display density and truncates toward zero: 109 dp at density 2.75
     * is 299.75, which becomes 299. The context argument does not affect the result.
     */
    public static int dpToPx(Context context, int dp) {
        context.getResources();
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Decodes in two passes: the first reads only the bounds, and the second decodes with a sample
     * size chosen from those bounds and the larger target side, and a result still larger than
     * that side is scaled down to fit it. OutOfMemoryError yields null,
     * which callers pass on as is. IOException from opening the descriptor propagates.
     */
    public static Bitmap getBitmapFromUri(Context context, Uri uri, float targetWidth, float targetHeight) throws IOException {
        try {
            ParcelFileDescriptor parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r");
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();

            BitmapFactory.Options optionsDecode = new BitmapFactory.Options();
            optionsDecode.inJustDecodeBounds = true;
            BitmapFactory.decodeFileDescriptor(fileDescriptor, null, optionsDecode);

            BitmapFactory.Options optionsSample = new BitmapFactory.Options();
            // The larger target side bounds both sides. For example, targets of 1069 by 2041 give
            // a bound of 2041 for width and height alike.
            int maxPixels = (int) (targetWidth > targetHeight ? targetWidth : targetHeight);
            optionsSample.inSampleSize = ImageUtils.getClosestResampleSize(optionsDecode.outWidth, optionsDecode.outHeight, maxPixels);
            Bitmap rotatedBitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, optionsSample);

            Matrix matrix = new Matrix();
            // If the sampled decode is still larger than the bound on either side, a matrix scales
            // it to the size ImageUtils.getResampling reports, with filtering on.
            if (rotatedBitmap.getWidth() > maxPixels || rotatedBitmap.getHeight() > maxPixels) {
                BitmapFactory.Options optionsBound = ImageUtils.getResampling(rotatedBitmap.getWidth(), rotatedBitmap.getHeight(), maxPixels);
                matrix.postScale(optionsBound.outWidth / (float) rotatedBitmap.getWidth(), optionsBound.outHeight / (float) rotatedBitmap.getHeight());
                rotatedBitmap = Bitmap.createBitmap(rotatedBitmap, 0, 0, rotatedBitmap.getWidth(), rotatedBitmap.getHeight(), matrix, true);
            }
            // Closed before the orientation step, which reads a file copy rather than this
            // descriptor.
            parcelFileDescriptor.close();

            // convertMediaUriToPath copies the content into the files directory, and the EXIF
            // orientation is read from that copy. The call inside the return makes another copy at
            // the same path.
            String realPath = convertMediaUriToPath(context, uri);

            if (realPath != null) {
                return modifyOrientation(rotatedBitmap, convertMediaUriToPath(context, uri));
            }

            return rotatedBitmap;


        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Always goes through the copying path, so the result is a file in the app's files directory,
     * not the provider's own path.
     */
    public static String convertMediaUriToPath(Context context, Uri uri) {
        return getFilePathForN(uri, context);
    }

    /**
     * Reads the "_data" column of the first row. It returns null only when the provider gives no
     * cursor; a missing column throws IllegalArgumentException from getColumnIndexOrThrow.
     */
    public static String getPath( Context context, Uri uri ) {
        String[] projection = { "_data" };
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null)
            return null;
        int column_index = cursor.getColumnIndexOrThrow("_data");
        cursor.moveToFirst();
        String uri_string_path = cursor.getString(column_index);
        cursor.close();
        return uri_string_path;
    }

    // Copies the content behind the uri into the app's files directory and returns that path
    private static String getFilePathForN(Uri uri, Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        final Cursor cursor = contentResolver.query(uri, null, null, null, null);
        int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
        cursor.moveToFirst();
        // getName keeps only the last path segment, so the copy lands directly in the files
        // directory. Two sources with the same display name share one file, and the later copy
        // overwrites the earlier one.
        String name = new File(cursor.getString(nameIndex)).getName();
        String size = Long.toString(cursor.getLong(sizeIndex));
        File file = new File(context.getFilesDir(), name);
        try {
            InputStream inputStream = context.getContentResolver().openInputStream(uri);
            FileOutputStream outputStream = new FileOutputStream(file);
            int read = 0;
            // The buffer is whatever available() reports, capped at 1 MiB, and is 1 MiB when
            // available() reports 0. For example, 300000 bytes give a 300000-byte buffer, while 5
            // MB gives 1048576. The read loop copies all the content whatever the buffer size.
            int maxBufferSize = 1 * 1024 * 1024;
            int bytesAvailable = inputStream.available();

            int bufferSize = Math.min(bytesAvailable, maxBufferSize);
            if (bufferSize <= 0) {
                bufferSize = maxBufferSize;
            }

            final byte[] buffers = new byte[bufferSize];
            while ((read = inputStream.read(buffers)) != -1) {
                outputStream.write(buffers, 0, read);
            }
            Log.e("File Size", "Size " + file.length());
            inputStream.close();
            outputStream.close();
            Log.e("File Path", "Path " + file.getPath());
            Log.e("File Size", "Size " + file.length());
        } catch (Exception e) {
            // A failed copy is only logged. The path is still returned, and the file there may be
            // missing or partial.
            Log.e("Exception", e.getMessage());
        }
        return file.getPath();
    }

    /**
     * Reads the EXIF Orientation tag of the file at path and undoes it with a flip or a rotation.
     * It returns a new bitmap, or the same one when no change applies. A file that cannot be read
     * raises IOException to the caller.
     */
    public static Bitmap modifyOrientation(Bitmap bitmap, String path) throws IOException {
        // A missing tag reads as normal. The transposed and transversed orientations fall to the
        // default and are left unchanged.
        switch (new ExifInterface(path).getAttributeInt("Orientation", ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                return flip(bitmap, true, false);
            case ExifInterface.ORIENTATION_ROTATE_180:
                return rotate(bitmap, 180.0f);
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                return flip(bitmap, false, true);
            case ExifInterface.ORIENTATION_ROTATE_90:
                return rotate(bitmap, 90.0f);
            case ExifInterface.ORIENTATION_ROTATE_270:
                return rotate(bitmap, 270.0f);
            default:
                return bitmap;
        }
    }


    /**
     * Rotates about the origin; createBitmap shifts the result into view and sizes it to the
     * rotated bounds, so 90° on 1000 by 800 gives 800 by 1000. Filtering is on, which smooths the
     * resampled edges.
     */
    public static Bitmap rotate(Bitmap bitmap, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }


    /**
     * A scale of -1 mirrors the image on that axis, and both flags together turn it through 180°.
     * createBitmap places the mirrored pixels back at the origin, so the size is unchanged.
     */
    public static Bitmap flip(Bitmap bitmap, boolean horizontal, boolean vertical) {
        Matrix matrix = new Matrix();
        matrix.preScale(horizontal ? -1.0f : 1.0f, vertical ? -1.0f : 1.0f);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Shows the chosen image in a bottom sheet and asks whether to remove its background. Yes
     * saves the form to Constance and starts the eraser on mSelectedImageUri. No only shows the
     * picked file in its slot. The path serves the preview alone; the eraser works from the uri.
     */
    public void showRemoveBgPopup(String path){

        BottomSheetDialog dialog= new BottomSheetDialog(context);
        View sheetview= View.inflate(context,R.layout.popup_removebg,null);
        final ImageView iv_image=sheetview.findViewById(R.id.iv_image);
        TextView tv_yes=sheetview.findViewById(R.id.tv_yes);
        TextView tv_no=sheetview.findViewById(R.id.tv_no);

        Glide.with(context).load(path).into(iv_image);
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                (getActivity()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

                // These bounds subtract 6 dp and 120 dp, a little more than the 4 dp and 109 dp
                // used for request 20.
                screenWidth = displayMetrics.widthPixels - dpToPx(getContext(), 6);
                screenHeight = displayMetrics.heightPixels - dpToPx(getContext(), 120);



                if (mSelectedImageUri != null) {
                    // The eraser opens ActivityAddBusiness again with the cut-out, so that host
                    // closes; finish() only schedules its end, so getActivity() still returns it
                    // for the takeAction call that follows. The form goes on to the new one: what
                    // was typed in Constance.businessmodel, the picked images in their Constance
                    // slots (the eraser then replaces the one it cuts out).
                    CompanyRecord form = model != null ? model : new CompanyRecord();
                    // Every field is overwritten from the screen, so the JSON holds what was typed
                    // rather than the record's older values.
                    form.setId(Companyid);
                    form.setCategory_id(b_id);
                    form.setName(et_businessname.getText().toString());
                    form.setContact(et_businessmobile1.getText().toString());
                    form.setContact2(et_businessmobile2.getText().toString());
                    form.setEmail(et_businessemail.getText().toString());
                    form.setWebsite(et_businesswebsite.getText().toString());
                    form.setAddress(et_businesslocation.getText().toString());
                    form.setFacebook_id(et_businessfacebook.getText().toString());
                    form.setTwitter_id(et_businesstwiter.getText().toString());
                    form.setInstagram_id(et_businessinstagram.getText().toString());
                    form.setLinkdin_id(et_businesslinkedin.getText().toString());
                    form.setYoutube_id(et_businessyoutube.getText().toString());
                    Constance.businessmodel = new Gson().toJson(form);
                    Constance.removeBGlogourl = logo_url;
                    Constance.removeBGwatermarkurl = watermark_url;
                    if (getActivity() instanceof ActivityAddBusiness) getActivity().finish();
                    mSelectedImagePath = convertMediaUriToPath(getContext(), mSelectedImageUri);
                    takeAction();
                } else {
                    Toast.makeText(getContext(), "Not Selected", Toast.LENGTH_SHORT).show();
                }
            }
        });

        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // The slot comes from isbusinesslogo, set by the same click that set typ, so it
                // matches the slot onActivityResult filled.
                if (Constance.isbusinesslogo){
                    Glide.with(context).load(logo_url).into(logo);
                }else {
                    Glide.with(context).load(watermark_url).into(watermarklogo);
                }
            }
        });

        dialog.setContentView(sheetview);
        dialog.show();

    }

    //Api..............................
    private final String TAG="AddBusinessDetail";

    /**
     * Fetches the business list for category c_id with the stored CToken and two empty extra
     * arguments. On result "1" with records, it keeps them in business_model and shows the
     * category's name and image when they are non-empty. Every other outcome leaves the view as it
     * was.
     */
    public void getBusinesslist(String c_id) {
        businessCatList.clear();

        Api api= Base_Url.getClient().create(Api.class);
        final ProgressDialog progressDialog=new ProgressDialog(context);
        progressDialog.setMessage("Loading");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        progressDialog.dismiss();

        api.getBusinessList(SharedPrefrenceConfig.getPrefString(context, Constance.CToken,null),c_id,"","").enqueue(new Callback<VideoHomeModel>() {

            @Override
            public void onResponse(Call<VideoHomeModel> call, Response<VideoHomeModel> response) {


                if (response != null && response.body() != null) {
                    if (response.body().getResult() != null) {
                        if (response.body().getResult().equals("1")) {
                            if (response.body().getRecords() != null) {

                                progressDialog.dismiss();

                                business_model=response.body().getRecords();

                                if (response.body().getBusiness_category() != null) {
                                    if (response.body().getBusiness_category().getName() != null) {
                                        if (!response.body().getBusiness_category().getName().equals("")) {
                                            tv_cat_name.setText(response.body().getBusiness_category().getName());
                                        }
                                    }
                                    if (response.body().getBusiness_category().getImage_url() != null) {
                                        if (!response.body().getBusiness_category().getImage_url().equals("")) {
                                            Glide.with(context).load(response.body().getBusiness_category().getImage_url()).into(iv_selected);
                                        }
                                    }
                                }
                            } else {
                                progressDialog.dismiss();

                            }

                        } else {
                            progressDialog.dismiss();

                        }
                    }
                }


            }

            @Override
            public void onFailure(Call<VideoHomeModel> call, Throwable t) {
                progressDialog.dismiss();
            }
        });

    }


}
