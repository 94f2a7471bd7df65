/*
 * Category browser for one section. onCreate reads the extras, wires the festival tabs, the search
 * box and the language popup, then calls loadList. loadList sends the section's request with the
 * current search text. Festival lists go through getFestivalList, which picks an adapter by tab,
 * and the others go through getCategoryList, where categoryAdapter picks the adapter by
 * parentname. Typing only fetches suggestions through getSearchNames; the list is filtered only
 * when a suggestion or the keyboard's search key sets the search field. showLanguages and
 * showLoading are static helpers that ActivitySingleVideoList uses as well.
 */
package com.elrira.elrira.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.xm.weidongjian.popuphelper.PopupWindowHelper;

import com.elrira.elrira.Adapters.AdapterCategoryList;
import com.elrira.elrira.Adapters.AdapterSubFestivalList;
import com.elrira.elrira.Adapters.AdapterVideoListAll;
import com.elrira.elrira.Adapters.AdapterViewAllList;
import com.elrira.elrira.Adapters.BusinessCatAdepter;
import com.elrira.elrira.Adapters.GeneralCatAdepter;
import com.elrira.elrira.Adapters.PoliticalSelectedCatAdepter;
import com.elrira.elrira.Adapters.PoliticalSubCatAdepter;
import com.elrira.elrira.ModelRetrofit.CategoriesData;
import com.elrira.elrira.ModelRetrofit.List_of_Categories_name;
import com.elrira.elrira.ModelRetrofit.VideoHomeData;
import com.elrira.elrira.ModelRetrofit.VideoHomeModel;
import com.elrira.elrira.ModelRetrofit.reaponseSearch;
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
 * "View all" of one section, named by the parentname extra: Festival, Video, Business, Political,
 * General, political_allcategory, or political_subcategory (one party's templates, politicalparty_id).
 * It lists the section's categories in a grid, with a search by name and the language popup. A tap
 * opens a category.
 */
public class ActivityViewAllList extends AppCompatActivity {

    /**
     * The constructor stores every new instance here, so getInstance returns the screen on top.
     */
    public static ActivityViewAllList instance;
    /**
     * Holds the language popup last opened from iv_al_language, so that it can be dismissed after
     * a choice.
     */
    public PopupWindowHelper popupWindowHelper;
    Context context;
    /**
     * search stays "" until a suggestion or the search key sets it, and every loadList request
     * sends it; childitemtittle may be null.
     */
    String parentname = "", childitemtittle, politicalparty_id = "", search = "";
    ImageView iv_backarrow, iv_al_language, iv_search, iv_close;
    TextView tv_viewalltittlename, tv_nopost;
    LinearLayout ll_search, ll_select_list, ll_as_festival, ll_as_category;
    AutoCompleteTextView et_search;
    RecyclerView rv_viewalllist;
    /**
     * festivalList and categoryList are replaced with new lists on each successful response, and
     * the grid gets a new adapter over them.
     */
    ArrayList<CategoriesData> festivalList = new ArrayList<>();
    ArrayList<VideoHomeData> categoryList = new ArrayList<>();
    /**
     * Backs the suggestion dropdown and is rebuilt on every suggestions response.
     */
    ArrayList<String> arrayList_serach = new ArrayList<>();

    /**
     * Returns the last constructed screen, and constructs one itself only when none has been built
     * yet.
     */
    public static synchronized ActivityViewAllList getInstance() {
        if (instance == null) {
            instance = new ActivityViewAllList();
        }
        return instance;
    }

    public ActivityViewAllList() {
        instance = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_all_list);
        context = ActivityViewAllList.this;
        bindView();

        // Without this extra parentname stays "", so loadList matches no section and sends no
        // request.
        if (getIntent().hasExtra("parentname")) {
            parentname = getIntent().getStringExtra("parentname");
        }
        if (getIntent().hasExtra("politicalparty_id")) {
            politicalparty_id = getIntent().getStringExtra("politicalparty_id");
        }
        childitemtittle = getIntent().getStringExtra("childitemtittle");
        // The title falls back to the section name when no childitemtittle extra is given.
        tv_viewalltittlename.setText(childitemtittle != null ? childitemtittle : parentname);

        rv_viewalllist.setLayoutManager(new GridLayoutManager(context, 3));

        // The festival section has two tabs: its festivals, and the sub-categories of all festivals.
        ll_select_list.setVisibility(parentname.equals("Festival") ? View.VISIBLE : View.GONE);
        // The festival tab starts selected, so for "Festival" the first loadList takes the
        // festivals branch rather than the sub-categories branch.
        ll_as_festival.setSelected(true);
        View.OnClickListener tabListener = new View.OnClickListener() {
            @Override
            public void onClick(View tab) {
                // Exactly one tab ends up selected, and loadList reads that selection to choose
                // the request; tapping the current tab simply reloads it.
                ll_as_festival.setSelected(tab == ll_as_festival);
                ll_as_category.setSelected(tab == ll_as_category);
                loadList();
            }
        };
        ll_as_festival.setOnClickListener(tabListener);
        ll_as_category.setOnClickListener(tabListener);

        iv_backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        iv_al_language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "allList" type makes the chosen language reload this screen's list.
                popupWindowHelper = showLanguages(context, view, "allList");
            }
        });

        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening search swaps the title and the search icon for the search box, and
                // iv_close reverses the swap.
                tv_viewalltittlename.setVisibility(View.GONE);
                iv_search.setVisibility(View.GONE);
                ll_search.setVisibility(View.VISIBLE);
                et_search.requestFocus();
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_search.setVisibility(View.GONE);
                tv_viewalltittlename.setVisibility(View.VISIBLE);
                iv_search.setVisibility(View.VISIBLE);
                // Clearing the text fires afterTextChanged with length 0, which sends no
                // suggestion request; resetting search and reloading restores the unfiltered list.
                et_search.setText("");
                search = "";
                loadList();
            }
        });

        // Typing asks the backend for matching names, offered under the box; picking one, or the
        // keyboard's search key, filters the list by that text.
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Picking a suggestion rewrites the text while isPerformingCompletion is true, so
                // this check stops that pick from asking for suggestions again. Every other edit
                // that leaves text sends a request.
                if (s.length() > 0 && !et_search.isPerformingCompletion()) {
                    getSearchNames(s.toString());
                }
            }
        });
        et_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The picked suggestion becomes the filter immediately, without a press of the
                // search key.
                search = parent.getItemAtPosition(position).toString();
                loadList();
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; other actions return false so that their
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search = et_search.getText().toString();
                    loadList();
                    return true;
                }
                return false;
            }
        });

        loadList();
    }

    /**
     * Opens the language popup under the anchor. A chip stores the language and, by the popup's
     * type (AdapterCategoryList), dismisses the popup of the screen it names and reloads its list.
     */
    static PopupWindowHelper showLanguages(Context context, View anchor, String type) {
        // Inflated without a parent, since the popup helper hosts the view.
        View popupview_down = LayoutInflater.from(context).inflate(R.layout.category_dropdown_raw, null);
        final PopupWindowHelper popupWindowHelper = new PopupWindowHelper(popupview_down);
        popupWindowHelper.showAsDropDown(anchor, 0, 0);
        RecyclerView rv_cat_dd_raw = popupview_down.findViewById(R.id.rv_cat_dd_raw);
        rv_cat_dd_raw.setLayoutManager(new GridLayoutManager(context, 1));
        // The chips come from the shared Constance.selectedLanguagelist, and the type string tells
        // the adapter which screen to reload.
        rv_cat_dd_raw.setAdapter(new AdapterCategoryList(context, Constance.selectedLanguagelist, type));
        popupview_down.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindowHelper.dismiss();
            }
        });
        // Returned so that the caller can keep it in its own popupWindowHelper field.
        return popupWindowHelper;
    }

    public void bindView() {
        iv_backarrow = findViewById(R.id.iv_backarrow);
        iv_al_language = findViewById(R.id.iv_al_language);
        iv_search = findViewById(R.id.iv_search);
        iv_close = findViewById(R.id.iv_close);
        tv_viewalltittlename = findViewById(R.id.tv_viewalltittlename);
        ll_search = findViewById(R.id.ll_search);
        et_search = findViewById(R.id.et_search);
        tv_nopost = findViewById(R.id.tv_nopost);
        rv_viewalllist = findViewById(R.id.rv_viewalllist);
        ll_select_list = findViewById(R.id.ll_select_list);
        ll_as_festival = findViewById(R.id.ll_as_festival);
        ll_as_category = findViewById(R.id.ll_as_category);
    }

    /**
     * Loads the section again with the current search text. The language popup calls it too.
     */
    public void loadList() {
        // A fresh Api proxy and token are fetched on every load; the token is "" when none is
        // stored.
        Api api = Base_Url.getClient().create(Api.class);
        String token = SharedPrefrenceConfig.getPrefString(context, Constance.CToken, "");
        // Example: with parentname "Festival" and the category tab selected, the request is
        // getFestivalSubCetegory(token, "", search); with the festival tab selected it is
        // getCategoriesNameList(token, search).
        if (parentname.equals("Festival") && ll_as_category.isSelected()) {
            getFestivalList(api.getFestivalSubCetegory(token, "", search));
        } else if (parentname.equals("Festival")) {
            getFestivalList(api.getCategoriesNameList(token, search));
        } else if (parentname.equals("General")) {
            getCategoryList(api.general_image_category_list(token, search));
        } else if (parentname.equals("Political")) {
            getCategoryList(api.political_list_allcate(token, search));
        } else if (parentname.equals("political_allcategory")) {
            getCategoryList(api.political_category(token, search));
        } else if (parentname.equals("political_subcategory")) {
            // Only the party view sends politicalparty_id, which is "" when the extra was absent.
            getCategoryList(api.political_subcategory(token, politicalparty_id, search));
        } else if (parentname.equals("Video")) {
            getCategoryList(api.festivaslVideoCatList(token, search));
        } else if (parentname.equals("Business")) {
            // For any other parentname no request is sent, and the grid keeps its current adapter.
            getCategoryList(api.getBusinessCategoriesList(token, search));
        }
    }

    /**
     * The adapter of a section's categories, each opening that category's templates or videos; a
     * party's list holds its templates themselves.
     */
    RecyclerView.Adapter categoryAdapter() {
        // Example: "Political" and "political_allcategory" match none of these checks and fall
        // through to PoliticalSubCatAdepter, as does any other name.
        if (parentname.equals("General")) {
            return new GeneralCatAdepter(context, R.layout.item_rv_child_category, categoryList);
        } else if (parentname.equals("Video")) {
            return new AdapterVideoListAll(context, categoryList, "festivalvideo");
        } else if (parentname.equals("political_subcategory")) {
            return new PoliticalSelectedCatAdepter(context, R.layout.item_rv_child_category, categoryList);
        } else if (parentname.equals("Business")) {
            return new BusinessCatAdepter(context, R.layout.item_rv_child_category, categoryList, "HomeFragment");
        }
        return new PoliticalSubCatAdepter(context, R.layout.item_rv_child_category, categoryList);
    }

    /**
     * Not cancelable, so Back cannot close it; every caller must dismiss it in both onResponse and
     * onFailure.
     */
    public static ProgressDialog showLoading(Context context) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        return progressDialog;
    }

    void getFestivalList(Call<List_of_Categories_name> call) {
        final ProgressDialog progressDialog = showLoading(context);
        call.enqueue(new Callback<List_of_Categories_name>() {
            @Override
            public void onResponse(Call<List_of_Categories_name> call, Response<List_of_Categories_name> response) {
                progressDialog.dismiss();
                // A result of "1" means success; another result with a body shows the server's
                // message; a null body only dismisses the dialog.
                if (response.body() != null && "1".equals(response.body().getResult())) {
                    festivalList = new ArrayList<>();
                    if (response.body().getRecords() != null && response.body().getRecords().getData() != null) {
                        festivalList.addAll(response.body().getRecords().getData());
                    }
                    // The sub-categories tab shows AdapterSubFestivalList and the festivals tab
                    // shows AdapterViewAllList, both over the same festivalList.
                    rv_viewalllist.setAdapter(ll_as_category.isSelected() ? new AdapterSubFestivalList(context, festivalList)
                            : new AdapterViewAllList(context, festivalList));
                    // The "no post" text appears only for an empty successful result, and it is
                    // hidden again once a later load returns items.
                    tv_nopost.setVisibility(festivalList.isEmpty() ? View.VISIBLE : View.GONE);
                } else if (response.body() != null) {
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

    void getCategoryList(Call<VideoHomeModel> call) {
        final ProgressDialog progressDialog = showLoading(context);
        call.enqueue(new Callback<VideoHomeModel>() {
            @Override
            public void onResponse(Call<VideoHomeModel> call, Response<VideoHomeModel> response) {
                progressDialog.dismiss();
                if (response.body() != null && "1".equals(response.body().getResult())) {
                    categoryList = new ArrayList<>();
                    if (response.body().getRecords() != null && response.body().getRecords().getData() != null) {
                        categoryList.addAll(response.body().getRecords().getData());
                    }
                    // categoryAdapter builds its adapter over the categoryList that was just
                    // filled, so it must run after the loop above.
                    rv_viewalllist.setAdapter(categoryAdapter());
                    tv_nopost.setVisibility(categoryList.isEmpty() ? View.VISIBLE : View.GONE);
                } else if (response.body() != null) {
                    Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<VideoHomeModel> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(context, "Check your internet connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Asks search/search_module for the names of this section that match the text typed.
     */
    public void getSearchNames(String name) {
        // The typed text is passed as both of the first two arguments, and parentname limits the
        // search to this section.
        Api api = Base_Url.getClient().create(Api.class);
        api.LoadSearchName(name, name, parentname).enqueue(new Callback<reaponseSearch>() {
            @Override
            public void onResponse(Call<reaponseSearch> call, Response<reaponseSearch> response) {
                if (response.body() != null && "1".equals(response.body().getResult()) && response.body().getRecords() != null
                        && response.body().getRecords().getData() != null) {
                    // Only the names are kept, and they become the dropdown's entries through a
                    // plain ArrayAdapter.
                    arrayList_serach = new ArrayList<>();
                    for (VideoHomeData data : response.body().getRecords().getData()) {
                        arrayList_serach.add(data.getName());
                    }
                    et_search.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, arrayList_serach));
                    // The dropdown opens only while the box has focus.
                    if (et_search.hasFocus()) {
                        et_search.showDropDown();
                    }
                }
            }

            @Override
            public void onFailure(Call<reaponseSearch> call, Throwable t) {
            }
        });
    }
}
