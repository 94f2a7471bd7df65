/*
 * Fetches the ads banner records when the screen is created and shows them in a vertical
 * RecyclerView, with a spinner dialog during the request. onCreate binds the views, sets the
 * layout manager, then calls getAdsBanner. The callback either replaces the list contents and
 * installs a new adapter, or hides the list when the records carry no data. Every response and
 * failure path dismisses the dialog.
 */
package com.elrira.elrira.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrira.elrira.Adapters.AdsBannerAdapter;
import com.elrira.elrira.ModelRetrofit.VideoHomeData;
import com.elrira.elrira.ModelRetrofit.VideoHomeModel;
import com.elrira.elrira.R;
import com.elrira.elrira.Retrofit.Api;
import com.elrira.elrira.Retrofit.Base_Url;
import com.elrira.elrira.Utills.Constance;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityOtherServices extends AppCompatActivity {
    Context context;
    /**
     * Owned by this activity, handed to the adapter, and cleared and refilled on each successful
     * response.
     */
    ArrayList<VideoHomeData> arrayList_adsBannerAdapter = new ArrayList<>();
    AdsBannerAdapter adsBannerAdapter;
    ImageView ivBack;
    RecyclerView rv_ads;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Constance.isScreenShortOff) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_other_services);
        context = this;
        bind();
        // The layout manager is set before the request starts, so the adapter installed in the
        // callback has a layout to render into.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rv_ads.setLayoutManager(layoutManager);
        getAdsBanner();
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    public void bind() {
        ivBack = findViewById(R.id.ivBack);
        rv_ads = findViewById(R.id.rv_ads);
    }

    public void getAdsBanner() {
        Api api = Base_Url.getClient().create(Api.class);
        // A new dialog is created for each call and shown before the request is enqueued. Each
        // branch of both callbacks dismisses it, so it does not outlive the response.
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        Call<VideoHomeModel> call = api.getAdsbanner();
        call.enqueue(new Callback<VideoHomeModel>() {
            @Override
            public void onResponse(Call<VideoHomeModel> call, Response<VideoHomeModel> response) {
                // Only the path with result "1", non-null records and non-null data shows the
                // list. Null data hides it, and the other cases leave the RecyclerView's
                // visibility unchanged.
                if (response != null && response.body() != null) {
                    if (response.body().getResult() != null && response.body().getResult().equals("1")) {
                        if (response.body().getRecords() != null) {
                            if (response.body().getRecords().getData() != null) {
                                // Clearing first makes each response replace the shown banners
                                // rather than append to them.
                                arrayList_adsBannerAdapter.clear();
                                rv_ads.setVisibility(View.VISIBLE);
                                Log.d("fdfsdkfk", "dsfji" + response.body().getRecords().getData().size());
                                arrayList_adsBannerAdapter.addAll(response.body().getRecords().getData());
                                adsBannerAdapter = new AdsBannerAdapter(context, arrayList_adsBannerAdapter);
                                rv_ads.setAdapter(adsBannerAdapter);
                                progressDialog.dismiss();
                            } else {
                                progressDialog.dismiss();
                                rv_ads.setVisibility(View.GONE);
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
                // On failure the dialog is dismissed without logging, and the list keeps its
                // previous state.
                progressDialog.dismiss();
            }
        });
    }
}
