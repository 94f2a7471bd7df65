/*
 * Drives ActivityHome under Robolectric against the server that BackendRule runs, covering the
 * home screen's ways into business work. These are the political and post tabs, the sub-category
 * strip adapter, the political tab's handling of an error reply, the home logo, and the
 * add-business form, both as a first-run redirect and inside the profile tab. Each test signs in
 * before it runs and seeds companies with addCompany where it needs them. It then opens the
 * activity and waits with BackendRule.idleUntil until replies have reached the main thread. It
 * asserts on views, and reads backend.server().data() to check what the app saved.
 */
package com.elrira.elrira;

import static com.elrira.elrira.BusinessProfilesTest.addCompany;
import static com.elrira.elrira.BusinessProfilesTest.click;
import static com.elrira.elrira.BusinessProfilesTest.clickRow;
import static com.elrira.elrira.BusinessProfilesTest.open;
import static com.elrira.elrira.BusinessProfilesTest.started;
import static com.elrira.elrira.BusinessProfilesTest.text;
import static com.elrira.elrira.BusinessProfilesTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.elrira.elrira.Activities.ActivityAddBusiness;
import com.elrira.elrira.Activities.ActivityBusinessCategoryList;
import com.elrira.elrira.Activities.ActivityHome;
import com.elrira.elrira.Adapters.AdapterBusinessSubCat;
import com.elrira.elrira.ModelRetrofit.model_home_data;
import com.elrira.elrira.Utills.SharedPrefrenceConfig;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import backend.Endpoints;

/** The home screen's ways to the business jobs: the post tab, and a new user's first business. */
@RunWith(RobolectricTestRunner.class)
public class HomeBusinessTest {

    /**
     * JUnit makes a new test instance, and so a new BackendRule, for every test method.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Session token from signIn, passed to each addCompany call.
     */
    private String token;

    @Before
    public void signIn() {
        // Runs before every test, so each test starts with a signed-in user.
        token = BusinessProfilesTest.signIn(backend);
    }

