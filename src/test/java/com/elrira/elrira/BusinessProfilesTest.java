/*
 * Tests the business and political profile flows against the local backend server. These are the
 * add-and-edit form ActivityAddBusiness with its category, party and logo pickers, the
 * my-businesses list with its default choice and plan labels, the list adapters on their own, and
 * background removal through ActivityBgEraser. Each test signs a fresh user in, seeds companies or
 * purchases through the server or straight into its data, opens screens with open() and follows
 * what they start with started(). It then checks the stored record through company() or what the
 * views show. click() and open() idle the main looper so posted work runs before the next
 * assertion. row() lays lists out by hand so that view holders exist.
 */
package com.elrira.elrira;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.elrira.elrira.Activities.ActivityAddBusiness;
import com.elrira.elrira.Activities.ActivityBusinessCategoryList;
import com.elrira.elrira.Activities.ActivityCreatePostTest;
import com.elrira.elrira.Activities.ActivityMyBusiness;
import com.elrira.elrira.Activities.ActivityPartyLogoList;
import com.elrira.elrira.Activities.ActivityPlanDetails;
import com.elrira.elrira.Activities.ActivityPoliticalCategoryList;
import com.elrira.elrira.Activities.PremiumActivity;
import com.elrira.elrira.Adapters.AdapterBusinessList;
import com.elrira.elrira.Adapters.AdapterPartyLogoList;
import com.elrira.elrira.Adapters.AdapterPoliticalList;
import com.elrira.elrira.EaraseBackground.ActivityBgEraser;
import com.elrira.elrira.Fragments.AddPoliticalBusinessDetail;
import com.elrira.elrira.ModelRetrofit.CompanyRecord;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/** Businesses and political profiles: add, edit, the default, plans, logos and background removal. */
@RunWith(RobolectricTestRunner.class)
public class BusinessProfilesTest {

    /**
     * Resets the server's data before each test, so every test's signIn makes the only user.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    private Application app;
    private String token;

    @Before
    public void signIn() {
        app = RuntimeEnvironment.getApplication();
        token = signIn(backend);
    }

    /** Signs a new user in as the sign-in screen does and lets the app use the gallery and Picasso. */
    static String signIn(BackendRule backend) {
        // Static and given the rule, so it can be called with any BackendRule instance.
        Application app = RuntimeEnvironment.getApplication();
        String token = backend.signedUp("Ravi", "9876543210");
        SharedPrefrenceConfig.saveStringPreferance(app, Constance.CToken, token);
        SharedPrefrenceConfig.savebooleanPreferance(app, "checkLogin", true);
        // Android creates every provider of the app when it starts; Robolectric only on first use.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.elrira.elrira.com.squareup.picasso");
        // Granting these up front lets permission checks pass, so the camera and gallery flows
        // start without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return token;
    }

    @Test
    public void aBusinessWithItsCategoryIsSavedAndTheFormCloses() {
        // "isbusiness" "1" opens the form for a business; the political tests pass "0".
        ActivityController<ActivityAddBusiness> form = open(ActivityAddBusiness.class, new Intent().putExtra("isbusiness", "1"));
        click(form.get(), R.id.rl_businesscategory);
        // started() asserts that the picker was launched and returns its intent, which then opens
        // it.
        ActivityBusinessCategoryList picker = open(ActivityBusinessCategoryList.class, started(form.get(), ActivityBusinessCategoryList.class)).get();
        // Row 1 is the category the form should then show as "Restaurant"; the saved category_id
        // "42" is that row's id.
        clickRow(picker.findViewById(R.id.rv_busilist), 1);
        assertTrue(picker.isFinishing());
        // The form picks up the chosen category only after a pause and resume, followed by a wait
        // for its name to appear.
        form.pause().resume();
        BackendRule.idleUntil(() -> "Restaurant".equals(text(form.get(), R.id.tv_cat_name)));

        type(form.get(), R.id.et_businessname, "Ravi Sweets");
        type(form.get(), R.id.et_businessmobile1, "9876543211");
        click(form.get(), R.id.tv_finish);
        // The form finishes only after the server has accepted the save, so this wait covers the
        // whole request.
        BackendRule.idleUntil(() -> form.get().isFinishing());

        JsonObject saved = company("Ravi Sweets");
        assertEquals("42", saved.get("category_id").getAsString());
        assertEquals("9876543211", saved.get("contact").getAsString());
        assertEquals("Business", saved.get("user_type").getAsString());
        assertEquals("Ravi Sweets added", ShadowToast.getTextOfLatestToast());
        // After destroy, getInstance() returns null, so the form clears its static reference when
        // it is destroyed.
        form.destroy();
        assertNull(ActivityAddBusiness.getInstance());
    }

