/*
 * Drives the video screens end to end against the backend rule. It covers the video tab of
 * ActivityHome with its festival and business lists, and ActivitySingleVideoList with its
 * sub-category chips, language popup and player. It also covers the home section's view-all into
 * ActivitySingleCategoyList_home and the hand-off of a chosen video to ActivityCreatePost. Screens
 * pass their choices through static fields of Constance, so tests set those fields before building
 * an activity and read them after a click. The list helper waits until a RecyclerView holds and
 * lays out the expected number of rows, which is how each step knows the backend reply has
 * arrived.
 */
package com.elrira.elrira;

import static com.elrira.elrira.BackendRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elrira.elrira.Activities.ActivityCreatePost;
import com.elrira.elrira.Activities.ActivityHome;
import com.elrira.elrira.Activities.ActivitySingleCategoyList_home;
import com.elrira.elrira.Activities.ActivitySingleVideoList;
import com.elrira.elrira.Activities.ActivityViewAllList_Home;
import com.elrira.elrira.Adapters.AdapterVideoListAll;
import com.elrira.elrira.ModelRetrofit.VideoHomeData;
import com.elrira.elrira.ModelRetrofit.model_home_data;
import com.elrira.elrira.Utills.Constance;
import com.elrira.elrira.Utills.SharedPrefrenceConfig;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** The video tab, a video category's list and player, and the chosen video going on to the post screen. */
@RunWith(RobolectricTestRunner.class)
public class VideosTest {
    @Rule
    public BackendRule backend = new BackendRule();
    final Context app = RuntimeEnvironment.getApplication();

    /**
     * Each test starts signed in as a fresh backend user, with no language filter stored and
     * Picasso's content provider set up.
     */
    @Before
    public void signIn() {
        SharedPrefrenceConfig.saveStringPreferance(app, Constance.CToken, backend.signedUp("Asha", "9876543210"));
        SharedPrefrenceConfig.savebooleanPreferance(app, "checkLogin", true);
        SharedPrefrenceConfig.saveStringPreferance(app, Constance.language, "");
        Robolectric.setupContentProvider(PicassoProvider.class, "com.elrira.elrira.com.squareup.picasso");
    }