    @Test
    public void thePoliticalAndPostTabsShowTheTemplatesOfTheDefaultBusinessAndParty() {
        // One Business and one Political company, so each category label and each company list has
        // exactly one entry.
        addCompany(backend, token, "Ravi Sweets", "Business", "41");
        addCompany(backend, token, "Asha Patel", "Political", "81");
        ActivityHome home = open(ActivityHome.class, new Intent()).get();
        click(home, R.id.ll_bnav_political);
        RecyclerView images = home.findViewById(R.id.rv_business_main_img);
        // The image list gets its adapter only once the replies are in, so waiting for it keeps
        // the checks below from reading an unfilled screen.
        BackendRule.idleUntil(() -> images.getAdapter() != null);
        assertEquals("Ravi Sweets", text(home, R.id.tv_business_category));
        assertEquals("Asha Patel", text(home, R.id.tv_political_category));
        assertEquals(2, images.getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.rv_business)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.rv_political)).getAdapter().getItemCount());

        click(home, R.id.ll_bnav_post);
        RecyclerView posts = home.findViewById(R.id.rv_mypostlist);
        // This wait calls getItemCount on the adapter at once, so it relies on the post list
        // having an adapter before the reply arrives; it ends at the first item.
        BackendRule.idleUntil(() -> posts.getAdapter().getItemCount() > 0);
        assertEquals("Post", text(home, R.id.tv_titletoolbar));
        assertEquals(3, posts.getAdapter().getItemCount());
    }

    @Test
    public void aReusedSubCategoryRowShowsItsOwnNameAndImages() {
        Application app = RuntimeEnvironment.getApplication();
        AdapterBusinessSubCat adapter = new AdapterBusinessSubCat(app, new ArrayList<>(Arrays.asList(
                new Gson().fromJson("{name:'Offers',business_sub_images:[{id:'1',image_url:'" + backend.server().url() + "files/red.png'}]}", model_home_data.class),
                new Gson().fromJson("{name:'Coming soon',business_sub_images:[]}", model_home_data.class))));
        // One holder is created and bound three times, as a recycling list would: empty row, then
        // the row with one image, then the empty row again.
        AdapterBusinessSubCat.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), 0);
        View row = ((RecyclerView.ViewHolder) holder).itemView;
        RecyclerView strip = row.findViewById(R.id.rv_list_img);
        adapter.onBindViewHolder(holder, 1);
        adapter.onBindViewHolder(holder, 0);
        // The second binding must show the name again, even if the empty row hid it.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_cat_name).getVisibility());
        assertEquals(1, strip.getAdapter().getItemCount());
        adapter.onBindViewHolder(holder, 1);
        // Either no adapter or an empty one passes, so the check holds whichever way the strip of
        // row 0 is cleared.
        assertTrue(strip.getAdapter() == null || strip.getAdapter().getItemCount() == 0);
    }

    @Test
    public void thePoliticalTabEndsItsSpinnerWhenTheServerAnswersAnError() throws Exception {
        // The stand-in stops serving my_post, so that request gets HTTP 404 and no body.
        Field routes = Endpoints.class.getDeclaredField("routes");
        // routes is a private field, so it must be made accessible before it can be read.
        routes.setAccessible(true);
        ((Map<?, ?>) routes.get(backend.server().data())).remove("my_post");
        ActivityHome home = open(ActivityHome.class, new Intent()).get();
        click(home, R.id.ll_bnav_political);
        // Waiting for the toast shows that the 404 reply has been handled; its text is the HTTP
        // reason phrase.
        BackendRule.idleUntil(() -> "Not Found".equals(ShadowToast.getTextOfLatestToast()));
        // One more idle runs anything posted after the toast, so the dialog check sees the final
        // state.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }

    @Test
    public void theHomeShowsTheBusinessLogoNotTheUsersPhoto() throws Exception {
        addCompany(backend, token, "Ravi Sweets", "Business", "41");
        String logo = backend.server().url() + "files/navy.png";
        // The company gets one logo and the user a different photo, so the assertion can tell
        // which of the two URLs the home loaded.
        backend.server().data().companies.values().iterator().next().addProperty("logo_url", logo);
        backend.server().data().userByContact("9876543210").addProperty("image_url", backend.server().url() + "files/pink.png");
        // Without the login flag the home skips its profile reload, so only the business details set the logo.
        SharedPrefrenceConfig.savebooleanPreferance(RuntimeEnvironment.getApplication(), "checkLogin", false);
        ActivityHome home = open(ActivityHome.class, new Intent()).get();
        // The Glide target tag appears once a load into the logo view has been requested.
        BackendRule.idleUntil(() -> home.iv_logoimage.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) != null);
        assertEquals(logo, HomeFeedTest.glideModel(home.iv_logoimage));
    }

    @Test
    public void aNewUserWithoutBusinessIsSentToAddOne() {
        ActivityHome home = open(ActivityHome.class, new Intent()).get();
        // The redirect follows the async reply, so the test waits for it. peekNextStartedActivity
        // leaves the intent queued for started() to take below.
        BackendRule.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null
                && ActivityAddBusiness.class.getName().equals(shadowOf(home).peekNextStartedActivity().getComponent().getClassName()));
        ActivityAddBusiness form = open(ActivityAddBusiness.class, started(home, ActivityAddBusiness.class)).get();
        // A plain business form: the name field is shown and the political section is hidden.
        assertEquals(View.VISIBLE, form.findViewById(R.id.et_businessname).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.ll_as_politicalbusi).getVisibility());
    }

    @Test
    public void addBusinessFromTheProfileMenuSavesTheBusinessInsideHome() {
        // instance is static and so outlives a test; it is reset so that no form from an earlier
        // test is left in it.
        ActivityAddBusiness.instance = null;
        ActivityHome home = open(ActivityHome.class, new Intent()).get();
        click(home, R.id.ll_bnav_profile);
        click(home, R.id.rl_addbusiness);
        type(home, R.id.et_businessname, "Ravi Sweets");
        click(home, R.id.tv_finish);
        BackendRule.idleUntil(() -> !backend.server().data().companies.isEmpty());
        assertEquals("Business", backend.server().data().companies.values().iterator().next().get("user_type").getAsString());
        // The form is embedded in home, so saving must not finish ActivityHome.
        assertFalse(home.isFinishing());
    }

    @Test
    public void theFormInsideHomeTakesTheCategoryPickedAfterAnotherFormOpened() {
        // One company exists already, so the wait below is for two, and the new one is found by
        // name.
        addCompany(backend, token, "Ravi Travels", "Business", "43");
        ActivityAddBusiness.instance = null;
        ActivityController<ActivityHome> home = open(ActivityHome.class, new Intent());
        click(home.get(), R.id.ll_bnav_profile);
        click(home.get(), R.id.rl_addbusiness);
        pickCategory(home, 0, "Shop");
        // Another business form opens meanwhile (the one the background eraser opens, say).
        open(ActivityAddBusiness.class, new Intent().putExtra("isbusiness", "1"));
        pickCategory(home, 1, "Restaurant");
        type(home.get(), R.id.et_businessname, "Ravi Sweets");
        click(home.get(), R.id.tv_finish);
        BackendRule.idleUntil(() -> backend.server().data().companies.size() == 2);
        // The saved category must be the one from the second pick (row 1, Restaurant), not the
        // first.
        assertEquals("42", backend.server().data().companies.values().stream()
                .filter(c -> c.get("name").getAsString().equals("Ravi Sweets")).findFirst().get().get("category_id").getAsString());
    }

    /**
     * Opens the category picker from home's form, taps the given row and waits until the form
     * shows that category's name. Robolectric does not launch started activities by itself, so the
     * picker is built from the intent home started. Pausing and resuming home then mimics the
     * return from the picker.
     */
    private static void pickCategory(ActivityController<ActivityHome> home, int row, String name) {
        click(home.get(), R.id.rl_businesscategory);
        ActivityBusinessCategoryList picker = open(ActivityBusinessCategoryList.class, started(home.get(), ActivityBusinessCategoryList.class)).get();
        clickRow(picker.findViewById(R.id.rv_busilist), row);
        home.pause().resume();
        BackendRule.idleUntil(() -> name.equals(text(home.get(), R.id.tv_cat_name)));
    }
}
