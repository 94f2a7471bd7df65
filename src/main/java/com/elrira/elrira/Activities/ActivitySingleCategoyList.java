/*
 * Shows one category's templates and lets the user pick one to edit. onCreate reads the extras,
 * then getSubCategories fills the chip row and loadList chooses a request by catType. Festival
 * types fill festivalImages through AdapterSingleCatList; the other types fill images through
 * GeneralListAdapter via getImages. Each load selects its first item with setselectedimage, which
 * records the preview image, its type, hashtags and caption in fields and in Constance. next reads
 * that recorded selection, and the public static instance and public fields let other classes
 * reach the screen.
 */
package com.elrira.elrira.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.xm.weidongjian.popuphelper.PopupWindowHelper;

import com.bumptech.glide.Glide;
import com.elrira.elrira.Adapters.AdapterSingleCatList;
import com.elrira.elrira.Adapters.AdapterSubCateList;
import com.elrira.elrira.Adapters.GeneralListAdapter;
import com.elrira.elrira.ModelRetrofit.CategoriesData;
import com.elrira.elrira.ModelRetrofit.List_of_Categories_name;
import com.elrira.elrira.ModelRetrofit.Response_home;
import com.elrira.elrira.ModelRetrofit.VideoHomeData;
import com.elrira.elrira.ModelRetrofit.VideoHomeModel;
import com.elrira.elrira.R;
import com.elrira.elrira.Retrofit.Api;
import com.elrira.elrira.Retrofit.Base_Url;
import com.elrira.elrira.Utills.Constance;
import com.elrira.elrira.Utills.SharedPrefrenceConfig;
import com.example.custompic.ui.MainActivityCustom;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The templates of one category, named by the catType and catnameid extras: festival,
 * FestivalSubCat (catnameid is the sub-category, subcateid its festival), business,
 * SelectedBusiness, greeting, general, political or SelectedPolitical. A square preview of the
 * selected template, the category's sub-categories as chips (a chip narrows the list), a
 * three-column grid and the language filter; Next hands the selection on.
 */
public class ActivitySingleCategoyList extends AppCompatActivity {

    /**
     * The constructor stores every new instance here, so getInstance returns the screen on top.
     */
    public static ActivitySingleCategoyList instance;
    /**
     * Holds the popup returned by ActivityViewAllList.showLanguages and is replaced on every tap.
     */
    public PopupWindowHelper popupWindowHelper;
    public AdapterSingleCatList adapterSingleCatList;
    /**
     * Set by whichever load last finished; next compares the grid's current adapter with
     * generalListAdapter to tell which kind of list is showing.
     */
    public GeneralListAdapter generalListAdapter;
    /**
     * The sub-category the list is narrowed to; "" for the whole category.
     */
    public String subimagesid = "";
    Context context;
    /**
     * Each extra is kept as "" when absent (see valueOf), so the equals checks below never see
     * null.
     */
    String childitemtittle = "", catType = "", catnameid = "", language = "";
    /**
     * finalimage and mtype are the selected template's image URL and type; showEmpty clears
     * finalimage.
     */
    String finalimage = "", mtype = "";
    ImageView iv_backarrow, iv_al_language, iv_firstimage;
    TextView tv_singlecatname, tv_no_data_found;
    LinearLayout ll_next_singlecatlist, ll_selectedimageview;
    RecyclerView rv_sub_cat, rv_singlecatlist;
    /**
     * Each load replaces this list with a new one rather than clearing it, so an adapter from an
     * earlier load keeps its own list.
     */
    ArrayList<CategoriesData> festivalImages = new ArrayList<>();
    ArrayList<VideoHomeData> images = new ArrayList<>();

    public static synchronized ActivitySingleCategoyList getInstance() {
        if (instance == null) {
            instance = new ActivitySingleCategoyList();
        }
        return instance;
    }

    public ActivitySingleCategoyList() {
        instance = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_categoy_list);
        context = ActivitySingleCategoyList.this;
        bindView();

