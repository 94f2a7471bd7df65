/*
 * Builds the home tab of the app's main screen. onCreateView inflates and binds the layout,
 * adjusts ActivityHome's shared toolbar and bottom bar, and then starts one Retrofit call,
 * getHomeData. Its reply fills the banner pager, the festival row, the paged home list, the
 * general grid and the contact values kept in Constance. Two endless-scroll listeners load further
 * pages with Volley POST requests, following the next_page_url stored in modelHome and
 * general_model. Profile requests on create and on every resume store the user's chosen business
 * and political category ids in Constance.
 */
package com.elrira.elrira.Fragments;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.elrira.elrira.Activities.ActivityHome;
import com.elrira.elrira.Activities.ActivityHowToUse;
import com.elrira.elrira.Activities.ActivitySignIn;
import com.elrira.elrira.Activities.ActivitySingleCategoyList;
import com.elrira.elrira.Activities.ActivityViewAllList;
import com.elrira.elrira.Activities.PremiumActivity;
import com.elrira.elrira.Adapters.AdapterChild_Items;
import com.elrira.elrira.Adapters.AdapterChild_Items_Categories;
import com.elrira.elrira.Adapters.AdapterNewHome;
import com.elrira.elrira.Adapters.AdapterShowHomePager;
import com.elrira.elrira.Adapters.AdapterVideoList;
import com.elrira.elrira.Adapters.BusinessCatAdepter;
import com.elrira.elrira.Adapters.BusinessSelectedCatAdepter;
import com.elrira.elrira.Adapters.GeneralCatAdepter;
import com.elrira.elrira.Adapters.PoliticalCatAdepter;
import com.elrira.elrira.Adapters.PoliticalSelectedCatAdepter;
import com.elrira.elrira.Model.ModelHomeParent;
import com.elrira.elrira.ModelRetrofit.CategoriesData;
import com.elrira.elrira.ModelRetrofit.CategoriesRecord;
import com.elrira.elrira.ModelRetrofit.List_of_Categories_name;
import com.elrira.elrira.ModelRetrofit.ResponseLogin;
import com.elrira.elrira.ModelRetrofit.Response_Homepage_New;
import com.elrira.elrira.ModelRetrofit.Response_PaymntPlan;
import com.elrira.elrira.ModelRetrofit.Response_home;
import com.elrira.elrira.ModelRetrofit.VideoHomeData;
import com.elrira.elrira.ModelRetrofit.VideoHomeModel;
import com.elrira.elrira.ModelRetrofit.VideoHomeRecords;
import com.elrira.elrira.ModelRetrofit.model_PaymntPlan_data;
import com.elrira.elrira.ModelRetrofit.model_home;
import com.elrira.elrira.ModelRetrofit.model_home_data;
import com.elrira.elrira.R;
import com.elrira.elrira.Retrofit.Api;
import com.elrira.elrira.Retrofit.Base_Url;
import com.elrira.elrira.Utills.Constance;
import com.elrira.elrira.Utills.EndlessRecyclerOnScrollListener;
import com.elrira.elrira.Utills.IOnBackPressed;
import com.elrira.elrira.Utills.SharedPrefrenceConfig;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import me.relex.circleindicator.CircleIndicator;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * The IOnBackPressed contract is met by onBackPressed, which closes the helpline popup if it is
 * showing and returns false in every case.
 */
public class FragmentHome extends Fragment implements IOnBackPressed {

    /**
     * Root of the inflated fragment_home layout. bindView finds every child view through it, so it
     * must be assigned before bindView runs.
     */
    View view;
    /**
     * Taken from getContext() in onCreateView and used for dialogs, request queues, intents and
     * preferences. The network callbacks read it whenever their reply arrives, which can be well
     * after onCreateView has returned.
     */
    Context context;
    /**
     * Vertical manager of rv_list. It is kept as a field because the endless-scroll listener for
     * rv_list is built over this same instance.
     */
    LinearLayoutManager lm;

    /*New  Home Fragment*/
    RecyclerView rv_home_festival, rv_list, rv_home_video, rv_home_business, rv_general, rv_political, rv_home_selectedbusiness, rv_home_selectedpolitical;
    /**
     * Section headers. The selected-business view-all click passes the current text of
     * tv_selectedbusiness_parenttittle on as the childitemtittle extra, so that text should be set
     * before the click.
     */
    TextView tv_festival_all, tv_all_video, tv_business_all, tv_all_general, tv_all_political, tv_selectedbusiness_parenttittle, tv_selectedbusiness_all, tv_selectedpolitical_parenttittle, tv_selectedpolitical_all;
    RelativeLayout rl_parentview_selectedbus, rl_parentview_selectedpolitical;
    /**
     * ll_political and ll_businesscate wrap the general political and business rows. The
     * selected-category loaders hide them when the user's own category returns items, and
     * getPoliticalCat and getBusinessCat show them again.
     */
    LinearLayout ll_political, ll_businesscate, ll_selectedbusinessviewall, ll_selectedpoliticalviewall;
    /* New Homefrahme variable*/
    LinearLayout ll_create_custom;

    /**
     * Banner pager. setUpViewPager gives it an adapter over bannerList and binds indicator_home to
     * it, so the indicator dots follow the banner count.
     */
    ViewPager vp_home;
    CircleIndicator indicator_home;

    AdapterShowHomePager adapterShowHomePager;
    /**
     * loadNextDataFromApi calls notifyDataSetChanged on this adapter. It is created only when a
     * home reply brings at least one category, so a scroll-triggered page before that point has no
     * adapter to notify.
     */
    AdapterNewHome adapterNewHome;
    AdapterChild_Items adapterChild_items;
    AdapterVideoList adapterVideoList;
    BusinessCatAdepter businessCatAdepter;
    /**
     * loadNextDataFromApi_general appends to generalList and then notifies this adapter, so it has
     * to exist first. It is built in getHomeData or in getGeneralCat.
     */
    GeneralCatAdepter generalCatAdepter;
    BusinessSelectedCatAdepter selectedbusinessCatAdepter;
    PoliticalCatAdepter politicalCatAdepter;
    PoliticalSelectedCatAdepter selectedpoliticalCatAdepter;
    SharedPrefrenceConfig sharedPrefrenceConfig;

    /**
     * Each list backs the adapter of one row. The loaders clear and refill the same list object
     * rather than swap in a new one, and the paging methods append to it, so adapters built over a
     * list see those changes.
     */
    ArrayList<VideoHomeData> videoCategoriesDataArrayList = new ArrayList<>();
    ArrayList<VideoHomeData> businessCatList = new ArrayList<>();
    ArrayList<VideoHomeData> generalList = new ArrayList<>();
    ArrayList<VideoHomeData> selectedbusinessCatList = new ArrayList<>();
    ArrayList<VideoHomeData> selectedpoliticalCatList = new ArrayList<>();
    ArrayList<VideoHomeData> politicalCatList = new ArrayList<>();
    /**
     * Shared by the pager adapter and the timer task, which reads its size on every tick.
     * getHomeData clears it before refilling it, while bannerSlider only appends to it.
     */
    ArrayList<VideoHomeData> bannerList = new ArrayList<>();
    ArrayList<CategoriesData> categories_name = new ArrayList<>();

    /**
     * Record wrappers kept from the latest reply of each loader. Of these fields, only
     * general_model is read again, for its next page URL in the general grid's paging.
     */
    CategoriesRecord festival_model;
    VideoHomeRecords videomodel;
    VideoHomeRecords business_model;
    VideoHomeRecords general_model;
    VideoHomeRecords selectedbusiness_model;
    VideoHomeRecords selectedpolitical_model;
    VideoHomeRecords political_model;
    VideoHomeRecords greeting_model;

    /**
     * Backs AdapterNewHome in rv_list. A home reply with items replaces its contents, and each
     * page from loadNextDataFromApi adds to its end, so rows from earlier pages stay in place.
     */
    ArrayList<model_home_data> arrayList = new ArrayList<>();
    /**
     * Returns a new list on every call, holding one ModelHomeParent titled "Categories". It reads
     * no fragment state, which is why it can be static.
     */
    public static ArrayList<ModelHomeParent> getHomeParentTittleList() {
        ArrayList<ModelHomeParent> childModelHomeArrayList = new ArrayList<>();
        ModelHomeParent modelHomeParent = new ModelHomeParent("Categories");
        childModelHomeArrayList.add(modelHomeParent);

        return childModelHomeArrayList;
    }

