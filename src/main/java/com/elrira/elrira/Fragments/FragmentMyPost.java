/*
 * Shows one grid of templates built from the "my post" response: the default business's images
 * first, then the images of every subcategory of the default political party, in order. The
 * adapter is created once in onCreateView over the posts list. Each load in onResume clears and
 * refills that same list, notifies the adapter, and shows the empty label when nothing came back.
 */
package com.elrira.elrira.Fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrira.elrira.Adapters.BusinessSelectedCatAdepter;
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

/**
 * The post tab (also "My Post" from the menu): the templates of the user's default business and of
 * the default political party's subcategories, from "my post", in one grid. A tap opens a template
 * in the editor or on the post screen.
 */
public class FragmentMyPost extends Fragment {

    Context context;
    RecyclerView rv_mypostlist;
    TextView tv_nopost;
    /**
     * Shared with the adapter by reference, so it is changed in place and never replaced.
     */
    ArrayList<VideoHomeData> posts = new ArrayList<>();
    BusinessSelectedCatAdepter postAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmen_mypost, container, false);
        context = getContext();
        rv_mypostlist = view.findViewById(R.id.rv_mypostlist);
        tv_nopost = view.findViewById(R.id.tv_nopost);
        rv_mypostlist.setLayoutManager(new GridLayoutManager(context, 3));
        postAdapter = new BusinessSelectedCatAdepter(context, R.layout.item_rv_child_category, posts);
        rv_mypostlist.setAdapter(postAdapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loaded on every return, so a default chosen on another screen shows here.
        getMyPostData();
    }

    private void getMyPostData() {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading");
        progressDialog.show();
        Api api = Base_Url.getClient().create(Api.class);
        // If no CToken is stored, the token is sent as null.
        api.getMyPostData(SharedPrefrenceConfig.getPrefString(context, Constance.CToken, null)).enqueue(new Callback<MyPostResponse>() {
            @Override
            public void onResponse(Call<MyPostResponse> call, Response<MyPostResponse> response) {
                progressDialog.dismiss();
                MyPostResponse myPost = response.body();
                // A null body shows a connection message. A result other than "1" shows the
                // server's message, where the "" prefix makes a null message print as "null".
                if (myPost == null || !"1".equals(myPost.getResult())) {
                    Toast.makeText(context, myPost == null ? "Please Check Your Internet Connection" : "" + myPost.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                posts.clear();
                // Business images are added only when a default business company is present, and
                // political images only when a political company is, so either part may contribute
                // nothing.
                if (myPost.getBusiness_company() != null) {
                    posts.addAll(myPost.getBusiness_images());
                }
                if (myPost.getPolitical_company() != null) {
                    // Each subcategory adds its whole political_subcategory_2 list. For example,
                    // two subcategories holding 3 and 2 images add 5 posts after the business
                    // ones.
                    for (model_home_data subcategory : myPost.getPolitical_subcategory()) {
                        posts.addAll(subcategory.getPolitical_subcategory_2());
                    }
                }
                postAdapter.notifyDataSetChanged();
                // The empty label shows only when both parts gave nothing.
                tv_nopost.setVisibility(posts.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<MyPostResponse> call, Throwable t) {
                progressDialog.dismiss();
                // The "" prefix turns a null failure message into text.
                Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
