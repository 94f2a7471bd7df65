/*
 * Shows the videos of one category and lets the user pick one to post. onCreate reads the intent
 * extras and the shared Constance.ComeFrom to fix come_from, catnameid and subcateid, then starts
 * two independent Retrofit requests: one for the sub-category chips and one for the video list.
 * loadList picks one of four endpoint methods by come_from. Each of them hands its call to
 * getVideos, which rebuilds the grid and selects the first video through setselectedvideo.
 * setselectedvideo is the only place that fills selectedvideopath and mtype. next reads them, so
 * Next works only after a video has been selected, and otherwise shows a toast.
 */
package com.elrira.elrira.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.xm.weidongjian.popuphelper.PopupWindowHelper;

import com.elrira.elrira.Adapters.AdapterSingleVideoList;
import com.elrira.elrira.Adapters.AdapterSubCatList;
import com.elrira.elrira.ModelRetrofit.List_of_Video_Category_Name;
import com.elrira.elrira.ModelRetrofit.Response_home;
import com.elrira.elrira.ModelRetrofit.VideoCategoriesData;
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
 * The videos of one video category (catnameid), of the section that Constance.ComeFrom names:
 * businessviewall, politicalviewall, generalvideo, FestivalSubVideoCate (catnameid is then a
 * festival's sub-category, subcateid its festival) or any other value for a festival. The
 * category's sub-categories as chips (a chip narrows the list), a square player of the chosen
 * video, a three-column grid and the language filter; Next hands the chosen video on to
 * ActivityCreatePost.
 */
public class ActivitySingleVideoList extends AppCompatActivity {

    /**
     * The constructor stores every new instance here, so getInstance returns the screen on top.
     */
    public static ActivitySingleVideoList instance;
    /**
     * Holds the language popup last opened from iv_al_language, so that it can be dismissed once a
     * language is picked.
     */
    public PopupWindowHelper popupWindowHelper;
    /**
     * The sub-category the list is narrowed to; "" for the whole category.
     */
    public String subcateid = "";
    Context context;
    /**
     * The section: festival, business, general or political, as AdapterSubCatList names them.
     */
    String come_from = "festival";
    /**
     * selectedvideopath and mtype are written only by setselectedvideo or by the empty-list branch
     * of getVideos, and are read by next; language is read again on every loadList.
     */
    String childitemtittle = "", catnameid = "", language = "", selectedvideopath = "", mtype = "";
    ImageView iv_backarrow, iv_al_language, iv_vp_play;
    TextView tv_singlevideocatname, tv_novideo;
    LinearLayout ll_next_singlevideo, ll_selectedvideo;
    VideoView iv_videoshow;
    RecyclerView rv_sub_cat, rv_singlevideoitems;
    /**
     * Replaced by a new list on each successful load rather than cleared, and the grid gets a new
     * adapter over it.
     */
    ArrayList<VideoCategoriesData> videos = new ArrayList<>();

    /**
     * Returns the last constructed screen, and constructs one itself only when none has been built
     * yet.
     */
    public static synchronized ActivitySingleVideoList getInstance() {
        if (instance == null) {
            instance = new ActivitySingleVideoList();
        }
        return instance;
    }

    public ActivitySingleVideoList() {
        instance = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_video_list);
        context = ActivitySingleVideoList.this;
        bindView();

        // valueOf turns a missing extra into "", so the later equals checks and request arguments
        // never get null.
        childitemtittle = valueOf(getIntent().getStringExtra("childitemtittle"));
        catnameid = valueOf(getIntent().getStringExtra("catnameid"));
        // Any other ComeFrom value leaves come_from at "festival", and come_from then chooses both
        // the sub-category and the video endpoints.
        if ("businessviewall".equals(Constance.ComeFrom)) {
            come_from = "business";
        } else if ("politicalviewall".equals(Constance.ComeFrom)) {
            come_from = "political";
        } else if ("generalvideo".equals(Constance.ComeFrom)) {
            come_from = "general";
        } else if ("FestivalSubVideoCate".equals(Constance.ComeFrom)) {
            // A festival's sub-category lists the festival's videos narrowed to that sub-category.
            subcateid = catnameid;
            // Example: with ComeFrom "FestivalSubVideoCate" and extras catnameid "7" and subcateid
            // "3", subcateid becomes "7" and catnameid becomes "3".
            catnameid = valueOf(getIntent().getStringExtra("subcateid"));
        }
        tv_singlevideocatname.setText(childitemtittle);

        // The player is square, as wide as the screen.
        int width = getResources().getDisplayMetrics().widthPixels;
        // Example: on a screen 1080 px wide the player area becomes 1080 × 1080 px.
        ll_selectedvideo.setLayoutParams(new LinearLayout.LayoutParams(width, width));
        rv_sub_cat.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rv_singlevideoitems.setLayoutManager(new GridLayoutManager(context, 3));
        iv_videoshow.setMediaController(new MediaController(context));

        iv_backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        iv_vp_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button hides while playing, and onCompletion shows it again so that the same
                // video can be replayed from its start.
                iv_vp_play.setVisibility(View.GONE);
                iv_videoshow.start();
            }
        });
        iv_videoshow.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                iv_vp_play.setVisibility(View.VISIBLE);
            }
        });
        ll_next_singlevideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
        // The language popup: a chosen language is stored and loadList runs again.
        iv_al_language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "video" type tells the popup's adapter which screen's list to reload after a
                // language is chosen.
                popupWindowHelper = ActivityViewAllList.showLanguages(context, view, "video");
            }
        });

        // Both requests are asynchronous and may answer in either order; they update different
        // views, so their order does not matter.
        getSubCategories();
        loadList();
    }

    /**
     * Maps null to "" and returns any other string unchanged.
     */
    static String valueOf(String extra) {
        return extra == null ? "" : extra;
    }

    public void bindView() {
        iv_backarrow = findViewById(R.id.iv_backarrow);
        iv_al_language = findViewById(R.id.iv_al_language);
        iv_vp_play = findViewById(R.id.iv_vp_play);
        iv_videoshow = findViewById(R.id.iv_videoshow);
        tv_singlevideocatname = findViewById(R.id.tv_singlevideocatname);
        tv_novideo = findViewById(R.id.tv_novideo);
        ll_next_singlevideo = findViewById(R.id.ll_next_singlevideo);
        ll_selectedvideo = findViewById(R.id.ll_selectedvideo);
        rv_sub_cat = findViewById(R.id.rv_sub_cat);
        rv_singlevideoitems = findViewById(R.id.rv_singlevideoitems);
    }

    String token() {
        // Read from preferences on every request; it is "" when no token is stored.
        return SharedPrefrenceConfig.getPrefString(context, Constance.CToken, "");
    }

    Api api() {
        // Builds a fresh Api proxy from the shared client on every call.
        return Base_Url.getClient().create(Api.class);
    }

    /**
     * The category's sub-categories as chips; the one named as the screen's title is marked.
     */
    void getSubCategories() {
        Call<Response_home> call;
        if (come_from.equals("business")) {
            call = api().businessSubVideoCatList(token(), "", catnameid);
        } else if (come_from.equals("political")) {
            call = api().politicalSubVideoCatList(token(), "", catnameid);
        } else if (come_from.equals("general")) {
            call = api().generalSubVideoCatList(token(), "", catnameid);
        } else {
            call = api().festivaslSubVideoCatList(token(), "", catnameid);
        }
        call.enqueue(new Callback<Response_home>() {
            @Override
            public void onResponse(Call<Response_home> call, Response<Response_home> response) {
                // Chips appear only when the result is "1" and at least one sub-category comes
                // back; otherwise rv_sub_cat keeps its layout visibility, and a failed request
                // changes nothing.
                if (response.body() != null && "1".equals(response.body().getResult()) && response.body().getRecords() != null
                        && response.body().getRecords().getData() != null && response.body().getRecords().getData().size() > 0) {
                    rv_sub_cat.setVisibility(View.VISIBLE);
                    rv_sub_cat.setAdapter(new AdapterSubCatList(context, response.body().getRecords().getData(), childitemtittle, come_from));
                }
            }

            @Override
            public void onFailure(Call<Response_home> call, Throwable t) {
            }
        });
    }

    /**
     * Loads the category's videos again in the stored language; the language popup calls it.
     */
    public void loadList() {
        // Read again on each call, so a language just stored by the popup takes effect on this
        // reload.
        language = SharedPrefrenceConfig.getPrefString(context, Constance.language, "");
        // Other screens store the "All" choice as "All", this one's popup as "": both mean no filter.
        if (language.equals("All")) {
            language = "";
        }
        if (come_from.equals("business")) {
            getBusinessVideolist();
        } else if (come_from.equals("political")) {
            getPoliticalVideolist();
        } else if (come_from.equals("general")) {
            getGeneralVideolist();
        } else {
            getFestivalvideolist();
        }
    }

    public void getFestivalvideolist() {
        // Festival and political calls pass language before subcateid, while business and general
        // pass it after; each order matches its own Api method.
        getVideos(api().festivalVideoList(token(), catnameid, language, subcateid));
    }

    public void getBusinessVideolist() {
        getVideos(api().businessVideoList(token(), catnameid, subcateid, language));
    }

    public void getGeneralVideolist() {
        getVideos(api().getGeneratlsingleListVideo(token(), catnameid, subcateid, language));
    }

    public void getPoliticalVideolist() {
        getVideos(api().political_videolist(token(), catnameid, language, subcateid));
    }

    void getVideos(Call<List_of_Video_Category_Name> call) {
        // The dialog cannot be cancelled, so both callbacks dismiss it.
        final ProgressDialog progressDialog = ActivityViewAllList.showLoading(context);
        call.enqueue(new Callback<List_of_Video_Category_Name>() {
            @Override
            public void onResponse(Call<List_of_Video_Category_Name> call, Response<List_of_Video_Category_Name> response) {
                progressDialog.dismiss();
                // A result of "1" means success; another result with a body shows the server's
                // message; a null body only dismisses the dialog and leaves the grid as it was.
                if (response.body() != null && "1".equals(response.body().getResult())) {
                    videos = new ArrayList<>();
                    if (response.body().getRecords() != null && response.body().getRecords().getData() != null) {
                        videos.addAll(response.body().getRecords().getData());
                    }
                    // The adapter is set even for an empty list, so the previous grid is cleared.
                    rv_singlevideoitems.setAdapter(new AdapterSingleVideoList(context, videos));
                    if (videos.size() > 0) {
                        VideoCategoriesData first = videos.get(0);
                        // The first video is selected and starts playing at once, so Next works
                        // without a tap on the grid.
                        setselectedvideo(first.getVideo_url(), first.getImage_type(), first.getHashtag(), first.getCaption());
                    } else {
                        // Nothing is left for Next to hand on.
                        iv_videoshow.stopPlayback();
                        iv_vp_play.setVisibility(View.GONE);
                        tv_novideo.setVisibility(View.VISIBLE);
                        // An empty path makes next show "No video found" instead of opening the
                        // post screen.
                        selectedvideopath = "";
                    }
                } else if (response.body() != null) {
                    Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List_of_Video_Category_Name> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(context, "Check your internet connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Plays the chosen video and keeps it, with its type, hashtags and caption, for Next.
     */
    public void setselectedvideo(String video, String imagetype, String hashtag, String caption) {
        tv_novideo.setVisibility(View.GONE);
        // The play button stays hidden because start is called right below; onCompletion shows it
        // again.
        iv_vp_play.setVisibility(View.GONE);
        selectedvideopath = video;
        mtype = imagetype;
        // Hashtags and caption travel through static Constance fields shared across screens, not
        // as intent extras.
        Constance.hashtag_list = hashtag;
        Constance.caption = caption;
        iv_videoshow.setVideoPath(video);
        iv_videoshow.start();
    }

    /**
     * Hands the chosen video on to the post screen, which keeps a "Paid" one for the premium plan.
     */
    void next() {
        // Guards against Next being pressed before any video has been selected, or after an empty
        // result.
        if (selectedvideopath == null || selectedvideopath.equals("")) {
            Toast.makeText(context, "No video found", Toast.LENGTH_SHORT).show();
            return;
        }
        // Pausing stops the video from playing on behind the next screen.
        iv_videoshow.pause();
        Constance.activityName = come_from;
        // Overwrites the same Constance.ComeFrom that onCreate read to choose the section.
        Constance.ComeFrom = "video";
        Constance.FromSinglecatActivity = selectedvideopath;
        Constance.img_type = mtype;
        Intent intent = new Intent(context, ActivityCreatePost.class);
        intent.putExtra("categoryid", catnameid);
        intent.putExtra("categoryname", childitemtittle);
        startActivity(intent);
    }
}
