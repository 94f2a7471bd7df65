/*
 * Builds the category tab: it marks this tab in the host's toolbar and bottom navigation, lays out
 * a horizontal festival row and a three-column general grid, and starts two independent API calls
 * to fill them. Both requests share one progress dialog, shown just before they are queued. Each
 * callback dismisses it, so it closes when the first of the two answers. The "all" links and the
 * section tiles share one listener class, which passes a fixed section name on to
 * ActivityViewAllList.
 */
package com.elrira.elrira.Fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrira.elrira.Activities.ActivityHome;
import com.elrira.elrira.Activities.ActivityViewAllList;
import com.elrira.elrira.Adapters.AdapterChild_Items_Categories;
import com.elrira.elrira.Adapters.GeneralCatAdepter;
import com.elrira.elrira.ModelRetrofit.CategoriesData;
import com.elrira.elrira.ModelRetrofit.List_of_Categories_name;
import com.elrira.elrira.ModelRetrofit.VideoHomeData;
import com.elrira.elrira.ModelRetrofit.VideoHomeModel;
import com.elrira.elrira.R;
import com.elrira.elrira.Retrofit.Api;
import com.elrira.elrira.Retrofit.Base_Url;
import com.elrira.elrira.Utills.Constance;
import com.elrira.elrira.Utills.SharedPrefrenceConfig;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Category tab of ActivityHome: the festival row and the general categories, and tiles that open
 * the full business, political and video lists in ActivityViewAllList.
 */
public class CategoryFragment extends Fragment {

    View view;
    Context context;
    RecyclerView rv_home_festival, rv_cat_general;
    TextView tv_festival_all, tv_general_all;
    RelativeLayout rl_businesscategory, rl_politicalcategory, rl_categoryvideo;
    /**
     * Backing lists for the two rows. Each is cleared and refilled only when its own call
     * succeeds, then handed to a new adapter.
     */
    ArrayList<CategoriesData> festivalList = new ArrayList<>();
    ArrayList<VideoHomeData> generalList = new ArrayList<>();
    /**
     * One dialog serves both loads, and whichever callback arrives first dismisses it.
     */
    ProgressDialog progressDialog;

