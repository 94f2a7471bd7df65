/*
 * Checks the signed-in home tab and the template screens it leads to, under Robolectric against
 * BackendRule's server. Tests either open ActivityHome through home(), which stores the login flag
 * and token before setup, or build the template activities directly after filling the static
 * Constance lists those screens read. Because Constance fields are static and shared by every
 * test, several tests set or restore them explicitly. Helpers wait until a list is bound with an
 * expected count, pull the next started intent of a class, read the model Glide was asked to load,
 * and find running Timer threads.
 */
package com.elrira.elrira;

import static com.elrira.elrira.BackendRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elrira.elrira.Activities.ActivityCreatePost;
import com.elrira.elrira.Activities.ActivityHome;
import com.elrira.elrira.Activities.ActivitySignIn;
import com.elrira.elrira.Activities.ActivitySingleCategoyList;
import com.elrira.elrira.Activities.ActivitySingleCategoyList_home;
import com.elrira.elrira.Activities.ActivityViewAllList;
import com.elrira.elrira.Activities.ActivityViewAllList_Home;
import com.elrira.elrira.Adapters.AdapterNewHome;
import com.elrira.elrira.ModelRetrofit.model_home_data;
import com.elrira.elrira.ModelRetrofit.model_home_data_homepage_images;
import com.elrira.elrira.ModelRetrofit.model_home_data_homepage_videos;
import com.elrira.elrira.Utills.Constance;
import com.elrira.elrira.Utills.SharedPrefrenceConfig;
import com.example.custompic.ui.MainActivityCustom;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

