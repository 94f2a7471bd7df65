/*
 * Exercises the browsing screens against the local backend server with a signed-in user. It covers
 * the section view-all list, a category's template grid and its sub-category chips, search, the
 * language filter, the next button's routing to the editor or the post screen, and the tutorial
 * list. Each test builds activities with Robolectric and waits with list() until a RecyclerView
 * holds the expected number of items and has at least one row view. It then clicks rows and checks
 * the next started intent, or the last request the server recorded for an endpoint.
 */
package com.elrira.elrira;

import static com.elrira.elrira.BackendRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.elrira.elrira.Activities.ActivityCreatePost;
import com.elrira.elrira.Activities.ActivityHowToUse;
import com.elrira.elrira.Activities.ActivitySingleCategoyList;
import com.elrira.elrira.Activities.ActivityViewAllList;
import com.elrira.elrira.Activities.YoutubeActivity;
import com.elrira.elrira.Adapters.AdapterSubFestivalList;
import com.elrira.elrira.Adapters.AdapterTutorial;
import com.elrira.elrira.ModelRetrofit.CategoriesData;
import com.elrira.elrira.Utills.Constance;
import com.elrira.elrira.Utills.SharedPrefrenceConfig;
import com.example.custompic.ui.MainActivityCustom;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** Browsing, signed in against the backend stand-in: the section lists, a category's templates, the tutorial. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    /**
     * Resets the server's data before each test; signIn uses it to make a fresh user.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void signIn() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        SharedPrefrenceConfig.saveStringPreferance(app, Constance.CToken, backend.signedUp("Asha", "9876543210"));
        // The token under Constance.CToken and checkLogin true are what the screens check for a
        // signed-in user; the editor test later sets checkLogin to false to act as a guest.
        SharedPrefrenceConfig.savebooleanPreferance(app, "checkLogin", true);
        // Android creates the app's providers when it starts; Robolectric only on first use.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.elrira.elrira.com.squareup.picasso");
    }

    /**
     * Waits until the adapter holds exactly count items and at least one row view exists, then
     * returns the list so callers can click rows; idleUntil fails after 10 s.
     */
    static RecyclerView list(Activity activity, int id, int count) {
        RecyclerView rv = activity.findViewById(id);
        idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count && rv.getChildCount() > 0);
        return rv;
    }

    @Test
    public void viewAllOpensACategoryWhoseChipNarrowsItsTemplates() {
        Activity all = Robolectric.buildActivity(ActivityViewAllList.class,
                new Intent().putExtra("parentname", "General")).setup().get();
        // Opens the first of the three General categories; its click should start the
        // single-category screen with catType "general".
        list(all, R.id.rv_viewalllist, 3).getChildAt(0).performClick();
        Intent open = shadowOf(all).getNextStartedActivity();
        assertEquals(ActivitySingleCategoyList.class.getName(), open.getComponent().getClassName());
        assertEquals("general", open.getStringExtra("catType"));

        ActivitySingleCategoyList single = Robolectric.buildActivity(ActivitySingleCategoyList.class, open).setup().get();
        list(single, R.id.rv_singlecatlist, 1);
        // Checks the request the screen made for the opened category's images, by the category id
        // it sent.
        assertEquals("21", backend.server().lastRequest("general_category/general_images_list").get("general_image_category_id"));
        list(single, R.id.rv_sub_cat, 1).getChildAt(0).performClick();
        // After the chip tap the test waits on the request itself, since the new subcategory id is
        // all it checks.
        idleUntil(() -> "31".equals(backend.server().lastRequest("general_category/general_images_list").get("general_image_subcategory_id")));
    }

    @Test
    public void searchFiltersTheSectionByName() {
        ActivityViewAllList all = Robolectric.buildActivity(ActivityViewAllList.class,
                new Intent().putExtra("parentname", "Festival")).setup().get();
        list(all, R.id.rv_viewalllist, 3);
        // The search icon brings up the search field; setting its text makes the screen attach a
        // suggestions adapter, which the wait below watches for.
        all.findViewById(R.id.iv_search).performClick();
        AutoCompleteTextView et_search = all.findViewById(R.id.et_search);
        et_search.setText("Holi");
        idleUntil(() -> et_search.getAdapter() != null);
        assertEquals("Holi", et_search.getAdapter().getItem(0));
        // The search action narrows the three festivals to the one named Holi; closing search
        // brings all three back.
        et_search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        list(all, R.id.rv_viewalllist, 1);
        all.findViewById(R.id.iv_close).performClick();
        list(all, R.id.rv_viewalllist, 3);
    }

    @Test
    public void theLanguageFilterAndAFestivalsSubCategoryNarrowTheImages() {
        // Sets the language choices the screen offers; the click below picks the third row of the
        // popup.
        Constance.selectedLanguagelist = new ArrayList<>(Arrays.asList("All", "English", "Hindi"));
        Intent festival = new Intent().putExtra("catType", "festival").putExtra("catnameid", "1");
        ActivitySingleCategoyList single = Robolectric.buildActivity(ActivitySingleCategoyList.class, festival).setup().get();
        list(single, R.id.rv_singlecatlist, 2);
        single.findViewById(R.id.iv_al_language).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Robolectric does not lay out a popup's content, so it is measured at 400 px wide and up
        // to 800 px tall and laid out to give its list row views.
        popup.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        popup.layout(0, 0, 400, popup.getMeasuredHeight());
        ((RecyclerView) popup.findViewById(R.id.rv_cat_dd_raw)).getChildAt(2).findViewById(R.id.tv_dd_cat_name).performClick();
        // One chosen language narrows the festival's two images to one.
        list(single, R.id.rv_singlecatlist, 1);
        // The view-all screen's popup stores "All" as "All": no filter either.
        SharedPrefrenceConfig.saveStringPreferance(single, Constance.language, "All");
        // loadList reloads with the stored language, and "All" brings both images back.
        single.loadList();
        list(single, R.id.rv_singlecatlist, 2);

        // The festival view-all's second tab lists the sub-categories of all festivals; one opens its festival's images.
        ActivityViewAllList all = Robolectric.buildActivity(ActivityViewAllList.class,
                new Intent().putExtra("parentname", "Festival")).setup().get();
        RecyclerView rv = list(all, R.id.rv_viewalllist, 3);
        // This tab switches the same RecyclerView to AdapterSubFestivalList, so the wait is on the
        // adapter type rather than on a count.
        all.findViewById(R.id.ll_as_category).performClick();
        idleUntil(() -> rv.getAdapter() instanceof AdapterSubFestivalList && rv.getChildCount() > 0);
        rv.getChildAt(0).performClick();
        Intent sub = shadowOf(all).getNextStartedActivity();
        assertEquals("FestivalSubCat", sub.getStringExtra("catType"));
        // catnameid carries the sub-category's own id, yet the images request below sends its
        // parent festival's id as festival_image_category_id.
        assertEquals("11", sub.getStringExtra("catnameid"));
        single = Robolectric.buildActivity(ActivitySingleCategoyList.class, sub).setup().get();
        list(single, R.id.rv_singlecatlist, 1);
        assertEquals("1", backend.server().lastRequest("festival_category/festival_images_list").get("festival_image_category_id"));
    }

    @Test
    public void nextOpensAnEditableTemplateInTheEditorAndHandsAPaidImageToThePostScreen() {
        // A business category given only by extras, with no view-all screen before it.
        Intent shop = new Intent().putExtra("catType", "business").putExtra("catnameid", "41").putExtra("childitemtittle", "Shop");
        ActivitySingleCategoyList single = Robolectric.buildActivity(ActivitySingleCategoyList.class, shop).setup().get();
        RecyclerView grid = list(single, R.id.rv_singlecatlist, 2);
        // In the grid's first state, next opens the editor, and the template's data travels as
        // JSON text in mainDataFile.
        single.findViewById(R.id.ll_next_singlecatlist).performClick();
        Intent editor = shadowOf(single).getNextStartedActivity();
        assertEquals(MainActivityCustom.class.getName(), editor.getComponent().getClassName());
        assertTrue(editor.getStringExtra("mainDataFile").contains("\"zip\":\"shop1\""));

        // After tapping the second image, next goes to the post screen instead; the choice is
        // passed through the static Constance fields, not through extras.
        grid.getChildAt(1).performClick();
        single.findViewById(R.id.ll_next_singlecatlist).performClick();
        Intent post = shadowOf(single).getNextStartedActivity();
        assertEquals(ActivityCreatePost.class.getName(), post.getComponent().getClassName());
        assertEquals("Paid", Constance.img_type);
        assertTrue(Constance.FromSinglecatActivity.endsWith("/files/blue.png"));

        // A guest is asked to sign in first.
        SharedPrefrenceConfig.savebooleanPreferance(single, "checkLogin", false);
        single.findViewById(R.id.ll_next_singlecatlist).performClick();
        // With checkLogin false, no activity starts.
        assertNull(shadowOf(single).getNextStartedActivity());
    }

    @Test
    public void theTutorialPlaysTheTappedVideo() {
        Activity howTo = Robolectric.buildActivity(ActivityHowToUse.class).setup().get();
        // Tapping the first tutorial row starts YoutubeActivity with that row's video id and title
        // as extras.
        list(howTo, R.id.rv_use, 2).getChildAt(0).performClick();
        Intent play = shadowOf(howTo).getNextStartedActivity();
        assertEquals(YoutubeActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("dQw4w9WgXcQ", play.getStringExtra("video_id"));
        assertEquals("Make your first post", play.getStringExtra("video_title"));

        // A tutorial given as a YouTube link plays by the link's video id.
        CategoriesData link = new CategoriesData();
        // Only the link is set; the id is taken from its v parameter, so "watch?v=M7lc1UVf-VE&t=5"
        // yields "M7lc1UVf-VE" without the "&t=5".
        link.setYoutube_link("https://www.youtube.com/watch?v=M7lc1UVf-VE&t=5");
        AdapterTutorial adapter = new AdapterTutorial(howTo, new ArrayList<>(Arrays.asList(link)));
        // The FrameLayout only serves as the parent for inflating the row; the holder is bound and
        // clicked without any RecyclerView.
        AdapterTutorial.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(howTo), 0);
        adapter.onBindViewHolder(row, 0);
        row.itemView.performClick();
        assertEquals("M7lc1UVf-VE", shadowOf(howTo).getNextStartedActivity().getStringExtra("video_id"));
    }
}