    public CategoryFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_category, container, false);
        context = getContext();
        rv_home_festival = view.findViewById(R.id.rv_home_festival);
        rv_cat_general = view.findViewById(R.id.rv_cat_general);
        tv_festival_all = view.findViewById(R.id.tv_festival_all);
        tv_general_all = view.findViewById(R.id.tv_general_all);
        rl_businesscategory = view.findViewById(R.id.rl_businesscategory);
        rl_politicalcategory = view.findViewById(R.id.rl_politicalcategory);
        rl_categoryvideo = view.findViewById(R.id.rl_categoryvideo);

        // The host's toolbar and bottom bar are set for this tab, as each tab does for itself.
        ActivityHome.getInstance().serachvisibility();
        ActivityHome.getInstance().ivBack.setVisibility(View.GONE);
        ActivityHome.getInstance().ll_next.setVisibility(View.GONE);
        ActivityHome.getInstance().rl_profile.setVisibility(View.GONE);
        ActivityHome.getInstance().tv_titletoolbar.setVisibility(View.VISIBLE);
        ActivityHome.getInstance().tv_titletoolbar.setText("Category");
        ActivityHome.getInstance().tv_bnav_home.setVisibility(View.GONE);
        ActivityHome.getInstance().tv_bnav_cat.setVisibility(View.VISIBLE);
        ActivityHome.getInstance().tv_bnav_custom.setVisibility(View.GONE);
        ActivityHome.getInstance().tv_bnav_video.setVisibility(View.GONE);
        ActivityHome.getInstance().tv_bnav_post.setVisibility(View.GONE);
        ActivityHome.getInstance().tv_bnav_profile.setVisibility(View.GONE);
        ActivityHome.getInstance().tv_bnav_political.setVisibility(View.GONE);

        // Only the category icon and the category label are set selected; the other six of each
        // set are cleared, so the bottom bar highlights this tab alone.
        ActivityHome.getInstance().iv_nav_home.setSelected(false);
        ActivityHome.getInstance().iv_nav_ctgry.setSelected(true);
        ActivityHome.getInstance().iv_nav_cstm.setSelected(false);
        ActivityHome.getInstance().iv_nav_video.setSelected(false);
        ActivityHome.getInstance().iv_nav_mypost.setSelected(false);
        ActivityHome.getInstance().iv_nav_profile.setSelected(false);
        ActivityHome.getInstance().iv_nav_political.setSelected(false);
        ActivityHome.getInstance().tv_bnav_home.setSelected(false);
        ActivityHome.getInstance().tv_bnav_cat.setSelected(true);
        ActivityHome.getInstance().tv_bnav_custom.setSelected(false);
        ActivityHome.getInstance().tv_bnav_video.setSelected(false);
        ActivityHome.getInstance().tv_bnav_post.setSelected(false);
        ActivityHome.getInstance().tv_bnav_profile.setSelected(false);
        ActivityHome.getInstance().tv_bnav_political.setSelected(false);

        // Festival items scroll sideways in a single row, while general items fill a grid three
        // columns wide.
        rv_home_festival.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rv_cat_general.setLayoutManager(new GridLayoutManager(context, 3));

        // Each listener holds a fixed section name, which it passes on as the parentname extra
        // when tapped.
        tv_festival_all.setOnClickListener(new ViewAll("Festival"));
        tv_general_all.setOnClickListener(new ViewAll("General"));
        rl_businesscategory.setOnClickListener(new ViewAll("Business"));
        rl_politicalcategory.setOnClickListener(new ViewAll("Political"));
        rl_categoryvideo.setOnClickListener(new ViewAll("Video"));

        // The dialog can't be cancelled, so the screen stays blocked until a callback dismisses
        // it. The two requests then run at the same time.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        getFestivalList();
        getGeneralList();
        return view;
    }

    /**
     * Opens the full list of one section, named as ActivityViewAllList's parentname extra.
     */
    class ViewAll implements View.OnClickListener {
        String parentname;

        ViewAll(String parentname) {
            this.parentname = parentname;
        }

        @Override
        public void onClick(View v) {
            // context is the fragment's context, captured once in onCreateView.
            Intent intent = new Intent(context, ActivityViewAllList.class);
            intent.putExtra("parentname", parentname);
            startActivity(intent);
        }
    }

    /**
     * Loads the festival categories using the stored CToken (empty if none) and an empty second
     * argument. Success needs a body whose result is "1" with non-null records and data. Any other
     * body shows its message, and a null body (for example a non-2xx reply) shows nothing.
     */
    public void getFestivalList() {
        Api api = Base_Url.getClient().create(Api.class);
        String token = SharedPrefrenceConfig.getPrefString(context, Constance.CToken, "");
        api.getCategoriesNameList(token, "").enqueue(new Callback<List_of_Categories_name>() {
            @Override
            public void onResponse(Call<List_of_Categories_name> call, Response<List_of_Categories_name> response) {
                progressDialog.dismiss();
                if (response.body() != null && "1".equals(response.body().getResult()) && response.body().getRecords() != null
                        && response.body().getRecords().getData() != null) {
                    // Clearing first keeps a repeated load from appending duplicates.
                    festivalList.clear();
                    festivalList.addAll(response.body().getRecords().getData());
                    // A new adapter is set on every success rather than an existing one being
                    // notified.
                    rv_home_festival.setAdapter(new AdapterChild_Items_Categories(context, festivalList));
                } else if (response.body() != null) {
                    Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List_of_Categories_name> call, Throwable t) {
                // A network failure closes the shared dialog and shows a connectivity message.
                progressDialog.dismiss();
                Toast.makeText(context, "Check your internet connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same flow as getFestivalList, but for the general image categories. Here an unsuccessful
     * body and a network failure only dismiss the dialog and show no message.
     */
    public void getGeneralList() {
        Api api = Base_Url.getClient().create(Api.class);
        String token = SharedPrefrenceConfig.getPrefString(context, Constance.CToken, "");
        api.general_image_category_list(token, "").enqueue(new Callback<VideoHomeModel>() {
            @Override
            public void onResponse(Call<VideoHomeModel> call, Response<VideoHomeModel> response) {
                progressDialog.dismiss();
                if (response.body() != null && "1".equals(response.body().getResult()) && response.body().getRecords() != null
                        && response.body().getRecords().getData() != null) {
                    generalList.clear();
                    generalList.addAll(response.body().getRecords().getData());
                    rv_cat_general.setAdapter(new GeneralCatAdepter(context, R.layout.item_rv_child_category, generalList));
                }
            }

            @Override
            public void onFailure(Call<VideoHomeModel> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }
}
