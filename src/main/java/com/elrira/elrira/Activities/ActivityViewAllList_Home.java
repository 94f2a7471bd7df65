/*
 * Shows a three-column "view all" grid for one home-screen section, filled from the static lists
 * Constance.homeDataList, homeDataListEditable and homeDataList_video. onCreate binds the views,
 * loads an AdMob banner unless the user is premium or ads are off, and starts an asynchronous
 * profile request whose only effect is a saved status preference or a message dialog. It then
 * picks the first non-empty list to fill the grid, wires three tabs that rebuild the adapter for
 * their list on each tap, and hides the tab bar unless at least two lists have items. The fields
 * mid, mtype, mcatergory, finalimage and Constance.mainEditedFileHome are set from the item at
 * mposition or from the first video, so other code can read them.
 */
package com.elrira.elrira.Activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.xm.weidongjian.popuphelper.PopupWindowHelper;

import com.elrira.elrira.Adapters.AdapterViewAllHome;
import com.elrira.elrira.Adapters.AdapterViewAllHomeEditable;
import com.elrira.elrira.Adapters.Adapterviewallhome_video;
import com.elrira.elrira.ModelRetrofit.ResponseLogin;
import com.elrira.elrira.R;
import com.elrira.elrira.Retrofit.Api;
import com.elrira.elrira.Retrofit.Base_Url;
import com.elrira.elrira.Utills.Constance;
import com.elrira.elrira.Utills.SharedPrefrenceConfig;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityViewAllList_Home extends AppCompatActivity{

     private final String TAG = ActivityViewAllList_Home.class.getSimpleName();

    /**
     * Static, so every instance shares it; the image and editable tabs set it to the image URL of
     * the item at mposition, while the video paths leave it as it was.
     */
    public static String finalimage;
    /**
     * Index into the image or editable list whose details are copied into mid, mtype and
     * finalimage; it starts at 0, so by default the first item is used.
     */
    public int mposition = 0;
    /**
     * Read from the optional "data_type" extra and passed only to AdapterViewAllHome; it stays ""
     * when the extra is absent.
     */
    public String data_type = "";
    /**
     * type follows the tab last chosen ("image", "editable_image" or "video") and stays "" when
     * "typee" is missing or holds another value; mcatergory is only ever set to "Homepage".
     */
    String mid = "",mcatergory = "",mtype = "",plantype = "",type = "";
    Context context;
    /**
     * Assigned by the constructor, so it refers to the most recently constructed activity of this
     * class.
     */
    static ActivityViewAllList_Home instance;
    public String childitemtittle;
    public TextView tv_viewalltittlename;
    RecyclerView rv_viewalllist;
    RecyclerView rv_cat_alv;
    public TextView tv_as_festival, tv_as_category;
    LinearLayout ll_select_list, ll_as_festival, ll_as_category;
    public PopupWindowHelper popupWindowHelper;
    View popupview_down;
    ImageView iv_backarrow,iv_al_language;
    LinearLayout ll_selection,ll_as_image,ll_as_editable_image,ll_as_video;
    TextView tv_as_image,tv_as_editable_image,tv_as_video;
    RecyclerView rv_singlecatlist,rv_singlevideolist;
    AdapterViewAllHome adapterViewAllHome;
    AdapterViewAllHomeEditable adapterViewAllHomeEditable;
    Adapterviewallhome_video adapterviewallhome_video;
    SharedPrefrenceConfig sharedPrefrenceConfig;

    public ActivityViewAllList_Home() {
        instance = this;
    }

    /**
     * Returns the last constructed instance, or constructs one if none exists yet; synchronized so
     * two threads cannot both see null and each create one.
     */
    public static synchronized ActivityViewAllList_Home getInstance() {
        if (instance == null) {
            instance = new ActivityViewAllList_Home();
        }
        return instance;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE makes Android block screenshots and screen recording of this window and
        // blank it in the recent-apps list.
        if (Constance.isScreenShortOff) {
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_view_all_list_home);
        context = ActivityViewAllList_Home.this;
        bindView();
        sharedPrefrenceConfig = new SharedPrefrenceConfig(context);

        // hide the ad banner for premium users or when ads are turned off
        if(!Constance.isPremium && Constance.show_ads) {
            // Only the "Ad Mob" type loads a banner here; for any other adType nothing is loaded
            // and facbook_ad_banner keeps its layout visibility.
            if (Constance.adType.equals("Ad Mob")) {
                loadAdMobAd();
            }
        }else {
            facbook_ad_banner.setVisibility(View.GONE);
        }

        // The request is asynchronous, so the grid below is built before any response arrives; the
        // response never touches the grid.
        getprofiledetails();

        // Both grids use three columns; each needs its own layout manager because a RecyclerView
        // cannot share one.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context,3);
        rv_singlecatlist.setLayoutManager(gridLayoutManager);
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(context,3 );
        rv_singlevideolist.setLayoutManager(gridLayoutManager1);
        // The launching intent must carry extras; getExtras() returns null otherwise and this line
        // would throw.
        childitemtittle = getIntent().getExtras().getString("childitemtittle");
        if(getIntent().hasExtra("data_type")){
            data_type = getIntent().getStringExtra("data_type");
        }

        tv_viewalltittlename.setText(childitemtittle);
        iv_backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the home screen as a new activity; this activity is not finished, so it
                // stays on the back stack beneath it.
                Intent intent = new Intent(context, ActivityHome.class);
                startActivity(intent);

            }
        });

        // The initial state shows the image grid with the image tab highlighted, whatever "typee"
        // holds; a section that has only videos switches to the video grid below.
        rv_singlevideolist.setVisibility(View.GONE);
        rv_singlecatlist.setVisibility(View.VISIBLE);
        if(getIntent().hasExtra("typee")){
            if(getIntent().getStringExtra("typee").equalsIgnoreCase("image")){
                type = "image";
            }else if(getIntent().getStringExtra("typee").equalsIgnoreCase("editable_image")){
                type = "editable_image";
            }
        }
        tv_as_video.setTextColor(getResources().getColor(R.color.colorWhite));
        ll_as_video.setBackground(null);
        tv_as_editable_image.setTextColor(getResources().getColor(R.color.colorWhite));
        ll_as_editable_image.setBackground(null);
        tv_as_image.setTextColor(getResources().getColor(R.color.colorBlack));
        ll_as_image.setBackground(getResources().getDrawable(R.drawable.box_bgcolortheme_));

        // The order of the branches sets the initial content: images first, then editable images,
        // then videos. With 0 images, 3 editable and 4 videos, the editable branch runs and its
        // items fill rv_singlecatlist.
        if (Constance.homeDataList != null && Constance.homeDataList.size() > 0) {
            tv_nopost.setVisibility(View.GONE);
            adapterViewAllHome = new AdapterViewAllHome(context, Constance.homeDataList,data_type);
            rv_singlecatlist.setAdapter(adapterViewAllHome);
            if(Constance.homeDataList.size() != 0){
                // The outer check already guarantees a non-empty list, and mposition is 0 here, so
                // this reads the first item.
                finalimage = Constance.homeDataList.get(mposition).getImage_url();
                mid = Constance.homeDataList.get(mposition).getId();
                mcatergory = "Homepage";
                mtype = Constance.homeDataList.get(mposition).getImage_type();
                Log.e("mtype","mtype");
            }

        }
        else if(Constance.homeDataListEditable != null && Constance.homeDataListEditable.size() > 0){
            tv_nopost.setVisibility(View.GONE);
            adapterViewAllHomeEditable = new AdapterViewAllHomeEditable(context,Constance.homeDataListEditable);
            rv_singlecatlist.setAdapter(adapterViewAllHomeEditable);
            if(Constance.homeDataListEditable.size() != 0){
                finalimage = Constance.homeDataListEditable.get(mposition).getImage_url();
                mid = Constance.homeDataListEditable.get(mposition).getId();
                mcatergory = "Homepage";
                mtype = Constance.homeDataListEditable.get(mposition).getImage_type();
                // Publishes the chosen editable item through shared static state, where other
                // screens can pick it up.
                Constance.mainEditedFileHome = Constance.homeDataListEditable.get(mposition);
            }

        }
        else if(Constance.homeDataList_video != null && Constance.homeDataList_video.size() > 0){
            tv_nopost.setVisibility(View.GONE);
            rv_singlecatlist.setVisibility(View.GONE);
            rv_singlevideolist.setVisibility(View.VISIBLE);
            adapterviewallhome_video = new Adapterviewallhome_video(context,Constance.homeDataList_video);
            rv_singlevideolist.setAdapter(adapterviewallhome_video);
            if(Constance.homeDataList_video.size() != 0){
                // The video paths always use index 0 rather than mposition, and record the id and
                // type only when that first video has a URL.
                if(Constance.homeDataList_video.get(0).getVideo_url() != null){

                    mid = Constance.homeDataList_video.get(0).getId();
                    mtype = Constance.homeDataList_video.get(0).getType();
                    Log.e("mtype","mtype");
                    mcatergory = "Homepage";
                    }
            }

        }
        else {
            // Reached when all three lists are null or empty; the adapter gets whatever
            // homeDataList holds and the no-post text is shown instead.
            adapterViewAllHome = new AdapterViewAllHome(context, Constance.homeDataList,data_type);
            rv_singlecatlist.setAdapter(adapterViewAllHome);
            tv_nopost.setVisibility(View.VISIBLE);
        }
        // Each tab tap builds a fresh adapter from the current static list, so items added to
        // Constance after onCreate appear on the next tap.
        ll_as_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "image";
                rv_singlecatlist.setVisibility(View.VISIBLE);
                rv_singlevideolist.setVisibility(View.GONE);
                tv_as_video.setTextColor(getResources().getColor(R.color.colorWhite));
                ll_as_video.setBackground(null);
                tv_as_editable_image.setTextColor(getResources().getColor(R.color.colorWhite));
                ll_as_editable_image.setBackground(null);
                tv_as_image.setTextColor(getResources().getColor(R.color.colorBlack));
                ll_as_image.setBackground(getResources().getDrawable(R.drawable.box_bgcolortheme_));

                // Same selection logic as the image branch in onCreate, including the copy of the
                // item at mposition into the shared fields.
                if (Constance.homeDataList != null && Constance.homeDataList.size() > 0) {
                    tv_nopost.setVisibility(View.GONE);
                    adapterViewAllHome = new AdapterViewAllHome(context, Constance.homeDataList,data_type);
                    rv_singlecatlist.setAdapter(adapterViewAllHome);
                    if(Constance.homeDataList.size() != 0){
                        finalimage = Constance.homeDataList.get(mposition).getImage_url();
                        mid = Constance.homeDataList.get(mposition).getId();
                        mcatergory = "Homepage";
                        mtype = Constance.homeDataList.get(mposition).getImage_type();
                        Log.e("mtype","mtype");
                    }

                } else {
                    adapterViewAllHome = new AdapterViewAllHome(context, Constance.homeDataList,data_type);
                    rv_singlecatlist.setAdapter(adapterViewAllHome);
                    tv_nopost.setVisibility(View.VISIBLE);
                }
            }
        });
        // Shows editable images in the same rv_singlecatlist used for plain images; only the
        // adapter and the highlighted tab differ.
        ll_as_editable_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "editable_image";
                rv_singlecatlist.setVisibility(View.VISIBLE);
                rv_singlevideolist.setVisibility(View.GONE);
                tv_as_video.setTextColor(getResources().getColor(R.color.colorWhite));
                ll_as_video.setBackground(null);
                tv_as_image.setTextColor(getResources().getColor(R.color.colorWhite));
                ll_as_image.setBackground(null);
                tv_as_editable_image.setTextColor(getResources().getColor(R.color.colorBlack));
                ll_as_editable_image.setBackground(getResources().getDrawable(R.drawable.box_bgcolortheme_));

                // When the editable list is empty, Constance.mainEditedFileHome keeps whatever
                // item was stored before.
                if (Constance.homeDataListEditable != null && Constance.homeDataListEditable.size() > 0) {
                    tv_nopost.setVisibility(View.GONE);
                    adapterViewAllHomeEditable = new AdapterViewAllHomeEditable(context,Constance.homeDataListEditable);
                    rv_singlecatlist.setAdapter(adapterViewAllHomeEditable);
                    if(Constance.homeDataListEditable.size() != 0){
                        finalimage = Constance.homeDataListEditable.get(mposition).getImage_url();
                        mid = Constance.homeDataListEditable.get(mposition).getId();
                        mcatergory = "Homepage";
                        mtype = Constance.homeDataListEditable.get(mposition).getImage_type();
                        Constance.mainEditedFileHome = Constance.homeDataListEditable.get(mposition);
                    }

                } else {
                    adapterViewAllHomeEditable = new AdapterViewAllHomeEditable(context,Constance.homeDataListEditable);
                    rv_singlecatlist.setAdapter(adapterViewAllHomeEditable);
                    tv_nopost.setVisibility(View.VISIBLE);
                }
            }
        });
        // Swaps the visible grid to rv_singlevideolist before checking the list, so an empty video
        // list still shows that grid.
        ll_as_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_as_video.setTextColor(getResources().getColor(R.color.colorBlack));
                ll_as_video.setBackground(getResources().getDrawable(R.drawable.box_bgcolortheme_));
                tv_as_image.setTextColor(getResources().getColor(R.color.colorWhite));
                ll_as_image.setBackground(null);
                tv_as_editable_image.setTextColor(getResources().getColor(R.color.colorWhite));
                ll_as_editable_image.setBackground(null);
                rv_singlecatlist.setVisibility(View.GONE);
                rv_singlevideolist.setVisibility(View.VISIBLE);
                type = "video";
                if (Constance.homeDataList_video != null && Constance.homeDataList_video.size() > 0) {
                    tv_nopost.setVisibility(View.GONE);
                    adapterviewallhome_video = new Adapterviewallhome_video(context,Constance.homeDataList_video);
                    rv_singlevideolist.setAdapter(adapterviewallhome_video);
                    if(Constance.homeDataList_video.size() != 0){
                        if(Constance.homeDataList_video.get(0).getVideo_url() != null){
                            mid = Constance.homeDataList_video.get(0).getId();
                            mtype = Constance.homeDataList_video.get(0).getType();
                            Log.e("mtype","mtype");
                            mcatergory = "Homepage";
                        }
                    }
                } else {
                    // With no videos the tab bar is kept visible and the empty video grid is shown
                    // alongside the no-post text.
                    ll_selection.setVisibility(View.VISIBLE);
                    rv_singlecatlist.setVisibility(View.GONE);
                    rv_singlevideolist.setVisibility(View.VISIBLE);
                    tv_nopost.setVisibility(View.VISIBLE);
                }
            }
        });
        // media_count counts how many of the three lists have items. For example, 5 images, 0
        // editable and 2 videos give 2, so the tab bar is shown. With only one kind the bar is
        // hidden. A null list counts as empty, as in the checks above.
        if(Constance.homeDataList != null && Constance.homeDataList.size() > 0){
            ll_as_image.setVisibility(View.VISIBLE);
            // media_count is an instance field starting at 0 and is only raised here, once per
            // onCreate, so it ranges from 0 to 3.
            media_count++;
        } else { ll_as_image.setVisibility(View.GONE); }
        if (Constance.homeDataListEditable != null && Constance.homeDataListEditable.size() > 0) {
            ll_as_editable_image.setVisibility(View.VISIBLE);
            media_count++;
        } else { ll_as_editable_image.setVisibility(View.GONE); }
        if (Constance.homeDataList_video != null && Constance.homeDataList_video.size() > 0) {
            ll_as_video.setVisibility(View.VISIBLE);
            media_count++;
        } else { ll_as_video.setVisibility(View.GONE); }
        if (media_count > 1) { ll_selection.setVisibility(View.VISIBLE); }
        else { ll_selection.setVisibility(View.GONE); }
    }

    public void loadFacebookAd() {
    }

    /**
     * Fetches the profile with the token saved in preferences and skips the call entirely when the
     * token is null or empty. Retrofit on Android runs these callbacks on the main thread, so they
     * can touch views and show dialogs directly.
     */
    public void getprofiledetails() {
        Api  apiServices = Base_Url.getClient().create(Api.class);
        String callToken = SharedPrefrenceConfig.getPrefString(context, Constance.CToken, null);
        if(callToken != null && !callToken.equals("")) {
            Call<ResponseLogin> call1 = apiServices.getProfileDetails(callToken);
            call1.enqueue(new Callback<ResponseLogin>() {
                @Override
                public void onResponse(Call<ResponseLogin> call, Response<ResponseLogin> responses) {
                    if (responses != null && responses.body() != null) {
                        if (responses.body() != null) {
                            ResponseLogin responseLogin = responses.body();
                            // Only a result of "1" counts as success; a null result falls through
                            // to the message dialog below.
                            if (responseLogin.getResult() != null && responseLogin.getResult().equals("1")) {
                                if (responseLogin.getRecord() != null) {

                                    // Stores the profile status under Constance.Status so other
                                    // screens can read it from preferences.
                                    sharedPrefrenceConfig.saveStringPreferance(context, Constance.Status, responses.body().getRecord().getStatus());
                                    Log.d("dfdjfjdfj","dfuidufiu" + sharedPrefrenceConfig.getPrefString(context, Constance.Status, "")); 

                                } else {
                                     // The dialog is built on the activity context, so it is shown
                                     // over this screen when the response arrives, unless the
                                     // user has left it by then.
                                     AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                        builder.setMessage("record null : " + responses.body().getMessage())
                                                .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        dialog.cancel();
                                                    }
                                                });
                                        AlertDialog alert = builder.create();
                                        if (!isFinishing() && !isDestroyed()) {
                                            alert.show();
                                        }
                                }
                            } else {

                                // Any result other than "1", including a null one, shows the
                                // server's message in a dialog.
                                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                builder.setMessage(responses.body().getMessage())
                                        .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                            }
                                        });
                                AlertDialog alert = builder.create();
                                // Showing a dialog on a finishing or destroyed activity would
                                // fail, because its window token is gone.
                                if (!isFinishing() && !isDestroyed()) {
                                    alert.show();
                                }
                            }
                        }
                    }
                }
                // A network failure is ignored: no dialog and no saved status.
                @Override
                public void onFailure(Call<ResponseLogin> call, Throwable t) {
                }
            });

        }

    }

    /**
     * Builds the banner in code and places it in ll_adview.
     */
    public void loadAdMobAd() {
        // Clearing the container first keeps repeated calls from stacking several banners.
        ll_adview.removeAllViews();
        AdView mAdView = new AdView(context);
        mAdView.setAdSize(AdSize.BANNER);
        // AdMob needs the size and unit id set before loadAd; the id comes from the shared
        // Constance settings.
        mAdView.setAdUnitId(Constance.admob_banner_ads_id);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
            }
            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdImpression() {
            }

            @Override
            public void onAdClosed() {
            }
        });
        // The view is attached before the request starts, so the banner draws in place as soon as
        // it loads.
        ll_adview.addView(mAdView);
        mAdView.loadAd(adRequest);
    }
    /**
     * Declared after their first use in onCreate, which Java permits; bindView fills them.
     */
    LinearLayout ll_adview,facbook_ad_banner;
    RoundedImageView riv_singlecatlistitem;
    RoundedImageView rl_downloadcount;
    LinearLayout ll_folder_check;
    TextView tv_downloadcount;
    ImageView iv_close;
    RelativeLayout rl_premium;
    /**
     * Resolves every view field from the layout; it must run after setContentView and before any
     * field below is used, which onCreate ensures by calling it right after setting the content.
     */
    public void bindView() {
        ll_adview = findViewById(R.id.ll_adview);
        facbook_ad_banner = findViewById(R.id.facbook_ad_banner);
        tv_viewalltittlename = findViewById(R.id.tv_viewalltittlename);
        rv_viewalllist = findViewById(R.id.rv_viewalllist);
        iv_backarrow = findViewById(R.id.iv_backarrow);
        iv_al_language = findViewById(R.id.iv_al_language);
        ll_select_list = findViewById(R.id.ll_select_list);
        tv_as_festival = findViewById(R.id.tv_as_festival);
        ll_as_festival = findViewById(R.id.ll_as_festival);
        ll_as_category = findViewById(R.id.ll_as_category);
        tv_as_category = findViewById(R.id.tv_as_category);
        rv_cat_alv = findViewById(R.id.rv_cat_alv);
        riv_singlecatlistitem = findViewById(R.id.riv_singlecatlistitem);
        ll_folder_check = findViewById(R.id.ll_folder_check);
        rl_downloadcount = findViewById(R.id.rl_downloadcount);
        tv_downloadcount = findViewById(R.id.tv_downloadcount);
        rl_premium = findViewById(R.id.rl_premium);
        tv_nopost = findViewById(R.id.tv_nopost);
        iv_search = findViewById(R.id.iv_search);
        et_search = findViewById(R.id.et_search);
        ll_search = findViewById(R.id.ll_search);
        iv_close = findViewById(R.id.iv_close);
        rv_singlecatlist = findViewById(R.id.rv_singlecatlist);
        rv_singlevideolist = findViewById(R.id.rv_singlevideolist);
        ll_selection = findViewById(R.id.ll_selection);
        ll_as_image = findViewById(R.id.ll_as_image);
        ll_as_editable_image = findViewById(R.id.ll_as_editable_image);
        ll_as_video = findViewById(R.id.ll_as_video);
        tv_as_image = findViewById(R.id.tv_as_image);
        tv_as_editable_image = findViewById(R.id.tv_as_editable_image);
        tv_as_video = findViewById(R.id.tv_as_video);

    }

    /**
     * Shown whenever the chosen list has no items, and hidden once a list with items is bound.
     */
    TextView tv_nopost;
    LinearLayout ll_search;
    AutoCompleteTextView et_search;
    ImageView iv_search;
    ArrayAdapter<String> arrayAdapter;
    ArrayList<String> arrayList_serach = new ArrayList<>();
    String search = "";
    String catType = "";
    /**
     * Counts the non-empty media lists and decides whether the tab bar is shown.
     */
    int media_count = 0;

}