/** The home tab of a signed-in user against the backend stand-in, and the home templates it opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {
    @Rule
    public BackendRule backend = new BackendRule();
    /**
     * The Robolectric application, used for preferences and for building adapters.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void providers() {
        // Registers Picasso's content provider under this authority before each test, so code that
        // uses Picasso finds it set up.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.elrira.elrira.com.squareup.picasso");
    }

    /**
     * Saves the login flag and the token first, so the home is set up as a signed-in user with
     * that token. setup() takes the activity through create, start and resume.
     */
    private ActivityHome home(String token) {
        SharedPrefrenceConfig.savebooleanPreferance(context, "checkLogin", true);
        SharedPrefrenceConfig.saveStringPreferance(context, Constance.CToken, token);
        return Robolectric.buildActivity(ActivityHome.class).setup().get();
    }

    private static Intent started(Activity activity, Class<?> type) {
        // Drains the started-activity queue until an intent for the class turns up, and returns
        // null if none does. Intents for other classes met on the way are consumed and lost, so
        // each call takes one start.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) return next;
        }
        return null;
    }

    private static RecyclerView shown(Activity activity, int id, int count) {
        RecyclerView rv = activity.findViewById(id);
        // Waits for an adapter holding exactly count items and for at least one child laid out, so
        // callers can click or read children at once.
        idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count && rv.getChildCount() > 0);
        return rv;
    }

    /** What Glide was last asked to load into the view, or null. */
    static Object glideModel(View view) throws Exception {
        Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        if (request == null) return null;
        // The model is read by reflection from whichever request class Glide stored in the view's
        // tag.
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }

    /** The threads of the java.util.Timers now running. */
    private static Set<Thread> timers() {
        // java.util.Timer names its default thread Timer- plus a serial number, so the prefix
        // finds those threads.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).collect(Collectors.toSet());
    }

    @Test
    public void theHomeTabShowsTheFeedPageByPageAndItsViewAll() {
        // One row a page: the home list and the general grid reach their last rows by their next pages.
        backend.server().data().pageSize = 1;
        // Set so the test can see the first open show its popup and clear the flag.
        Constance.isFirstTimeOpen = true;
        // Timer threads before the home opens; what is new afterwards was started by the home.
        Set<Thread> before = timers();
        ActivityHome home = home(backend.signedUp("Asha", "9876500011"));
        shown(home, R.id.rv_list, 3);
        shown(home, R.id.rv_general, 3);
        shown(home, R.id.rv_home_festival, 2);
        assertEquals(3, ((ViewPager) home.findViewById(R.id.vp_home)).getAdapter().getCount());
        assertEquals("9000000001", Constance.mobileNo);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertFalse(Constance.isFirstTimeOpen);

        Set<Thread> bannerTimer = timers();
        bannerTimer.removeAll(before);
        // Exactly one new Timer thread: the banner's.
        assertEquals(1, bannerTimer.size());

        // Back from a tab kept on the back stack, the home tab shows its feed once; the banner
        // timer of the view that went ends with that view.
        home.findViewById(R.id.ll_bnav_profile).performClick();
        // Idling commits the tab switch, so the home view is torn down before the wait below.
        shadowOf(Looper.getMainLooper()).idle();
        // The thread stops asynchronously, hence idleUntil rather than a single check.
        idleUntil(() -> bannerTimer.stream().noneMatch(Thread::isAlive));
        home.getSupportFragmentManager().popBackStack();
        shadowOf(Looper.getMainLooper()).idle();
        shown(home, R.id.rv_list, 3);
        // Waits for the second request to homepage/new_homepage, the reload on return, then checks
        // the list again so rows from that reply are counted too.
        idleUntil(() -> backend.server().requests().stream().filter(r -> r.path.equals("homepage/new_homepage")).count() == 2);
        shown(home, R.id.rv_list, 3);
        assertEquals(3, ((ViewPager) home.findViewById(R.id.vp_home)).getAdapter().getCount());
        home.findViewById(R.id.tv_all_general).performClick();
        // The general section's view-all opens the full list with General as its parent name.
        assertEquals("General", started(home, ActivityViewAllList.class).getStringExtra("parentname"));
    }

    @Test
    public void theCategoryTabListsTheSectionsAndOpensTheirFullLists() {
        ActivityHome home = home(backend.signedUp("Asha", "9876500013"));
        home.findViewById(R.id.ll_bnav_category).performClick();
        // The tab click commits a fragment, so the looper is idled before the lists are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        shown(home, R.id.rv_cat_general, 3);
        // Tapping the first festival row must open the single-category list with that row's type
        // and id.
        shown(home, R.id.rv_home_festival, 3).getChildAt(0).performClick();
        Intent festival = started(home, ActivitySingleCategoyList.class);
        assertEquals("festival", festival.getStringExtra("catType"));
        assertEquals("1", festival.getStringExtra("catnameid"));
        assertEquals("Category", home.tv_titletoolbar.getText().toString());
        home.findViewById(R.id.rl_businesscategory).performClick();
        assertEquals("Business", started(home, ActivityViewAllList.class).getStringExtra("parentname"));
    }

    @Test
    public void aSectionWithOnlyVideosShowsThemInItsViewAll() {
        model_home_data_homepage_videos video = new model_home_data_homepage_videos();
        video.setVideo_url("http://127.0.0.1/clip.mp4");
        // The view-all screen reads these static lists, not its intent: no images, no editable
        // templates and one video.
        Constance.homeDataList = new ArrayList<>();
        Constance.homeDataListEditable = new ArrayList<>();
        Constance.homeDataList_video = new ArrayList<>(Arrays.asList(video));
        Activity all = Robolectric.buildActivity(ActivityViewAllList_Home.class, new Intent().putExtra("childitemtittle", "Clips")).setup().get();
        assertEquals(View.VISIBLE, all.findViewById(R.id.rv_singlevideolist).getVisibility());
        assertEquals(View.GONE, all.findViewById(R.id.rv_singlecatlist).getVisibility());

        // A section without an editable list at all opens the same way, and so does its template screen.
        Constance.homeDataListEditable = null;
        all = Robolectric.buildActivity(ActivityViewAllList_Home.class, new Intent().putExtra("childitemtittle", "Clips")).setup().get();
        assertEquals(View.VISIBLE, all.findViewById(R.id.rv_singlevideolist).getVisibility());
        Robolectric.buildActivity(ActivitySingleCategoyList_home.class, new Intent().putExtra("typee", "video")).setup();
        // Restores an empty list, so later tests do not meet the null.
        Constance.homeDataListEditable = new ArrayList<>();
    }

    @Test
    public void theHomeTemplateScreensShowAFreeUserTheBanner() {
        Constance.homeDataList = new ArrayList<>();
        Constance.homeDataList_video = new ArrayList<>();
        // show_ads is static; the finally block resets it even when an assertion fails, so later
        // tests run without ads.
        Constance.show_ads = true;
        try {
            Activity all = Robolectric.buildActivity(ActivityViewAllList_Home.class, new Intent().putExtra("childitemtittle", "Clips")).setup().get();
            assertTrue(((ViewGroup) all.findViewById(R.id.ll_adview)).getChildAt(0) instanceof AdView);
            Activity single = Robolectric.buildActivity(ActivitySingleCategoyList_home.class, new Intent().putExtra("typee", "image")).setup().get();
            assertTrue(((ViewGroup) single.findViewById(R.id.ll_adview)).getChildAt(0) instanceof AdView);
        } finally {
            Constance.show_ads = false;
        }
    }

    @Test
    public void aProfileReplyAfterTheScreenIsLeftShowsNoDialog() throws Exception {
        // Taken through destroy before the call, so the reply comes to a screen that is gone.
        ActivityViewAllList_Home all = Robolectric.buildActivity(ActivityViewAllList_Home.class,
                new Intent().putExtra("childitemtittle", "Clips")).setup().pause().stop().destroy().get();
        // A session that has expired, whose reply comes only once the user has left.
        SharedPrefrenceConfig.saveStringPreferance(context, Constance.CToken, "stale");
        all.getprofiledetails();
        // Waits for the request to reach the server, sleeps so the reply can come back on the
        // network thread, then idles to run its callback.
        idleUntil(() -> backend.server().lastRequest("user/profile") != null);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        // The expired session must not raise a dialog on the destroyed screen.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void nextHandsOnTheTemplateThePreviewShowsAfterATabTapOrALanguagePick() {
        SharedPrefrenceConfig.savebooleanPreferance(context, "checkLogin", true);
        // TypeToken keeps the generic list type, so Gson builds a list of image models rather than
        // maps.
        Type list = new TypeToken<ArrayList<model_home_data_homepage_images>>() {}.getType();
        Constance.homeDataList = new Gson().fromJson("[{id:'1',image_url:'a.png',image_type:'Free',language:'Hindi'},{id:'2',image_url:'b.png',image_type:'Paid',language:'English'}]", list);
        Constance.homeDataListEditable = new Gson().fromJson("[{id:'3',language:'Hindi'},{id:'4',language:'English'}]", list);
        Constance.homeDataList_video = new ArrayList<>();
        // The second image opened, then the image tab: the preview and next both go back to the first image.
        ActivitySingleCategoyList_home single = Robolectric.buildActivity(ActivitySingleCategoyList_home.class,
                new Intent().putExtra("typee", "image").putExtra("selectposition", 1)).setup().get();
        single.findViewById(R.id.ll_as_image).performClick();
        single.findViewById(R.id.ll_next_singlecatlist).performClick();
        // categoryid is the id of the first image, 1, not that of the image at the opening
        // position.
        assertEquals("1", started(single, ActivityCreatePost.class).getStringExtra("categoryid"));
        assertEquals("a.png", Constance.FromSinglecatActivity);
        assertEquals("Free", Constance.img_type);
        // Images narrowed to English: next hands on the English one that the preview shows.
        SharedPrefrenceConfig.saveStringPreferance(single, Constance.language, "English");
        // loadList rebuilds the list from the stored language, so it runs after the preference
        // write.
        single.loadList();
        single.findViewById(R.id.ll_next_singlecatlist).performClick();
        assertEquals("b.png", Constance.FromSinglecatActivity);

        // Editable templates narrowed to English: the editor gets the English one that the preview shows.
        single.findViewById(R.id.ll_as_editable_image).performClick();
        SharedPrefrenceConfig.saveStringPreferance(single, Constance.language, "English");
        single.loadList();
        single.findViewById(R.id.ll_next_singlecatlist).performClick();
        // The editor gets the whole template as JSON in mainDataFile; id 4 is the English editable
        // template.
        assertTrue(started(single, MainActivityCustom.class).getStringExtra("mainDataFile").contains("\"id\":\"4\""));
    }

    @Test
    public void aHomeReplyWithoutResultSignsOut() {
        // A token the server does not know, so the home reply has no result.
        ActivityHome home = home("stale");
        // The home finishes once it has signed out, so this is the point to check the rest.
        idleUntil(home::isFinishing);
        assertTrue(started(home, ActivitySignIn.class) != null);
        assertFalse(SharedPrefrenceConfig.getPrefBoolean(context, "checkLogin", false));
        // Signing out clears both the login flag and the stored token, which reads back empty.
        assertEquals("", new SharedPrefrenceConfig(context).getapitoken().getApi_token());
    }

    @Test
    public void aHomeTemplateGoesOnToThePostScreenAndAVideoKeepsItsOwnTitle() {
        ActivityHome home = home(backend.signedUp("Asha", "9876500012"));
        // The image strip nested inside the first home row.
        RecyclerView strip = (RecyclerView) shown(home, R.id.rv_list, 3).getChildAt(0).findViewById(R.id.rv_list_img);
        idleUntil(() -> strip.getChildCount() > 0);
        strip.getChildAt(0).performClick();
        Intent open = started(home, ActivitySingleCategoyList_home.class);
        // The click only queues the intent; the screen is built from it here.
        ActivitySingleCategoyList_home single = Robolectric.buildActivity(ActivitySingleCategoyList_home.class, open).setup().get();
        assertEquals("Diwali wishes", ((TextView) single.findViewById(R.id.tv_singlecatname)).getText().toString());
        single.findViewById(R.id.ll_next_singlecatlist).performClick();
        assertTrue(started(single, ActivityCreatePost.class) != null);
        // The path passed on is the served file's full URL, so only its ending is checked.
        assertTrue(Constance.FromSinglecatActivity.endsWith("/files/orange.png"));
        assertEquals("Free", Constance.img_type);

        // The same section opened on its videos shows the video's title, not the first image's.
        Intent videos = new Intent().putExtra("typee", "video").putExtra("childitemtittle", "Diwali");
        // This intent is built by hand with typee video, so the title must come from the section's
        // video.
        single = Robolectric.buildActivity(ActivitySingleCategoyList_home.class, videos).setup().get();
        assertEquals("Diwali video", ((TextView) single.findViewById(R.id.tv_singlecatname)).getText().toString());

        // An editable template opens in the template editor.
        RecyclerView editable = (RecyclerView) shown(home, R.id.rv_list, 3).getChildAt(1).findViewById(R.id.rv_list_img);
        idleUntil(() -> editable.getChildCount() > 0);
        editable.getChildAt(0).performClick();
        single = Robolectric.buildActivity(ActivitySingleCategoyList_home.class, started(home, ActivitySingleCategoyList_home.class)).setup().get();
        single.findViewById(R.id.ll_next_singlecatlist).performClick();
        assertTrue(started(single, MainActivityCustom.class).getStringExtra("mainDataFile").contains("shop1"));
    }

    @Test
    public void aRecycledHomeRowShowsItsOwnHeaderAndNoOtherCategorysStrip() {
        Gson gson = new Gson();
        AdapterNewHome adapter = new AdapterNewHome(context, new ArrayList<>(Arrays.asList(
                gson.fromJson("{\"name\":\"Diwali\",\"is_new\":\"0\",\"type\":\"festival\",\"homepage_images\":[{\"image_url\":\"x.png\"}]}", model_home_data.class),
                gson.fromJson("{\"name\":\"Soon\",\"is_new\":\"0\",\"type\":\"festival\"}", model_home_data.class))));
        AdapterNewHome.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        View view = ((RecyclerView.ViewHolder) row).itemView;
        adapter.onBindViewHolder(row, 0);
        // The list recycles the row for the empty category: no strip of Diwali stays in it.
        adapter.onBindViewHolder(row, 1);
        // A null adapter, not just an empty one, shows the first binding's strip was dropped.
        assertNull(((RecyclerView) view.findViewById(R.id.rv_list_img)).getAdapter());
        // And back for Diwali: its name shows again.
        adapter.onBindViewHolder(row, 0);
        // The name hidden for the empty category must be shown again.
        assertEquals(View.VISIBLE, view.findViewById(R.id.tv_cat_name).getVisibility());
    }

    @Test
    public void aGreetingStripShowsItsEditableTemplatesAndOpensTheImageATileShows() throws Exception {
        // A bare AppCompatActivity hosts the strip, so clicks record their started intents on it.
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        String image = backend.server().url() + "files/pink.png";
        ArrayList<model_home_data_homepage_images> cards = new ArrayList<>(Arrays.asList(new Gson().fromJson(
                "{\"title\":\"Thanks\",\"image_url\":\"" + image + "\",\"image2_url\":\"\"}", model_home_data_homepage_images.class)));
        // An empty outer adapter is needed only because AdapterHomeCatImage is an inner class that
        // takes an enclosing instance.
        AdapterNewHome home = new AdapterNewHome(activity, new ArrayList<>());

        // A greeting section with editable templates only: its strip shows them.
        AdapterNewHome.AdapterHomeCatImage strip = home.new AdapterHomeCatImage(activity, new ArrayList<>(), cards, new ArrayList<>(), "greeting", "editable");
        AdapterNewHome.AdapterHomeCatImage.ItemviewHolder tile = strip.onCreateViewHolder(new LinearLayout(activity), 0);
        strip.onBindViewHolder(tile, 0);
        assertEquals(image, glideModel(((RecyclerView.ViewHolder) tile).itemView.findViewById(R.id.riv_singlecatlistitem)));

        // A greeting image whose second image is empty shows its image and opens with it.
        strip = home.new AdapterHomeCatImage(activity, cards, new ArrayList<>(), new ArrayList<>(), "greeting", "simple");
        tile = strip.onCreateViewHolder(new LinearLayout(activity), 0);
        strip.onBindViewHolder(tile, 0);
        ((RecyclerView.ViewHolder) tile).itemView.performClick();
        // The tile's click starts the single-category screen with the card's image in
        // homeimageurl, even though image2_url is empty.
        assertEquals(image, started(activity, ActivitySingleCategoyList_home.class).getStringExtra("homeimageurl"));
    }
}
