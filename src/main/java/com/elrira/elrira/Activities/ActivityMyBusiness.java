/*
 * Shows the user's companies in two tabbed lists: one for records whose user type is Business, the
 * other for all remaining records. It also opens the add screen for whichever tab is selected.
 * onResume resets the view to the business tab and calls getbusinessdetail, whose asynchronous
 * callback refills both static lists and the shared Constance copies and picks the default
 * records. The tab click handlers rebuild their adapters from the Constance lists, so a tab shows
 * new data only after a fetch has filled those lists. setimage loads the default political logo
 * with Glide for callers holding the static instance.
 */
package com.elrira.elrira.Activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrira.elrira.Adapters.AdapterBusinessList;
import com.elrira.elrira.Adapters.AdapterPoliticalList;
import com.elrira.elrira.ModelRetrofit.CompanyRecord;
import com.elrira.elrira.ModelRetrofit.ResponseLogin;
import com.elrira.elrira.R;
import com.elrira.elrira.Retrofit.Api;
import com.elrira.elrira.Retrofit.Base_Url;
import com.elrira.elrira.Utills.Constance;
import com.elrira.elrira.Utills.SharedPrefrenceConfig;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityMyBusiness extends AppCompatActivity {

    /**
     * Reassigned to this activity in the tab handlers and onResume; the network callback uses it
     * for adapters and preference writes.
     */
    Context context;
    ImageView iv_back, iv_addbusiness;
    LinearLayout ll_selection, ll_as_mybusiness, ll_as_politicalbusi;
    TextView tv_as_mybusiness, tv_as_politicalbusi;
    RecyclerView rv_mybusslist, rv_politicalbusslist;
    LinearLayoutManager gm;
    LinearLayoutManager gm2;
    /**
     * Set by the constructor and cleared in onDestroy only while it still refers to the activity
     * being destroyed.
     */
    public static ActivityMyBusiness instance = null;
    /**
     * Holds the split of the last fetched companies. The adapters receive these same list objects,
     * which are cleared and refilled on each successful response, so they are shared with any code
     * reading the static fields.
     */
    public static ArrayList<CompanyRecord> arraylist_compny = new ArrayList<>();
    public static ArrayList<CompanyRecord> arraylist_political = new ArrayList<>();
    AdapterBusinessList adapterBusinessList;
    AdapterPoliticalList adapterPoliticalList;
    SharedPrefrenceConfig sharedPrefrenceConfig;
    /**
     * "1" while the business tab is selected and "0" for the political tab; it is passed unchanged
     * to ActivityAddBusiness as the "isbusiness" extra.
     */
    public String isbusiness = "1";
    String selecedimageurl = "";

    /**
     * Each new instance replaces the static reference, so instance points at the most recently
     * constructed activity until that one is destroyed.
     */
    public ActivityMyBusiness() {
        instance = this;
    }

    public static synchronized ActivityMyBusiness getInstance() {
        if (instance == null) {
            instance = new ActivityMyBusiness();
        }
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE is applied before setContentView when the global switch is on, which blocks
        // screenshots and display on non-secure outputs for this window.
        if (Constance.isScreenShortOff) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_my_business);
        context = this;
        // Must run before the listeners below, which dereference the view fields that bind fills.
        bind();
        sharedPrefrenceConfig = new SharedPrefrenceConfig(context);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        ll_as_mybusiness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selecting the business tab installs a fresh layout manager, swaps the highlight
                // and text colours, and shows only the business list.
                isbusiness = "1";
                context = ActivityMyBusiness.this;
                gm = new LinearLayoutManager(context);
                rv_mybusslist.setLayoutManager(gm);
                ll_as_mybusiness.setBackground(getResources().getDrawable(R.drawable.box_bgcolortheme_));
                tv_as_mybusiness.setTextColor(context.getColor(R.color.color_both_white));
                tv_as_politicalbusi.setTextColor(context.getColor(R.color.colorWhite));
                ll_as_politicalbusi.setBackground(null);
                rv_mybusslist.setVisibility(View.VISIBLE);
                rv_politicalbusslist.setVisibility(View.GONE);
                // A new adapter is built only when the shared list has entries. For example, after
                // a fetch found three Business records, the local list is cleared and refilled
                // with those three. If the shared list is empty, the adapter set earlier stays in
                // place.
                if (Constance.compny_list != null && Constance.compny_list.size() > 0) {
                    arraylist_compny.clear();
                    arraylist_compny.addAll(Constance.compny_list);
                    adapterBusinessList = new AdapterBusinessList(context, arraylist_compny);
                    rv_mybusslist.setAdapter(adapterBusinessList);
                }
            }
        });
        ll_as_politicalbusi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirrors the business tab for political records. Before the political tab is
                // first tapped, this RecyclerView has no adapter, because the fetch callback only
                // sets the business adapter.
                isbusiness = "0";
                context = ActivityMyBusiness.this;
                gm2 = new LinearLayoutManager(context);
                rv_politicalbusslist.setLayoutManager(gm2);
                ll_as_politicalbusi.setBackground(getResources().getDrawable(R.drawable.box_bgcolortheme_));
                ll_as_mybusiness.setBackground(null);
                tv_as_mybusiness.setTextColor(context.getColor(R.color.colorWhite));
                tv_as_politicalbusi.setTextColor(context.getColor(R.color.color_both_white));
                rv_politicalbusslist.setVisibility(View.VISIBLE);
                rv_mybusslist.setVisibility(View.GONE);
                if (Constance.political_List != null && Constance.political_List.size() > 0) {
                    arraylist_political.clear();
                    arraylist_political.addAll(Constance.political_List);
                    adapterPoliticalList = new AdapterPoliticalList(context, arraylist_political);
                    rv_politicalbusslist.setAdapter(adapterPoliticalList);
                }
            }
        });
        iv_addbusiness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The six removeBG URL fields are blanked so the add screen starts without
                // leftover image URLs; the preferences are read with getdata first.
                sharedPrefrenceConfig.getdata();
                Constance.removeBGlogourl = "";
                Constance.removeBGwatermarkurl = "";
                Constance.removeBGPartylogourl = "";
                Constance.removeBGPartyWatermarkurl = "";
                Constance.removeBGlefturl = "";
                Constance.removeBGrighturl = "";
                Intent intent = new Intent(context, ActivityAddBusiness.class);
                intent.putExtra("isbusiness", isbusiness);
                startActivity(intent);
            }
        });
    }

    /**
     * Runs on first display and again on return from ActivityAddBusiness, so a newly added record
     * appears after the re-fetch. It restores the business highlight and visibility but leaves
     * isbusiness and the tab text colours unchanged.
     */
    @Override
    protected void onResume() {
        super.onResume();
        context = this;
        gm = new LinearLayoutManager(context);
        rv_mybusslist.setLayoutManager(gm);
        ll_as_mybusiness.setBackground(getResources().getDrawable(R.drawable.box_bgcolortheme_));
        ll_as_politicalbusi.setBackground(null);
        rv_mybusslist.setVisibility(View.VISIBLE);
        rv_politicalbusslist.setVisibility(View.GONE);
        getbusinessdetail();
    }

    @Override
    protected void onDestroy() {
        // The identity check keeps a newer activity's reference from being cleared when an older
        // instance is destroyed.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * Looks up every view field; it depends on setContentView having already run.
     */
    public void bind() {
        ll_selection = findViewById(R.id.ll_selection);
        ll_as_mybusiness = findViewById(R.id.ll_as_mybusiness);
        ll_as_politicalbusi = findViewById(R.id.ll_as_politicalbusi);
        tv_as_mybusiness = findViewById(R.id.tv_as_mybusiness);
        tv_as_politicalbusi = findViewById(R.id.tv_as_politicalbusi);
        rv_politicalbusslist = findViewById(R.id.rv_politicalbusslist);
        rv_mybusslist = findViewById(R.id.rv_mybusslist);
        iv_addbusiness = findViewById(R.id.iv_addbusiness);
        iv_back = findViewById(R.id.iv_back);
    }

    public void getbusinessdetail() {
        // The token is read from preferences, defaulting to an empty string. The request is
        // enqueued, and all list updates happen later in the callback on the main thread.
        String AToken = SharedPrefrenceConfig.getPrefString(context, Constance.CToken, "");
        Api request = Base_Url.getClient().create(Api.class);
        Call<ResponseLogin> resultCall = request.getBusinessDetails(AToken);
        resultCall.enqueue(new Callback<ResponseLogin>() {
            @Override
            public void onResponse(Call<ResponseLogin> call, Response<ResponseLogin> response) {
                // A null body, a result other than "1", or a null record skips all updates, so the
                // lists keep their previous contents.
                if (response != null && response.body() != null) {
                    ResponseLogin registrationModel = response.body();
                    if (registrationModel.getResult() != null && registrationModel.getResult().equals("1")) {
                        if (registrationModel.getRecord() != null) {
                            // When the record carries companies, all four lists are cleared before
                            // the split. Without this, repeated onResume calls would append
                            // duplicates.
                            if ((response.body().getRecord().getMultiple_company() != null) && (response.body().getRecord().getMultiple_company().size() > 0)) {
                                String default_company_id;
                                default_company_id = response.body().getRecord().getDefault_company_id();
                                arraylist_compny.clear();
                                arraylist_political.clear();
                                Constance.compny_list.clear();
                                Constance.political_List.clear();
                                for (int i = 0; i < response.body().getRecord().getMultiple_company().size(); i++) {

                                    // A user type equal to "Business" in any letter case goes to
                                    // the business list; a null or any other type goes to the
                                    // political list. For example, the types Business, business,
                                    // Political and null give two records in each list.
                                    if ((response.body().getRecord().getMultiple_company().get(i).getUser_type() != null) && response.body().getRecord().getMultiple_company().get(i).getUser_type().equalsIgnoreCase("Business")) {
                                        arraylist_compny.add(response.body().getRecord().getMultiple_company().get(i));

                                    } else {
                                        arraylist_political.add(response.body().getRecord().getMultiple_company().get(i));

                                    }
                                }
                                // The shared Constance lists receive copies of the split. The tab
                                // handlers later rebuild their adapters from these copies.
                                Constance.compny_list.addAll(arraylist_compny);
                                Constance.political_List.addAll(arraylist_political);
                                if (Constance.compny_list != null && Constance.compny_list.size() > 0) {
                                    // When the server sends a default company id, default_business
                                    // is taken from the record's company object. Its id is saved
                                    // under "selected_company" only when that object is non-null.
                                    if (default_company_id != null) {
                                        Constance.default_business = response.body().getRecord().getCompany();
                                        if (response.body().getRecord().getCompany() != null) {
                                            SharedPrefrenceConfig.saveStringPreferance(ActivityMyBusiness.this.context, "selected_company", Constance.default_business.getId());
                                        }
                                    } else {
                                        for (int i = 0; i < arraylist_compny.size(); i++) {
                                            if (arraylist_compny.get(i).getId().equals(default_company_id)) {
                                                Constance.default_business = arraylist_compny.get(i);
                                            }
                                        }
                                    }

                                    // Only the business adapter is replaced here, over the freshly
                                    // filled list. The political adapter is built when its tab is
                                    // tapped.
                                    adapterBusinessList = new AdapterBusinessList(context, arraylist_compny);
                                    rv_mybusslist.setAdapter(adapterBusinessList);


                                } else {
                                    Constance.compny_list.clear();
                                }

                                // When this id is present, default_political comes from the
                                // record's political object, and the id string itself is saved
                                // under "selected_political".
                                String default_political_id = response.body().getRecord().getDefault_political_id();

                                if (Constance.political_List != null && Constance.political_List.size() > 0) {
                                    if (default_political_id != null) {
                                        Constance.default_political = response.body().getRecord().getDefault_political();
                                        if (response.body().getRecord().getDefault_political() != null) {
                                            SharedPrefrenceConfig.saveStringPreferance(ActivityMyBusiness.this.context, "selected_political", default_political_id);

                                        }
                                    } else {
                                        for (int i1 = 0; i1 < arraylist_political.size(); i1++) {
                                            if (arraylist_political.get(i1).getId().equals(default_company_id)) {
                                                Constance.default_political = arraylist_political.get(i1);
                                            }
                                        }
                                    }

                                } else {
                                    Constance.political_List.clear();
                                }
                            } else {
                                // A record with a null or empty company list empties all four
                                // lists but leaves the default business and political fields as
                                // they were.
                                Constance.compny_list.clear();
                                Constance.political_List.clear();
                                arraylist_compny.clear();
                                arraylist_political.clear();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseLogin> call, Throwable t) {
                Log.e("error", "getbusiness getMessage : " + t.getMessage());
                Log.e("error", "getbusiness getCause : " + t.getCause());
            }
        });

    }

    /**
     * Loads into the given view only when a default political record exists. It uses the context
     * field, so it needs an activity that has already run onCreate.
     */
    public void setimage(ImageView imageView) {
        if (Constance.default_political != null) {
            Glide.with(context).load(Constance.default_political.getLogo_url()).into(imageView);
        }
    }


}