    /**
     * Read from preferences in onCreateView, with an empty string when nothing was saved. The
     * selected-business and selected-political requests send it as a parameter.
     */
    String language;
    /**
     * Holds the helpline popup opened from the toolbar so that onBackPressed can close it. The
     * flash popups in getHomeData and bannerSlider use their own local variables, so the back key
     * does not reach them.
     */
    PopupWindow popupWindow;

    /**
     * Copied from Constance when the selected loaders run. The selected-business view-all click
     * sends businessid as catnameid, so that extra is an empty string until getselectedBusinessCat
     * has run.
     */
    String businessid = "", politicalid = "";
    /**
     * Null until the first home reply. The rv_list scroll listener checks it, and its next page
     * URL, before paging, so scrolling before that reply sends no request.
     */
    model_home modelHome;

    /**
     * Refers only to the most recent banner timer created by setUpViewPager; onDestroyView cancels it.
     */
    Timer timer;

    private static final Integer[] image = {R.drawable.pager_1, R.drawable.pager_2, R.drawable.pager_3};
    private ArrayList<String> imagearray = new ArrayList<>();

    /**
     * Public no-argument constructor, as the Android fragment framework needs one to recreate the
     * fragment from saved state.
     */
    public FragmentHome() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs the whole setup in one pass: inflate, bind, wire listeners, adjust ActivityHome's
     * chrome, attach layout managers and scroll listeners, and then start getHomeData last. The
     * Retrofit replies come later on the main thread, after the view has been returned, so their
     * view updates find every RecyclerView configured.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself. Attaching it here as well would add it twice.
        view = inflater.inflate(R.layout.fragment_home, container, false);

        context = getContext();
        // SharedPrefrenceConfig needs the context that was just read, so this line cannot move
        // above the getContext() call.
        sharedPrefrenceConfig = new SharedPrefrenceConfig(context);

        // getprofiledetails and getContactUs only queue requests, and Retrofit delivers their callbacks
        // on the main thread after this method returns. Their callbacks touch preferences and
        // statics, not views. bindView, however, must run before clickListner and before the
        // layout manager setup below, because both use the bound fields.
        getprofiledetails();


        bindView();
        clickListner();
        getContactUs();

        // The empty-string default means the category requests send an empty language until one is
        // stored under Constance.language.
        language = SharedPrefrenceConfig.getPrefString(context, Constance.language, "");

        // ActivityHome.getInstance() gives access to the hosting activity's toolbar and bottom
        // bar. This block sets them up for the home tab each time the view is created. It depends
        // on that instance being set when onCreateView runs.
        ActivityHome.getInstance().llTabBar.setVisibility(View.VISIBLE);
        ActivityHome.getInstance().tv_titletoolbar.setVisibility(View.VISIBLE);
        ActivityHome.getInstance().tv_titletoolbar.setText(context.getResources().getString(R.string.app_name));
        ActivityHome.getInstance().serachvisibility();
        ActivityHome.getInstance().ll_next.setVisibility(View.GONE);
        ActivityHome.getInstance().ivBack.setVisibility(View.GONE);
        ActivityHome.getInstance().rl_contentbuyplan.setVisibility(View.VISIBLE);
        ActivityHome.getInstance().rl_helpline.setVisibility(View.VISIBLE);
        ActivityHome.getInstance().rl_profile.setVisibility(View.GONE);

        // Only the home label stays visible in the bottom bar. Every other label is hidden, so the
        // bar shows icons plus the one label for the current tab.
        ActivityHome.getInstance().tv_bnav_home.setVisibility(View.VISIBLE);
        ActivityHome.getInstance().tv_bnav_cat.setVisibility(View.GONE);
        ActivityHome.getInstance().tv_bnav_custom.setVisibility(View.GONE);
        ActivityHome.getInstance().tv_bnav_video.setVisibility(View.GONE);
        ActivityHome.getInstance().tv_bnav_post.setVisibility(View.GONE);
        ActivityHome.getInstance().tv_bnav_profile.setVisibility(View.GONE);
        ActivityHome.getInstance().tv_bnav_political.setVisibility(View.GONE);

        // Home is marked selected on both the icon and the label, and every other item is
        // unselected. Because this runs on each view creation, coming back to this tab resets the
        // bar's selection.
        ActivityHome.getInstance().iv_nav_home.setSelected(true);
        ActivityHome.getInstance().iv_nav_ctgry.setSelected(false);
        ActivityHome.getInstance().iv_nav_cstm.setSelected(false);
        ActivityHome.getInstance().iv_nav_video.setSelected(false);
        ActivityHome.getInstance().iv_nav_mypost.setSelected(false);
        ActivityHome.getInstance().iv_nav_profile.setSelected(false);
        ActivityHome.getInstance().iv_nav_political.setSelected(false);

        ActivityHome.getInstance().tv_bnav_home.setSelected(true);
        ActivityHome.getInstance().tv_bnav_cat.setSelected(false);
        ActivityHome.getInstance().tv_bnav_custom.setSelected(false);
        ActivityHome.getInstance().tv_bnav_video.setSelected(false);
        ActivityHome.getInstance().tv_bnav_post.setSelected(false);
        ActivityHome.getInstance().tv_bnav_profile.setSelected(false);
        ActivityHome.getInstance().tv_bnav_political.setSelected(false);

