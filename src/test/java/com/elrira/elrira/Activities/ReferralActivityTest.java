/*
 * Drives the referral screen under Robolectric against the local backend server that BackendRule
 * starts. The setup signs one user up, registers a second user with her referral code, and seeds
 * the saved preferences the screen reads when it opens. The two tests then click through redeem
 * and invite. Each test builds ReferralActivity fresh and reads view texts, the latest dialog and
 * the next started intent. rows() follows a button into ExplorReferralActivity and reads that
 * screen's first row.
 */
package com.elrira.elrira.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.elrira.elrira.BackendRule;
import com.elrira.elrira.R;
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

import java.time.LocalDate;

/** Refer and earn: the code is shared, referred users listed, the earning redeemed and its history shown. */
@RunWith(RobolectricTestRunner.class)
public class ReferralActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();
    String code;

    /** Meera is signed in; Kiran joined with her code, which earns her the joining amount. */
    @Before
    public void signedInWithOneReferral() {
        String token = backend.signedUp("Meera", "9000000003");
        code = backend.server().call("user/profile", "api_token", token).getAsJsonObject("record").get("referral_code").getAsString();
        // Passing referral_code is what ties Kiran to Meera on the server; Kiran never goes
        // through the OTP check.
        backend.server().call("user/register", "name", "Kiran", "contact", "9000000004", "state", "Gujarat", "referral_code", code);
        Application app = RuntimeEnvironment.getApplication();
        // The screen takes its token, code and figures from these preferences; "10.00" is the text
        // the test expects in the total field before redeeming.
        SharedPrefrenceConfig.saveStringPreferance(app, Constance.CToken, token);
        SharedPrefrenceConfig.saveStringPreferance(app, "referral_code", code);
        SharedPrefrenceConfig.saveStringPreferance(app, "referral_user", "1");
        SharedPrefrenceConfig.saveStringPreferance(app, "total_earning", "10.00");
        SharedPrefrenceConfig.saveStringPreferance(app, "pending_amount", "10.00");
    }

    /**
     * Throws ClassCastException if the view with that id is not a TextView.
     */
    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the list screen that the button starts, and gives its rows' texts once they are shown. */
    static String rows(ReferralActivity referral, int button) {
        referral.findViewById(button).performClick();
        // getNextStartedActivity removes the recorded intent, so each click's intent can be read
        // only once.
        Intent next = shadowOf(referral).getNextStartedActivity();
        ExplorReferralActivity list = Robolectric.buildActivity(ExplorReferralActivity.class, next).setup().get();
        RecyclerView rv = list.findViewById(R.id.rvList);
        // The adapter is set only after the server replies, so the helper waits for it (at most 10
        // s).
        BackendRule.idleUntil(() -> rv.getAdapter() != null);
        // Robolectric does not lay this list out by itself; without measure and layout,
        // getChildAt(0) would be null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 1000);
        // Only the first row is read, and the cast requires that row's root view to be a TextView.
        return ((TextView) rv.getChildAt(0)).getText().toString();
    }

    @Test
    public void redeemShowsTotalAndPendingThenTheHistory() {
        ReferralActivity activity = Robolectric.buildActivity(ReferralActivity.class).setup().get();
        assertEquals(code, text(activity, R.id.et_rfrcode));
        assertEquals("10.00", text(activity, R.id.tv_totl_erning));

        // Redeeming calls the server; the wait ends once an AlertDialog is the latest dialog.
        activity.findViewById(R.id.tv_redeem).performClick();
        BackendRule.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("Redeem request for Rs. 10 received",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // The total now reads "10", not the stored "10.00", so the screen rewrites the field after
        // the redeem.
        assertEquals("10", text(activity, R.id.tv_totl_erning));
        assertEquals("0", text(activity, R.id.tv_pending_amount));
        // The stored pending amount is also zeroed, so the screen shows no pending amount when
        // reopened.
        assertEquals("0", SharedPrefrenceConfig.getPrefString(activity, "pending_amount", null));

        // The history row holds the amount and the redeem's date; LocalDate.now() prints as
        // yyyy-MM-dd, so this holds only if the screen formats the date the same way.
        assertEquals("Rs.10 On  Date : " + LocalDate.now(), rows(activity, R.id.tv_show_redeemHistory));
    }

    @Test
    public void inviteSharesTheCodeAndReferredUsersAreListed() {
        ReferralActivity activity = Robolectric.buildActivity(ReferralActivity.class).setup().get();
        activity.findViewById(R.id.iv_invite).performClick();
        // Idling runs the work the click posted before the share intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The code appears with "=" encoded as "%3D" because the deep link sits URL-encoded inside
        // an outer link's query.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("referance_code%3D" + code));
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        Uri deepLink = Uri.parse(Uri.parse(text.substring(text.indexOf("https://"))).getQueryParameter("link"));
        assertEquals(code, deepLink.getQueryParameter("referance_code"));

        // The row shows the referred user's name followed by the contact in parentheses.
        assertEquals("Kiran (9000000004)", rows(activity, R.id.btn_dnld_app));
    }
}
