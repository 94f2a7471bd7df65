/*
 * Shows a large preview of one home-page image, editable image or video above a three-column grid
 * of the rest, lets the user switch between those three kinds and filter them by language, and
 * hands the chosen item on to post creation or to an editor. The items come from static lists in
 * Constance, and the intent extras pick the starting kind and position. The selection lives in the
 * fields type, mposition, finalimage, selectedvideopath, mid, mcatergory and mtype. The kind tabs,
 * loadList with its two helpers, setselectedimage and setselectedvideo all overwrite these fields,
 * and the next button reads them. A profile request sets plantype, which chooses the branch the
 * next button takes, and playVideo drives the shared VideoView, its buffering dialog and its play
 * button.
 */
package com.elrira.elrira.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.xm.weidongjian.popuphelper.PopupWindowHelper;

import com.elrira.elrira.Adapters.AdapterCategoryList;
import com.elrira.elrira.Adapters.AdapterSingleCatListNew;
import com.elrira.elrira.Adapters.AdapterSingleCatListNew_video;
import com.elrira.elrira.ModelRetrofit.CategoriesData;
import com.elrira.elrira.ModelRetrofit.CategoriesRecord;
import com.elrira.elrira.ModelRetrofit.ResponseLogin;
import com.elrira.elrira.ModelRetrofit.VideoHomeData;
import com.elrira.elrira.ModelRetrofit.VideoHomeRecords;
import com.elrira.elrira.ModelRetrofit.model_home_data_homepage_images;
import com.elrira.elrira.ModelRetrofit.model_home_data_homepage_videos;
import com.elrira.elrira.R;
import com.elrira.elrira.Retrofit.Api;
import com.elrira.elrira.Retrofit.Base_Url;
import com.elrira.elrira.Utills.Constance;
import com.elrira.elrira.Utills.SharedPrefrenceConfig;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.example.custompic.ui.MainActivityCustom;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity for one home-page item list. Much of its output goes into static Constance fields, such
 * as caption, hashtag_list, mainEditedFileHome, FromSinglecatActivity, img_type, ComeFrom and
 * activityName, and the next screen reads those fields rather than the intent alone.
 */
public class ActivitySingleCategoyList_home extends AppCompatActivity {
    RecyclerView rv_singlecatlist,rv_singlevideolist;
    public TextView tv_singlecatname;
    ImageView iv_firstimage,iv_backarrow,iv_al_language;
    LinearLayout ll_next_singlecatlist,ll_selectedimageview,ll_selection;
    TextView tv_as_image;
    public LinearLayout ll_as_image;
    public  LinearLayout ll_as_editable_image;
    TextView tv_as_editable_image;
    LinearLayout ll_img_layout,ll_video_layout,ll_as_video;
    VideoView iv_videoshow;
    Context context;
    AdapterSingleCatListNew adapterSingleCatListNew;
    AdapterSingleCatListNew_video adapterSingleCatListNewVideo;
    ArrayList<VideoHomeData> businessList;
    ArrayList<VideoHomeData> greetingImage;
    SharedPrefrenceConfig sharedPrefrenceConfig;
    CategoriesRecord festival_model;
    VideoHomeRecords business_model;
    VideoHomeRecords greeting_model;
    ProgressDialog pDialog;
    View popupview_down;
    public PopupWindowHelper popupWindowHelper;
    /**
     * Index into the list for the current kind that picks the first preview. It comes from the
     * "selectposition" extra and defaults to 0. It must be below that list's size, or the get
     * calls in onCreate throw IndexOutOfBoundsException.
     */
    public int mposition=0;
    ImageView iv_vp_play;
    MediaController mediacontroller;
    /**
     * Values from the non-"typee" intent path. catType becomes Constance.activityName when an
     * image is handed on.
     */
    String childitemtittle="", catnameid="",catType="";
    TextView tv_noimage;
    TextView tv_novideo;
    TextView tv_as_video;
    LinearLayout ll_selectedvideo;
    String[] frameName={"All" ,"English", "Hindi", "Gujarati"};
    RelativeLayout rl_imageshow;
    /**
     * type holds one of "image", "editable_image" or "video". Every branch in loadList,
     * filterlanguagearray, setdefaultlang and the next button switches on it, so it must be set
     * before any of those run. selectedvideopath is the video that playVideo loads and that next
     * hands on.
     */
    String selectedvideopath="",type="image";
    /**
     * Selection handed to ActivityCreatePost. mid goes out as "categoryid" and mcatergory as
     * "categoryname". mtype is copied into Constance.img_type.
     */
    String mid="",mcatergory="",mtype="";
    ArrayList<CategoriesData> modelsingleChildList;
    TextView tv_guj,tv_hindi,tv_eng,tv_all;
    /**
     * plantype stays "" until getprofiledetails gets a successful answer. Only "Expired" or "Demo"
     * sends the next button into its second branch.
     */
    String language, viewalltype="",plantype="";
    LinearLayout facbook_ad_banner;
    LinearLayout ll_adview;
    /**
     * contentType "greeting" makes the preview prefer an item's second image URL. In the second
     * next branch, a non-empty contentType also replaces catType.
     */
    String imageurl = "" , contentType = "";
    /**
     * URL of the selected image that next hands on. It is static, so it keeps its last value after
     * this activity is gone.
     */
    public static String finalimage ;
    /**
     * Set by the constructor, so it always points at the most recently constructed instance of
     * this activity.
     */
    public static ActivitySingleCategoyList_home instance;
    /**
     * Number of kinds, out of image, editable image and video, whose list has items. The kind
     * selector row is shown only when this is above 1.
     */
    int media_count = 0 ;
    /**
     * Results of the last language filter. Each filter call assigns a new list, so an adapter
     * built on an earlier result keeps that earlier list.
     */
    ArrayList<model_home_data_homepage_images> temp = new ArrayList<>();
    ArrayList<model_home_data_homepage_videos> temp2 = new ArrayList<>();

    /**
     * Returns the last constructed activity. A new object is created here only while none exists
     * yet.
     */
    public static synchronized ActivitySingleCategoyList_home getInstance() {
        if (instance == null) {
            instance = new ActivitySingleCategoyList_home();
        }
        return instance;
    }

