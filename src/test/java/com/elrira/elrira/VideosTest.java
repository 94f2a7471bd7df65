package com.elrira.elrira;

import static com.elrira.elrira.BackendRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elrira.elrira.Activities.ActivityCreatePost;
import com.elrira.elrira.Activities.ActivitySingleVideoList;
import com.elrira.elrira.Fragments.FragmentVideos;
import com.elrira.elrira.Utills.Constance;
import com.elrira.elrira.Utills.SharedPrefrenceConfig;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The video tab, a video category's list and player, and the chosen video going on to the post screen. */
@RunWith(RobolectricTestRunner.class)
public class VideosTest {
    @Rule
    public BackendRule backend = new BackendRule();
    final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() {
        SharedPrefrenceConfig.saveStringPreferance(app, Constance.CToken, backend.signedUp("Asha", "9876543210"));
        SharedPrefrenceConfig.savebooleanPreferance(app, "checkLogin", true);
        SharedPrefrenceConfig.saveStringPreferance(app, Constance.language, "");
    }

    static RecyclerView list(View root, int id, int count) {
        RecyclerView rv = root.findViewById(id);
        idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count && rv.getChildCount() == count);
        return rv;
    }

    /** The category screen as a tile of the video tab opens it. */
    ActivitySingleVideoList open(String comeFrom, String catnameid, String subcateid) {
        Constance.ComeFrom = comeFrom;
        Intent intent = new Intent().putExtra("childitemtittle", "Diwali offers").putExtra("catnameid", catnameid).putExtra("subcateid", subcateid);
        return Robolectric.buildActivity(ActivitySingleVideoList.class, intent).setup().get();
    }

    static String playing(ActivitySingleVideoList screen) {
        return shadowOf((VideoView) screen.findViewById(R.id.iv_videoshow)).getVideoPath();
    }

    @Test
    public void theVideoTabListsEachSectionsCategoriesAndOpensOne() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FragmentVideos()).commitNow();
        View tab = host.findViewById(android.R.id.content);
        // The festival tab opens first, with the coming festivals only.
        list(tab, R.id.rv_viewalllist, 2);
        host.findViewById(R.id.ll_businessvideo).performClick();
        list(tab, R.id.rv_viewalllist, 3).getChildAt(0).performClick();

        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(ActivitySingleVideoList.class.getName(), open.getComponent().getClassName());
        assertEquals("41", open.getStringExtra("catnameid"));
        ActivitySingleVideoList screen = Robolectric.buildActivity(ActivitySingleVideoList.class, open).setup().get();
        list(screen.getWindow().getDecorView(), R.id.rv_singlevideoitems, 1);
        assertEquals("41", backend.server().lastRequest("business_category/business_video_list").get("business_video_category_id"));
        assertEquals(backend.server().url() + "files/clip.mp4", playing(screen));
    }

    @Test
    public void aFestivalsVideosPlayAndAChipNarrowsThem() {
        ActivitySingleVideoList screen = open("festivalvideo", "1", "1");
        View root = screen.getWindow().getDecorView();
        list(root, R.id.rv_singlevideoitems, 1);
        assertEquals(backend.server().url() + "files/clip.mp4", playing(screen));
        assertEquals("Happy Diwali", Constance.caption);

        // The sub-category chip "Diwali offers" has no video: nothing is left to go on with.
        list(root, R.id.rv_sub_cat, 2).getChildAt(1).performClick();
        list(root, R.id.rv_singlevideoitems, 0);
        assertEquals("12", backend.server().lastRequest("festival_category/festival_video_list").get("festival_video_subcategory_id"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_novideo).getVisibility());
        screen.findViewById(R.id.ll_next_singlevideo).performClick();
        assertEquals("No video found", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aFestivalsSubCategoryAndTheLanguageNarrowTheList() {
        // A festival's sub-category comes with its own id as catnameid and its festival as subcateid.
        ActivitySingleVideoList screen = open("FestivalSubVideoCate", "11", "1");
        list(screen.getWindow().getDecorView(), R.id.rv_singlevideoitems, 1);
        assertEquals("1", backend.server().lastRequest("festival_category/festival_video_list").get("festival_video_category_id"));
        assertEquals("11", backend.server().lastRequest("festival_category/festival_video_list").get("festival_video_subcategory_id"));

        SharedPrefrenceConfig.saveStringPreferance(app, Constance.language, "Hindi");
        screen.loadList();
        list(screen.getWindow().getDecorView(), R.id.rv_singlevideoitems, 0);
        // Another screen's popup stores "All" as "All": it is no filter either.
        SharedPrefrenceConfig.saveStringPreferance(app, Constance.language, "All");
        screen.loadList();
        list(screen.getWindow().getDecorView(), R.id.rv_singlevideoitems, 1);
        assertEquals("", backend.server().lastRequest("festival_category/festival_video_list").get("language"));
    }

    @Test
    public void theChosenVideoGoesToThePostWhereAPaidOneNeedsThePlan() {
        Constance.isPremium = false;
        ActivitySingleVideoList screen = open("festivalvideo", "2", "2");
        list(screen.getWindow().getDecorView(), R.id.rv_singlevideoitems, 1).getChildAt(0).performClick();
        screen.findViewById(R.id.ll_next_singlevideo).performClick();

        Intent post = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityCreatePost.class.getName(), post.getComponent().getClassName());
        assertEquals("video", Constance.ComeFrom);
        assertEquals(backend.server().url() + "files/clip.mp4", Constance.FromSinglecatActivity);
        assertEquals("#holi", Constance.hashtag_list);
        ActivityCreatePost create = Robolectric.buildActivity(ActivityCreatePost.class, post).setup().get();
        create.findViewById(R.id.ll_download).performClick();
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(offer);
        assertEquals(View.VISIBLE, create.findViewById(R.id.iv_wtrmark).getVisibility());
    }
}