    @Test
    public void aBusinessWithoutNameIsRefusedWithTheMessageAndTheFormStays() {
        ActivityAddBusiness form = open(ActivityAddBusiness.class, new Intent().putExtra("isbusiness", "1")).get();
        type(form, R.id.et_businessmobile1, "9876543211");
        // Without a name the save is refused: the toast text is checked verbatim, the form stays
        // open and the server stores no company.
        click(form, R.id.tv_finish);
        BackendRule.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("name is required", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertTrue(backend.server().data().companies.isEmpty());
    }

    @Test
    public void aPoliticalProfileGetsItsPartyThePartysLogoAndAPicture() throws Exception {
        // MediaStoreStandIn is registered under the MediaStore authority so that the picture flow
        // finds a provider for it.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        ActivityController<ActivityAddBusiness> form = open(ActivityAddBusiness.class, new Intent().putExtra("isbusiness", "0"));
        click(form.get(), R.id.rl_politicalcategory);
        ActivityPoliticalCategoryList parties = open(ActivityPoliticalCategoryList.class, started(form.get(), ActivityPoliticalCategoryList.class)).get();
        // Unlike the business category, the party name shows at once, without a pause and resume
        // of the form.
        clickRow(parties.findViewById(R.id.rv_busilist), 0);
        assertTrue(parties.isFinishing());
        assertEquals("Party of Progress", text(form.get(), R.id.tv_cat_name));

        click(form.get(), R.id.rl_politicallogo);
        Intent logos = started(form.get(), ActivityPartyLogoList.class);
        // The logo list is started with the chosen party's id.
        assertEquals("81", logos.getStringExtra("politicalid"));
        ActivityPartyLogoList logoList = open(ActivityPartyLogoList.class, logos).get();
        clickRow(logoList.findViewById(R.id.rv_partylogo), 0);
        // Picking a logo downloads it in the background; the fragment's partylogo_url changes once
        // that is done.
        BackendRule.idleUntil(() -> !AddPoliticalBusinessDetail.getInstance().partylogo_url.equals(""));
        // The clock is advanced 2 s so the logo list's delayed work runs; only after that does the
        // list report that it is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertTrue(logoList.isFinishing());

        click(form.get(), R.id.iv_leftimage);
        // The gallery result is handed straight to the form with the picture's Uri; tv_no in the
        // dialog declines background removal, so the picture is kept as it is.
        shadowOf(form.get()).receiveResult(shadowOf(form.get()).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(picture()));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_no).performClick();
        type(form.get(), R.id.et_businessname, "Asha Patel");
        type(form.get(), R.id.et_businessdesignation, "Mayor");
        click(form.get(), R.id.tv_finish);
        BackendRule.idleUntil(() -> form.get().isFinishing());

        JsonObject saved = company("Asha Patel");
        assertEquals("Political", saved.get("user_type").getAsString());
        assertEquals("81", saved.get("category_id").getAsString());
        assertEquals("Mayor", saved.get("designation").getAsString());
        // The three URL fields show that the party logo, the watermark and the left picture were
        // all uploaded with the profile.
        assertTrue(saved.has("logo_url") && saved.has("watermark_url") && saved.has("left_image_url"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPartyLogoThatIsNoImageLeavesTheFormAsItWas() throws Exception {
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        open(ActivityAddBusiness.class, new Intent().putExtra("isbusiness", "0"));
        ActivityPartyLogoList logoList = open(ActivityPartyLogoList.class, new Intent().putExtra("politicalid", "81")).get();
        String logo = AddPoliticalBusinessDetail.getInstance().partylogo_url;
        // The URL returns a page that is no image; no thread may crash, and the previously chosen
        // logo must stay.
        assertNull(uncaughtInThreadsOf(() -> logoList.setSelectedLogo("", backend.server().url() + "referal_policy")));
        assertEquals(logo, AddPoliticalBusinessDetail.getInstance().partylogo_url);
    }

    @Test
    public void myBusinessesListsTheProfilesSetsTheDefaultAndEditsOne() {
        String first = addCompany("Ravi Sweets", "Business");
        String second = addCompany("Ravi Travels", "Business");
        // The political profile gets category "82"; the business list below expects only the two
        // business rows.
        addCompany(backend, token, "Asha Patel", "Political", "82");
        ActivityMyBusiness screen = open(ActivityMyBusiness.class, new Intent()).get();
        RecyclerView businesses = screen.findViewById(R.id.rv_mybusslist);
        BackendRule.idleUntil(() -> businesses.getAdapter() != null && businesses.getAdapter().getItemCount() == 2);

        clickRow(businesses, 1);
        // Choosing a row as default is stored both in the selected_company preference and as the
        // server user's default_company_id.
        BackendRule.idleUntil(() -> second.equals(SharedPrefrenceConfig.getPrefString(app, "selected_company", "")));
        assertEquals(second, backend.server().data().userByContact("9876543210").get("default_company_id").getAsString());
        // The default row's tick is fully opaque while the other is dimmed to 0.2; a delta of 0
        // means the alpha must match exactly.
        assertEquals(1f, row(businesses, 1).findViewById(R.id.iv_selected).getAlpha(), 0f);
        assertEquals(0.2f, row(businesses, 0).findViewById(R.id.iv_selected).getAlpha(), 0f);

        row(businesses, 0).findViewById(R.id.tv_edit).performClick();
        Intent edit = started(screen, ActivityAddBusiness.class);
        // from "cmpny" makes the form load that company's fields, as the next assertion shows.
        assertEquals("cmpny", edit.getStringExtra("from"));
        ActivityAddBusiness form = open(ActivityAddBusiness.class, edit).get();
        assertEquals("Ravi Sweets", text(form, R.id.et_businessname));
        type(form, R.id.et_businessname, "Ravi Sweets and Snacks");
        click(form, R.id.tv_finish);
        BackendRule.idleUntil(form::isFinishing);
        // The edit changes the name on the same company id rather than adding a new company.
        assertEquals("Ravi Sweets and Snacks", backend.server().data().companies.get(first).get("name").getAsString());

        // The political tab shows its own list, holding only the political profile.
        click(screen, R.id.ll_as_politicalbusi);
        RecyclerView political = screen.findViewById(R.id.rv_politicalbusslist);
        assertEquals(View.VISIBLE, political.getVisibility());
        assertEquals("Asha Patel", ((TextView) row(political, 0).findViewById(R.id.tv_name)).getText().toString());
        row(political, 0).findViewById(R.id.tv_edit).performClick();
        ActivityAddBusiness politicalForm = open(ActivityAddBusiness.class, started(screen, ActivityAddBusiness.class)).get();
        // The political edit form loads the name for category "82" asynchronously, hence the wait.
        BackendRule.idleUntil(() -> "People's Front".equals(text(politicalForm, R.id.tv_cat_name)));
    }

    @Test
    public void planLabelsAndTheRouteToPlansFollowEachBusinesssPurchase() {
        String free = addCompany("Free Shop", "Business");
        String premium = addCompany("Premium Shop", "Business");
        String expired = addCompany("Expired Shop", "Business");
        purchase(premium, LocalDate.now());
        // A purchase dated 400 days back is shown as expired, as the last assertion's "expire"
        // confirms.
        purchase(expired, LocalDate.now().minusDays(400));
        ActivityMyBusiness screen = open(ActivityMyBusiness.class, new Intent()).get();
        RecyclerView rows = screen.findViewById(R.id.rv_mybusslist);
        // Rows follow the order in which the companies were added: 0 free, 1 premium, 2 expired;
        // the loop below relies on this.
        BackendRule.idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);

        View premiumRow = row(rows, 1);
        TextView premiumPlan = premiumRow.findViewById(R.id.tv_selectplan);
        assertEquals("Premium", premiumPlan.getText().toString());
        // The premium label is not clickable, so the only route from a premium row is its details
        // button.
        assertFalse(premiumPlan.isClickable());
        assertEquals(View.VISIBLE, premiumRow.findViewById(R.id.ic_premium).getVisibility());
        premiumRow.findViewById(R.id.tv_details).performClick();
        Intent details = started(screen, ActivityPlanDetails.class);
        assertEquals("premium", details.getStringExtra("plan_status"));
        assertEquals(premium, details.getStringExtra("id"));

        // The free and expired rows both hide the premium icon and lead to PremiumActivity with
        // their own id and type "Business".
        for (int i : new int[]{0, 2}) {
            View row = row(rows, i);
            assertEquals(View.GONE, row.findViewById(R.id.ic_premium).getVisibility());
            row.findViewById(R.id.tv_selectplan).performClick();
            Intent plans = started(screen, PremiumActivity.class);
            assertEquals(i == 0 ? free : expired, plans.getStringExtra("id"));
            assertEquals("Business", plans.getStringExtra("type"));
        }
        // Details are hidden only for the free row; the expired row opens them with plan_status
        // "expire".
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.tv_details).getVisibility());
        row(rows, 2).findViewById(R.id.tv_details).performClick();
        assertEquals("expire", started(screen, ActivityPlanDetails.class).getStringExtra("plan_status"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aReusedProfileRowShowsItsOwnLogoAndPlan() {
        // Cleared first, because static fields keep values that earlier code set in the same run.
        Constance.selctedpolitical_logourl = "";
        // Gson reads these lenient literals with unquoted names and single quotes; the first
        // record is premium with a logo served by the backend, the second is free with no logo.
        ArrayList<CompanyRecord> records = new ArrayList<>(Arrays.asList(
                new Gson().fromJson("{id:'1',name:'Asha Patel',purchase_status:'premium',logo_url:'" + backend.server().url() + "files/red.png'}", CompanyRecord.class),
                new Gson().fromJson("{id:'2',name:'Ravi Sweets',purchase_status:'free'}", CompanyRecord.class)));
        // Both adapters are checked the same way through raw types, which is why unchecked
        // warnings are suppressed.
        for (RecyclerView.Adapter adapter : new RecyclerView.Adapter[]{new AdapterPoliticalList(app, records), new AdapterBusinessList(app, records)}) {
            // One holder is bound to record 0 and then record 1, as happens when a row is reused
            // while scrolling; the second bind must clear the logo and reset the label.
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), 0);
            ImageView logo = holder.itemView.findViewById(R.id.iv_logo);
            TextView plan = holder.itemView.findViewById(R.id.tv_selectplan);
            adapter.onBindViewHolder(holder, 0);
            // The logo loads asynchronously, so the test waits for the drawable before checking
            // the label.
            BackendRule.idleUntil(() -> logo.getDrawable() != null);
            assertEquals("Premium", plan.getText().toString());
            adapter.onBindViewHolder(holder, 1);
            assertNull(logo.getDrawable());
            assertEquals("Select Plan", plan.getText().toString());
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPartyLogoDownloadThatIsNoImageIsNotSavedAndCrashesNothing() throws Exception {
        // The holder comes from an empty adapter only to reach getBitmapFromURL; a response that
        // is no image must not crash its thread.
        AdapterPartyLogoList.ViewHolder holder = new AdapterPartyLogoList(app, new ArrayList<>()).onCreateViewHolder(new FrameLayout(app), 0);
        assertNull(uncaughtInThreadsOf(() -> holder.getBitmapFromURL(backend.server().url() + "referal_policy")));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void removingTheLogosBackgroundCutsOutTheSubjectAndTheFormUploadsIt() throws Exception {
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        Uri picked = picture();
        ActivityAddBusiness form = open(ActivityAddBusiness.class, new Intent().putExtra("isbusiness", "1")).get();
        type(form, R.id.et_businessname, "Ravi Sweets");
        type(form, R.id.et_businessmobile1, "9876543211");
        click(form, R.id.logo);
        Intent gallery = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        // tv_yes chooses background removal, which finishes the form and starts ActivityBgEraser.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        assertTrue(form.isFinishing());

        ActivityBgEraser eraser = open(ActivityBgEraser.class, started(form, ActivityBgEraser.class)).get();
        // Advancing the clock 1 s lets the eraser's delayed work start; the wait then lasts until
        // the eraser finishes.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        BackendRule.idleUntil(eraser::isFinishing);
        Bitmap cut = BitmapFactory.decodeFile(Constance.removeBGlogourl);
        // picture() is white outside a red block, so pixel (1,1) must now be fully transparent
        // while the centre keeps its red.
        assertEquals(0, Color.alpha(cut.getPixel(1, 1)));
        assertEquals(Color.RED, cut.getPixel(cut.getWidth() / 2, cut.getHeight() / 2));

        Intent back = started(eraser, ActivityAddBusiness.class);
        // The eraser reopens the form with from "fromerasebg", and the hidden plus sign shows that
        // a logo is in place.
        assertEquals("fromerasebg", back.getStringExtra("from"));
        ActivityAddBusiness again = open(ActivityAddBusiness.class, back).get();
        assertEquals(View.GONE, again.findViewById(R.id.iv_plussign1).getVisibility());
        // What was typed before the removal is still in the form.
        assertEquals("Ravi Sweets", text(again, R.id.et_businessname));
        click(again, R.id.tv_finish);
        BackendRule.idleUntil(again::isFinishing);
        assertTrue(company("Ravi Sweets").has("logo_url"));
        // The contact typed before the removal is also saved with the uploaded logo.
        assertEquals("9876543211", company("Ravi Sweets").get("contact").getAsString());
    }

    @Test
    public void aPoliticalFormKeepsWhatWasTypedThroughTheBackgroundRemoval() throws Exception {
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        Uri picked = picture();
        ActivityAddBusiness form = open(ActivityAddBusiness.class, new Intent().putExtra("isbusiness", "0")).get();
        type(form, R.id.et_businessname, "Asha Patel");
        click(form, R.id.iv_leftimage);
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(picked));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        ActivityBgEraser eraser = open(ActivityBgEraser.class, started(form, ActivityBgEraser.class)).get();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        BackendRule.idleUntil(eraser::isFinishing);
        ActivityAddBusiness again = open(ActivityAddBusiness.class, started(eraser, ActivityAddBusiness.class)).get();
        // After the removal the left picture's placeholder is hidden, and the typed name is still
        // in place.
        assertEquals(View.GONE, again.findViewById(R.id.iv_left_img).getVisibility());
        assertEquals("Asha Patel", text(again, R.id.et_businessname));
    }

    // ------------------------------------------------------------------ helpers

    /** Runs the action and waits for the threads it starts; gives what one of them threw uncaught, or null. */
    static Throwable uncaughtInThreadsOf(Runnable action) throws InterruptedException {
        // Only the last throwable is kept, because each uncaught exception overwrites the one
        // before.
        AtomicReference<Throwable> crash = new AtomicReference<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Swaps in a default handler that records crashes; the finally block restores the previous
        // handler even if the action throws.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash.set(e));
        try {
            // A snapshot of the threads already running, so that only threads the action starts
            // are waited for.
            Set<Thread> running = Thread.getAllStackTraces().keySet();
            action.run();
            for (Thread started : Thread.getAllStackTraces().keySet()) {
                // Only new threads with the default "Thread-" name are joined, for up to 10 s
                // each; threads given other names are not waited for.
                if (!running.contains(started) && started.getName().startsWith("Thread-")) started.join(10_000);
            }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        return crash.get();
    }

    static <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        // Setting the class lets callers pass intents that carry only extras or that came from
        // another screen; setup() runs create, start and resume.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup();
        // Idling runs the work the new screen posted while setting up.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    static Intent started(Activity from, Class<?> type) {
        // Consumes the next started intent, so a second call reads the one after it; fails if
        // nothing was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static View row(RecyclerView list, int position) {
        // Lays the list out 1080 by 4000 px; a row beyond that area has no holder, and
        // findViewHolderForAdapterPosition then returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void clickRow(RecyclerView list, int position) {
        // Waits until the adapter holds more than position items, so the row can exist before it
        // is laid out and clicked.
        BackendRule.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        row(list, position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String addCompany(String name, String kind) {
        // Business companies are added with an empty category.
        return addCompany(backend, token, name, kind, "");
    }

    static String addCompany(BackendRule backend, String token, String name, String kind, String category) {
        // Only the kind "Business" uses company_detail_add; any other kind goes to
        // political_detail_add. The new record's server id is returned.
        JsonObject reply = backend.server().call(kind.equals("Business") ? "festival_category/company_detail_add"
                : "festival_category/political_detail_add", "api_token", token, "name", name, "user_type", kind, "category_id", category);
        return reply.getAsJsonObject("record").get("id").getAsString();
    }

    /** A picture in the gallery: a red block on a white background, as a content Uri. */
    private Uri picture() throws Exception {
        ActivityCreatePostTest.freshFileProvider();
        // A 60 by 60 white bitmap with red over x 20 to 39 and y 15 to 44: a 20 by 30 block around
        // the centre (30, 30).
        Bitmap photo = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        for (int x = 20; x < 40; x++) {
            for (int y = 15; y < 45; y++) {
                photo.setPixel(x, y, Color.RED);
            }
        }
        File file = new File(app.getFilesDir(), "gallery/photo.png");
        // mkdirs creates the gallery folder under the app's files directory before the PNG is
        // written.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The Uri uses the authority named in the app's string resource, so the file must lie in a
        // path that provider serves.
        return FileProvider.getUriForFile(app, app.getString(R.string.file_provider_authority), file);

    }

    private void purchase(String companyId, LocalDate date) {
        JsonObject p = new JsonObject();
        p.addProperty("company_id", companyId);
        p.addProperty("plan_id", "1");
        p.addProperty("status", "success");
        p.addProperty("date", date.toString());
        // Added straight into the server's data without an API call; the date is stored as
        // yyyy-MM-dd from LocalDate.toString().
        backend.server().data().purchases.add(p);
    }

    private JsonObject company(String name) {
        // Returns the first company with that exact name, or fails the test if none has it.
        for (JsonObject c : backend.server().data().companies.values()) {
            if (name.equals(c.get("name").getAsString())) return c;
        }
        throw new AssertionError("no profile named " + name);
    }
}