    /**
     * Runs for every instance the framework builds, so instance always tracks the newest screen.
     */
    public ActivitySingleCategoyList_home() {
        instance = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE marks the window content as secure, which blocks screenshots and screen
        // recording while the flag is set.
        if(Constance.isScreenShortOff)
        {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        // The layout must be set before bindView, because bindView looks views up in it, and
        // bindView must run before the height calculations that resize those views.
        setContentView(R.layout.activity_single_categoy_list_home);
        context = this;
        bindView();

        // Both preview containers are made square at screen width up front. The kind branches
        // below repeat the call for the one they show.
        calculationForHeight();calculationForHeight2();
        iv_firstimage.setScaleType(ImageView.ScaleType.FIT_XY);
        sharedPrefrenceConfig = new SharedPrefrenceConfig(context);

        // Clears the stored language first, so the value read back on the next line is always ""
        // when the screen opens.
        sharedPrefrenceConfig.saveStringPreferance(context, Constance.language, "");
        language = sharedPrefrenceConfig.getPrefString(context,Constance.language,"");
        new SharedPrefrenceConfig(context).getUser();

        // Ads load only for non-premium users with ads on, and only the "Ad Mob" type loads
        // anything here. For any other type, the banner container keeps the visibility set in the
        // layout.
        if(Constance.isPremium != true && Constance.show_ads == true) {
            if(Constance.adType.equals("Ad Mob"))
            {
                loadAdMobAd();
            }
        }
        else
        {
            facbook_ad_banner.setVisibility(View.GONE);
        }



        // Asynchronous. plantype is filled in later by the callback, not by the time this line
        // returns.
        getprofiledetails();


        GridLayoutManager gridLayoutManager = new GridLayoutManager(context,3);
        rv_singlecatlist.setLayoutManager(gridLayoutManager);

        GridLayoutManager gridLayoutManager_video = new GridLayoutManager(context,3);
        rv_singlevideolist.setLayoutManager(gridLayoutManager_video);

        // Each kind tab is shown only when its list has items, and media_count counts the shown
        // tabs. For example, images and videos but no editable images give 2, so the selector row
        // appears.
        if(Constance.homeDataList != null && Constance.homeDataList.size()>0)
        {
            ll_as_image.setVisibility(View.VISIBLE);
            media_count++;
        }
        else
        {
            ll_as_image.setVisibility(View.GONE);
        }

        if(Constance.homeDataListEditable != null && Constance.homeDataListEditable.size()>0)
        {
            ll_as_editable_image.setVisibility(View.VISIBLE);
            media_count++;
        }
        else
        {
            ll_as_editable_image.setVisibility(View.GONE);
        }

        if(Constance.homeDataList_video != null && Constance.homeDataList_video.size() > 0)
        {
            ll_as_video.setVisibility(View.VISIBLE);
            media_count++;
        }
        else
        {
            ll_as_video.setVisibility(View.GONE);
        }

        if(media_count > 1)
        {
            ll_selection.setVisibility(View.VISIBLE);
        }
        else
        {
            ll_selection.setVisibility(View.GONE);
        }

        // contentType must be set before the branches below, since they compare it with
        // "greeting".
        if (getIntent().hasExtra("content_type")) {
            contentType = getIntent().getStringExtra("content_type");
        }
        // With "typee", the extra chooses which kind opens first. Without it, the screen opens in
        // image mode using extras from the else branch.
        if (getIntent().hasExtra("typee")) {
            viewalltype=getIntent().getStringExtra("typee");
            mposition = getIntent().getIntExtra("selectposition",0);
            childitemtittle = getIntent().getStringExtra("childitemtittle");

            if(viewalltype.equals("image")){
                type="image";
                rv_singlecatlist.setVisibility(View.VISIBLE);
                rv_singlevideolist.setVisibility(View.GONE);
                ll_img_layout.setVisibility(View.VISIBLE);
                ll_video_layout.setVisibility(View.GONE);
                // Recomputes the image container size for the image layout being shown.
                calculationForHeight();
                tv_as_image.setTextColor(getResources().getColor(R.color.colorBlack));
                tv_as_image.setBackground(getResources().getDrawable(R.drawable.box_bgcolortheme_));
                tv_as_video.setTextColor(getResources().getColor(R.color.colorWhite));
                tv_as_video.setBackground(null);

                tv_as_editable_image.setTextColor(getResources().getColor(R.color.colorWhite));
                tv_as_editable_image.setBackground(null);

                if (Constance.homeDataList != null && Constance.homeDataList.size() > 0) {
                    adapterSingleCatListNew = new AdapterSingleCatListNew(context, Constance.homeDataList,contentType);
                    rv_singlecatlist.setAdapter(adapterSingleCatListNew);
                    if(Constance.homeDataList.size() != 0) {

                        // For greetings with a non-empty second image, the preview shows that
                        // image, while finalimage below still takes the main image URL. So the
                        // picture handed on to next differs from the one shown.
                        if(contentType.equals("greeting") && Constance.homeDataList.get(mposition).getImage2_url() != null && !Constance.homeDataList.get(mposition).getImage2_url().equals(""))
                        {
                            Glide.with(context).load(Constance.homeDataList.get(mposition).getImage2_url()).placeholder(R.drawable.placeholder).into(iv_firstimage);
                        }
                        else
                        {
                            Glide.with(context).load(Constance.homeDataList.get(mposition).getImage_url()).placeholder(R.drawable.placeholder).into(iv_firstimage);
                        }
                        finalimage = Constance.homeDataList.get(mposition).getImage_url();
                        mid = Constance.homeDataList.get(mposition).getId();
                        tv_singlecatname.setText(Constance.homeDataList.get(mposition).getTitle());
                        mcatergory = "Homepage";
                        mtype = Constance.homeDataList.get(mposition).getImage_type();
                        Log.e("mtype","mtype");
                        // The caption and hashtags of the opening item go into Constance for the
                        // next screen.
                        Constance.hashtag_list = Constance.homeDataList.get(mposition).getHashtag();
                        Constance.caption = Constance.homeDataList.get(mposition).getCaption();
                    }
                }
            }else if(viewalltype.equals("editable_image")){
                type="editable_image";
                rv_singlecatlist.setVisibility(View.VISIBLE);
                rv_singlevideolist.setVisibility(View.GONE);
                ll_img_layout.setVisibility(View.VISIBLE);
                ll_video_layout.setVisibility(View.GONE);
                calculationForHeight();
                tv_as_image.setTextColor(getResources().getColor(R.color.colorWhite));
                tv_as_image.setBackground(null);

                tv_as_video.setTextColor(getResources().getColor(R.color.colorWhite));
                tv_as_video.setBackground(null);

                tv_as_editable_image.setTextColor(getResources().getColor(R.color.colorBlack));
                tv_as_editable_image.setBackground(getResources().getDrawable(R.drawable.box_bgcolortheme_));

                // Same setup as the image branch, but it always shows the main image URL and also
                // stores the whole item in Constance.mainEditedFileHome. The editable branch of
                // next serialises that item for the editor.
                if (Constance.homeDataListEditable != null && Constance.homeDataListEditable.size() > 0) {
                    adapterSingleCatListNew = new AdapterSingleCatListNew(context, Constance.homeDataListEditable,contentType);
                    rv_singlecatlist.setAdapter(adapterSingleCatListNew);
                    if(Constance.homeDataListEditable.size() != 0) {
                        Glide.with(context).load(Constance.homeDataListEditable.get(mposition).getImage_url()).placeholder(R.drawable.placeholder).into(iv_firstimage);
                        finalimage = Constance.homeDataListEditable.get(mposition).getImage_url();
                        mid = Constance.homeDataListEditable.get(mposition).getId();
                        tv_singlecatname.setText(Constance.homeDataListEditable.get(mposition).getTitle());
                        mcatergory = "Homepage";
                        mtype = Constance.homeDataListEditable.get(mposition).getImage_type();
                        Log.e("mtype","mtype");
                        Constance.mainEditedFileHome = Constance.homeDataListEditable.get(mposition);
                        Constance.hashtag_list = Constance.homeDataListEditable.get(mposition).getHashtag();
                        Constance.caption = Constance.homeDataListEditable.get(mposition).getCaption();
                    }
                }
            }
            else if(viewalltype.equals("video")){
                rv_singlecatlist.setVisibility(View.GONE);
                ll_img_layout.setVisibility(View.GONE);
                rv_singlevideolist.setVisibility(View.VISIBLE);
                ll_video_layout.setVisibility(View.VISIBLE);
                calculationForHeight2();
                type="video";
                // The video kind always opens on item 0, whatever mposition holds. Its fields are
                // filled only when that item has a non-null URL.
                if (Constance.homeDataList_video != null && Constance.homeDataList_video.size() > 0) {
                    adapterSingleCatListNewVideo = new AdapterSingleCatListNew_video(context, Constance.homeDataList_video);
                    rv_singlevideolist.setAdapter(adapterSingleCatListNewVideo);
                    if(Constance.homeDataList_video.size() != 0) {
                        if(Constance.homeDataList_video.get(0).getVideo_url() !=null) {
                            selectedvideopath = Constance.homeDataList_video.get(0).getVideo_url();
                            mid = Constance.homeDataList_video.get(0).getId();
                            mtype = Constance.homeDataList_video.get(0).getType();
                            tv_singlecatname.setText(Constance.homeDataList_video.get(0).getTitle());
                            Constance.hashtag_list = Constance.homeDataList_video.get(0).getHashtag();
                            Constance.caption = Constance.homeDataList_video.get(0).getCaption();
                            Log.e("mtype","mtype");
                            mcatergory = "Homepage";
                            iv_vp_play.setVisibility(View.GONE);
                            // Shows the buffering dialog and starts loading. Playback begins from
                            // the prepared listener that playVideo sets.
                            playVideo();
                        }
                    }
                }
                else {
                    rv_singlecatlist.setVisibility(View.GONE);
                    rv_singlevideolist.setVisibility(View.GONE);
                    ll_img_layout.setVisibility(View.VISIBLE);
                    ll_video_layout.setVisibility(View.VISIBLE);
                    tv_novideo.setVisibility(View.VISIBLE);
                    iv_vp_play.setVisibility(View.GONE);
                }
                // Sets the same path on the VideoView again after playVideo has already done so.
                // The toast appears only if selectedvideopath has been set to null.
                if (Constance.homeDataList_video != null) {
                    if(Constance.homeDataList_video.size() != 0) {
                        iv_vp_play.setVisibility(View.GONE);
                        if (selectedvideopath != null) {
                            iv_videoshow.setVideoPath(selectedvideopath);
                        } else {
                            Toast.makeText(context, "Not get the video path", Toast.LENGTH_LONG).show();
                        }
                    }
                }


                // Highlights the video tab and clears the other two tabs.
                tv_as_video.setTextColor(getResources().getColor(R.color.colorBlack));
                tv_as_video.setBackground(getResources().getDrawable(R.drawable.box_bgcolortheme_));
                tv_as_image.setTextColor(getResources().getColor(R.color.colorWhite));
                tv_as_image.setBackground(null);
                tv_as_editable_image.setTextColor(getResources().getColor(R.color.colorWhite));
                tv_as_editable_image.setBackground(null);
            }
        }
        else{
            // Reads values through getExtras(), so this path expects the intent to carry extras.
            childitemtittle = getIntent().getExtras().getString("childitemtittle");
            catType = getIntent().getExtras().getString("catType");
            catnameid = getIntent().getExtras().getString("catnameid");
            mposition =  getIntent().getExtras().getInt("selectposition");
            imageurl = getIntent().getExtras().getString("homeimageurl");
            mtype = getIntent().getExtras().getString("type");
            Log.d("fdfjsfi", "jfdsfisf" + catnameid);

            modelsingleChildList = new ArrayList<CategoriesData>();
            // Only this path creates pDialog before any playVideo call.
            pDialog = new ProgressDialog(context);

            tv_singlecatname.setText(childitemtittle);
            rv_singlecatlist.setVisibility(View.VISIBLE);
            ll_img_layout.setVisibility(View.VISIBLE);

            rv_singlevideolist.setVisibility(View.GONE);
            // INVISIBLE, unlike GONE, keeps the video area's space in the layout.
            ll_video_layout.setVisibility(View.INVISIBLE);

            if (Constance.homeDataList != null && Constance.homeDataList.size() > 0) {
                adapterSingleCatListNew = new AdapterSingleCatListNew(context, Constance.homeDataList,contentType);
                rv_singlecatlist.setAdapter(adapterSingleCatListNew);
                if(Constance.homeDataList.size() != 0) {
                    if(contentType.equals("greeting") && Constance.homeDataList.get(mposition).getImage2_url() != null && !Constance.homeDataList.get(mposition).getImage2_url().equals(""))
                    {
                        Glide.with(context).load(Constance.homeDataList.get(mposition).getImage2_url()).placeholder(R.drawable.placeholder).into(iv_firstimage);
                    }
                    else
                    {
                        Glide.with(context).load(Constance.homeDataList.get(mposition).getImage_url()).placeholder(R.drawable.placeholder).into(iv_firstimage);
                    }
                    finalimage = Constance.homeDataList.get(mposition).getImage_url();
                    // Sizes the square image container after the preview has been chosen.
                    calculationForHeight();
                    mid = Constance.homeDataList.get(mposition).getId();
                    tv_singlecatname.setText(Constance.homeDataList.get(mposition).getTitle());
                    mcatergory = "Homepage";
                    mtype = Constance.homeDataList.get(mposition).getImage_type();
                    Log.e("mtype","mtype");
                    Constance.hashtag_list = Constance.homeDataList.get(mposition).getHashtag();
                    Constance.caption = Constance.homeDataList.get(mposition).getCaption();
                }
            }
        }

        // Starts the home activity and finishes this one, rather than returning to the previous
        // screen.
        iv_backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ActivityHome.class);
                startActivity(intent);
                finish();
            }
        });

        // Opens a language list in a dropdown anchored to the icon. The view and helper are
        // rebuilt on every tap, and popupWindowHelper keeps the newest one so that close can
        // dismiss it.
        iv_al_language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupview_down = LayoutInflater.from(context).inflate(R.layout.category_dropdown_raw, null);
                popupWindowHelper = new PopupWindowHelper(popupview_down);
                popupWindowHelper.showAsDropDown(view, 0, 0);
                RecyclerView rv_cat_dd_raw = popupview_down.findViewById(R.id.rv_cat_dd_raw);
                ImageView iv_close = popupview_down.findViewById(R.id.iv_close);
                rv_cat_dd_raw.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
                rv_cat_dd_raw.setHasFixedSize(true);
                // The adapter gets Constance.selectedLanguagelist and the tag "single_home".
                AdapterCategoryList adapterCategoryList = new AdapterCategoryList(context,Constance.selectedLanguagelist,"single_home");
                rv_cat_dd_raw.setAdapter(adapterCategoryList);

                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindowHelper.dismiss();
                    }
                });
            }
        });

        // Switching to images resets the stored language to "All". loadList then runs
        // setdefaultlang, which rebuilds the grid from the full image list and previews its first
        // item. type has to be set first, because setdefaultlang branches on it.
        ll_as_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = "image";

                sharedPrefrenceConfig.saveStringPreferance(context, Constance.language,"All");
                language = sharedPrefrenceConfig.getPrefString(context,Constance.language,"");
                loadList();
                // Stops any playing video so it does not keep playing behind the image layout.
                if (iv_videoshow.isPlaying()) {
                    iv_videoshow.stopPlayback();
                    iv_vp_play.setVisibility(View.GONE);
                }
                rv_singlecatlist.setVisibility(View.VISIBLE);
                ll_img_layout.setVisibility(View.VISIBLE);

                rv_singlevideolist.setVisibility(View.GONE);
                ll_video_layout.setVisibility(View.INVISIBLE);

                tv_as_image.setTextColor(getResources().getColor(R.color.colorBlack));
                tv_as_image.setBackground(getResources().getDrawable(R.drawable.box_bgcolortheme_));
                tv_as_video.setTextColor(getResources().getColor(R.color.colorWhite));
                tv_as_video.setBackground(null);

                tv_as_editable_image.setTextColor(getResources().getColor(R.color.colorWhite));
                tv_as_editable_image.setBackground(null);
            }
        });

        ll_as_editable_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = "editable_image";
                // Resets the position to 0, which the image tab does not do.
                mposition = 0;
                // Called through the class name here and through the instance on the other tabs.
                // Both store "All".
                SharedPrefrenceConfig.saveStringPreferance(context, Constance.language,"All");
                language = sharedPrefrenceConfig.getPrefString(context,Constance.language,"");
                loadList();
                if (iv_videoshow.isPlaying()) {
                    iv_videoshow.stopPlayback();
                    iv_vp_play.setVisibility(View.GONE);
                }
                rv_singlecatlist.setVisibility(View.VISIBLE);
                ll_img_layout.setVisibility(View.VISIBLE);

                rv_singlevideolist.setVisibility(View.GONE);
                ll_video_layout.setVisibility(View.INVISIBLE);

                tv_as_image.setTextColor(getResources().getColor(R.color.colorWhite));
                tv_as_image.setBackground(null);
                tv_as_video.setTextColor(getResources().getColor(R.color.colorWhite));
                tv_as_video.setBackground(null);

                tv_as_editable_image.setTextColor(getResources().getColor(R.color.colorBlack));
                tv_as_editable_image.setBackground(getResources().getDrawable(R.drawable.box_bgcolortheme_));
            }
        });

        // Unlike the image tabs, this handler builds the video grid itself instead of going
        // through loadList. It always starts on video 0.
        ll_as_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                rv_singlecatlist.setVisibility(View.GONE);
                ll_img_layout.setVisibility(View.GONE);
                rv_singlevideolist.setVisibility(View.VISIBLE);
                ll_video_layout.setVisibility(View.VISIBLE);
                calculationForHeight2();
                type = "video";
                sharedPrefrenceConfig.saveStringPreferance(context, Constance.language, "All");
                language = sharedPrefrenceConfig.getPrefString(context, Constance.language, "");
                if (Constance.homeDataList_video != null && Constance.homeDataList_video.size() > 0) {
                    adapterSingleCatListNewVideo = new AdapterSingleCatListNew_video(context, Constance.homeDataList_video);
                    rv_singlevideolist.setAdapter(adapterSingleCatListNewVideo);
                    if (Constance.homeDataList_video.size() != 0) {
                        // Caption and hashtags are copied even when the first video's URL is null,
                        // but the other selection fields are not.
                        Constance.hashtag_list = Constance.homeDataList_video.get(0).getHashtag();
                        Constance.caption = Constance.homeDataList_video.get(0).getCaption();
                        if(Constance.homeDataList_video.get(0).getVideo_url() != null) {
                            selectedvideopath = Constance.homeDataList_video.get(0).getVideo_url();
                            mid = Constance.homeDataList_video.get(0).getId();
                            mtype = Constance.homeDataList_video.get(0).getType();
                            Log.e("mtype","mtype");
                            mcatergory = "Homepage";
                            iv_vp_play.setVisibility(View.GONE);
                            playVideo();
                        }

                    }
                }
                else
                {
                    rv_singlecatlist.setVisibility(View.GONE);
                    rv_singlevideolist.setVisibility(View.GONE);
                    ll_img_layout.setVisibility(View.VISIBLE);
                    ll_video_layout.setVisibility(View.VISIBLE);
                    tv_novideo.setVisibility(View.VISIBLE);
                    iv_vp_play.setVisibility(View.GONE);
                }

                if (Constance.homeDataList_video != null) {
                    if(Constance.homeDataList_video.size() != 0) {
                        iv_vp_play.setVisibility(View.GONE);

                        if (selectedvideopath != null) {
                            iv_videoshow.setVideoPath(selectedvideopath);
                        } else {
                            Toast.makeText(context, "Not get the video path", Toast.LENGTH_LONG).show();
                        }
                    }
                }

                tv_as_video.setTextColor(getResources().getColor(R.color.colorBlack));
                tv_as_video.setBackground(getResources().getDrawable(R.drawable.box_bgcolortheme_));
                tv_as_image.setTextColor(getResources().getColor(R.color.colorWhite));
                tv_as_image.setBackground(null);
                tv_as_editable_image.setTextColor(getResources().getColor(R.color.colorWhite));
                tv_as_editable_image.setBackground(null);
            }
        });

        // Starts the loaded video by hand and hides the button. The first playVideo call replaces
        // this listener with an identical one.
        iv_vp_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pDialog.dismiss();
                Log.d("wseqwqwqwqwqwqwqw", "sdss");
                iv_videoshow.start();
                iv_vp_play.setVisibility(View.GONE);
            }
        });

        ll_next_singlecatlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // plantype stays empty until the profile request answers. Empty is neither Expired
                // nor Demo, so a tap before the response arrives takes this first branch. An
                // editable image, which only the second branch hands on, takes the second.
                if(!plantype.equals("Expired") && !plantype.equals("Demo") && !type.equals("editable_image")) {

                    // Image mode hands on finalimage and mtype through Constance. Any type other
                    // than "image" is treated as video in this branch.
                    if (type.equals("image")) {
                        Constance.ComeFrom = "image";
                        Constance.FromSinglecatActivity = finalimage;
                        Constance.img_type = mtype;
                        Log.d("sdasjdiaisdi","sdhjsd" +  Constance.FromSinglecatActivity );

                        // The stored "checkLogin" flag gates post creation. When it is false, a
                        // dialog offers the sign-in screen instead.
                        if (SharedPrefrenceConfig.getPrefBoolean(context, "checkLogin", false)) {
                            Constance.activityName = catType;
                            // Constance.activityName carries the category type, and the intent
                            // carries the selection id and name.
                            Intent intent = new Intent(context, ActivityCreatePost.class);
                            intent.putExtra("categoryid", mid);
                            intent.putExtra("categoryname", mcatergory);
                            startActivity(intent);
                            Log.d("dfdjfjdfj", "dfuidufiu" + SharedPrefrenceConfig.getPrefString(context,Constance.Status,""));
                        } else {
                            AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
                            builder1.setMessage("Signup/Login to your account to continue.")
                                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            Intent intent = new Intent(context, ActivitySignIn.class);
                                            startActivity(intent);
                                            dialog.cancel();
                                        }
                                    })
                                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                        }
                                    });
                            AlertDialog alert11 = builder1.create();
                            alert11.show();
                        }
                    } else {
                        // Video mode hands on selectedvideopath and sets activityName to "video".
                        Constance.ComeFrom = "video";
                        Constance.FromSinglecatActivity = selectedvideopath;
                        Constance.img_type = mtype;

                        if (SharedPrefrenceConfig.getPrefBoolean(context, "checkLogin", false)) {
                            Constance.activityName = "video";
                            Intent intent = new Intent(context, ActivityCreatePost.class);
                            intent.putExtra("categoryid", mid);
                            intent.putExtra("categoryname", mcatergory);
                            startActivity(intent);
                        } else {
                            AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
                            builder1.setMessage("Signup / Login to your account to continue")
                                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            Intent intent = new Intent(context, ActivitySignIn.class);
                                            startActivity(intent);
                                            dialog.cancel();
                                        }
                                    })
                                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                        }
                                    });
                            AlertDialog alert11 = builder1.create();
                            alert11.show();
                        }
                    }
                }
                else
                {
                    // Same hand-off as the first branch, except that a non-empty contentType
                    // replaces catType before it becomes the activity name.
                    if (type.equals("image")) {
                        Constance.ComeFrom = "image";
                        Constance.img_type = mtype;
                        Constance.FromSinglecatActivity = finalimage;
                        Log.d("sdasjdiaisdi","sdhjsd" +  Constance.FromSinglecatActivity );

                        if (SharedPrefrenceConfig.getPrefBoolean(context, "checkLogin", false)) {
                            if(!contentType.equals("")){catType = contentType;}
                            Constance.activityName = catType;
                            Log.e("type", "" + Constance.activityName);
                            Intent intent = new Intent(context, ActivityCreatePost.class);
                            intent.putExtra("categoryid", mid);
                            intent.putExtra("categoryname", mcatergory);
                            startActivity(intent);
                        } else {
                            AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
                            builder1.setMessage("Signup/Login to your account to continue.")
                                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            Intent intent = new Intent(context, ActivitySignIn.class);
                                            startActivity(intent);
                                            dialog.cancel();
                                        }
                                    })
                                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                        }
                                    });
                            AlertDialog alert11 = builder1.create();
                            alert11.show();
                        }
                    } else if (type.equals("editable_image")) {
                        Gson gson = new Gson();
                        Intent intent = new Intent(context, MainActivityCustom.class);
                        intent.putExtra("caption", gson.toJson(Constance.caption));
                        intent.putExtra("hashtag", gson.toJson(Constance.hashtag_list));
                        intent.putExtra("defBusiness", gson.toJson(Constance.default_business));
                        intent.putExtra("defPolitical", gson.toJson(Constance.default_political));
                        intent.putExtra("mainDataFile", gson.toJson(Constance.mainEditedFileHome));
                        startActivity(intent);
                    }
                    else {
                        Constance.ComeFrom = "video";
                        Constance.FromSinglecatActivity = selectedvideopath;
                        if (SharedPrefrenceConfig.getPrefBoolean(context, "checkLogin", false)) {
                            Constance.activityName = "video";
                            Intent intent = new Intent(context, ActivityCreatePost.class);
                            intent.putExtra("categoryid", mid);
                            intent.putExtra("categoryname", mcatergory);
                            startActivity(intent);
                        } else {
                            AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
                            builder1.setMessage("Signup / Login to your account to continue.")
                                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        Intent intent = new Intent(context, ActivitySignIn.class);
                                        startActivity(intent);
                                        dialog.cancel();
                                    }
                                })
                                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });
                        AlertDialog alert11 = builder1.create();
                        alert11.show();
                    }
                    }
                }
            }
        });
    }

    /**
     * Rereads the stored language each time. "All" restores the full list for the current type,
     * and any other value filters by an exact match on it.
     */
    public void loadList() {
         language = sharedPrefrenceConfig.getPrefString(context,Constance.language,"");

         if(language.equals("All"))
         {
             setdefaultlang();
         }
         else
         {
             filterlanguagearray(language);
         }
    }

    /**
     * Prepares the VideoView for selectedvideopath and shows a non-cancelable "Buffering..."
     * dialog until the player is ready. Each call replaces the dialog, the controller and the
     * listeners, so it is safe to call again for a new selection.
     */
    public void playVideo() {

        // Dismisses the previous dialog before the field is replaced. Once the field points at the
        // new dialog, the old one could no longer be reached to close it.
        if (pDialog != null && pDialog.isShowing())
            pDialog.dismiss();

        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Buffering...");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(false);
        pDialog.show();
        iv_vp_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pDialog.dismiss();
                Log.d("wseqwqwqwqwqwqwqw", "sdss");
                iv_videoshow.start();
                iv_vp_play.setVisibility(View.GONE);
            }
        });
        if (selectedvideopath != null) {
            iv_videoshow.setVideoPath(selectedvideopath);
        } else {
            Toast.makeText(context, "Not get the video path", Toast.LENGTH_LONG).show();
        }

        mediacontroller = new MediaController(context);
        mediacontroller.setMediaPlayer(iv_videoshow);
        iv_videoshow.setMediaController(mediacontroller);
        iv_videoshow.requestFocus();
        // When the media is prepared, the dialog closes and playback starts on its own, so the
        // play button stays hidden.
        iv_videoshow.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer mp) {
                iv_vp_play.setVisibility(View.GONE);
                pDialog.dismiss();
                iv_videoshow.start();
            }
        });
        // At the end of a video, it pauses and shows the play button for a replay. If the
        // buffering dialog is still up, it also closes the dialog and stops the player.
        iv_videoshow.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                    mp.stop();
                    iv_vp_play.setVisibility(View.VISIBLE);
                }
                iv_videoshow.pause();
                iv_vp_play.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each resume shows a non-cancelable "Loading..." dialog for a fixed 2000 ms, whether or
        // not anything is still loading.
        final ProgressDialog progressDialog =new ProgressDialog(this);

        progressDialog.setMessage("Loading...");

        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        progressDialog.setCancelable(false);


        progressDialog.show();


        // Created on the main thread, so the delayed dismiss runs on the UI thread.
        final Handler handler = new Handler();

        handler.postDelayed(new Runnable() {
            @Override
            public void run()
            {
                progressDialog.dismiss();
            }
        }, 2000);
    }

    /**
     * Fetches the profile with the stored token. No request is made when the token is missing or
     * empty, and plantype then stays "".
     */
    public void getprofiledetails() {
        Api api = Base_Url.getClient().create(Api.class);
        final String token = SharedPrefrenceConfig.getPrefString(context, Constance.CToken, null);
        if (token != null && !token.equals("")) {
            final Call<ResponseLogin> getprofiledetails = api.getProfileDetails(token);
            // Retrofit's enqueue runs the request off the main thread and delivers the callback on
            // the Android main thread, so views and dialogs can be used inside it.
            getprofiledetails.enqueue(new Callback<ResponseLogin>() {
                @Override
                public void onResponse(Call<ResponseLogin> call, Response<ResponseLogin> response) {
                    if (response != null) {
                        if (response.body() != null) {
                            ResponseLogin responseDefaultPostData = response.body();
                            // Result "1" with a record stores the plan type in plantype and the
                            // account status in shared preferences.
                            if (responseDefaultPostData.getResult() != null && responseDefaultPostData.getResult().equals("1")) {
                                if (responseDefaultPostData.getRecord() != null) {
                                    plantype = response.body().getRecord().getPlan_type();
                                    SharedPrefrenceConfig.saveStringPreferance(context, Constance.Status, response.body().getRecord().getStatus());
                                    Log.d("dfdjfjdfj", "dfuidufiu" + SharedPrefrenceConfig.getPrefString(context,Constance.Status,""));
                                } else {
                                    AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
                                    builder1.setMessage("record null : " + response.body().getMessage())
                                            .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    dialog.cancel();
                                                }
                                            });
                                    AlertDialog alert11 = builder1.create();
                                    // The alert is shown only while the activity is still alive,
                                    // because the answer can arrive after the screen has closed.
                                    if (!isFinishing() && !isDestroyed()) {
                                        alert11.show();
                                    }
                                }
                            } else {
                                AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
                                builder1.setMessage(response.body().getMessage())
                                        .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                            }
                                        });
                                AlertDialog alert11 = builder1.create();
                                if (!isFinishing() && !isDestroyed()) {
                                    alert11.show();
                                }
                            }
                        }
                    }
                }

                // Failures are ignored, and plantype keeps its current value.
                @Override
                public void onFailure(Call<ResponseLogin> call, Throwable t) {
                }
            });
        }
    }
        /**
         * Keeps the items of the current type whose language equals tempLanguage exactly. Items
         * with a null language never match. The grid is rebuilt from the matches, and the first
         * match becomes the selection.
         */
        private void filterlanguagearray(String tempLanguage) {
            if (type.equals("image")) {
                if (Constance.homeDataList != null && Constance.homeDataList.size() > 0) {
                temp = new ArrayList<>();
                temp.clear();
                // The result is applied on the last pass of the loop. For example, with languages
                // English, Hindi, English, null, Gujarati and tempLanguage "English", temp holds
                // items 0 and 2 at k = 4, and item 0 becomes the preview.
                for (int k = 0; k < Constance.homeDataList.size(); k++) {
                    if (Constance.homeDataList.get(k).getLanguage() != null && Constance.homeDataList.get(k).getLanguage().equals(tempLanguage)) {
                        temp.add(Constance.homeDataList.get(k));
                    }
                    if (k == Constance.homeDataList.size() - 1) {
                        if (temp != null && temp.size() > 0) {
                            Glide.with(context).load(temp.get(0).getImage_url()).into(iv_firstimage);
                            finalimage = temp.get(0).getImage_url();
                            mid = temp.get(0).getId();
                            mtype = temp.get(0).getImage_type();
                            adapterSingleCatListNew = new AdapterSingleCatListNew(context, temp, contentType);
                            rv_singlecatlist.setAdapter(adapterSingleCatListNew);
                        } else {
                            temp.clear();
                            adapterSingleCatListNew = new AdapterSingleCatListNew(context, temp,contentType);
                            rv_singlecatlist.setAdapter(adapterSingleCatListNew);
                        }
                    }
                }
            }
            } else if (type.equals("editable_image")) {
                if (Constance.homeDataListEditable != null && Constance.homeDataListEditable.size() > 0) {
                    temp = new ArrayList<>();
                    temp.clear();
                    // Same filtering for editable images. A match updates mainEditedFileHome and
                    // finalimage, but not mid or mtype.
                    for (int k = 0; k < Constance.homeDataListEditable.size(); k++) {
                        if (Constance.homeDataListEditable.get(k).getLanguage() != null && Constance.homeDataListEditable.get(k).getLanguage().equals(tempLanguage)) {
                            temp.add(Constance.homeDataListEditable.get(k));
                        }
                        if (k == Constance.homeDataListEditable.size() - 1) {
                            if (temp != null && temp.size() > 0) {
                                Constance.mainEditedFileHome = temp.get(0);
                                Glide.with(context).load(temp.get(0).getImage_url()).into(iv_firstimage);
                                finalimage = temp.get(0).getImage_url();
                                adapterSingleCatListNew = new AdapterSingleCatListNew(context, temp,contentType);
                                rv_singlecatlist.setAdapter(adapterSingleCatListNew);
                            } else {
                                temp.clear();
                                adapterSingleCatListNew = new AdapterSingleCatListNew(context, temp, contentType);
                                rv_singlecatlist.setAdapter(adapterSingleCatListNew);
                            }
                        }
                    }
                }
            } else if (type.equals("video")) {
                if (Constance.homeDataList_video != null && Constance.homeDataList_video.size() > 0) {
                    temp2 = new ArrayList<>();
                    temp2.clear();
                    // Filters videos into temp2. The first match becomes the selected video and
                    // starts playing through playVideo.
                    for (int k = 0; k < Constance.homeDataList_video.size(); k++) {
                        if (Constance.homeDataList_video.get(k).getLanguage() != null && Constance.homeDataList_video.get(k).getLanguage().equals(tempLanguage)) {
                            temp2.add(Constance.homeDataList_video.get(k));
                        }
                        if (k == Constance.homeDataList_video.size() - 1) {
                            if (temp2 != null && temp2.size() > 0) {
                                // Glide loads the first matching video's URL into the still-image
                                // preview view.
                                Glide.with(context).load(temp2.get(0).getVideo_url()).into(iv_firstimage);

                                adapterSingleCatListNewVideo = new AdapterSingleCatListNew_video(context, temp2);
                                rv_singlevideolist.setAdapter(adapterSingleCatListNewVideo);
                                selectedvideopath = temp2.get(0).getVideo_url();
                                mid = temp2.get(0).getId();
                                mtype = temp2.get(0).getType();
                                tv_singlecatname.setText(temp2.get(0).getTitle());
                                Constance.hashtag_list = temp2.get(0).getHashtag();
                                Constance.caption = temp2.get(0).getCaption();
                                Log.e("mtype", "mtype");
                                mcatergory = "Homepage";
                                iv_vp_play.setVisibility(View.GONE);
                                playVideo();
                            } else {
                                temp2.clear();
                                adapterSingleCatListNewVideo = new AdapterSingleCatListNew_video(context, temp2);
                                rv_singlevideolist.setAdapter(adapterSingleCatListNewVideo);
                            }
                        }
                    }
                }
            }
   }


    /**
     * Puts back the full list for the current type. In image mode the preview and the selection
     * handed on by next move to the first item.
     */
    private void setdefaultlang() {

        if (type.equals("image")) {

            if (Constance.homeDataList != null && Constance.homeDataList.size() > 0) {
                Glide.with(context).load(Constance.homeDataList.get(0).getImage_url()).into(iv_firstimage);
                finalimage = Constance.homeDataList.get(0).getImage_url();
                mid = Constance.homeDataList.get(0).getId();
                mtype = Constance.homeDataList.get(0).getImage_type();

                adapterSingleCatListNew = new AdapterSingleCatListNew(context, Constance.homeDataList,contentType);
                rv_singlecatlist.setAdapter(adapterSingleCatListNew);

            }
        }
        else if (type.equals("editable_image")) {

            // Restores the full editable list. The first item becomes mainEditedFileHome, which
            // the editor hand-off serialises, while finalimage and mid stay as they were.
            if (Constance.homeDataListEditable != null && Constance.homeDataListEditable.size() > 0) {
                Constance.mainEditedFileHome = Constance.homeDataListEditable.get(0);
                Glide.with(context).load(Constance.homeDataListEditable.get(0).getImage_url()).into(iv_firstimage);

                adapterSingleCatListNew = new AdapterSingleCatListNew(context, Constance.homeDataListEditable,contentType);
                rv_singlecatlist.setAdapter(adapterSingleCatListNew);
            }
        }
        else if (type.equals("video")) {

            // Restores the full video list. It restarts playback of the first video only when that
            // video's URL is non-null.
            if (Constance.homeDataList_video != null && Constance.homeDataList_video.size() > 0)
            {
                adapterSingleCatListNewVideo = new AdapterSingleCatListNew_video(context, Constance.homeDataList_video);
                rv_singlevideolist.setAdapter(adapterSingleCatListNewVideo);
                if(Constance.homeDataList_video.get(0).getVideo_url() !=null) {
                    selectedvideopath = Constance.homeDataList_video.get(0).getVideo_url();
                    mid = Constance.homeDataList_video.get(0).getId();
                    mtype = Constance.homeDataList_video.get(0).getType();
                    tv_singlecatname.setText(Constance.homeDataList_video.get(0).getTitle());
                    Constance.hashtag_list = Constance.homeDataList_video.get(0).getHashtag();
                    Constance.caption = Constance.homeDataList_video.get(0).getCaption();
                    Log.e("mtype","mtype");
                    mcatergory = "Homepage";
                    iv_vp_play.setVisibility(View.GONE);
                    playVideo();
                }

            }
        }



    }

    /**
     * Looks up every view this screen uses, so it must run after setContentView. It also creates
     * the businessList and greetingImage lists.
     */
    public void bindView()
    {
        ll_adview=findViewById(R.id.ll_adview);
        facbook_ad_banner=findViewById(R.id.facbook_ad_banner);
        businessList = new ArrayList<>();
        greetingImage = new ArrayList<>();
        iv_backarrow=findViewById(R.id.iv_backarrow);
        iv_al_language=findViewById(R.id.iv_al_language);
        rv_singlecatlist = findViewById(R.id.rv_singlecatlist);
        rv_singlevideolist = findViewById(R.id.rv_singlevideolist);
        tv_singlecatname = findViewById(R.id.tv_singlecatname);
        iv_firstimage = findViewById(R.id.iv_firstimage);
        ll_next_singlecatlist = findViewById(R.id.ll_next_singlecatlist);
        ll_selectedimageview = findViewById(R.id.ll_selectedimageview);
        ll_selection = findViewById(R.id.ll_selection);
        tv_as_image=findViewById(R.id.tv_as_image);
        ll_as_image=findViewById(R.id.ll_as_image);

        tv_as_editable_image = findViewById(R.id.tv_as_editable_image);
        ll_as_editable_image = findViewById(R.id.ll_as_editable_image);

        ll_as_video=findViewById(R.id.ll_as_video);
        tv_as_video=findViewById(R.id.tv_as_video);
        ll_img_layout=findViewById(R.id.ll_img_layout);
        ll_video_layout=findViewById(R.id.ll_video_layout);
        iv_videoshow=findViewById(R.id.iv_videoshow);
        iv_vp_play = findViewById(R.id.iv_vp_play);
        ll_selectedvideo=findViewById(R.id.ll_selectedvideo);
        tv_novideo = findViewById(R.id.tv_novideo);
        rl_imageshow = findViewById(R.id.rl_imageshow);
        tv_all=findViewById(R.id.tv_all);
        tv_guj=findViewById(R.id.tv_guj);
        tv_hindi=findViewById(R.id.tv_hindi);
        tv_eng=findViewById(R.id.tv_eng);
    }


    /**
     * Replaces the image selection with the given values and updates the preview. imgage2 is
     * dereferenced only when contentType is "greeting", so it must be non-null in that case. For
     * example, a greeting with a non-empty imgage2 shows imgage2, but finalimage still becomes
     * image.
     */
    public void setselectedimage(String imgage2,String image, String categoryid, String categoryname,String imagetype) {

        if(contentType.equals("greeting") && !imgage2.equals("")) {
            Glide.with(context).load(imgage2).placeholder(R.drawable.placeholder).into(iv_firstimage);
        }
        else {
            Glide.with(context).load(image).placeholder(R.drawable.placeholder).into(iv_firstimage);
        }
        finalimage = image;
        mid = categoryid;
        mcatergory = categoryname;
        mtype = imagetype;
    }

    /**
     * Replaces the video selection and starts loading it at once through playVideo, which shows
     * the buffering dialog.
     */
    public void setselectedvideo(String video, String categoryid, String categoryname, String category_type) {
        selectedvideopath = video;
        mid = categoryid;
        mcatergory = categoryname;
        mtype = category_type;
        playVideo();
    }


    /**
     * Builds a banner AdView for the ad unit id in Constance. The container is emptied first, so
     * repeated calls leave only one banner.
     */
    public void loadAdMobAd() {
        ll_adview.removeAllViews();
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(Constance.admob_banner_ads_id);
        AdRequest adRequest = new AdRequest.Builder().build();

        // Each listener callback only calls its super method.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);

            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();


            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();

            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }
        });
        // The view is attached before the request is made, and the ad fills it once it loads.
        ll_adview.addView(adView);
        adView.loadAd(adRequest);

    }


    /**
     * Only makes the banner container visible. Nothing is loaded into it here.
     */
    public void loadFacebookAd() {
        facbook_ad_banner.setVisibility(View.VISIBLE);
    }
    /**
     * Makes the image preview container a square as wide as the display. For example, a
     * 1080-pixel-wide display gives 1080 by 1080. The new LinearLayout params carry no margins or
     * weight, so any set in the layout file are replaced.
     */
    public void calculationForHeight() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int width = display.getWidth();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, width);
        ll_selectedimageview.setLayoutParams(layoutParams);




    }

    /**
     * Same square sizing, applied to the video container.
     */
    public void calculationForHeight2() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int width = display.getWidth();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, width);
        ll_selectedvideo.setLayoutParams(layoutParams);

    }
    /**
     * Returns to the previous screen and finishes this activity.
     */
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
