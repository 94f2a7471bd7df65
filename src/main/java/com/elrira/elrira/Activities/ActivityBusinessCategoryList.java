/*
 * Shows the business categories in a three-column grid that the user can filter by name, grows it
 * a page at a time while scrolling, and records the tapped category for the business form.
 * getCategories asks the backend through Retrofit for the first page of a search and replaces the
 * list. loadNextPage fetches the page that the last page named through Volley and appends it. Both
 * loaders share categoryList, which the adapter holds and is told to redraw, and category_model,
 * the latest page's records, which decides whether another page exists. Any edit of the search box
 * restarts from the first page.
 */
package com.elrira.elrira.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.elrira.elrira.Adapters.BusinessCatAdepter;
import com.elrira.elrira.Fragments.AddBusinessDetail;
import com.elrira.elrira.ModelRetrofit.VideoHomeData;
import com.elrira.elrira.ModelRetrofit.VideoHomeModel;
import com.elrira.elrira.ModelRetrofit.VideoHomeRecords;
import com.elrira.elrira.R;
import com.elrira.elrira.Retrofit.Api;
import com.elrira.elrira.Retrofit.Base_Url;
import com.elrira.elrira.Utills.Constance;
import com.elrira.elrira.Utills.EndlessRecyclerOnScrollListener;
import com.elrira.elrira.Utills.SharedPrefrenceConfig;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Picks the business category of the business form: a searchable grid of the categories, loaded
 * page by page as the user scrolls. A tap hands the category to the form and closes the screen.
 */
public class ActivityBusinessCategoryList extends AppCompatActivity {

    Context context;
    ImageView iv_backarrow, iv_search, iv_close;
    TextView tv_catename;
    LinearLayout ll_search;
    AutoCompleteTextView et_search;
    RecyclerView rv_busilist;
    /**
     * The one list the adapter shows: it is only cleared and refilled, never reassigned, so the
     * adapter always sees the current contents.
     */
    ArrayList<VideoHomeData> categoryList = new ArrayList<>();
    BusinessCatAdepter businessCatAdepter;
    /**
     * Records of the last page received from either loader; null until the first page arrives, and
     * a null next_page_url in it stops further loading.
     */
    VideoHomeRecords category_model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When Constance.isScreenShortOff is set, FLAG_SECURE keeps this window out of screenshots
        // and screen recordings.
        if (Constance.isScreenShortOff) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_business_category_list);
        context = this;
        tv_catename = findViewById(R.id.tv_catename);
        ll_search = findViewById(R.id.ll_search);
        et_search = findViewById(R.id.et_search);
        iv_search = findViewById(R.id.iv_search);
        iv_close = findViewById(R.id.iv_close);
        iv_backarrow = findViewById(R.id.iv_backarrow);
        rv_busilist = findViewById(R.id.rv_busilist);

        tv_catename.setText("Business Category");
        // Three categories per row; the same manager drives the endless-scroll listener below.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        rv_busilist.setLayoutManager(gridLayoutManager);
        businessCatAdepter = new BusinessCatAdepter(context, R.layout.item_rv_child_category, categoryList, "AddBusiness");
        rv_busilist.setAdapter(businessCatAdepter);
        rv_busilist.addOnScrollListener(new EndlessRecyclerOnScrollListener(gridLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Asks for more only once a first page has come and it names a next page; before
                // that, or after the last page, reaching the end does nothing.
                if (category_model != null && category_model.getNext_page_url() != null) {
                    loadNextPage();
                }
            }
        });

        iv_backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSearchShown(true);
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the box fires afterTextChanged, which reloads the full list with an
                // empty search.
                setSearchShown(false);
                et_search.setText("");
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, so each keystroke reloads the first page for the text typed
                // so far.
                getCategories(s.toString());
            }
        });
        // The first load uses an empty search, which asks for every category.
        getCategories("");
    }

    void setSearchShown(boolean shown) {
        tv_catename.setVisibility(shown ? View.GONE : View.VISIBLE);
        iv_search.setVisibility(shown ? View.GONE : View.VISIBLE);
        ll_search.setVisibility(shown ? View.VISIBLE : View.GONE);
        iv_close.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    /** Loads the first page of the categories whose name matches search ("" for all). */
    public void getCategories(String search) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading");
        progressDialog.show();
        Api api = Base_Url.getClient().create(Api.class);
        // The saved token, or null when none is stored, goes with the search text.
        api.getaddBusinessList_search(SharedPrefrenceConfig.getPrefString(context, Constance.CToken, null), search)
                .enqueue(new Callback<VideoHomeModel>() {
                    @Override
                    public void onResponse(Call<VideoHomeModel> call, Response<VideoHomeModel> response) {
                        progressDialog.dismiss();
                        // Success needs a body with result "1" and records; a reply with no body,
                        // as Retrofit gives for an error status, shows nothing.
                        if (response.body() != null && "1".equals(response.body().getResult()) && response.body().getRecords() != null) {
                            // Replacing category_model resets paging to this search: the next
                            // scroll to the end follows this page's next_page_url.
                            category_model = response.body().getRecords();
                            // Cleared first so a new search replaces the grid instead of extending
                            // it.
                            categoryList.clear();
                            if (category_model.getData() != null) {
                                categoryList.addAll(category_model.getData());
                            }
                            businessCatAdepter.notifyDataSetChanged();
                        } else if (response.body() != null) {
                            Toast.makeText(context, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<VideoHomeModel> call, Throwable t) {
                        progressDialog.dismiss();
                        Toast.makeText(context, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /** Appends the page that next_page_url names. */
    void loadNextPage() {
        // POSTs to the full URL the last page named, adding no token or search of its own.
        StringRequest request = new StringRequest(Request.Method.POST, category_model.getNext_page_url(),
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject page = new JSONObject(response);
                            // A missing "result" or "records" key throws JSONException, which is
                            // only logged; a result other than "1" leaves the list and paging
                            // unchanged.
                            if (page.getString("result").equals("1")) {
                                // Replacing category_model moves paging on: if page 2's records
                                // name page 3, the next scroll to the end loads page 3, and a null
                                // next URL stops there.
                                category_model = new Gson().fromJson(page.getJSONObject("records").toString(), VideoHomeRecords.class);
                                categoryList.addAll(category_model.getData());
                                businessCatAdepter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(context, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                });
        // A new Volley queue is made for each page request.
        Volley.newRequestQueue(context).add(request);
    }

    /** Hands the tapped category to the business form and closes the picker. */
    public void setSelectedCategory(VideoHomeData category) {
        // The id goes both to the live form fragment and to Constance, together with the name and
        // picture.
        AddBusinessDetail.getInstance().b_id = category.getId();
        Constance.selected_businessid = category.getId();
        Constance.selected_businessname = category.getName();
        // The thumbnail is preferred; a null or empty thumbnail URL falls back to the full image
        // URL.
        Constance.selected_business_imagurl = category.getThumb_image_url() != null && !category.getThumb_image_url().equals("")
                ? category.getThumb_image_url() : category.getImage_url();
        finish();
    }
}
