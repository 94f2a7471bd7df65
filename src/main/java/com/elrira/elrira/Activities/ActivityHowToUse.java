/*
 * Loads the tutorial list from the backend once on open and shows it in a vertical list through
 * AdapterTutorial, with a no-data message when the list comes back empty. A failed or unsuccessful
 * reply leaves the list as it was and shows a toast.
 */
package com.elrira.elrira.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrira.elrira.Adapters.AdapterTutorial;
import com.elrira.elrira.ModelRetrofit.CategoriesData;
import com.elrira.elrira.ModelRetrofit.List_of_Categories_name;
import com.elrira.elrira.R;
import com.elrira.elrira.Retrofit.Api;
import com.elrira.elrira.Retrofit.Base_Url;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The tutorial, opened from the home tab: lists the how-to videos of the backend, and a tap on one
 * plays it in YoutubeActivity.
 */
public class ActivityHowToUse extends AppCompatActivity {
    Context context;
    ImageView iv_backarrow;
    RecyclerView rv_use;
    TextView tv_no_data_found;
    /**
     * Refilled in place on each successful load and handed to a new adapter.
     */
    ArrayList<CategoriesData> tutorialList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_use);
        context = ActivityHowToUse.this;
        iv_backarrow = findViewById(R.id.iv_backarrow);
        rv_use = findViewById(R.id.rv_use);
        tv_no_data_found = findViewById(R.id.tv_no_data_found);
        rv_use.setLayoutManager(new LinearLayoutManager(context));

        iv_backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        getTutorialList();
    }

    public void getTutorialList() {
        // The loading dialog is dismissed on both the reply and the failure path.
        final ProgressDialog progressDialog = ActivityViewAllList.showLoading(context);
        Api api = Base_Url.getClient().create(Api.class);
        api.getTutorialList().enqueue(new Callback<List_of_Categories_name>() {
            @Override
            public void onResponse(Call<List_of_Categories_name> call, Response<List_of_Categories_name> response) {
                progressDialog.dismiss();
                // Only result "1" counts as success; a reply with no body shows nothing.
                if (response.body() != null && "1".equals(response.body().getResult())) {
                    tutorialList.clear();
                    // Null records or data leave the list empty, which shows tv_no_data_found.
                    if (response.body().getRecords() != null && response.body().getRecords().getData() != null) {
                        tutorialList.addAll(response.body().getRecords().getData());
                    }
                    // A new adapter is set on each success, so the list is drawn again from its
                    // start.
                    rv_use.setAdapter(new AdapterTutorial(context, tutorialList));
                    tv_no_data_found.setVisibility(tutorialList.isEmpty() ? View.VISIBLE : View.GONE);
                } else if (response.body() != null) {
                    // Other replies show the backend's message and keep the current list.
                    Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List_of_Categories_name> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(context, "Check your internet connection", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