    /**
     * Waits until the adapter reports count items and that many children are laid out, so a count
     * of 0 also waits for the list to empty after a new reply.
     */
    static RecyclerView list(View root, int id, int count) {
        RecyclerView rv = root.findViewById(id);
        idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count && rv.getChildCount() == count);
        return rv;
    }

    /** The category screen as a tile of the video tab opens it. */
    ActivitySingleVideoList open(String comeFrom, String catnameid, String subcateid) {
        // ActivitySingleVideoList reads this static field while it sets up, so it is set before
        // the activity is built.
        Constance.ComeFrom = comeFrom;
        Intent intent = new Intent().putExtra("childitemtittle", "Diwali offers").putExtra("catnameid", catnameid).putExtra("subcateid", subcateid);
        return Robolectric.buildActivity(ActivitySingleVideoList.class, intent).setup().get();
    }

    /**
     * The path the screen's VideoView was given, as recorded by its shadow.
     */
    static String playing(ActivitySingleVideoList screen) {
        return shadowOf((VideoView) screen.findViewById(R.id.iv_videoshow)).getVideoPath();
    }

    @Test
    public void theVideoTabListsEachSectionsCategoriesAndOpensOne() throws Exception {
        new StartSignInTest().forgetEarlierActivities();
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        home.findViewById(R.id.ll_bnav_video).performClick();
        // Idling lets the click's queued work on the main looper finish before the tab's views are
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View tab = home.findViewById(R.id.main_framelayout);
        // The festival tab opens first, with the coming festivals only.
        list(tab, R.id.rv_viewalllist, 2);
        assertTrue(home.iv_nav_video.isSelected());
        assertFalse(home.iv_nav_home.isSelected());
        home.findViewById(R.id.ll_businessvideo).performClick();
        // Earlier starts are dropped so that the next started activity is the one the tapped tile
        // opens.
        shadowOf(home).clearNextStartedActivities();
        list(tab, R.id.rv_viewalllist, 3).getChildAt(0).performClick();

        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivitySingleVideoList.class.getName(), open.getComponent().getClassName());
        ActivitySingleVideoList screen = Robolectric.buildActivity(ActivitySingleVideoList.class, open).setup().get();
        list(screen.getWindow().getDecorView(), R.id.rv_singlevideoitems, 1);
        // The tapped tile's id reaches the backend as business_video_category_id of the list
        // request.
        assertEquals("41", backend.server().lastRequest("business_category/business_video_list").get("business_video_category_id"));
        // The player gets the first video's URL on the backend's base address.
        assertEquals(backend.server().url() + "files/clip.mp4", playing(screen));
    }

    @Test
    public void aFestivalsVideosPlayAndAChipNarrowsThem() {
        ActivitySingleVideoList screen = open("festivalvideo", "1", "1");
        View root = screen.getWindow().getDecorView();
        list(root, R.id.rv_singlevideoitems, 1);
        assertEquals(backend.server().url() + "files/clip.mp4", playing(screen));
        // Loading the list also sets the static caption in Constance.
        assertEquals("Happy Diwali", Constance.caption);

        // The sub-category chip "Diwali offers" has no video: nothing is left to go on with.
        list(root, R.id.rv_sub_cat, 2).getChildAt(1).performClick();
        list(root, R.id.rv_singlevideoitems, 0);
        assertEquals("12", backend.server().lastRequest("festival_category/festival_video_list").get("festival_video_subcategory_id"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_novideo).getVisibility());
        screen.findViewById(R.id.ll_next_singlevideo).performClick();
        assertEquals("No video found", ShadowToast.getTextOfLatestToast());
        // With no video, the next button only shows a toast and starts nothing.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aFestivalsSubCategoryAndTheLanguageNarrowTheList() {
        // A festival's sub-category comes with its own id as catnameid and its festival as subcateid.
        ActivitySingleVideoList screen = open("FestivalSubVideoCate", "11", "1");
        list(screen.getWindow().getDecorView(), R.id.rv_singlevideoitems, 1);
        assertEquals("1", backend.server().lastRequest("festival_category/festival_video_list").get("festival_video_category_id"));
        assertEquals("11", backend.server().lastRequest("festival_category/festival_video_list").get("festival_video_subcategory_id"));

        // The language popup: Hindi leaves no video, and "All" is no filter.
        Constance.selectedLanguagelist = new ArrayList<>(Arrays.asList("All", "English", "Hindi"));
        chooseLanguage(screen, 2);
        list(screen.getWindow().getDecorView(), R.id.rv_singlevideoitems, 0);
        // The chosen row's text is sent as the language parameter of the next list request.
        assertEquals("Hindi", backend.server().lastRequest("festival_category/festival_video_list").get("language"));
        chooseLanguage(screen, 0);
        list(screen.getWindow().getDecorView(), R.id.rv_singlevideoitems, 1);
        // Another screen's popup stores "All" as "All": it is no filter either.
        SharedPrefrenceConfig.saveStringPreferance(app, Constance.language, "All");
        // Counting requests first means the wait below ends only once loadList has sent a new one.
        int sent = backend.server().requests().size();
        screen.loadList();
        idleUntil(() -> backend.server().requests().size() > sent);
        // The stored "All" goes out as an empty language, the same as no filter.
        assertEquals("", backend.server().lastRequest("festival_category/festival_video_list").get("language"));
    }

    @Test
    public void aHomeSectionsVideosOpenInTheHomeTemplateScreen() {
        // The homepage reply the home screen receives, fetched directly with the signed-in token.
        JsonObject reply = backend.server().call("homepage/new_homepage", "api_token", SharedPrefrenceConfig.getPrefString(app, Constance.CToken, ""));
        model_home_data diwali = new Gson().fromJson(reply.getAsJsonObject("homepage_categories").getAsJsonArray("data").get(0), model_home_data.class);
        // What the section's "View all" hands on.
        Constance.homeDataList = diwali.getHomepage_images();
        Constance.homeDataListEditable = diwali.getHomepage_editable();
        Constance.homeDataList_video = diwali.getHomepage_videos();
        ActivityViewAllList_Home all = Robolectric.buildActivity(ActivityViewAllList_Home.class,
                new Intent().putExtra("childitemtittle", "Diwali")).setup().get();
        all.findViewById(R.id.ll_as_video).performClick();
        View tile = list(all.getWindow().getDecorView(), R.id.rv_singlevideolist, 1).getChildAt(0);
        // The section's video is marked premium on its tile.
        assertEquals(View.VISIBLE, tile.findViewById(R.id.rl_premium).getVisibility());
        tile.performClick();

        Intent open = shadowOf(all).getNextStartedActivity();
        assertEquals(ActivitySingleCategoyList_home.class.getName(), open.getComponent().getClassName());
        // The typee extra tells the single-category screen to show videos.
        assertEquals("video", open.getStringExtra("typee"));
        ActivitySingleCategoyList_home single = Robolectric.buildActivity(ActivitySingleCategoyList_home.class, open).setup().get();
        list(single.getWindow().getDecorView(), R.id.rv_singlevideolist, 1);
        // The title joins the section name with the word video, so "Diwali" becomes "Diwali
        // video".
        assertEquals("Diwali video", single.tv_singlecatname.getText().toString());
    }

    /**
     * Opens the language popup and taps the given row; the popup's list must first show all three
     * entries of selectedLanguagelist.
     */
    static void chooseLanguage(ActivitySingleVideoList screen, int row) {
        screen.findViewById(R.id.iv_al_language).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        list(popup, R.id.rv_cat_dd_raw, 3).getChildAt(row).findViewById(R.id.tv_dd_cat_name).performClick();
    }

    @Test
    public void theChosenVideoGoesToThePostWhereAPaidOneNeedsThePlan() {
        // A free account, so the post screen must hold back the download and keep the watermark.
        Constance.isPremium = false;
        ActivitySingleVideoList screen = open("festivalvideo", "2", "2");
        list(screen.getWindow().getDecorView(), R.id.rv_singlevideoitems, 1).getChildAt(0).performClick();
        // Next with a chosen video hands its URL, hashtags and the video mode over through
        // Constance before starting the post screen.
        screen.findViewById(R.id.ll_next_singlevideo).performClick();

        Intent post = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityCreatePost.class.getName(), post.getComponent().getClassName());
        assertEquals("video", Constance.ComeFrom);
        assertEquals(backend.server().url() + "files/clip.mp4", Constance.FromSinglecatActivity);
        assertEquals("#holi", Constance.hashtag_list);
        ActivityCreatePost create = Robolectric.buildActivity(ActivityCreatePost.class, post).setup().get();
        create.findViewById(R.id.ll_download).performClick();
        // Downloading without the plan opens a dialog instead of saving.
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(offer);
        assertEquals(View.VISIBLE, create.findViewById(R.id.iv_wtrmark).getVisibility());
    }

    @Test
    public void aHomeVideoGridKeepsItsDatedTilesAfterATap() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        VideoHomeData diwali = new Gson().fromJson("{\"id\":\"1\",\"name\":\"Diwali\",\"festival_date\":\"2030-11-01\"}", VideoHomeData.class);
        AdapterVideoListAll adapter = new AdapterVideoListAll(activity, new ArrayList<>(Arrays.asList(diwali)), "home");
        AdapterVideoListAll.ViewHolder first = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(first, 0);
        // The tap changes the static ComeFrom, and the check below makes sure tiles created
        // afterwards still get the same row layout as the first one.
        first.itemView.performClick();
        assertEquals("festivalviewall", Constance.ComeFrom);
        // A tile that the grid creates after the tap is dated too (the plain video tile adds a play mark).
        AdapterVideoListAll.ViewHolder later = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        assertEquals(((ViewGroup) first.itemView.findViewById(R.id.ll_main)).getChildCount(),
                ((ViewGroup) later.itemView.findViewById(R.id.ll_main)).getChildCount());
    }
}