        // Absent extras become "", so a start without catType shows the title and empty views and
        // loads nothing, since no branch below matches.
        childitemtittle = valueOf(getIntent().getStringExtra("childitemtittle"));
        catType = valueOf(getIntent().getStringExtra("catType"));
        catnameid = valueOf(getIntent().getStringExtra("catnameid"));
        subimagesid = valueOf(getIntent().getStringExtra("subimagesid"));
        // Example: catType FestivalSubCat, catnameid "7", subcateid "3" loads festival "3"
        // narrowed to sub-category "7". getSubCategories makes no request for this type.
        if (catType.equals("FestivalSubCat")) {
            // A festival's sub-category lists the festival's images narrowed to that sub-category.
            subimagesid = catnameid;
            catnameid = valueOf(getIntent().getStringExtra("subcateid"));
        }
        tv_singlecatname.setText(childitemtittle);

        // The preview is square, as wide as the screen.
        int width = getResources().getDisplayMetrics().widthPixels;
        // A 1080-pixel-wide screen gives a 1080×1080 preview; these params replace any size set in
        // the layout.
        ll_selectedimageview.setLayoutParams(new LinearLayout.LayoutParams(width, width));
        rv_sub_cat.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Three columns, so twelve templates fill four rows.
        rv_singlecatlist.setLayoutManager(new GridLayoutManager(context, 3));

