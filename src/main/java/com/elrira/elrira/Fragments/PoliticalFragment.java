/*
 * Shows a political section and a business section, both filled from one authenticated network
 * call that runs each time the fragment resumes. onCreateView inflates the layout, binds the
 * views, switches the shared home toolbar and bottom bar to the political tab, and wires two "view
 * all" listeners. getMyPostData fills the recycler views in one of several layouts, depending on
 * whether the response names a default political company and a default business company, and it
 * sets the three boolean flags. The listeners read those flags and the stored business id and
 * title only when clicked, so the screen they open depends on the last successful response.
 */
package com.elrira.elrira.Fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrira.elrira.Activities.ActivityHome;
import com.elrira.elrira.Activities.ActivitySingleCategoyList;
import com.elrira.elrira.Activities.ActivityViewAllList;
import com.elrira.elrira.Adapters.AdapterBusinessSubCat;
import com.elrira.elrira.Adapters.AdapterPoliticalSubCat;
import com.elrira.elrira.Adapters.BusinessCatAdepter;
import com.elrira.elrira.Adapters.BusinessSelectedCatAdepter;
import com.elrira.elrira.Adapters.PoliticalSubCatAdepter;
import com.elrira.elrira.ModelRetrofit.MyPostResponse;
import com.elrira.elrira.ModelRetrofit.VideoHomeData;
import com.elrira.elrira.ModelRetrofit.model_home_data;
import com.elrira.elrira.R;
import com.elrira.elrira.Retrofit.Api;
import com.elrira.elrira.Retrofit.Base_Url;
import com.elrira.elrira.Utills.Constance;
import com.elrira.elrira.Utills.SharedPrefrenceConfig;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PoliticalFragment extends Fragment {

    /**
     * Root of the inflated layout; initBCat looks up every child view from it, so it must be
     * assigned before initBCat runs.
     */
    View view;

    Context context;
    TextView tv_political_category,tv_viewall_political,tv_business_category,tv_viewall_business;
    RecyclerView rv_political,rv_business,rv_business_main_img;

    PoliticalSubCatAdepter politicalSubCatAdepter;
    BusinessCatAdepter businessCatAdepter;


    AdapterPoliticalSubCat selectedpoliticalCatAdepter;

    AdapterBusinessSubCat selectedBusinessSubCatAdepter;


    /**
     * Used by two branches of getMyPostData: it holds business images for rv_business_main_img
     * when a default company has subcategories, or all business categories for rv_business when
     * there is no default company.
     */
    ArrayList<VideoHomeData> businessCatList = new ArrayList<>();

    ArrayList<model_home_data> selectedBusinessSubCatList = new ArrayList<>();

    ArrayList<model_home_data> selectedpoliticalCatList = new ArrayList<>();


    ArrayList<VideoHomeData> politicalCatList = new ArrayList<>();


    SharedPrefrenceConfig sharedPrefrenceConfig;

    /**
     * All three start false, so before the first successful response both view-all listeners open
     * the all-category screens.
     */
    boolean is_default_buz_selected = false,is_default_buz_subcat = false,is_default_poli_selected= false;

    BusinessSelectedCatAdepter selectedBusinessCatAdapter;

    ArrayList<VideoHomeData> selectedBusinessCatList = new ArrayList<>();

    public PoliticalFragment() {
        // Required empty public constructor
    }

    /**
     * Id and name of the default business company from the last response; the business view-all
     * listener sends them as extras. A later response without a company leaves them as they were,
     * but the cleared flag stops them being read.
     */
    String  businesss_id = "", business_title = "";

    /**
     * Id and name of the default political company from the last successful response.
     */
    String political_id= "",political_title = "";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_political, container, false);
        // Must run right after inflation, because it reads from view; the listeners set below need
        // tv_viewall_political and tv_viewall_business to be bound.
        initBCat();
        // Assigned after initBCat, which does not need it; the preference helper, the intents and
        // the network call all use this context.
        context = getContext();
        sharedPrefrenceConfig = new SharedPrefrenceConfig(context);
        // ActivityHome.getInstance() gives the hosting activity's views; this block hides back,
        // next, plan, helpline, profile and search, and shows the toolbar title as "Political".
        ActivityHome.getInstance().ivBack.setVisibility(View.GONE);
        ActivityHome.getInstance().ll_next.setVisibility(View.GONE);
        ActivityHome.getInstance().rl_contentbuyplan.setVisibility(View.GONE);
        ActivityHome.getInstance().rl_helpline.setVisibility(View.GONE);
        ActivityHome.getInstance().tv_titletoolbar.setVisibility(View.VISIBLE);
        ActivityHome.getInstance().rl_profile.setVisibility(View.GONE);
        ActivityHome.getInstance().tv_titletoolbar.setText("Political");
        // Only the political label of the bottom navigation stays visible.
        ActivityHome.getInstance().tv_bnav_cat.setVisibility(View.GONE);
        ActivityHome.getInstance().tv_bnav_post.setVisibility(View.GONE);
        ActivityHome.getInstance().tv_bnav_home.setVisibility(View.GONE);
        ActivityHome.getInstance().tv_bnav_political.setVisibility(View.VISIBLE);
        ActivityHome.getInstance().tv_bnav_video.setVisibility(View.GONE);
        ActivityHome.getInstance().tv_bnav_custom.setVisibility(View.GONE);
        ActivityHome.getInstance().tv_bnav_profile.setVisibility(View.GONE);
        ActivityHome.getInstance().iv_search.setVisibility(View.GONE);

        // The political icon and label are marked selected and every other tab is cleared, so only
        // the political tab is highlighted.
        ActivityHome.getInstance().iv_nav_home.setSelected(false);
        ActivityHome.getInstance().iv_nav_ctgry.setSelected(false);
        ActivityHome.getInstance().iv_nav_cstm.setSelected(false);
        ActivityHome.getInstance().iv_nav_video.setSelected(false);
        ActivityHome.getInstance().iv_nav_mypost.setSelected(false);
        ActivityHome.getInstance().iv_nav_profile.setSelected(false);
        ActivityHome.getInstance().iv_nav_political.setSelected(true);


        ActivityHome.getInstance().tv_bnav_home.setSelected(false);
        ActivityHome.getInstance().tv_bnav_cat.setSelected(false);
        ActivityHome.getInstance().tv_bnav_custom.setSelected(false);
        ActivityHome.getInstance().tv_bnav_video.setSelected(false);
        ActivityHome.getInstance().tv_bnav_post.setSelected(false);
        ActivityHome.getInstance().tv_bnav_profile.setSelected(false);
        ActivityHome.getInstance().tv_bnav_political.setSelected(true);


        tv_viewall_political.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a default political company, the list screen gets "Political" as
                // parentname; without one it gets "political_allcategory".
                if(is_default_poli_selected)
                {
                    Intent intent = new Intent(context,ActivityViewAllList.class);
                    intent.putExtra("parentname","Political");
                    context.startActivity(intent);
                }else
                {
                    Intent intent = new Intent(context,ActivityViewAllList.class);
                    intent.putExtra("parentname","political_allcategory");
                    context.startActivity(intent);
                }
            }
        });

        tv_viewall_business.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Three cases. A default company with subcategories opens the single-category list
                // with catType "business". A default company without subcategories opens it with
                // catType "SelectedBusiness". No default company opens the view-all list with
                // parentname "Business".
                if(is_default_buz_selected)
                {
                    if(is_default_buz_subcat)
                    {
                        Intent myIntent = new Intent(context, ActivitySingleCategoyList.class);
                        myIntent.putExtra("childitemtittle", business_title);
                        myIntent.putExtra("catnameid", businesss_id);
                        myIntent.putExtra("catType", "business");
                        context.startActivity(myIntent);
                    }else
                    {
                        Intent myIntent = new Intent(context, ActivitySingleCategoyList.class);
                        myIntent.putExtra("catType", "SelectedBusiness");
                        myIntent.putExtra("childitemtittle", business_title);
                        myIntent.putExtra("catnameid", businesss_id);
                        context.startActivity(myIntent);
                    }
                }else
                {
                    Intent intent = new Intent(context,ActivityViewAllList.class);
                    intent.putExtra("parentname","Business");
                    context.startActivity(intent);
                }
            }
        });


        return view;
    }

    /**
     * Shows a spinner, reads the saved token and queues the request. Retrofit delivers the
     * callbacks on the Android main thread by default, so they update views directly.
     */
    private void getMyPostData() {
        // A new dialog is made on every call, and onResume calls this on every resume.
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();

        Api api = Base_Url.getClient().create(Api.class);
        // Gives null when no token is stored under Constance.CToken; the value is passed on as it
        // is.
        String token = SharedPrefrenceConfig.getPrefString(context, Constance.CToken, null);
        api.getMyPostData(token).enqueue(new Callback<MyPostResponse>() {
            @Override
            public void onResponse(Call<MyPostResponse> call, Response<MyPostResponse> response) {
                if (response != null && response.body() != null) {
                    // Only a result of "1" counts as success; any other value ends the spinner and
                    // shows a short toast.
                    if (response.body().getResult() != null && response.body().getResult().equals("1")) {

                        // Whether the response has a political company decides which of the two
                        // political layouts is used below.
                        if(response.body().getPolitical_company() != null)
                        {
                            political_id= response.body().getPolitical_company().getId();
                            political_title = response.body().getPolitical_company().getName();
                            tv_political_category.setText("" + response.body().getPolitical_company().getName());
                            is_default_poli_selected = true;
                        }else
                        {
                            is_default_poli_selected = false;
                        }


                        // Default company: its subcategories are shown as a vertical list through
                        // AdapterPoliticalSubCat.
                        if(is_default_poli_selected == true)
                        {
                            //get the sub category of political and give user
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                            rv_political.setLayoutManager(linearLayoutManager);
                            // Each list is cleared before addAll, so repeated resumes replace the
                            // items instead of adding duplicates.
                            selectedpoliticalCatList.clear();
                            selectedpoliticalCatList.addAll(response.body().getPolitical_subcategory());
                            selectedpoliticalCatAdepter = new AdapterPoliticalSubCat(context,selectedpoliticalCatList);
                            rv_political.setAdapter(selectedpoliticalCatAdepter);

                        }else
                        {
                            //get the all category of Political and give user

                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                            // No default company: every political category is shown in one
                            // horizontal row.
                            rv_political.setLayoutManager(linearLayoutManager);
                            politicalCatList.clear();
                            politicalCatList.addAll(response.body().getPolitical_all_category());
                            politicalSubCatAdepter = new PoliticalSubCatAdepter(context,R.layout.item_rv_child_category, politicalCatList);
                            rv_political.setAdapter(politicalSubCatAdepter);

                        }



                        // Same choice for business: the company's presence sets the id, title,
                        // label and is_default_buz_selected.
                        if(response.body().getBusiness_company() != null)
                        {
                            businesss_id = response.body().getBusiness_company().getId();
                            business_title = response.body().getBusiness_company().getName();
                            tv_business_category.setText("" + response.body().getBusiness_company().getName());
                            is_default_buz_selected = true;
                        }else
                        {
                            is_default_buz_selected = false;
                        }


                        //get the current Business CompanyModel details
                        if(is_default_buz_selected == true)
                        {
                            //get the sub category of business
                            if
                            (response.body().getBusiness_subcategory() != null && response.body().getBusiness_subcategory().size() > 0
                            )
                            {
                                // A default company with a non-empty subcategory list gets a strip
                                // of its business images in rv_business_main_img and a vertical
                                // subcategory list in rv_business. is_default_buz_subcat then
                                // becomes true, so view-all sends catType "business".
                                businessCatList.clear();
                                businessCatList.addAll(response.body().getBusiness_images());
                                // The tag "MyPostAll" is passed to the adapter here, while the
                                // all-category branch passes "MyPost"; the adapter receives the
                                // distinct string.
                                businessCatAdepter = new BusinessCatAdepter(context, R.layout.item_rv_child_category,businessCatList,"MyPostAll");
                                rv_business_main_img.setAdapter(businessCatAdepter);

                                //sub category available
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                                rv_business.setLayoutManager(linearLayoutManager);
                                selectedBusinessSubCatList.clear();
                                selectedBusinessSubCatList.addAll(response.body().getBusiness_subcategory());
                                selectedBusinessSubCatAdepter = new AdapterBusinessSubCat(context,selectedBusinessSubCatList);
                                rv_business.setAdapter(selectedBusinessSubCatAdepter);
                                is_default_buz_subcat = true;
                            }else
                            {
                                //no sub category available, fetch the images

                                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
                                // An empty or null subcategory list puts the company's images in a
                                // 3-column grid; for example, 7 images fill rows of 3, 3 and 1.
                                // The flag becomes false, so view-all sends catType
                                // "SelectedBusiness".
                                rv_business.setLayoutManager(gridLayoutManager);
                                selectedBusinessCatList.clear();
                                selectedBusinessCatList.addAll(response.body().getBusiness_images());
                                selectedBusinessCatAdapter = new BusinessSelectedCatAdepter(context,R.layout.item_rv_child_category, selectedBusinessCatList);
                                rv_business.setAdapter(selectedBusinessCatAdapter);
                                is_default_buz_subcat = false;
                            }



                        }else
                        {
                            //get the all category of business
                            //populate the business category

                            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
                            // No default company: all business categories go in a 3-column grid,
                            // and rv_business_main_img is left as it was.
                            rv_business.setLayoutManager(gridLayoutManager);
                            businessCatList.clear();
                            businessCatList.addAll(response.body().getBusiness_all_category());
                            businessCatAdepter = new BusinessCatAdepter(context, R.layout.item_rv_child_category,businessCatList,"MyPost");
                            rv_business.setAdapter(businessCatAdepter);
                            is_default_buz_subcat = false;
                        }





                        // new Handler() binds to the current thread's looper, so the dismiss runs
                        // after this callback returns, once the adapters are in place.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.dismiss();
                            }
                        });
                    } else {
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.dismiss();
                            }
                        });
                        Toast.makeText(context, "Result is 0", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // An HTTP error has no body: the spinner ends and the status text is shown.
                    progressDialog.dismiss();
                    Toast.makeText(context, "" + response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<MyPostResponse> call, Throwable t) {
                // Called on network or conversion errors; the spinner is dismissed the same way
                // and the error message is shown.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                    }
                });
                Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }


    //Initialize the component
    void initBCat()
    {
        // Binds every view field from view; it is valid only after view has been inflated.
        tv_political_category = view.findViewById(R.id.tv_political_category);
        tv_viewall_political = view.findViewById(R.id.tv_viewall_political);
        rv_political = view.findViewById(R.id.rv_political);


        tv_business_category = view.findViewById(R.id.tv_business_category);
        tv_viewall_business = view.findViewById(R.id.tv_viewall_business);
        rv_business = view.findViewById(R.id.rv_business);
        rv_business_main_img = view.findViewById(R.id.rv_business_main_img);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches again on every resume, so coming back from a launched list screen reloads the
        // sections and the flags.
        getMyPostData();
    }
}
