package com.example.custompic.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.elrira.elrira.Activities.ActivityHome;
import com.elrira.elrira.Activities.PremiumActivity;
import com.elrira.elrira.BackendRule;
import com.elrira.elrira.StartSignInTest;
import com.elrira.elrira.Utills.Constance;
import com.elrira.elrira.Utills.SharedPrefrenceConfig;
import com.example.custompic.R;
import com.example.custompic.utils.Constant;
import com.squareup.picasso.PicassoProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * A free user who wants a Premium feature of the save screen gets the server's premium popup, may call, and is sent to
 * the plans, by class name and with no type.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PremiumFromSaveScreenTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void freeUserIsSentToTheBusinessPlans() throws Exception {
        PosterActivity poster = PosterActivityTest.openEditor(backend, "Free");
        poster.binding.btnSave.performClick();
        // The save screen is started from the intent the editor queued when it saved.
        ActivitySaveCustomImage screen = Robolectric.buildActivity(ActivitySaveCustomImage.class,
                shadowOf(poster).getNextStartedActivity()).setup().get();
        SharedPrefrenceConfig.saveStringPreferance(screen, Constance.CToken,
                backend.server().data().userByContact("9000000001").get("api_token").getAsString());
        // The home under the editor has read the settings, the premium popup's texts among them.
        new StartSignInTest().forgetEarlierActivities();
        // Picasso's content provider is registered under this authority before the home screen
        // starts.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.elrira.elrira.com.squareup.picasso");
        Robolectric.buildActivity(ActivityHome.class).setup();
        // key_Id becomes non-empty once the home screen has stored the settings, so from then on
        // the popup has its texts.
        BackendRule.idleUntil(() -> !SharedPrefrenceConfig.getPrefString(screen, "key_Id", "").isEmpty());

        screen.findViewById(R.id.iv_copy_hashtag).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("Your logo on every post", ((TextView) popup.findViewById(R.id.tvTitleTwo)).getText().toString());
        // The call button reads Constant.mobileNo, which is filled asynchronously, so the test
        // waits for it first.
        BackendRule.idleUntil(() -> !Constant.mobileNo.isEmpty());
        popup.findViewById(R.id.btn_call).performClick();
        // Calling dials the stored number through a tel: URI.
        assertEquals("tel:9000000001", shadowOf(screen).getNextStartedActivity().getDataString());

        // The popup is opened again because the call ended the first one; its buy button leads to
        // the plans screen.
        screen.findViewById(R.id.iv_copy_hashtag).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_buy).performClick();

        Intent plans = shadowOf(screen).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), plans.getComponent().getClassName());
        // Besides the class name, the only value checked on the intent is the extra id, which must
        // be "7".
        assertEquals("7", plans.getStringExtra("id"));
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class, plans).setup().get();
        ListView list = premium.findViewById(com.elrira.elrira.R.id.list);
        BackendRule.idleUntil(() -> list.getAdapter() != null);
        assertEquals("Business  Rs. 999 / 365 days", list.getAdapter().getItem(0));
    }
}
