/*
 * Opens the plan details screen with intent extras and checks the amount, the remaining days and
 * the button label it shows, and where that button leads. An expired plan opens the plans screen
 * with its id and type. A screen opened with no extras reads as active, and its button opens a
 * chat link to Constance.mobileNo.
 */
package com.elrira.elrira.Activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.elrira.elrira.R;
import com.elrira.elrira.Utills.Constance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A plan's details: an expired plan is renewed through the plans screen, an active one is extended. */
@RunWith(RobolectricTestRunner.class)
public class ActivityPlanDetailsTest {

    /**
     * Assumes the view is a TextView and returns its text even when the view is hidden.
     */
    static String text(ActivityPlanDetails activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void expiredPlanIsRenewedThroughThePlans() {
        // A plan_status of "expire" is what makes the button read Renew Plan; the remaining extras
        // feed the shown amount and days.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityPlanDetails.class)
                .putExtra("plan_type", "Political").putExtra("plan_amt", "1499").putExtra("planStart", "2025-01-01")
                .putExtra("planEnd", "2026-01-01").putExtra("totDay", "365").putExtra("reDay", "0")
                .putExtra("id", "5").putExtra("type", "Political").putExtra("plan_status", "expire");
        ActivityPlanDetails activity = Robolectric.buildActivity(ActivityPlanDetails.class, intent).setup().get();
        // The amount is shown with "Rs. " in front of the plan_amt extra.
        assertEquals("Rs. 1499", text(activity, R.id.tv_plan_amount));
        assertEquals("0", text(activity, R.id.tv_remainingdays));
        assertEquals("Renew Plan", text(activity, R.id.tv_upgrade_plan));

        activity.findViewById(R.id.tv_upgrade_plan).performClick();
        Intent renew = shadowOf(activity).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), renew.getComponent().getClassName());
        assertEquals("5", renew.getStringExtra("id"));
        assertEquals("Political", renew.getStringExtra("type"));
    }

    @Test
    public void rowWithoutPlanOpensAsActiveAndIsExtendedOnWhatsApp() {
        // Installs a package with this name so the screen finds the chat app present on the
        // device.
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsapp);
        Constance.mobileNo = "9876543210";
        // Built with no extras, so this checks the label the screen falls back to.
        ActivityPlanDetails activity = Robolectric.buildActivity(ActivityPlanDetails.class).setup().get();
        assertEquals("Extend Plan", text(activity, R.id.tv_upgrade_plan));

        activity.findViewById(R.id.tv_upgrade_plan).performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // The number is sent with +91 in front: 9876543210 becomes phone=+919876543210.
        assertEquals("http://api.whatsapp.com/send?phone=+919876543210", chat.getDataString());
    }
}
