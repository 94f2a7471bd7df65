/*
 * Shows a searchable one-column list fetched from the server with a stored token and optional
 * search text, and appends more pages as the user scrolls. getPoliticalCat sends the Retrofit
 * request. On result "1" it keeps the records in political_model and passes their data to
 * set_array_data, which refills politicalcatList, makes a new adapter over it and attaches an
 * endless-scroll listener. That listener calls loadNextDataFromApi_political, which posts to
 * political_model's next page URL through Volley, replaces political_model with the parsed page
 * and appends its items to the same politicalcatList. The search field waits one second after
 * typing before it calls getPoliticalCat again.
 */
package com.elrira.elrira.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.elrira.elrira.Adapters.AdapterList;
import com.elrira.elrira.Adapters.PoliticalAllCatListAdapter;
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
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityPoliticalCategoryList extends AppCompatActivity {

    ImageView iv_backarrow;
    private final String TAG = ActivityPoliticalCategoryList.class.getSimpleName();
    /**
     * Holds the most recently constructed activity, because the constructor assigns it.
     */
    public static ActivityPoliticalCategoryList instance;
    AdapterList adapterChat;
    TextView tv_cat_name;
    Context context;
    RecyclerView rv_poliilist;
    ArrayList<VideoHomeData> catnam = new ArrayList<>();
    VideoHomeRecords modelname;
    String s = "";

    GridLayoutManager gm_political;
    LinearLayout ll_search;
    TextView tv_catename;
    AutoCompleteTextView et_search;
    ArrayAdapter<String> arrayAdapter;
    TextView tv_underline;
    SharedPrefrenceConfig sharedPrefrenceConfig;
    ImageView iv_search, iv_close, iv_selected;
    String b_id = "";
    String Companyid = "";
    /**
     * Returns the stored instance; only when none has been constructed yet does it create one with
     * new.
     */
    public static synchronized ActivityPoliticalCategoryList getInstance() {
        if (instance == null) {
            instance = new ActivityPoliticalCategoryList();
        }
        return instance;
    }
    /**
     * Backing list that the current adapter wraps; set_array_data and the empty-search path clear
     * it, and next-page loading appends to it in place.
     */
    ArrayList<VideoHomeData> politicalcatList = new ArrayList<>();
    PoliticalAllCatListAdapter politicalAllCatListAdapter;
    String modelstring = "";
    /**
     * Records of the most recently loaded page; it stays null until the first successful response,
     * and its next page URL decides whether scrolling loads more.
     */
    VideoHomeRecords political_model;
    String search = "";
    /**
     * Created on the first next-page load, reused for later pages and stopped in onDestroy.
     */
    RequestQueue requestQueue;

    public ActivityPoliticalCategoryList() {
        instance = this;
    }
    ArrayList<String> arrayList_serach = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When Constance.isScreenShortOff is true, FLAG_SECURE blocks screenshots of this window
        // and hides its content in the recent-apps view.
        if(Constance.isScreenShortOff)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // bind must run after this, because findViewById only searches the layout set here.
        setContentView(R.layout.activity_business_category_list);
        context = ActivityPoliticalCategoryList.this;
        bind();
        sharedPrefrenceConfig = new SharedPrefrenceConfig(context);
        gm_political = new GridLayoutManager(context, 1);
        rv_poliilist.setLayoutManager(gm_political);
        // Initial load uses empty search text.
        getPoliticalCat("");
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_catename.setVisibility(View.GONE);
                ll_search.setVisibility(View.VISIBLE);
                iv_close.setVisibility(View.VISIBLE);
                iv_search.setVisibility(View.GONE);
                // Setting empty text also fires the text watcher, so one second later the
                // empty-text branch clears the list while the search field is open.
                et_search.setText("");
                hideKeyboardFrom(et_search);
            }
        });
        iv_backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_catename.setVisibility(View.VISIBLE);
                ll_search.setVisibility(View.GONE);
                iv_close.setVisibility(View.GONE);
                iv_search.setVisibility(View.VISIBLE);
                hideKeyboardFrom(et_search);
                onBackPressed();
            }
        });
        // Close restores the title and reloads the unfiltered list with empty search text.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_catename.setVisibility(View.VISIBLE);
                ll_search.setVisibility(View.GONE);
                iv_close.setVisibility(View.GONE);
                iv_search.setVisibility(View.VISIBLE);
                hideKeyboardFrom(et_search);
                getPoliticalCat("");
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                // Each change posts its own delayed task; a task whose text has changed since
                // does nothing, so only the text the user stopped at is searched.
                final String search = s.toString();

                // Search one second after the text changed; empty text clears the list
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!search.equals(et_search.getText().toString())) {
                            return;
                        }
                        if (search.length() > 0) {
                            getPoliticalCat(search);
                        }else {
                            politicalcatList.clear();
                            politicalAllCatListAdapter = new PoliticalAllCatListAdapter(context, politicalcatList);
                            rv_poliilist.setAdapter(politicalAllCatListAdapter);
                        }

                    }
                }, 1000);


            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
    }


    /**
     * Looks up every view used by the listeners; the list view comes from the id rv_busilist in
     * the shared layout.
     */
    public void bind() {
        tv_catename = findViewById(R.id.tv_catename);
        ll_search = findViewById(R.id.ll_search);
        et_search = findViewById(R.id.et_search);
        tv_underline = findViewById(R.id.tv_underline);
        iv_search = findViewById(R.id.iv_search);
        iv_close = findViewById(R.id.iv_close);
        iv_backarrow = findViewById(R.id.iv_backarrow);
        rv_poliilist = findViewById(R.id.rv_busilist);

    }
    /**
     * Hides the soft keyboard for the window the given view is attached to, found through its
     * window token.
     */
    public void hideKeyboardFrom(View v) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }


    /**
     * Each call shows its own spinner, and every response branch and onFailure dismisses it. The
     * token is read from preferences, with null as the default. Only a body whose result is "1"
     * and whose records are present changes political_model and the list. Any other body leaves
     * the current list as it is.
     */
    public void getPoliticalCat(String search) {
        Api RestOpretion_cat = Base_Url.getClient().create(Api.class);
        final ProgressDialog progressDoalog = new ProgressDialog(context);
        progressDoalog.setMessage("Loading");
        progressDoalog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDoalog.show();
        String Ctoken = SharedPrefrenceConfig.getPrefString(context, Constance.CToken, null);
        final Call<VideoHomeModel> category_List = RestOpretion_cat.getpolitical_list(Ctoken,search);
        category_List.enqueue(new Callback<VideoHomeModel>() {
            @Override
            public void onResponse(Call<VideoHomeModel> call, Response<VideoHomeModel> response) {
                if (response == null || response.body() == null) {
                    progressDoalog.dismiss();
                } else {
                    // The result is compared as the string "1", so a body whose result is null or
                    // any other value leaves the list unchanged.
                    if (response.body().getResult() != null && response.body().getResult().equals("1")) {
                        if (response.body().getRecords() != null) {
                            political_model = response.body().getRecords();
                            // Null or empty data still reaches set_array_data as an empty list;
                            // for example, a search matching nothing clears the shown rows instead
                            // of keeping the old ones.
                            if (response.body().getRecords().getData() != null && response.body().getRecords().getData().size() != 0) {
                                set_array_data(response.body().getRecords().getData());
                                progressDoalog.dismiss();
                            } else {
                                set_array_data(new ArrayList<>());
                                progressDoalog.dismiss();
                            }
                        } else {
                            progressDoalog.dismiss();
                        }
                    } else {
                        progressDoalog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<VideoHomeModel> call, Throwable t) {
                Toast.makeText(context, "check Your internet Connection", Toast.LENGTH_LONG).show();
                progressDoalog.dismiss();
            }
        });


    }


    /**
     * Expects political_model to hold a next page URL; the scroll listener checks this before
     * calling. The dialog cannot be cancelled, so the user waits until a response or an error
     * arrives.
     */
    public void loadNextDataFromApi_political() {

        final ProgressDialog progressDoalog = new ProgressDialog(context);
        progressDoalog.setMessage("Loading");
        progressDoalog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDoalog.show();
        progressDoalog.setCancelable(false);
        // The request is a POST to the URL given by the server and adds no parameters of its own.
        final StringRequest getrequest = new StringRequest(Request.Method.POST, political_model.getNext_page_url(),
                new com.android.volley.Response.Listener<String>() {
                       @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObject1 = new JSONObject(response);
                            if (jsonObject1.getString("result").equals("1")) {


                                // Only the "records" object is mapped by Gson into
                                // VideoHomeRecords; the outer object is used just for its result
                                // flag.
                                JSONObject jsonObject = jsonObject1.getJSONObject("records");
                                final Gson gson = new Gson();
                                Type type = new TypeToken<VideoHomeRecords>() {
                                }.getType();
                                // Replacing political_model moves paging forward: the next call
                                // uses this page's next URL, and when that URL is null the
                                // listener stops loading.
                                political_model = gson.fromJson(jsonObject.toString(), type);

                                List<VideoHomeData> event_list = political_model.getData();

                                if (event_list.size() != 0) {
                                    for (int i = 0; i < event_list.size(); i++) {
                                        politicalcatList.add(event_list.get(i));
                                    }
                                    progressDoalog.dismiss();
                                    // The adapter wraps politicalcatList itself, so a notify is
                                    // enough to show the appended rows without a new adapter.
                                    politicalAllCatListAdapter.notifyDataSetChanged();
                                } else {

                                }
                            } else {

                            }
                            // Covers the branches that skip the earlier dismiss, such as a result
                            // other than "1" or an empty page.
                            progressDoalog.dismiss();
                        } catch (JSONException e) {
                            progressDoalog.dismiss();
                            e.printStackTrace();
                        }


                    }

                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(context, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                        progressDoalog.dismiss();

                    }
                });
        // One queue serves every page load instead of one queue per request.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        requestQueue.add(getrequest);

    }

    @Override
    protected void onDestroy() {
        // Stops the queue from dispatching pending page requests before the activity goes away.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Builds a new layout manager and scroll listener for each fresh result, so the listener
     * counts scroll position from the new list rather than the old one.
     */
    private void set_array_data(ArrayList<VideoHomeData> list) {

        gm_political = new GridLayoutManager(context, 1);
        rv_poliilist.setLayoutManager(gm_political);
        rv_poliilist.addOnScrollListener(new EndlessRecyclerOnScrollListener(gm_political) {
            @Override
            public void onLoadMore(int current_page, int totalItemsCount, RecyclerView view) {
                if (political_model != null && political_model.getNext_page_url() != null)
                    loadNextDataFromApi_political();
            }
        });


        // Items are copied into politicalcatList rather than the argument being adopted, so the
        // field stays the one list that later pages append to.
        politicalcatList.clear();
        for (int i = 0; i < list.size(); i++) {
            this.politicalcatList.add(list.get(i));
        }
        // A new adapter is set on each reload; loadNextDataFromApi_political notifies whichever
        // adapter was set last.
        politicalAllCatListAdapter = new PoliticalAllCatListAdapter(context, this.politicalcatList);
        rv_poliilist.setAdapter(politicalAllCatListAdapter);

    }

}
