/*
 * Checks the screens reached from the profile tab, each built on its own under Robolectric with a
 * session that setup creates by signing a user up with the backend and storing the token and the
 * login flag. Tests cover the language list, the banners of other services, the feedback form
 * hosted in a bare AppCompatActivity, and the page address of the website screen. Where a step
 * goes through the backend, the test waits with BackendRule.idleUntil and then reads the stored
 * preferences or the request the backend recorded.
 */
package com.elrira.elrira;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elrira.elrira.Activities.ActivityOtherServices;
import com.elrira.elrira.Activities.LanguageListActivity;
import com.elrira.elrira.Activities.WebsiteActivity;
import com.elrira.elrira.Fragments.FeedbackFragment;
import com.elrira.elrira.Utills.Constance;
import com.elrira.elrira.Utills.SharedPrefrenceConfig;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The screens the profile tab opens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {

    @Rule
    public BackendRule backend = new BackendRule();
    private final Context context = RuntimeEnvironment.getApplication();
    private String token;

    @Before
    public void signIn() {
        // The token is kept in a field so the language test can search the log for it.
        token = backend.signedUp("Asha", "9876500001");
        SharedPrefrenceConfig.savebooleanPreferance(context, "checkLogin", true);
        SharedPrefrenceConfig.saveStringPreferance(context, Constance.CToken, token);
    }

    @Test
    public void languagesKeepTheSavedChoiceAndSaveTheNewOne() {
        // A saved choice of language id 1 must come back checked; tapping the second row then adds
        // id 2, so the save sends and stores the comma list 1,2.
        SharedPrefrenceConfig.saveStringPreferance(context, "user_languages", "1");
        LanguageListActivity activity = Robolectric.buildActivity(LanguageListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // The list is ready only once its adapter is set and all three rows are laid out, since
        // the tap below targets a child view.
        BackendRule.idleUntil(() -> list.getAdapter() != null && list.getChildCount() == 3);

        list.getChildAt(1).performClick();
        activity.findViewById(R.id.ll_next).performClick();
        BackendRule.idleUntil(() -> "1,2".equals(SharedPrefrenceConfig.getPrefString(context, "user_languages", "")));
        // The profile request must carry the same list that was stored locally.
        assertEquals("1,2", backend.server().lastRequest("user/profile").get("user_languages"));
        // The api token stays out of the log.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains(token)));
    }

    @Test
    public void otherServicesListTheBanners() {
        ActivityOtherServices activity = Robolectric.buildActivity(ActivityOtherServices.class).setup().get();
        RecyclerView ads = activity.findViewById(R.id.rv_ads);
        BackendRule.idleUntil(() -> ads.getAdapter() != null);
        // Two banners from the backend show up as two adapter items.
        assertEquals(2, ads.getAdapter().getItemCount());
    }

    @Test
    public void feedbackRefusesAnEmptyFormAndSendsAFilledOne() {
        // The form takes the sender's name and number from these preferences and sends them with
        // the description.
        SharedPrefrenceConfig.saveStringPreferance(context, Constance.username, "Asha");
        SharedPrefrenceConfig.saveStringPreferance(context, Constance.usermobile, "9876500001");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A plain AppCompatActivity hosts the fragment, and commitNow attaches it at once, so its
        // views can be tapped without the home screen.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FeedbackFragment()).commitNow();

        host.findViewById(R.id.ll_f_send).performClick();
        // An empty form is refused with a toast, and the backend records no feedback.
        assertEquals("Please fill all the fields", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.server().data().feedback.isEmpty());

        ((EditText) host.findViewById(R.id.et_f_discription)).setText("More festival frames please");
        host.findViewById(R.id.ll_f_send).performClick();
        BackendRule.idleUntil(() -> !backend.server().data().feedback.isEmpty());
        assertEquals("More festival frames please", backend.server().lastRequest("user/feedback").get("description"));
        // The name sent with the feedback comes from the preferences saved above, not from the
        // form.
        assertEquals("Asha", backend.server().lastRequest("user/feedback").get("name"));
    }

    @Test
    public void websiteOpensTheNamedPageOfTheSite() {
        // The extra names a page, not a full address.
        Intent intent = new Intent(context, WebsiteActivity.class).putExtra("weburl", "referal_policy");
        WebsiteActivity activity = Robolectric.buildActivity(WebsiteActivity.class, intent).setup().get();
        WebView page = activity.findViewById(R.id.wv_website);
        // The screen loads the named page relative to the backend's base URL, so the expected
        // address is the server url followed by the page name.
        assertEquals(backend.server().url() + "referal_policy", shadowOf(page).getLastLoadedUrl());
    }
}
