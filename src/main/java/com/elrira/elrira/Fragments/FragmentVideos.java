/*
 * Builds the video tab as a three-column grid under four section tabs, and marks the home
 * activity's bottom bar so only the video entry is selected. Every tab click goes through
 * showSection, which marks that tab and picks one of four Api calls using the stored token.
 * getCategories then runs the call behind a progress dialog and, on a "1" result, swaps in a fresh
 * list and a new adapter. Each adapter carries its section's comefrom string. The views and
 * context set in onCreateView are shared by both methods, so neither may run before onCreateView
 * has found them; the festival section loads first.
 */
package com.elrira.elrira.Fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrira.elrira.Activities.ActivityHome;
import com.elrira.elrira.Activities.ActivityViewAllList;
import com.elrira.elrira.Adapters.AdapterVideoListAll;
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
 * The video tab: the video categories of one section at a time, festival (the coming festivals),
 * business, general or political, picked by the tabs above the grid. A category opens its videos in
 * ActivitySingleVideoList.
 */
public class FragmentVideos extends Fragment {

    View view;
    Context context;
    LinearLayout ll_festivalvideo, ll_businessvideo, ll_as_general, ll_politicalvideo;
    RecyclerView rv_viewalllist;
    TextView tv_nopost;
    /**
     * Replaced by a new list on each successful load rather than cleared, so an adapter built for
     * an earlier section keeps its own list.
     */
    ArrayList<VideoHomeData> videoCategoriesDataArrayList = new ArrayList<>();

    public FragmentVideos() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_videos, container, false);
        context = getContext();
        ll_festivalvideo = view.findViewById(R.id.ll_festivalvideo);
        ll_businessvideo = view.findViewById(R.id.ll_businessvideo);
        ll_as_general = view.findViewById(R.id.ll_as_general);
        ll_politicalvideo = view.findViewById(R.id.ll_politicalvideo);
        rv_viewalllist = view.findViewById(R.id.rv_viewalllist);
        tv_nopost = view.findViewById(R.id.tv_nopost);
        // Three columns per row, for example seven categories fill rows of 3, 3 and 1.
        rv_viewalllist.setLayoutManager(new GridLayoutManager(context, 3));

        // As each tab's fragment does, only the video tab of the home bar is shown as selected.
        ActivityHome home = ActivityHome.getInstance();
        home.tv_titletoolbar.setText("Video");
        TextView[] labels = {home.tv_bnav_home, home.tv_bnav_cat, home.tv_bnav_custom, home.tv_bnav_video,
                home.tv_bnav_post, home.tv_bnav_political, home.tv_bnav_profile};
        ImageView[] icons = {home.iv_nav_home, home.iv_nav_ctgry, home.iv_nav_cstm, home.iv_nav_video,
                home.iv_nav_mypost, home.iv_nav_political, home.iv_nav_profile};
        // labels and icons are parallel arrays in the same order, so index i pairs a label with
        // its icon; index 3 is the video label with the video icon.
        for (int i = 0; i < labels.length; i++) {
            // GONE rather than INVISIBLE, so the unselected labels take no space in the bar.
            labels[i].setVisibility(labels[i] == home.tv_bnav_video ? View.VISIBLE : View.GONE);
            labels[i].setSelected(labels[i] == home.tv_bnav_video);
            icons[i].setSelected(icons[i] == home.iv_nav_video);
        }

        // One listener serves all four tabs; showSection tells them apart by comparing the clicked
        // view's identity.
        View.OnClickListener tab = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSection(v);
            }
        };
        ll_festivalvideo.setOnClickListener(tab);
        ll_businessvideo.setOnClickListener(tab);
        ll_as_general.setOnClickListener(tab);
        ll_politicalvideo.setOnClickListener(tab);
        // Each time the view is created, the festival section is selected and requested afresh.
        showSection(ll_festivalvideo);
        return view;
    }

    /**
     * Marks the tab and loads its categories; the adapter's comefrom tells ActivitySingleVideoList
     * which section's videos to list.
     */
    void showSection(View tab) {
        ll_festivalvideo.setSelected(tab == ll_festivalvideo);
        ll_businessvideo.setSelected(tab == ll_businessvideo);
        ll_as_general.setSelected(tab == ll_as_general);
        ll_politicalvideo.setSelected(tab == ll_politicalvideo);
        // A new Api proxy is created from Base_Url's client on every tab click.
        Api api = Base_Url.getClient().create(Api.class);
        // Reads the saved token, or an empty string when none is stored, and sends it with
        // whichever request is chosen.
        String token = SharedPrefrenceConfig.getPrefString(context, Constance.CToken, "");
        // Checked by view identity; any view other than the business, general and political tabs
        // falls to the festival request, including the festival tab itself.
        if (tab == ll_businessvideo) {
            getCategories(api.getBusinessCategoriesVideoList(token, ""), "businessviewall");
        } else if (tab == ll_as_general) {
            getCategories(api.getGeneralVideoList(token, ""), "generalvideo");
        } else if (tab == ll_politicalvideo) {
            getCategories(api.political_category_video(token, ""), "politicalviewall");
        } else {
            getCategories(api.festivaslVideoCatList(token, ""), "festivalvideo");
        }
    }

    /**
     * Shows a loading dialog, runs the call asynchronously and fills the grid from the reply;
     * comefrom is passed unchanged to the new adapter.
     */
    void getCategories(Call<VideoHomeModel> call, final String comefrom) {
        final ProgressDialog progressDialog = ActivityViewAllList.showLoading(context);
        call.enqueue(new Callback<VideoHomeModel>() {
            @Override
            public void onResponse(Call<VideoHomeModel> call, Response<VideoHomeModel> response) {
                // The dialog is dismissed first in both callbacks, so it never stays up after a
                // reply or a failure.
                progressDialog.dismiss();
                // The constant is compared first, so a null result takes the else branch instead
                // of throwing.
                if (response.body() != null && "1".equals(response.body().getResult())) {
                    videoCategoriesDataArrayList = new ArrayList<>();
                    // If records or data is null, the list stays empty, and the line below then
                    // shows the no-post text.
                    if (response.body().getRecords() != null && response.body().getRecords().getData() != null) {
                        videoCategoriesDataArrayList.addAll(response.body().getRecords().getData());
                    }
                    // A new adapter is set on every successful load, so switching tabs fully
                    // replaces the grid.
                    rv_viewalllist.setAdapter(new AdapterVideoListAll(context, videoCategoriesDataArrayList, comefrom));
                    // Only the empty state shows tv_nopost; a non-empty list hides it again after
                    // an earlier empty section.
                    tv_nopost.setVisibility(videoCategoriesDataArrayList.isEmpty() ? View.VISIBLE : View.GONE);
                } else if (response.body() != null) {
                    Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<VideoHomeModel> call, Throwable t) {
                // Retrofit calls this when no usable reply arrives, such as a network error or a
                // body that fails to convert; the user sees one fixed message either way.
                progressDialog.dismiss();
                Toast.makeText(context, "Check your internet connection", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
