/*
 * Checks buying a plan for a business. The plans list comes from the server, the PaidCheckout stub
 * decides whether the payment succeeds, and the server's requests and profile show what was
 * recorded. Before each test a user signs up and adds a business whose id is passed to the plans
 * screen. After each test PaidCheckout.reset runs, so a payment set in one test does not carry
 * into the next. An unpaid buy shows a message and sends no purchase. After PaidCheckout.pay, the
 * buy sends the chosen plan with its payment id, the screen finishes, and the resumed home shows
 * Premium.
 */
package com.elrira.elrira.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elrira.elrira.BackendRule;
import com.elrira.elrira.R;
import com.elrira.elrira.StartSignInTest;
import com.elrira.elrira.Utills.Constance;
import com.elrira.elrira.Utills.SharedPrefrenceConfig;
import com.google.gson.JsonObject;
import com.razorpay.PaidCheckout;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/** Buying a plan for a business: unpaid stays free, only a paid answer is recorded and makes it Premium. */
@RunWith(RobolectricTestRunner.class)
public class PremiumActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();
    String token, companyId;

    @Before
    public void signedInWithBusiness() {
        token = backend.signedUp("Ravi", "9000000002");
        // The new company's id is read from the reply's record; the plans screen and the purchase
        // check both use it.
        companyId = backend.server().call("festival_category/company_detail_add", "api_token", token,
                "user_type", "Business", "company_id", "", "name", "Ravi Stores", "contact", "9000000002")
                .getAsJsonObject("record").get("id").getAsString();
        // The screens call the server as this user through the token stored in preferences.
        SharedPrefrenceConfig.saveStringPreferance(RuntimeEnvironment.getApplication(), Constance.CToken, token);
    }

    @After
    public void unpaidAgain() {
        PaidCheckout.reset();
    }

    /**
     * Opens the plans screen for this business and waits until the list has an adapter, meaning
     * the plans have arrived from the server.
     */
    PremiumActivity plans() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PremiumActivity.class)
                .putExtra("id", companyId).putExtra("type", "Business");
        PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.list);
        BackendRule.idleUntil(() -> list.getAdapter() != null);
        return activity;
    }

    /**
     * Reads the company from a fresh profile call, so the checks see what the server stored and
     * not the static Constance values.
     */
    JsonObject company() {
        return backend.server().call("user/profile", "api_token", token).getAsJsonObject("record").getAsJsonObject("company");
    }

    static String text(PremiumActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void unpaidBuyLeavesTheBusinessFree() {
        PremiumActivity activity = plans();
        ListView list = activity.findViewById(R.id.list);
        assertEquals(2, list.getAdapter().getCount());
        // Each row shows the plan name, two spaces, the price and the number of days.
        assertEquals("Business  Rs. 999 / 365 days", list.getAdapter().getItem(0));
        assertEquals("Rs. 999", text(activity, R.id.tv_price));

        activity.findViewById(R.id.tv_buy_pre).performClick();
        BackendRule.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("The payment did not go through. You stay on the free plan.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // No purchase request reached the server, and the screen stays open on the free plan.
        assertNull(backend.server().lastRequest("user/purchase"));
        assertFalse(activity.isFinishing());
        assertEquals("free", company().get("purchase_status").getAsString());
    }

    @Test
    public void paidBuyIsRecordedAndMakesThePlanPremium() throws Exception {
        new StartSignInTest().forgetEarlierActivities();
        Robolectric.setupContentProvider(PicassoProvider.class, "com.elrira.elrira.com.squareup.picasso");
        SharedPrefrenceConfig.savebooleanPreferance(RuntimeEnvironment.getApplication(), "checkLogin", true);
        ActivityController<ActivityHome> home = Robolectric.buildActivity(ActivityHome.class).setup();
        TextView plan = home.get().findViewById(R.id.tv_buyplan);
        // Waits until the home shows Buy Plan, meaning it has loaded the profile while the plan is
        // still free.
        BackendRule.idleUntil(() -> "Buy Plan".equals(plan.getText().toString()));
        // The home is paused and stopped, so restarting it later makes it load the profile again.
        home.pause().stop();
        // The next checkout succeeds and hands back this payment id.
        PaidCheckout.pay("pay_test_1");
        PremiumActivity activity = plans();
        // Selecting the second plan updates the price and days shown, and that plan is the one
        // sent on purchase.
        shadowOf((ListView) activity.findViewById(R.id.list)).performItemClick(1);
        assertEquals("Rs. 149", text(activity, R.id.tv_price));
        assertEquals("30 days", text(activity, R.id.tv_days));

        activity.findViewById(R.id.tv_buy_pre).performClick();
        // A paid buy finishes the plans screen, which is the signal that the purchase call has
        // been made.
        BackendRule.idleUntil(activity::isFinishing);
        BackendServer.Request purchase = backend.server().lastRequest("user/purchase");
        assertEquals("2", purchase.get("plan_id"));
        assertEquals("149", purchase.get("amount"));
        assertEquals("success", purchase.get("status"));
        assertEquals("pay_test_1", purchase.get("payment_data"));
        assertEquals(companyId, purchase.get("company_id"));
        assertEquals("Premium", company().get("plan_type").getAsString());

        // Back on the home, the plan row shows the plan.
        home.restart().resume();
        // The home reloads its profile in the background, so the test waits for the plan row to
        // change.
        BackendRule.idleUntil(() -> "Premium".equals(plan.getText().toString()));
        assertEquals(View.VISIBLE, home.get().findViewById(R.id.iv_premium).getVisibility());
    }
}