        iv_backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        iv_al_language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindowHelper = ActivityViewAllList.showLanguages(context, view, "single");
            }
        });

        ll_next_singlecatlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });

        // Both requests run at once; the chips and the grid fill in whichever order the replies
        // arrive.
        getSubCategories();
        loadList();
    }

    /**
     * Hands the selected template on: an editable one to the template editor, any other to the
     * post creator, which keeps a "Paid" one for the premium plan. A guest is asked to sign in.
     */
    void next() {
        // Reads the checkLogin flag written by ActivitySignIn.signedIn; a missing flag counts as a
        // guest.
        if (!SharedPrefrenceConfig.getPrefBoolean(context, "checkLogin", false)) {
            new AlertDialog.Builder(context).setMessage("Signup/Login to your account to continue.")
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // A successful sign-in there ends in ActivityHome through
                            // finishAffinity.
                            startActivity(new Intent(context, ActivitySignIn.class));
                        }
                    })
                    .setNegativeButton("No", null).show();
        } else if (generalListAdapter != null && rv_singlecatlist.getAdapter() == generalListAdapter
                && "Editable".equalsIgnoreCase(Constance.mainEditedFile.getFile_type())) {
            // Reached only when the GeneralListAdapter grid is showing and the selection in
            // Constance.mainEditedFile has file type "Editable", in any letter case. The caption,
            // hashtags, default business and political data and the file itself are sent to the
            // editor as JSON strings.
            Gson gson = new Gson();
            Intent intent = new Intent(context, MainActivityCustom.class);
            intent.putExtra("caption", gson.toJson(Constance.caption));
            intent.putExtra("hashtag", gson.toJson(Constance.hashtag_list));
            intent.putExtra("defBusiness", gson.toJson(Constance.default_business));
            intent.putExtra("defPolitical", gson.toJson(Constance.default_political));
            intent.putExtra("mainDataFile", gson.toJson(Constance.mainEditedFile));
            startActivity(intent);
        } else {
            // Festival lists and non-editable templates end here, passing the image URL and type
            // from finalimage and mtype, with catType as the screen's kind. After an empty list,
            // finalimage is "".
            Constance.ComeFrom = "image";
            Constance.FromSinglecatActivity = finalimage;
            Constance.img_type = mtype;
            Constance.activityName = catType;
            Intent intent = new Intent(context, ActivityCreatePost.class);
            intent.putExtra("categoryid", catnameid);
            intent.putExtra("categoryname", childitemtittle);
            startActivity(intent);
        }
    }

    /**
     * Turns a missing extra into "" so the string comparisons in onCreate, getSubCategories and
     * loadList are null-safe.
     */
    static String valueOf(String extra) {
        return extra == null ? "" : extra;
    }

    public void bindView() {
        iv_backarrow = findViewById(R.id.iv_backarrow);
        iv_al_language = findViewById(R.id.iv_al_language);
        iv_firstimage = findViewById(R.id.iv_firstimage);
        tv_singlecatname = findViewById(R.id.tv_singlecatname);
        tv_no_data_found = findViewById(R.id.tv_no_data_found);
        ll_next_singlecatlist = findViewById(R.id.ll_next_singlecatlist);
        ll_selectedimageview = findViewById(R.id.ll_selectedimageview);
        rv_sub_cat = findViewById(R.id.rv_sub_cat);
        rv_singlecatlist = findViewById(R.id.rv_singlecatlist);
    }

    /**
     * The api token saved at sign-in, or "" for a guest; every request on this screen sends it.
     */
    String token() {
        return SharedPrefrenceConfig.getPrefString(context, Constance.CToken, "");
    }

    /**
     * The category's sub-categories as chips; a festival's sub-category has none.
     */
    void getSubCategories() {
        Api api = Base_Url.getClient().create(Api.class);
        final String come_from;
        Call<Response_home> call;
        // come_from is passed on to AdapterSubCateList as the category kind, and the Selected
        // types ask for the same sub-categories as their base kinds.
        if (catType.equals("festival")) {
            come_from = "festival";
            call = api.getFestivalSubCategory(token(), catnameid, "");
        } else if (catType.equals("business") || catType.equals("SelectedBusiness")) {
            come_from = "business";
            call = api.getBusinessSubCategory(token(), catnameid, "");
        } else if (catType.equals("greeting")) {
            come_from = "greeting";
            call = api.getGreetingSubCategory(token(), catnameid, "");
        } else if (catType.equals("general")) {
            come_from = "general";
            call = api.getGeneralSubCategory(token(), catnameid, "");
        } else if (catType.equals("political") || catType.equals("SelectedPolitical")) {
            come_from = "political";
            call = api.getPoliticalSubCategory(token(), catnameid, "");
        } else {
            // FestivalSubCat and unknown types have no chip row and make no request.
            return;
        }
        call.enqueue(new Callback<Response_home>() {
            @Override
            public void onResponse(Call<Response_home> call, Response<Response_home> response) {
                // Only a result of "1" with at least one sub-category makes the row visible; an
                // empty, failed or error reply leaves the row as the layout set it.
                if (response.body() != null && "1".equals(response.body().getResult()) && response.body().getRecords() != null
                        && response.body().getRecords().getData() != null && response.body().getRecords().getData().size() > 0) {
                    rv_sub_cat.setVisibility(View.VISIBLE);
                    rv_sub_cat.setAdapter(new AdapterSubCateList(context, response.body().getRecords().getData(), childitemtittle, come_from));
                }
            }

            @Override
            public void onFailure(Call<Response_home> call, Throwable t) {
            }
        });
    }

    /**
     * Loads the category's templates again in the stored language; the language popup calls it.
     */
    public void loadList() {
        // Read on every call, so a reload after the popup stores a new choice uses that choice.
        language = SharedPrefrenceConfig.getPrefString(context, Constance.language, "");
        // Other screens store the "All" choice as "All", this one's popup as "": both mean no filter.
        if (language.equals("All")) {
            language = "";
        }
        // Each kind calls its own request; FestivalSubCat shares the festival request, where
        // subimagesid narrows it.
        if (catType.equals("festival") || catType.equals("FestivalSubCat")) {
            getcatimagelist();
        } else if (catType.equals("business") || catType.equals("SelectedBusiness")) {
            getBusinesslist();
        } else if (catType.equals("greeting")) {
            getGreetinImageslist();
        } else if (catType.equals("general")) {
            getGenerallist();
        } else if (catType.equals("political") || catType.equals("SelectedPolitical")) {
            getPoliticallist();
        }
    }

    public void getcatimagelist() {
        // The spinner comes from ActivityViewAllList.showLoading and is dismissed in both
        // callbacks.
        final ProgressDialog progressDialog = ActivityViewAllList.showLoading(context);
        Api api = Base_Url.getClient().create(Api.class);
        // Festival replies carry CategoriesData rather than VideoHomeData, so this request cannot
        // go through getImages.
        api.getCategoriesImageList(token(), catnameid, language, subimagesid).enqueue(new Callback<List_of_Categories_name>() {
            @Override
            public void onResponse(Call<List_of_Categories_name> call, Response<List_of_Categories_name> response) {
                progressDialog.dismiss();
                if (response.body() != null && "1".equals(response.body().getResult())) {
                    // Only a result of "1" replaces the grid; an error reply keeps the old list
                    // and selection and shows its message, and a null body only dismisses the
                    // spinner.
                    festivalImages = new ArrayList<>();
                    if (response.body().getRecords() != null && response.body().getRecords().getData() != null) {
                        festivalImages.addAll(response.body().getRecords().getData());
                    }
                    // A fresh adapter replaces the one shown before, so a generalListAdapter left
                    // from an earlier load no longer matches the grid in next.
                    adapterSingleCatList = new AdapterSingleCatList(context, festivalImages);
                    rv_singlecatlist.setAdapter(adapterSingleCatList);
                    if (festivalImages.size() > 0) {
                        CategoriesData first = festivalImages.get(0);
                        // The first template is preselected so Next works without a tap. It is
                        // stored as mainEditedFileFestival, not mainEditedFile, which is the one
                        // next checks.
                        Constance.mainEditedFileFestival = first;
                        setselectedimage(first.getImage_url(), first.getImage_type(), first.getHashtag(), first.getCaption());
                    }
                    showEmpty(festivalImages.isEmpty());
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

    public void getBusinesslist() {
        // The four non-festival kinds share getImages and differ only in the endpoint; all pass
        // the same token, category, language and sub-category.
        getImages(Base_Url.getClient().create(Api.class).getBusinessList(token(), catnameid, language, subimagesid));
    }

    public void getGreetinImageslist() {
        getImages(Base_Url.getClient().create(Api.class).getGreetingImageList2(token(), catnameid, language, subimagesid));
    }

    public void getGenerallist() {
        getImages(Base_Url.getClient().create(Api.class).getGeneralList(token(), catnameid, language, subimagesid));
    }

    public void getPoliticallist() {
        getImages(Base_Url.getClient().create(Api.class).getPoliticalList(token(), catnameid, language, subimagesid));
    }

    /**
     * Each call shows its own spinner, which both callbacks dismiss.
     */
    void getImages(Call<VideoHomeModel> call) {
        final ProgressDialog progressDialog = ActivityViewAllList.showLoading(context);
        call.enqueue(new Callback<VideoHomeModel>() {
            @Override
            public void onResponse(Call<VideoHomeModel> call, Response<VideoHomeModel> response) {
                progressDialog.dismiss();
                if (response.body() != null && "1".equals(response.body().getResult())) {
                    // A reply with no records gives an empty grid and the notice rather than
                    // keeping the old list.
                    images = new ArrayList<>();
                    if (response.body().getRecords() != null && response.body().getRecords().getData() != null) {
                        images.addAll(response.body().getRecords().getData());
                    }
                    generalListAdapter = new GeneralListAdapter(context, images);
                    rv_singlecatlist.setAdapter(generalListAdapter);
                    if (images.size() > 0) {
                        VideoHomeData first = images.get(0);
                        // mainEditedFile is what next checks for the Editable type and sends to
                        // MainActivityCustom.
                        Constance.mainEditedFile = first;
                        setselectedimage(first.getImage_url(), first.getImage_type(), first.getHashtag(), first.getCaption());
                    }
                    showEmpty(images.isEmpty());
                } else if (response.body() != null) {
                    // Shows the server's message only when there is a body; an HTTP error with no
                    // body just dismisses the spinner.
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
     * An empty list shows its notice, and leaves nothing selected for Next to hand on.
     */
    void showEmpty(boolean empty) {
        // Example: zero templates shows the notice and clears finalimage, so Next hands on "" as
        // the image.
        tv_no_data_found.setVisibility(empty ? View.VISIBLE : View.GONE);
        if (empty) {
            finalimage = "";
            iv_firstimage.setImageResource(R.drawable.placeholder);
        }
    }

    /**
     * Shows the chosen image in the preview and keeps it, with its type, hashtags and caption, for
     * Next.
     */
    public void setselectedimage(String image, String imagetype, String hashtag, String caption) {
        // Glide loads the picture in the background, while the fields below are set at once,
        // before it appears.
        Glide.with(context).load(image).placeholder(R.drawable.placeholder).into(iv_firstimage);
        finalimage = image;
        mtype = imagetype;
        // Kept in Constance, where next reads them to serialize for the editor.
        Constance.hashtag_list = hashtag;
        Constance.caption = caption;
    }
}
