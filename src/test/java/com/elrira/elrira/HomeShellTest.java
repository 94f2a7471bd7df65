/*
 * Drives the signed-in home screen under Robolectric against the backend that BackendRule runs.
 * Setup signs a user up with that backend, stores its token and the login flag in shared
 * preferences as a finished sign-in would, then builds ActivityHome and waits for its first loads.
 * Helpers tap a view and return whichever fragment then fills the main frame, pull a started
 * activity of a given class out of the shadow's queue, and fetch the latest popup window. Tests
 * cover the bottom tabs, the profile menu rows, stored settings, the theme choice, the buy-plan
 * offer, logout, a token the backend never issued, and a profile edit with a picked photo.
 */
package com.elrira.elrira;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import com.elrira.elrira.Activities.ActivityCustomPost;
import com.elrira.elrira.Activities.ActivityHome;
import com.elrira.elrira.Activities.ActivitySignIn;
import com.elrira.elrira.Activities.PremiumActivity;
import com.elrira.elrira.Fragments.CategoryFragment;
import com.elrira.elrira.Fragments.FeedbackFragment;
import com.elrira.elrira.Fragments.FragmentAboutUs;
import com.elrira.elrira.Fragments.FragmentContactUs;
import com.elrira.elrira.Fragments.FragmentMyPost;
import com.elrira.elrira.Fragments.FragmentMyProfile;
import com.elrira.elrira.Fragments.FragmentPolicy;
import com.elrira.elrira.Fragments.FragmentVideos;
import com.elrira.elrira.Fragments.PoliticalFragment;
import com.elrira.elrira.Fragments.ProfileFragment;
import com.elrira.elrira.Utills.Constance;
import com.elrira.elrira.Utills.SharedPrefrenceConfig;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** The home shell of a signed-in user, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeShellTest {

    /**
     * JUnit builds a new test instance and so a new rule for each test; the setup and the tests
     * reach the backend's recorded requests and data through server().
     */
    @Rule
    public BackendRule backend = new BackendRule();
    /**
     * Preferences are written and read through this application context, the same one the home
     * screen and its fragments read the session and settings from.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private ActivityHome home;

    @Before
    public void signInAndStart() throws Exception {
        // Reuses the other class's cleanup of AppCompat's activity registry, because a test here
        // switches night mode and must not recreate activities that earlier tests left behind.
        new StartSignInTest().forgetEarlierActivities();
        // Picasso gets its context from this provider, so it is registered under the package-based
        // authority before the home screen loads any image; otherwise Picasso.get() fails.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.elrira.elrira.com.squareup.picasso");
        // The token the backend returns is stored under Constance.CToken beside the checkLogin
        // flag, so the home screen starts as a signed-in session.
        String token = backend.signedUp("Asha", "9876500001");
        SharedPrefrenceConfig.savebooleanPreferance(context, "checkLogin", true);
        SharedPrefrenceConfig.saveStringPreferance(context, Constance.CToken, token);
        // setup() runs create, start, resume and makes the activity visible, so its views can be
        // tapped at once.
        home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        // The home screen is ready once it has asked for the settings and has stored a user with a
        // contact number; several tests rely on both.
        BackendRule.idleUntil(() -> backend.server().lastRequest("setting/settings") != null
                && new SharedPrefrenceConfig(context).getUser().getContact() != null);
    }

    /**
     * Taps a view, runs the main looper so a posted fragment transaction commits, and returns the
     * fragment now in the main frame; a tap that starts an activity returns whatever fragment was
     * already there.
     */
    private Fragment click(int id) {
        home.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.main_framelayout);
    }

    /**
     * Drains the shadow's queue of started intents until one names the given class and returns it,
     * or returns null once the queue is empty; intents passed over are consumed, so a later call
     * cannot see them.
     */
    private Intent started(Class<? extends Activity> type) {
        for (Intent next; (next = shadowOf(home).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                return next;
            }
        }
        return null;
    }

    /**
     * Latest popup the application has shown, or null if there is none; callers read it anew each
     * time because the popup can appear before its content holds the expected button.
     */
    private static PopupWindow offer() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void tabsShowTheirFragments() {
        // Each bottom tab swaps its own fragment into the main frame, and the profile tab also
        // shows its label.
        assertTrue(click(R.id.ll_bnav_profile) instanceof ProfileFragment);
        assertEquals(View.VISIBLE, home.tv_bnav_profile.getVisibility());
        assertTrue(click(R.id.ll_bnav_category) instanceof CategoryFragment);
        assertTrue(click(R.id.ll_bnav_video) instanceof FragmentVideos);
        assertTrue(click(R.id.ll_bnav_post) instanceof FragmentMyPost);
        assertTrue(click(R.id.ll_bnav_political) instanceof PoliticalFragment);
        // The custom tab starts ActivityCustomPost instead of showing a fragment.
        click(R.id.ll_bnav_custom);
        assertNotNull(started(ActivityCustomPost.class));
    }

    @Test
    public void menuRowsOpenTheirScreens() {
        // The menu rows sit on the profile tab and each row replaces it, so the tab is opened
        // again before every row to put the next row on screen.
        click(R.id.ll_bnav_profile);
        assertTrue(click(R.id.rl_nav_aboutus) instanceof FragmentAboutUs);
        click(R.id.ll_bnav_profile);
        assertTrue(click(R.id.rl_nav_privacypolicy) instanceof FragmentPolicy);
        click(R.id.ll_bnav_profile);
        assertTrue(click(R.id.rl_nav_feedback) instanceof FeedbackFragment);
        click(R.id.ll_bnav_profile);
        Fragment contact = click(R.id.rl_nav_contactUs);
        assertTrue(contact instanceof FragmentContactUs);
        // The contact screen must have filled its email view with the expected support address.
        assertEquals("support@app.example", ((TextView) home.findViewById(R.id.tv_email)).getText().toString());

        click(R.id.ll_bnav_profile);
        // Intents from earlier taps are dropped so the next started activity read below is the one
        // the share row starts.
        shadowOf(home).clearNextStartedActivities();
        click(R.id.ll_shareapp);
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text must end with the package name, so the message points at this app.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("com.elrira.elrira"));
        click(R.id.ll_rateapp);
        // Rate app starts a view of the store's market URI built from the package name.
        assertEquals("market://details?id=com.elrira.elrira", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void settingsAreStored() {
        // Setup only waits for the settings request to be recorded, not for its reply to be
        // handled, so this waits again until the key id is stored.
        BackendRule.idleUntil(() -> !SharedPrefrenceConfig.getPrefString(context, "key_Id", "").isEmpty());
        assertEquals("stand-in-key", SharedPrefrenceConfig.getPrefString(context, "key_Id", ""));
        // The same settings reply fills the static popup model in Constance.
        assertEquals("Go Premium", Constance.model_setting_popup.getTitle_1());
    }

    @Test
    public void theProfileThemeChoiceIsStoredAndApplied() {
        click(R.id.ll_bnav_profile);
        // Tapping the dark row stores the choice under Constance.is_dark_mode, switches AppCompat
        // to night mode and marks the row selected.
        home.findViewById(R.id.ll_dark).performClick();
        assertEquals("dark", SharedPrefrenceConfig.getPrefString(context, Constance.is_dark_mode, ""));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(home.findViewById(R.id.ll_dark).isSelected());
        // AppCompat's default night mode is process-wide, so it is put back to day here to keep it
        // from reaching later tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    @Test
    public void theBlinkingStopsWhenTheHomeCloses() {
        // A second home activity is run through its whole lifecycle up to destroy before its plan
        // label is recolored.
        ActivityHome closed = Robolectric.buildActivity(ActivityHome.class).setup().pause().stop().destroy().get();
        closed.tv_buyplan.setTextColor(Color.MAGENTA);
        // Two seconds of looper time would let any repeated color change run; after destroy none
        // may, so the magenta set above must remain.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Color.MAGENTA, closed.tv_buyplan.getCurrentTextColor());
    }

    @Test
    public void buyPlanShowsTheOfferThatOpensThePlans() {
        // The popup's content may be inflated after the tap, so the wait checks for the business
        // button as well as the popup itself.
        home.findViewById(R.id.rl_buyplan).performClick();
        BackendRule.idleUntil(() -> offer() != null && offer().getContentView().findViewById(R.id.btn_business) != null);
        PopupWindow offer = offer();
        assertTrue(offer.isShowing());
        // The business button starts the premium screen with the type extra Business and dismisses
        // the popup.
        offer.getContentView().findViewById(R.id.btn_business).performClick();
        assertEquals("Business", started(PremiumActivity.class).getStringExtra("type"));
        assertFalse(offer.isShowing());
    }

    @Test
    public void logoutClearsTheSessionAndReturnsToSignIn() {
        click(R.id.ll_bnav_profile);
        // Logout is a row on the profile tab and asks for confirmation in an AlertDialog.
        click(R.id.rl_nav_logout);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The looper runs after the confirm so posted work completes before the started intent and
        // the cleared session are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(started(ActivitySignIn.class));
        assertFalse(SharedPrefrenceConfig.getPrefBoolean(context, "checkLogin", false));
        // Logout empties the stored api token as well as clearing the login flag.
        assertEquals("", new SharedPrefrenceConfig(context).getapitoken().getApi_token());
    }

    @Test
    public void anExpiredSessionSignsOutFromItsDialog() {
        // With a token the backend never issued, reloading the profile ends in an AlertDialog
        // whose positive button signs the user out.
        SharedPrefrenceConfig.saveStringPreferance(context, Constance.CToken, "stale");
        home.getprofiledetails();
        BackendRule.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(started(ActivitySignIn.class));
        assertFalse(SharedPrefrenceConfig.getPrefBoolean(context, "checkLogin", false));
    }

    @Test
    public void profileEditSendsTheNewDetailsAndThePickedPhoto() throws Exception {
        click(R.id.ll_bnav_profile);
        // The edit icon on the profile tab opens FragmentMyProfile in the main frame.
        assertTrue(click(R.id.iv_edit) instanceof FragmentMyProfile);
        home.findViewById(R.id.iv_cp_pic).performClick();
        // Tapping the picture starts an activity for a result; its request is kept so the result
        // can be delivered to it.
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        // A small file in the cache directory acts as the picked image; the picker result only
        // needs its Uri and some content.
        File photo = new File(context.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        // The picker's answer reaches the fragment through ActivityHome.onActivityResult.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        ((EditText) home.findViewById(R.id.et_username_myprofile)).setText("Asha Patel");
        ((EditText) home.findViewById(R.id.et_email_myprofile)).setText("asha@mail.example");
        ((EditText) home.findViewById(R.id.et_city_myprofile)).setText("Surat");
        // The update is finished once the stored user has the new name; the recorded requests must
        // include one with an image file part and the new city.
        home.findViewById(R.id.ll_update_btn).performClick();
        BackendRule.idleUntil(() -> "Asha Patel".equals(new SharedPrefrenceConfig(context).getUser().getName()));
        assertTrue(backend.server().requests().stream()
                .anyMatch(r -> r.files.containsKey("image") && "Surat".equals(r.get("city"))));
    }
}