        // Listeners on the activity's shared views are set again on every view creation. Each call
        // replaces the earlier listener, so they do not pile up.
        ActivityHome.getInstance().tv_tutorial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ActivityHowToUse.class);
                startActivity(intent);
            }
        });

        // Each tap inflates a new full-screen popup and stores it in popupWindow, replacing the
        // reference to any earlier one. The number and email used by its rows are read from
        // Constance when tapped, not when the popup opens.
        ActivityHome.getInstance().tv_helpline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                @SuppressLint("InflateParams") View customView = layoutInflater.inflate(R.layout.popuplayout_helpus, null);
                // MATCH_PARENT in both directions makes the popup cover the whole window. Its own
                // close icon, the call and email rows, or the back key through onBackPressed close
                // it.
                popupWindow = new PopupWindow(customView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
                popupWindow.showAtLocation(customView, Gravity.CENTER, 0, 0);

                ImageView iv_close1 = customView.findViewById(R.id.iv_close);
                RelativeLayout rl_whatsapp = customView.findViewById(R.id.rl_whatsapp);
                RelativeLayout rl_callus = customView.findViewById(R.id.rl_callus);
                RelativeLayout rl_emailus = customView.findViewById(R.id.rl_emailus);
                TextView tv_mobile = customView.findViewById(R.id.tv_mobile);

                // The label is filled when the popup opens, so it shows whatever getContactUs or
                // getHomeData has stored by then, or the default value of Constance.mobileNo.
                tv_mobile.setText("call us: +91 " + Constance.mobileNo);

                iv_close1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });

                // Opens a web link to a chat with the stored number, prefixed by +91. With
                // Constance.mobileNo set to "12345", the URL ends in phone=+9112345. Unlike the
                // call and email rows, this row leaves the popup open.
                rl_whatsapp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // appInstalledOrNot checks only whether that package is visible to this
                        // app. When it is not, the user gets a toast instead of the link.
                        if (appInstalledOrNot("com.whatsapp")) {
                            String url = "http://api.whatsapp.com/send?phone=+91" + Constance.mobileNo;
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse(url));
                            startActivity(i);
                        } else {
                            Toast.makeText(context, "Whats app not installed on your device", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                rl_callus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_DIAL only fills the dialer with the number and lets the user
                        // place the call. It needs no call permission, unlike ACTION_CALL.
                        popupWindow.dismiss();
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + Constance.mobileNo));
                        startActivity(intent);
                    }
                });

                rl_emailus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        // Uri.fromParts builds a mailto URI with the address from
                        // Constance.emailId. ACTION_SENDTO with that URI limits the choice to apps
                        // that handle mailto.
                        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                                "mailto", Constance.emailId, null));
                        // createChooser with an empty title shows the system picker even when a
                        // default email app is set.
                        startActivity(Intent.createChooser(emailIntent, ""));
                    }
                });
            }
        });

        /*Home Fragment new*/
        LinearLayoutManager lm_video = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        // Each RecyclerView gets its own LayoutManager instance, because RecyclerView rejects a
        // manager that is already attached to another view.
        rv_home_video.setLayoutManager(lm_video);

        LinearLayoutManager lm_business = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rv_home_business.setLayoutManager(lm_business);

        // Three columns: for example, ten general items fill four rows of 3, 3, 3 and 1. The
        // general paging listener below is built over this same grid manager.
        GridLayoutManager lm_general = new GridLayoutManager(context, 3);
        rv_general.setLayoutManager(lm_general);

        LinearLayoutManager lm_festival = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rv_home_festival.setLayoutManager(lm_festival);

        LinearLayoutManager lm_selectedbusiness = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rv_home_selectedbusiness.setLayoutManager(lm_selectedbusiness);

        LinearLayoutManager lm_political = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rv_political.setLayoutManager(lm_political);

        LinearLayoutManager lm_selectedpolitical = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rv_home_selectedpolitical.setLayoutManager(lm_selectedpolitical);

        lm = new LinearLayoutManager(context);
        rv_list.setLayoutManager(lm);

        // The page number and count passed in are ignored. Paging follows the server's
        // next_page_url from modelHome, so a reply with a null next URL stops further requests.
        // The null check on modelHome covers scrolls that happen before getHomeData answers.
        rv_list.addOnScrollListener(new EndlessRecyclerOnScrollListener(lm) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if (modelHome != null) {
                    if (modelHome.getNext_page_url() != null) {
                        loadNextDataFromApi();
                    }
                }

            }
        });

        // Works like the rv_list listener, but it follows general_model's next URL and appends to
        // generalList through loadNextDataFromApi_general.
        rv_general.addOnScrollListener(new EndlessRecyclerOnScrollListener(lm_general) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if (general_model != null) {
                    if (general_model.getNext_page_url() != null) {
                        loadNextDataFromApi_general();
                    }
                }

            }
        });

        tv_festival_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ActivityViewAllList.class);
                intent.putExtra("parentname", "Festival");
                context.startActivity(intent);
            }
        });

        // Sends the title currently shown and businessid, which stays an empty string if
        // getselectedBusinessCat has not run, to ActivitySingleCategoyList with catType
        // "SelectedBusiness".
        ll_selectedbusinessviewall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ActivitySingleCategoyList.class);
                intent.putExtra("catType", "SelectedBusiness");
                intent.putExtra("childitemtittle", tv_selectedbusiness_parenttittle.getText().toString());
                intent.putExtra("catnameid", businessid);
                context.startActivity(intent);
            }
        });

        // This view-all opens the same general political list as tv_all_political. politicalid is
        // not passed along.
        ll_selectedpoliticalviewall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ActivityViewAllList.class);
                intent.putExtra("parentname", "Political");
                context.startActivity(intent);
            }
        });

        tv_all_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ActivityViewAllList.class);
                intent.putExtra("parentname", "Video");
                context.startActivity(intent);
            }
        });

        tv_business_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ActivityViewAllList.class);
                intent.putExtra("parentname", "Business");
                context.startActivity(intent);
            }
        });

        tv_all_political.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ActivityViewAllList.class);
                intent.putExtra("parentname", "Political");
                context.startActivity(intent);
            }
        });

        tv_all_general.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ActivityViewAllList.class);
                intent.putExtra("parentname", "General");
                context.startActivity(intent);
            }
        });

        // Started after every view and listener is in place, because its reply writes to rv_list,
        // rv_general, rv_home_festival and the pager.
        getHomeData();

        return view;
    }

    /**
     * The create-custom button swaps a new CreateCustomImageFragment in through
     * ActivityHome.loadFragment. It uses ll_create_custom, so bindView must have run first.
     */
    public void clickListner() {
        ll_create_custom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreateCustomImageFragment createCustomImageFragment = new CreateCustomImageFragment();
                ActivityHome.getInstance().loadFragment(createCustomImageFragment);
            }
        });
    }


    /**
     * Looks up each view field in the inflated root. findViewById returns null for an id that is
     * not in fragment_home, so a layout change that drops an id leaves its field null for every
     * later use.
     */
    public void bindView() {
        vp_home = view.findViewById(R.id.vp_home);
        indicator_home = view.findViewById(R.id.indicator_home);
        rv_home_festival = view.findViewById(R.id.rv_home_festival);
        rv_list = view.findViewById(R.id.rv_list);
        ll_create_custom = view.findViewById(R.id.ll_create_custom);
        rv_home_video = view.findViewById(R.id.rv_home_video);
        tv_all_video = view.findViewById(R.id.tv_all_video);
        rv_home_business = view.findViewById(R.id.rv_home_business);
        tv_festival_all = view.findViewById(R.id.tv_festival_all);
        tv_business_all = view.findViewById(R.id.tv_business_all);
        tv_all_general = view.findViewById(R.id.tv_all_general);
        rv_general = view.findViewById(R.id.rv_general);
        rv_political = view.findViewById(R.id.rv_political);
        tv_all_political = view.findViewById(R.id.tv_all_political);
        ll_political = view.findViewById(R.id.ll_political);
        ll_businesscate = view.findViewById(R.id.ll_businesscate);
        rl_parentview_selectedbus = view.findViewById(R.id.rl_parentview_selectedbus);
        tv_selectedbusiness_parenttittle = view.findViewById(R.id.tv_selectedbusiness_parenttittle);
        tv_selectedbusiness_all = view.findViewById(R.id.tv_selectedbusiness_all);
        rv_home_selectedbusiness = view.findViewById(R.id.rv_home_selectedbusiness);
        ll_selectedbusinessviewall = view.findViewById(R.id.ll_selectedbusinessviewall);
        rl_parentview_selectedpolitical = view.findViewById(R.id.rl_parentview_selectedpolitical);
        tv_selectedpolitical_parenttittle = view.findViewById(R.id.tv_selectedpolitical_parenttittle);
        tv_selectedpolitical_all = view.findViewById(R.id.tv_selectedpolitical_all);
        rv_home_selectedpolitical = view.findViewById(R.id.rv_home_selectedpolitical);
        ll_selectedpoliticalviewall = view.findViewById(R.id.ll_selectedpoliticalviewall);

    }

    /**
     * Each call builds a new adapter over bannerList and rebinds the indicator, then restarts the
     * auto-advance timer. It must run on the main thread because it touches views. getHomeData and
     * bannerSlider call it from their Retrofit callbacks.
     */
    public void setUpViewPager() {
        adapterShowHomePager = new AdapterShowHomePager(context, bannerList);
        vp_home.setAdapter(adapterShowHomePager);
        // The indicator reads the pager's adapter when bound, so it must come after setAdapter.
        // Otherwise it would show no dots.
        indicator_home.setViewPager(vp_home);

        /*After setting the adapter use the timer */
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // TimerTask.run executes on the Timer's own background thread. The page change is
                // therefore posted to the pager so that it runs on the UI thread.
                vp_home.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bannerList != null && bannerList.size() > 0) {
                            // Wraps to the first page. With 3 banners the current item goes 1, 2,
                            // 0, 1 on successive ticks. The size check keeps the modulo from
                            // dividing by zero if bannerList is emptied.
                            int i = (vp_home.getCurrentItem() + 1) % bannerList.size();
                            vp_home.setCurrentItem(i);
                        }
                    }
                });
            }
        };

        // Every call of setUpViewPager creates a new Timer; the one of an earlier view stops first.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // The first advance comes 3000 ms after scheduling, and then one every 3000 ms, until
        // onDestroyView or the next setUpViewPager call cancels the timer.
        timer.schedule(task, 3000, 3000);

    }

    /**
     * Fetches the next home page with a Volley POST to modelHome's next_page_url, sending
     * api_token as a form field. On result "1" it replaces modelHome with the new page, so that
     * page's own next URL becomes the cursor, and appends its items to arrayList.
     */
    public void loadNextDataFromApi()  // use for nextt page hit api call
    {
        // The token comes from the Constance.CToken preference. The empty default means a request
        // without a stored token is sent with an empty api_token.
        final String token = SharedPrefrenceConfig.getPrefString(context, Constance.CToken, "");
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);

        // modelHome and its next URL must be non-null here. The scroll listener checks both before
        // calling this method.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, modelHome.getNext_page_url(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject1 = new JSONObject(response);
                            String result;
                            // getString throws JSONException when the reply has no "result" key.
                            // The catch below then only dismisses and prints the error.
                            result = jsonObject1.getString("result");

                            if (result.equals("1")) {
                                Gson gson = new Gson();
                                final JSONObject jsonObject = jsonObject1.getJSONObject("records");

                                // Json object convert in java object
                                Type type = new TypeToken<model_home>() {
                                }.getType();
                                // modelHome is overwritten even when the page holds no items. A
                                // last page whose next_page_url is null therefore stops the scroll
                                // listener from asking again.
                                modelHome = gson.fromJson(jsonObject.toString(), type);

                                ArrayList<model_home_data> list = modelHome.getData();
                                if (list.size() != 0) {
                                    // Appending keeps the rows of earlier pages in place. Only the
                                    // new rows are added before the adapter is notified.
                                    arrayList.addAll(list);
                                    adapterNewHome.notifyDataSetChanged();
                                    progressDialog.dismiss();

                                } else {
                                    progressDialog.dismiss();
                                }
                            }
                            progressDialog.dismiss();

                        } catch (JSONException e) {
                            progressDialog.dismiss();
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any Volley failure, such as a timeout, a non-2xx status or no network, shows
                // this same toast.
                Toast.makeText(context, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
            }
        }
        ) {
            // For a POST request, Volley sends the map returned here as an
            // application/x-www-form-urlencoded body.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("api_token", token);
                return params;
            }
        };

        // A new RequestQueue is created for each page, with its own cache and dispatcher threads,
        // instead of sharing one queue.
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        // Sets a 60000 ms first timeout and one retry. Before retrying, Volley adds timeout times
        // the 1.0 multiplier to the timeout, so the retry waits up to 120000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                60000,
                1,
                1.0f));
        requestQueue.add(stringRequest);
    }

    /**
     * Copies the first contact record into Constance statics: number, email and social and website
     * links. Each field is copied only when non-null, so a missing field keeps its earlier value.
     * A failed call is ignored and leaves every value as it was.
     */
    private void getContactUs() {
        // This token comes from the saved api token object, while getHomeData and the loaders read
        // the Constance.CToken preference.
        String gotoken = new SharedPrefrenceConfig(context).getapitoken().getApi_token();
        Api api = Base_Url.getClient().create(Api.class);
        api.getcontactus(gotoken).enqueue(new Callback<Response_PaymntPlan>() {
            @Override
            public void onResponse(Call<Response_PaymntPlan> call, retrofit2.Response<Response_PaymntPlan> response) {
                if (response != null && response.body() != null) {
                    if (response.body().getRecords() != null) {
                        if (response.body().getRecords().getData() != null && response.body().getRecords().getData().size() > 0) {
                            if (response.body().getRecords().getData().get(0).getContact() != null) {
                                // getHomeData writes these same statics from its contactus block.
                                // Whichever of the two replies arrives later decides the values
                                // the helpline popup uses.
                                Constance.mobileNo = response.body().getRecords().getData().get(0).getContact();
                            }
                            if (response.body().getRecords().getData().get(0).getEmail() != null) {
                                Constance.emailId = response.body().getRecords().getData().get(0).getEmail();
                            }
                            if (response.body().getRecords().getData().get(0).getEmail() != null) {
                                Constance.emailId = response.body().getRecords().getData().get(0).getEmail();
                            }
                            if (response.body().getRecords().getData().get(0).getFacebook_link() != null) {
                                Constance.facebook_link = response.body().getRecords().getData().get(0).getFacebook_link();
                            }

                            if (response.body().getRecords().getData().get(0).getInstagram_link() != null) {
                                Constance.instagram_link = response.body().getRecords().getData().get(0).getInstagram_link();
                            }

                            if (response.body().getRecords().getData().get(0).getWhatsapp_link() != null) {
                                Constance.whatsapp_link = response.body().getRecords().getData().get(0).getWhatsapp_link();
                            }
                            if (response.body().getRecords().getData().get(0).getTwitter_link() != null) {
                                Constance.twitter_link = response.body().getRecords().getData().get(0).getTwitter_link();
                            }
                            if (response.body().getRecords().getData().get(0).getLinkedin_link() != null) {
                                Constance.linkedin_link = response.body().getRecords().getData().get(0).getLinkedin_link();
                            }
                            if (response.body().getRecords().getData().get(0).getYoutube_link() != null) {
                                Constance.youtube_link = response.body().getRecords().getData().get(0).getYoutube_link();
                            }
                            if (response.body().getRecords().getData().get(0).getWebsite_link() != null) {
                                Constance.website_link = response.body().getRecords().getData().get(0).getWebsite_link();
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
     * getPackageInfo throws NameNotFoundException when no package with that name is visible to
     * this app, and that case maps to false.
     */
    private boolean appInstalledOrNot(String packageName) {
        PackageManager packageManager = context.getPackageManager();
        boolean app_installed;
        try {
            // Only the exception matters here. The returned PackageInfo is discarded, and
            // GET_ACTIVITIES merely fills in data that is never read.
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }


    /**
     * Skips the request when the saved token is null or empty. On result "1" with a record, it
     * saves the user and sets the business and political category ids in Constance from the
     * company and the default political entry. getselectedBusinessCat and getselectedPoliticalCat
     * read those ids.
     */
    public void getprofiledetails() {
        Api api = Base_Url.getClient().create(Api.class);
        String apitoken = sharedPrefrenceConfig.getapitoken().getApi_token();
        if (apitoken != null && !apitoken.equals("")) {
            api.getProfileDetails(apitoken).enqueue(new Callback<ResponseLogin>() {
                @Override
                public void onResponse(Call<ResponseLogin> call, retrofit2.Response<ResponseLogin> response) {
                    if (response != null && response.body() != null) {
                        ResponseLogin responseLogin = response.body();
                        if (responseLogin.getResult() != null && responseLogin.getResult().equals("1")) {
                            if (responseLogin.getRecord() != null) {
                                sharedPrefrenceConfig.saveUser(responseLogin.getRecord());

                                // Both ids are reset to an empty string before being set again. A
                                // profile without a company, or without a category id, therefore
                                // clears a selection left from an earlier reply.
                                Constance.selctedbusiness_cateid = "";
                                if (responseLogin.getRecord().getCompany() != null) {
                                    if (responseLogin.getRecord().getCompany().getCategory_id() != null && !responseLogin.getRecord().getCompany().getCategory_id().equals("")) {
                                        Constance.selctedbusiness_cateid = responseLogin.getRecord().getCompany().getCategory_id();
                                        Log.e("selctedcateid", "setselected : " + Constance.selctedbusiness_cateid);
                                    }
                                }
                                Constance.selctedpolitical_cateid = "";
                                if (responseLogin.getRecord().getDefault_political() != null) {
                                    if (responseLogin.getRecord().getDefault_political().getCategory_id() != null && !responseLogin.getRecord().getDefault_political().getCategory_id().equals("")) {
                                        Constance.selctedpolitical_cateid = responseLogin.getRecord().getDefault_political().getCategory_id();
                                        Log.e("selctedcateid", "setselected : " + Constance.selctedpolitical_cateid);
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseLogin> call, Throwable t) {

                }
            });
        }
    }

    /**
     * Runs on every resume, including the first one right after onCreateView. The first display
     * therefore sends two profile requests, and returning from another screen refreshes the stored
     * category ids.
     */
    @Override
    public void onResume() {
        super.onResume();
        getprofiledetails();
    }

    /**
     * The banner timer posts to this view's pager, so it ends with the view; a new view loads the
     * banners again and starts a new one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Closes the helpline popup if it is showing, but still returns false, so the back event
     * counts as unhandled either way.
     */
    @Override
    public boolean onBackPressed() {

        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        return false;
    }

    /**
     * Shows a non-cancelable spinner and sends one Retrofit request with the CToken token. A reply
     * with a non-null result fills the home sections. A body whose result is null logs the user
     * out and opens sign-in. A network failure shows an alert instead.
     */
    private void getHomeData() {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();

        Api api = Base_Url.getClient().create(Api.class);
        // The token defaults to an empty string here. A missing token is still sent, and the
        // server's result field decides whether the logout branch runs.
        String apitoken = SharedPrefrenceConfig.getPrefString(context, Constance.CToken, "");
        api.getHomePageData(apitoken).enqueue(new Callback<Response_Homepage_New>() {
            @Override
            public void onResponse(Call<Response_Homepage_New> call, retrofit2.Response<Response_Homepage_New> response) {
                if (response != null && response.body() != null) {
                    // Any non-null result, whatever its value, takes the fill path. Only a null
                    // result in a non-null body reaches the logout branch below.
                    if (response.body().getResult() != null){
                        // banners
                        if (response.body().getSliders() != null) {
                            if (response.body().getSliders().getData() != null && response.body().getSliders().getData().size() != 0) {
                                // A view made again on return to this tab loads again: the
                                // banners replace the earlier ones. The pager and its timer are
                                // set up only when the reply has at least one slider.
                                bannerList.clear();
                                bannerList.addAll(response.body().getSliders().getData());
                                setUpViewPager();
                            }
                        }

                        //---------------------------------------------------------------------
                        // festival list

                        if (response.body().getFestival_category() != null){
                            // festival_model is stored before the data check. A non-null data list
                            // shows the row even when it is empty, and only a null list hides it.
                            festival_model = response.body().getFestival_category();
                            if (response.body().getFestival_category().getData() != null) {
                                rv_home_festival.setVisibility(View.VISIBLE);

                                // The list is cleared and refilled in place, but a new
                                // AdapterChild_Items_Categories is built over it on each reply.
                                categories_name.clear();
                                categories_name.addAll(response.body().getFestival_category().getData());
                                AdapterChild_Items_Categories categories = new AdapterChild_Items_Categories(context, categories_name);
                                rv_home_festival.setAdapter(categories);

                            } else {
                                rv_home_festival.setVisibility(View.GONE);
                            }
                        }
                        //---------------------------------------------------------------------
                        // home page categories

                       if (response.body().getHomepage_categories() != null){
                           // modelHome carries next_page_url, the cursor of rv_list's endless scroll.
                           modelHome = response.body().getHomepage_categories();
                           if (response.body().getHomepage_categories().getData() != null && response.body().getHomepage_categories().getData().size() > 0) {
                               // The home categories replace those of an earlier load and a new
                               // AdapterNewHome is built over them.
                               arrayList.clear();
                               arrayList.addAll(response.body().getHomepage_categories().getData());
                               adapterNewHome = new AdapterNewHome(context, arrayList);
                               rv_list.setAdapter(adapterNewHome);
                           }
                        }
                            // contact us details from the response
                            if (response.body().getContactus() != null ) {
                                if (response.body().getContactus().getData() != null && response.body().getContactus().getData().size() > 0) {
                                    if (response.body().getContactus().getData().get(0).getContact() != null) {
                                        Constance.mobileNo = response.body().getContactus().getData().get(0).getContact();
                                    }
                                    if (response.body().getContactus().getData().get(0).getEmail() != null) {
                                        Constance.emailId = response.body().getContactus().getData().get(0).getEmail();
                                    }
                                    if (response.body().getContactus().getData().get(0).getEmail() != null) {
                                        Constance.emailId = response.body().getContactus().getData().get(0).getEmail();
                                    }
                                    if (response.body().getContactus().getData().get(0).getFacebook_link() != null) {
                                        Constance.facebook_link = response.body().getContactus().getData().get(0).getFacebook_link();
                                    }
                                    if (response.body().getContactus().getData().get(0).getInstagram_link() != null) {
                                        Constance.instagram_link = response.body().getContactus().getData().get(0).getInstagram_link();
                                    }
                                    if (response.body().getContactus().getData().get(0).getWhatsapp_link() != null) {
                                        Constance.whatsapp_link = response.body().getContactus().getData().get(0).getWhatsapp_link();
                                    }
                                    if (response.body().getContactus().getData().get(0).getTwitter_link() != null) {
                                        Constance.twitter_link = response.body().getContactus().getData().get(0).getTwitter_link();
                                    }
                                    if (response.body().getContactus().getData().get(0).getLinkedin_link() != null) {
                                        Constance.linkedin_link = response.body().getContactus().getData().get(0).getLinkedin_link();
                                    }
                                    if (response.body().getContactus().getData().get(0).getYoutube_link() != null) {
                                        Constance.youtube_link = response.body().getContactus().getData().get(0).getYoutube_link();
                                    }
                                    if (response.body().getContactus().getData().get(0).getWebsite_link() != null) {
                                        Constance.website_link = response.body().getContactus().getData().get(0).getWebsite_link();
                                    }
                                }}

                        //---------------------------------------------------------------------
                        // general

                        if (response.body().getGeneral_image_categories() != null){
                            // general_model is stored first because the general grid's paging
                            // reads its next URL. generalList is cleared only when data is
                            // non-null, so a null list keeps the earlier grid.
                            general_model = response.body().getGeneral_image_categories();
                            if (response.body().getGeneral_image_categories().getData() != null) {
                                generalList.clear();
                                rv_general.setVisibility(View.VISIBLE);
                                Log.d("fdfsdkfk", "dsfji" + response.body().getGeneral_image_categories().getData().size());
                                generalList.addAll(response.body().getGeneral_image_categories().getData());
                                generalCatAdepter = new GeneralCatAdepter(context, R.layout.item_rv_child_category, generalList);
                                rv_general.setAdapter(generalCatAdepter);

                            }
                        }

                        //-----------------------------------------------------------------------

                        // flash popup, shown once per app start

                        if (response.body().getFlash_popup() != null){

                            // Constance.isFirstTimeOpen is a static flag. It is cleared only when
                            // an image URL is actually present, so a reply without an image lets a
                            // later reply show the popup. bannerSlider shares the same flag, so
                            // only one flash popup appears.
                            if (Constance.isFirstTimeOpen && (response.body().getFlash_popup() != null)) {

                                if (response.body().getFlash_popup().getImage_url() != null && !response.body().getFlash_popup().getImage_url().equals("")) {
                                    Constance.isFirstTimeOpen = false;
                                    // The local view and popupWindow shadow the fields of the same
                                    // names. The field popupWindow still refers to the helpline
                                    // popup, which is why the back key does not close this one.
                                    @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.popup_splash, null, false);
                                    // outsideTouchable false plus full-screen size means only the
                                    // close icon or the image's action leaves the popup.
                                    PopupWindow popupWindow = new PopupWindow(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                                    popupWindow.setOutsideTouchable(false);
                                    popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
                                    LinearLayout bottom = view.findViewById(R.id.bottom);
                                    ImageView iv_closes = view.findViewById(R.id.iv_close);
                                    ImageView flash_img = view.findViewById(R.id.iv_image);
                                    bottom.setVisibility(View.GONE);

                                    iv_closes.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            popupWindow.dismiss();

                                        }
                                    });

                                    // Glide loads the image into the popup asynchronously, tied to
                                    // the context's lifecycle. Taps on the image before it loads
                                    // still run the handler below.
                                    Glide.with(context).load(response.body().getFlash_popup().getImage_url()).into(flash_img);
                                    flash_img.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The popup type picks the action. "Link" opens a
                                            // browser only when both URLUtil.isValidUrl and
                                            // Patterns.WEB_URL accept the link. "Plan" opens
                                            // PremiumActivity. "Festival" opens
                                            // ActivitySingleCategoyList with the festival id. Any
                                            // other type does nothing.
                                            if (response.body().getFlash_popup().getType().equals("Link")) {
                                                if (response.body().getFlash_popup().getLink() != null && !response.body().getFlash_popup().getLink().equals("")) {
                                                    final String link_url;
                                                    link_url = response.body().getFlash_popup().getLink();
                                                    if (URLUtil.isValidUrl(link_url)) {
                                                        if (Patterns.WEB_URL.matcher(link_url).matches()) {
                                                            final Intent intent = new Intent(Intent.ACTION_VIEW);
                                                            intent.setData(Uri.parse(link_url));
                                                            context.startActivity(intent);
                                                        }
                                                    }
                                                }
                                            } else if (response.body().getFlash_popup().getType().equals("Plan")) {
                                                Intent intent = new Intent(context, PremiumActivity.class);
                                                context.startActivity(intent);
                                            } else if (response.body().getFlash_popup().getType().equals("Festival")) {
                                                if (response.body().getFlash_popup().getFestival_id() != null) {
                                                    Constance.ComeFrom = "festival";
                                                    Log.d("sdfshj0", "hfjdhsfh" + Constance.ComeFrom);
                                                    Intent intent = new Intent(context, ActivitySingleCategoyList.class);
                                                    intent.putExtra("childitemtittle", "");
                                                    intent.putExtra("catType", "festival");
                                                    intent.putExtra("catnameid", response.body().getFlash_popup().getFestival_id());
                                                    context.startActivity(intent);
                                                }
                                            }
                                        }
                                    });
                                }
                            }

                        }
                    }
                    else {
                        // Logout path: clear the checkLogin flag and the CToken preference, log
                        // out and clear SharedPrefrenceConfig, start sign-in, and finishAffinity
                        // to close this activity together with the ones below it in its task.
                        progressDialog.dismiss();
                        SharedPrefrenceConfig.savebooleanPreferance(context, "checkLogin", false);
                        SharedPrefrenceConfig.saveStringPreferance(context, Constance.CToken, "");
                        sharedPrefrenceConfig.logout();
                        sharedPrefrenceConfig.clear();
                        Intent intent = new Intent(context, ActivitySignIn.class);
                        context.startActivity(intent);
                        ((FragmentActivity) context).finishAffinity();
                    }
                }
                // The final dismiss is posted through a Handler on the current thread's looper,
                // which is the main thread for Retrofit's Android callbacks. It therefore runs
                // after this callback returns, and it also covers a null response or body.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                    }
                });
            }

            @Override
            public void onFailure(Call<Response_Homepage_New> call, Throwable t) {
                // Without connectivity the spinner is removed and a plain alert is shown. The home
                // sections keep whatever they held before.
                progressDialog.dismiss();
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage("Check your internet connection").setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.create().show();
            }
        });


    }



    /**
     * Appends the next general page like loadNextDataFromApi does for the home list. It posts to
     * general_model's next URL without form parameters and keeps Volley's default retry policy.
     */
    public void loadNextDataFromApi_general()  // use for nextt page hit api call
    {

        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);

        // general_model must be non-null here. The general scroll listener checks it, and its next
        // URL, before calling.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, general_model.getNext_page_url(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject1 = new JSONObject(response);
                            String result;
                            result = jsonObject1.getString("result");

                            if (result.equals("1")) {
                                Gson gson = new Gson();
                                final JSONObject jsonObject = jsonObject1.getJSONObject("records");

                                // Json object convert in java object
                                Type type = new TypeToken<VideoHomeRecords>() {
                                }.getType();
                                // The new page replaces general_model even when it is empty, so
                                // its null next URL on the last page ends the paging.
                                general_model = gson.fromJson(jsonObject.toString(), type);

                                List<VideoHomeData> list = general_model.getData();
                                // When the page holds items, they are appended and the existing
                                // adapter is notified. An empty page changes nothing but the
                                // cursor.
                                if (list.size() != 0) {
                                    generalList.addAll(list);
                                    progressDialog.dismiss();
                                    generalCatAdepter.notifyDataSetChanged();
                                }
                            }
                            progressDialog.dismiss();

                        } catch (JSONException e) {
                            progressDialog.dismiss();

                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors are only logged here. No toast is shown and the cursor is unchanged, so
                // the next scroll to the end tries the same URL again.
                Log.e("error", "nextpageurl : " + error.getMessage());
            }
        }
        );
        // Like the home paging, each page gets its own new RequestQueue.
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        requestQueue.add(stringRequest);
    }
    /**
     * Loads banners from a separate endpoint and may show the flash popup. Unlike getHomeData it
     * appends to bannerList without clearing it, so the banners already there stay ahead of the
     * new ones. A null records object or a result other than "1" shows an alert with the server's
     * message.
     */
    public void bannerSlider() {
        final Api api = Base_Url.getClient().create(Api.class);

        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();

        // The token defaults to null here rather than an empty string as in getHomeData.
        final String token = SharedPrefrenceConfig.getPrefString(context, Constance.CToken, null);
        api.bannerImageList(token).enqueue(new Callback<VideoHomeModel>() {
            @Override
            public void onResponse(Call<VideoHomeModel> call, retrofit2.Response<VideoHomeModel> response) {
                if (response != null && response.body() != null) {
                    if (response.body().getResult() != null && response.body().getResult().equals("1")) {
                        // show flash image
                        if (Constance.isFirstTimeOpen && (response.body().getFlash_popup() != null)) {

                            // The same flash popup logic as in getHomeData, sharing the
                            // Constance.isFirstTimeOpen flag, so whichever reply with an image URL
                            // arrives first shows the popup.
                            if (response.body().getFlash_popup().getImage_url() != null && !response.body().getFlash_popup().getImage_url().equals("")) {
                                Constance.isFirstTimeOpen = false;
                                @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.popup_splash, null, false);
                                PopupWindow popupWindow = new PopupWindow(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                                popupWindow.setOutsideTouchable(false);
                                popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
                                LinearLayout bottom = view.findViewById(R.id.bottom);
                                ImageView iv_closes = view.findViewById(R.id.iv_close);
                                ImageView flash_img = view.findViewById(R.id.iv_image);
                                bottom.setVisibility(View.GONE);

                                iv_closes.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        popupWindow.dismiss();

                                    }
                                });

                                Glide.with(context).load(response.body().getFlash_popup().getImage_url()).into(flash_img);
                                flash_img.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (response.body().getFlash_popup().getType().equals("Link")) {
                                            if (response.body().getFlash_popup().getLink() != null && !response.body().getFlash_popup().getLink().equals("")) {
                                                final String link_url;
                                                link_url = response.body().getFlash_popup().getLink();
                                                if (URLUtil.isValidUrl(link_url)) {
                                                    if (Patterns.WEB_URL.matcher(link_url).matches()) {
                                                        final Intent intent = new Intent(Intent.ACTION_VIEW);
                                                        intent.setData(Uri.parse(link_url));
                                                        context.startActivity(intent);
                                                    }
                                                }
                                            }
                                        } else if (response.body().getFlash_popup().getType().equals("Plan")) {
                                            Intent intent = new Intent(context, PremiumActivity.class);
                                            context.startActivity(intent);
                                        } else if (response.body().getFlash_popup().getType().equals("Festival")) {
                                            if (response.body().getFlash_popup().getFestival_id() != null) {
                                                Constance.ComeFrom = "festival";
                                                Log.d("sdfshj0", "hfjdhsfh" + Constance.ComeFrom);
                                                Intent intent = new Intent(context, ActivitySingleCategoyList.class);
                                                intent.putExtra("childitemtittle", "");
                                                intent.putExtra("catType", "festival");
                                                intent.putExtra("catnameid", response.body().getFlash_popup().getFestival_id());
                                                context.startActivity(intent);
                                            }
                                        }
                                    }
                                });

                            }
                        }


                        // With no records a styled alert appears. A non-null but empty data list
                        // shows nothing and leaves the pager as it was.
                        if (response.body().getRecords() != null) {
                            if (response.body().getRecords().getData() != null && response.body().getRecords().getData().size() != 0) {
                                bannerList.addAll(response.body().getRecords().getData());
                                setUpViewPager();
                            }
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setMessage("getrecord null" + response.body().getMessage())
                                    .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {

                                            dialog.cancel();
                                        }
                                    });
                            builder.create();
                            final AlertDialog dialog = builder.create();
                            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                                @Override
                                public void onShow(DialogInterface dialog1) {
                                    // The buttons are colored in onShow because AlertDialog
                                    // creates its buttons only when the dialog is shown.
                                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.colorTheame_text));
                                    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(R.color.colorTheame_text));
                                }
                            });
                            dialog.show();
                        }
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setMessage("getresult null" + response.body().getMessage())
                                .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {

                                        dialog.cancel();
                                    }
                                });
                        builder.create();
                        final AlertDialog dialog = builder.create();
                        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                            @Override
                            public void onShow(DialogInterface dialog1) {
                                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.colorTheame_text));
                                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(R.color.colorTheame_text));
                            }
                        });
                        dialog.show();
                    }
                }
                // The cast assumes context is an Activity. isFinishing stops the dismiss once that
                // activity is closing.
                if (progressDialog.isShowing() && !((Activity) context).isFinishing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<VideoHomeModel> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Fills the festival row from its own endpoint, the same way getHomeData fills it from the
     * combined reply. A null records object or a result other than "1" shows an alert with the
     * server message.
     */
    public void getFestivalCatList() {
        Api api = Base_Url.getClient().create(Api.class);
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        String token = SharedPrefrenceConfig.getPrefString(context, Constance.CToken, "");
        // Logs only whether a token is present, never the token itself.
        Log.e("token", "token : " + (token != null && !token.equals("") ? "present" : "missing"));

        api.getCategoriesNameList(token, "").enqueue(new Callback<List_of_Categories_name>() {
            @Override
            public void onResponse(Call<List_of_Categories_name> call, retrofit2.Response<List_of_Categories_name> response) {
                if (response != null && response.body() != null) {
                    if (response.body().getResult() != null && response.body().getResult().equals("1")) {
                        if (response.body().getRecords() != null) {
                            festival_model = response.body().getRecords();
                            if (response.body().getRecords().getData() != null) {
                                rv_home_festival.setVisibility(View.VISIBLE);

                                categories_name.clear();
                                categories_name.addAll(response.body().getRecords().getData());
                                AdapterChild_Items_Categories categories = new AdapterChild_Items_Categories(context, categories_name);
                                rv_home_festival.setAdapter(categories);
                                progressDialog.dismiss();
                            } else {
                                rv_home_festival.setVisibility(View.GONE);
                            }
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setMessage("getrecord null" + response.body().getMessage())
                                    .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {

                                            dialog.cancel();
                                        }
                                    });
                            builder.create();
                            final AlertDialog dialog = builder.create();
                            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                                @Override
                                public void onShow(DialogInterface dialog1) {
                                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.colorTheame_text));
                                    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(R.color.colorTheame_text));
                                }
                            });
                            dialog.show();
                        }
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setMessage("" + response.body().getMessage())
                                .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {

                                        dialog.cancel();
                                    }
                                });
                        builder.create();
                        final AlertDialog dialog = builder.create();
                        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                            @Override
                            public void onShow(DialogInterface dialog1) {
                                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.colorTheame_text));
                                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(R.color.colorTheame_text));
                            }
                        });
                        dialog.show();
                        progressDialog.dismiss();
                    }
                    progressDialog.dismiss();

                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<List_of_Categories_name> call, Throwable t) {
                progressDialog.dismiss();

            }
        });
    }

    /**
     * Loads the user's chosen business category. When it returns items, the category title is
     * shown, the general business row is hidden and the selected row is filled. When it returns no
     * items, the selected block is hidden and ll_businesscate is left as it was.
     */
    public void getselectedBusinessCat() {
        Api api = Base_Url.getClient().create(Api.class);
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The id is copied from Constance at call time, so it reflects only a profile reply that
        // arrived before this call. businessid also feeds the selected-business view-all click.
        businessid = Constance.selctedbusiness_cateid;

        api.getBusinessList(SharedPrefrenceConfig.getPrefString(context, Constance.CToken, null), businessid, language, "").enqueue(new Callback<VideoHomeModel>() {
            @Override
            public void onResponse(Call<VideoHomeModel> call, retrofit2.Response<VideoHomeModel> response) {
                if (response != null && response.body() != null) {
                    if (response.body().getResult() != null && response.body().getResult().equals("1")) {
                        if (response.body().getRecords() != null) {
                            selectedbusiness_model = response.body().getRecords();
                            // Only a non-empty data list counts as a selection. An empty list
                            // takes the else path, which rebuilds the adapter over an empty or
                            // short list and hides the whole block.
                            if ((response.body().getRecords().getData() != null) && (response.body().getRecords().getData().size() > 0)) {
                                if (response.body().getBusiness_category() != null) {
                                    tv_selectedbusiness_parenttittle.setText((response.body().getBusiness_category().getName()));
                                    Log.e("businesstitle", "title : " + response.body().getBusiness_category().getName());
                                }

                                ll_businesscate.setVisibility(View.GONE);
                                rl_parentview_selectedbus.setVisibility(View.VISIBLE);

                                selectedbusinessCatList.clear();
                                rv_home_selectedbusiness.setVisibility(View.VISIBLE);
                                Log.d("fdfsdkfk", "dsfji" + response.body().getRecords().getData().size());
                                selectedbusinessCatList.addAll(response.body().getRecords().getData());
                                selectedbusinessCatAdepter = new BusinessSelectedCatAdepter(context, R.layout.item_rv_child_category, selectedbusinessCatList);
                                rv_home_selectedbusiness.setAdapter(selectedbusinessCatAdepter);
                                progressDialog.dismiss();
                            } else {
                                progressDialog.dismiss();
                                selectedbusinessCatList.clear();
                                if (response.body().getRecords().getData() != null) {
                                    selectedbusinessCatList.addAll(response.body().getRecords().getData());
                                }
                                selectedbusinessCatAdepter = new BusinessSelectedCatAdepter(context, R.layout.item_rv_child_category, selectedbusinessCatList);
                                rv_home_selectedbusiness.setAdapter(selectedbusinessCatAdepter);
                                rv_home_selectedbusiness.setVisibility(View.GONE);
                                tv_selectedbusiness_parenttittle.setVisibility(View.GONE);
                                rl_parentview_selectedbus.setVisibility(View.GONE);

                            }
                        } else {
                            progressDialog.dismiss();
                        }
                    } else {
                        progressDialog.dismiss();
                    }
                    progressDialog.dismiss();
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<VideoHomeModel> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Fills the home video row. On result "1" the adapter is always rebuilt, but
     * videoCategoriesDataArrayList is cleared and refilled only when previous_records has items.
     * Otherwise the new adapter shows the list as it was.
     */
    public void getVideoCategoriesName() {
        Api api = Base_Url.getClient().create(Api.class);
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        api.festivaslVideoCatList(SharedPrefrenceConfig.getPrefString(context, Constance.CToken, null), "").enqueue(new Callback<VideoHomeModel>() {
            @Override
            public void onResponse(Call<VideoHomeModel> call, retrofit2.Response<VideoHomeModel> response) {
                if (response != null && response.body() != null) {
                    if (response.body().getResult() != null && response.body().getResult().equals("1")) {
                        if (response.body().getRecords() != null) {
                            if (response.body().getRecords().getData() != null && response.body().getRecords().getData().size() != 0) {
                                rv_home_video.setVisibility(View.VISIBLE);
                            }
                        }
                        // The items added below come from records, checked again there for null.
                        // Only the clear step depends on previous_records.
                        if (response.body().getPrevious_records() != null) {
                            if (response.body().getPrevious_records().getData() != null && response.body().getPrevious_records().getData().size() != 0) {
                                // videomodel is taken from previous_records, while the items added
                                // to the list come from records, which the check above does not
                                // cover.
                                videomodel = response.body().getPrevious_records();
                                videoCategoriesDataArrayList.clear();
                                Log.d("fdfsdkfk", "dsfji" + response.body().getPrevious_records().getData().size());
                                if (response.body().getRecords() != null && response.body().getRecords().getData() != null) {
                                    videoCategoriesDataArrayList.addAll(response.body().getRecords().getData());
                                }
                            }
                        }
                        // The third argument "home" is passed on to AdapterVideoList as given.
                        adapterVideoList = new AdapterVideoList(context, videoCategoriesDataArrayList, "home");
                        rv_home_video.setAdapter(adapterVideoList);
                        progressDialog.dismiss();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setMessage("getresult null" + response.body().getMessage())
                                .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {

                                        dialog.cancel();
                                    }
                                });
                        builder.create();
                        final AlertDialog dialog = builder.create();
                        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                            @Override
                            public void onShow(DialogInterface dialog1) {
                                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.colorTheame_text));
                                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(R.color.colorTheame_text));
                            }
                        });
                        dialog.show();
                        progressDialog.dismiss();

                    }
                    progressDialog.dismiss();
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<VideoHomeModel> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Fills the general business row. A non-null data list, even an empty one, shows the row and
     * its header. A null list hides both.
     */
    public void getBusinessCat() {
        Api api = Base_Url.getClient().create(Api.class);
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        api.getBusinessCategoriesList(SharedPrefrenceConfig.getPrefString(context, Constance.CToken, null), "").enqueue(new Callback<VideoHomeModel>() {
            @Override
            public void onResponse(Call<VideoHomeModel> call, retrofit2.Response<VideoHomeModel> response) {
                if (response != null && response.body() != null) {
                    if (response.body().getResult() != null && response.body().getResult().equals("1")) {
                        if (response.body().getRecords() != null) {
                            business_model = response.body().getRecords();
                            // businessCatList is refilled in place, and a new BusinessCatAdepter
                            // is built with the "HomeFragment" tag.
                            if (response.body().getRecords().getData() != null) {
                                businessCatList.clear();
                                ll_businesscate.setVisibility(View.VISIBLE);
                                rv_home_business.setVisibility(View.VISIBLE);
                                Log.d("fdfsdkfk", "dsfji" + response.body().getRecords().getData().size());
                                businessCatList.addAll(response.body().getRecords().getData());
                                businessCatAdepter = new BusinessCatAdepter(context, R.layout.item_rv_child_category, businessCatList, "HomeFragment");
                                rv_home_business.setAdapter(businessCatAdepter);
                                progressDialog.dismiss();
                            } else {
                                progressDialog.dismiss();
                                ll_businesscate.setVisibility(View.GONE);
                                rv_home_business.setVisibility(View.GONE);
                            }
                        } else {
                            progressDialog.dismiss();
                        }
                    } else {
                        progressDialog.dismiss();
                    }
                    progressDialog.dismiss();
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<VideoHomeModel> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Fills the general grid from its own endpoint, with the same clear-and-refill steps as the
     * general block in getHomeData. It also stores general_model, so the grid's paging continues
     * from this reply.
     */
    public void getGeneralCat() {

        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        String apitokem = SharedPrefrenceConfig.getPrefString(context, Constance.CToken, null);
        Api api = Base_Url.getClient().create(Api.class);

        api.general_image_category_list(apitokem, "").enqueue(new Callback<VideoHomeModel>() {
            @Override
            public void onResponse(Call<VideoHomeModel> call, retrofit2.Response<VideoHomeModel> response) {
                if (response != null && response.body() != null) {
                    if (response.body().getResult() != null && response.body().getResult().equals("1")) {
                        if (response.body().getRecords() != null) {
                            general_model = response.body().getRecords();
                            // A null data list leaves the grid unchanged. A result other than "1"
                            // shows an alert with the server's message.
                            if (response.body().getRecords().getData() != null) {
                                generalList.clear();
                                rv_general.setVisibility(View.VISIBLE);
                                Log.d("fdfsdkfk", "dsfji" + response.body().getRecords().getData().size());
                                generalList.addAll(response.body().getRecords().getData());
                                generalCatAdepter = new GeneralCatAdepter(context, R.layout.item_rv_child_category, generalList);
                                rv_general.setAdapter(generalCatAdepter);
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                        }
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setMessage("" + response.body().getMessage())
                                .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {

                                        dialog.cancel();
                                    }
                                });
                        builder.create();
                        final AlertDialog dialog = builder.create();
                        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                            @Override
                            public void onShow(DialogInterface dialog1) {
                                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.colorTheame_text));
                                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(R.color.colorTheame_text));
                            }
                        });
                        dialog.show();
                        progressDialog.dismiss();
                    }
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<VideoHomeModel> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Loads the user's political category. It mirrors getselectedBusinessCat: the selected block
     * is shown and the general political row hidden when items come back, and otherwise the
     * selected block is hidden.
     */
    public void getselectedPoliticalCat() {
        Api api = Base_Url.getClient().create(Api.class);
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        progressDialog.dismiss();
        // politicalid is copied from Constance, but the request below sends only the token and
        // language.
        politicalid = Constance.selctedpolitical_cateid;

        api.political_category(SharedPrefrenceConfig.getPrefString(context, Constance.CToken, null), language).enqueue(new Callback<VideoHomeModel>() {
            @Override
            public void onResponse(Call<VideoHomeModel> call, retrofit2.Response<VideoHomeModel> response) {
                if (response != null && response.body() != null) {
                    if (response.body().getResult() != null && response.body().getResult().equals("1")) {
                        if (response.body().getRecords() != null) {
                            selectedpolitical_model = response.body().getRecords();
                            if ((response.body().getRecords().getData()) != null && (response.body().getRecords().getData().size() > 0)) {
                                // When items come back, this also sets
                                // Constance.selctedbusiness_cateid to an empty string. A later
                                // getselectedBusinessCat would then send an empty business id
                                // until the next profile reply restores it.
                                Constance.selctedbusiness_cateid = "";
                                if (response.body().getPolitical_category() != null) {
                                    if (response.body().getPolitical_category().getName() != null && !response.body().getPolitical_category().getName().equals("")) {
                                        tv_selectedpolitical_parenttittle.setText((response.body().getPolitical_category().getName()));

                                    }
                                }

                                ll_political.setVisibility(View.GONE);
                                rl_parentview_selectedpolitical.setVisibility(View.VISIBLE);

                                selectedpoliticalCatList.clear();
                                rv_home_selectedpolitical.setVisibility(View.VISIBLE);
                                Log.d("fdfsdkfk", "dsfji" + response.body().getRecords().getData().size());
                                selectedpoliticalCatList.addAll(response.body().getRecords().getData());
                                selectedpoliticalCatAdepter = new PoliticalSelectedCatAdepter(context, R.layout.item_rv_child_category, selectedpoliticalCatList);
                                rv_home_selectedpolitical.setAdapter(selectedpoliticalCatAdepter);
                                progressDialog.dismiss();
                            } else {
                                progressDialog.dismiss();
                                selectedpoliticalCatList.clear();
                                if (response.body().getRecords().getData() != null) {
                                    selectedpoliticalCatList.addAll(response.body().getRecords().getData());
                                }
                                selectedpoliticalCatAdepter = new PoliticalSelectedCatAdepter(context, R.layout.item_rv_child_category, selectedpoliticalCatList);
                                rv_home_selectedpolitical.setAdapter(selectedpoliticalCatAdepter);
                                rv_home_selectedpolitical.setVisibility(View.GONE);
                                tv_selectedpolitical_parenttittle.setVisibility(View.GONE);
                                rl_parentview_selectedpolitical.setVisibility(View.GONE);

                            }
                        } else {
                            progressDialog.dismiss();
                        }
                    } else {
                        progressDialog.dismiss();
                    }
                    progressDialog.dismiss();
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<VideoHomeModel> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Fills the general political row. A non-null data list shows the row, even when empty, and a
     * null list hides it.
     */
    public void getPoliticalCat() {
        Api api = Base_Url.getClient().create(Api.class);
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        api.political_list(SharedPrefrenceConfig.getPrefString(context, Constance.CToken, null)).enqueue(new Callback<VideoHomeModel>() {
            @Override
            public void onResponse(Call<VideoHomeModel> call, retrofit2.Response<VideoHomeModel> response) {
                if (response != null && response.body() != null) {
                    if (response.body().getResult() != null && response.body().getResult().equals("1")) {
                        if (response.body().getRecords() != null) {
                            political_model = response.body().getRecords();
                            // politicalCatList is refilled in place and a new PoliticalCatAdepter
                            // is built over it on each reply.
                            if (response.body().getRecords().getData() != null) {
                                politicalCatList.clear();
                                ll_political.setVisibility(View.VISIBLE);
                                rv_political.setVisibility(View.VISIBLE);
                                Log.d("fdfsdkfk", "dsfji" + response.body().getRecords().getData().size());
                                politicalCatList.addAll(response.body().getRecords().getData());
                                politicalCatAdepter = new PoliticalCatAdepter(context, R.layout.item_rv_child_category, politicalCatList);
                                rv_political.setAdapter(politicalCatAdepter);
                                progressDialog.dismiss();
                            } else {
                                progressDialog.dismiss();
                                ll_political.setVisibility(View.GONE);
                                rv_political.setVisibility(View.GONE);
                            }
                        } else {
                            progressDialog.dismiss();
                        }
                    } else {
                        progressDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<VideoHomeModel> call, Throwable t) {
                progressDialog.dismiss();

            }
        });
    }

    // currently not called; home categories come with getHomeData()
    private void getAllCatList() {
        // arrayList is emptied both before the request and again when the reply has result "1".
        // Between those points rv_list's adapter, if any, is backed by an empty list.
        arrayList.clear();
        String token = SharedPrefrenceConfig.getPrefString(context, Constance.CToken, "");
        Api api = Base_Url.getClient().create(Api.class);
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        api.homepage_category_list(token).enqueue(new Callback<Response_home>() {
            @Override
            public void onResponse(Call<Response_home> call, retrofit2.Response<Response_home> response) {
                if (response != null && response.body() != null) {
                    if (response.body().getResult() != null && response.body().getResult().equals("1")) {
                        arrayList.clear();
                        if (response.body().getRecords() != null) {

                            // modelHome is replaced here too, so the rv_list paging would continue
                            // from this reply's next URL instead of the one from getHomeData.
                            modelHome = response.body().getRecords();

                            if (response.body().getRecords().getData() != null && response.body().getRecords().getData().size() > 0) {
                                arrayList.addAll(response.body().getRecords().getData());
                                adapterNewHome = new AdapterNewHome(context, arrayList);
                                rv_list.setAdapter(adapterNewHome);

                            } else {

                                Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                            progressDialog.dismiss();
                        } else {
                            Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        progressDialog.dismiss();
                    } else {
                        Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    progressDialog.dismiss();
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<Response_home> call, Throwable t) {
                Log.e("respone", "home : " + t.getMessage().toString());
                progressDialog.dismiss();
            }
        });
    }
}
