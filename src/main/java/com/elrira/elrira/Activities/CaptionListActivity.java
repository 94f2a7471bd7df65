/*
 * Shows a horizontal row of caption categories and, beneath it, the caption list of one category.
 * onCreate wires the views and starts the category request. When the intent already names a
 * category, onCreate loads its list at once; otherwise the category response picks the first
 * category and calls loadList itself. caption_id and language are the two inputs every loadList
 * call reads, so whoever changes either must call loadList again to refresh. onCreate stores the
 * activity in the static instance so other screens can reach it through getInstance.
 */
package com.elrira.elrira.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrira.elrira.Adapters.CaptionAdapter;
import com.elrira.elrira.Adapters.CaptionListAdapter;
import com.elrira.elrira.ModelRetrofit.VideoHomeData;
import com.elrira.elrira.ModelRetrofit.VideoHomeModel;
import com.elrira.elrira.R;
import com.elrira.elrira.Retrofit.Api;
import com.elrira.elrira.Retrofit.Base_Url;
import com.elrira.elrira.Utills.Constance;

import java.util.ArrayList;

import cn.xm.weidongjian.popuphelper.PopupWindowHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Captions: the caption categories on top (CaptionAdapter opens this screen again for the one
 * tapped) and the captions of one category, extra "caption_id" or else the first category, in the
 * language picked from the language popup ("" for all).
 */
public class CaptionListActivity extends AppCompatActivity {

    /**
     * Holds the most recently created screen. It is replaced on every onCreate and never cleared
     * here, so getInstance returns null only before the first creation.
     */
    public static CaptionListActivity instance;
    public PopupWindowHelper popupWindowHelper;
    /**
     * Sent as the language argument of every caption-list request; "" asks for all languages.
     */
    public String language = "";
    ImageView iv_backarrow;
    View iv_al_language;
    TextView tv_title, tv_nodata;
    RecyclerView rv_caption_category, rv_caption_list;
    /**
     * Empty means no category is chosen yet. getCaptionCategory fills it from the first category
     * only while it is still empty.
     */
    String caption_id = "";
    Context context;
    ProgressDialog progressDialog;

    public static CaptionListActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Constance.isScreenShortOff) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_caption_list);
        instance = this;
        context = this;
        iv_backarrow = findViewById(R.id.iv_backarrow);
        iv_al_language = findViewById(R.id.iv_al_language);
        tv_title = findViewById(R.id.tv_title);
        tv_nodata = findViewById(R.id.tv_nodata);
        rv_caption_category = findViewById(R.id.rv_caption_category);
        rv_caption_list = findViewById(R.id.rv_caption_list);
        rv_caption_category.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rv_caption_list.setLayoutManager(new LinearLayoutManager(context));

        // A caption_id extra wins over the server's first category, and the caption_name extra
        // becomes the title.
        if (getIntent().getStringExtra("caption_id") != null) {
            caption_id = getIntent().getStringExtra("caption_id");
            tv_title.setText(getIntent().getStringExtra("caption_name"));
        }

        iv_backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        iv_al_language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ActivityViewAllList.showLanguages builds the popup in its "caption" mode,
                // anchored to the tapped view; the returned helper is kept in the public field.
                popupWindowHelper = ActivityViewAllList.showLanguages(context, view, "caption");
            }
        });

        getCaptionCategory();
        // When no category came with the intent, the list waits for getCaptionCategory, which
        // chooses one and calls loadList; loading here as well would request with an empty id.
        if (!caption_id.equals("")) {
            loadList();
        }
    }

    private void getCaptionCategory() {
        Api api = Base_Url.getClient().create(Api.class);
        api.getCaption().enqueue(new Callback<VideoHomeModel>() {
            @Override
            public void onResponse(Call<VideoHomeModel> call, Response<VideoHomeModel> response) {
                // Success needs a body whose result is "1" and whose records and data are present.
                // Any other answer leaves the category row empty and loads no list.
                if (response.body() != null && "1".equals(response.body().getResult())
                        && response.body().getRecords() != null && response.body().getRecords().getData() != null) {
                    ArrayList<VideoHomeData> categories = response.body().getRecords().getData();
                    rv_caption_category.setAdapter(new CaptionAdapter(context, categories));
                    // Reached only when no extra supplied a category. An empty category list
                    // leaves caption_id as "" with nothing loaded.
                    if (caption_id.equals("") && categories.size() > 0) {
                        caption_id = categories.get(0).getId();
                        tv_title.setText(categories.get(0).getName());
                        loadList();
                    }
                }
            }

            @Override
            public void onFailure(Call<VideoHomeModel> call, Throwable t) {
                Toast.makeText(context, "Check your internet connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Loads the captions of the category in the chosen language. */
    public void loadList() {
        // Each call stores a new loading dialog, and the callbacks dismiss the one in the field.
        progressDialog = ActivityViewAllList.showLoading(context);
        Api api = Base_Url.getClient().create(Api.class);
        api.getCaptionList(caption_id, language).enqueue(new Callback<VideoHomeModel>() {
            @Override
            public void onResponse(Call<VideoHomeModel> call, Response<VideoHomeModel> response) {
                progressDialog.dismiss();
                // Starts empty so that a bad or unsuccessful answer still replaces the adapter,
                // clearing the previous category's captions and showing the no-data text.
                ArrayList<VideoHomeData> captions = new ArrayList<>();
                if (response.body() != null && "1".equals(response.body().getResult())
                        && response.body().getRecords() != null && response.body().getRecords().getData() != null) {
                    captions = response.body().getRecords().getData();
                }
                rv_caption_list.setAdapter(new CaptionListAdapter(context, captions));
                tv_nodata.setVisibility(captions.size() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFailure(Call<VideoHomeModel> call, Throwable t) {
                // On a network failure the old list and the no-data state stay as they were; only
                // the toast reports it.
                progressDialog.dismiss();
                Toast.makeText(context, "Check your internet connection", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
