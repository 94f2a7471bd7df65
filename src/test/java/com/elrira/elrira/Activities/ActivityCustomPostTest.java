/*
 * Checks the custom-post screen in three cases. A gallery pick starts the post screen with the
 * picked URI as a free template with no caption. The same pick works when the custom screen is
 * opened from the home tabs. A cancelled camera capture starts nothing but the capture again. Only
 * the home test signs up a user; the others set permissions and Constance fields themselves.
 */
package com.elrira.elrira.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;


import com.elrira.elrira.BackendRule;
import com.elrira.elrira.R;
import com.elrira.elrira.StartSignInTest;
import com.elrira.elrira.Utills.Constance;
import com.elrira.elrira.Utills.SharedPrefrenceConfig;
import com.squareup.picasso.PicassoProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** A custom post: the user's own picture from the gallery goes to the post screen as a free template. */
@RunWith(RobolectricTestRunner.class)
public class ActivityCustomPostTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void galleryPictureBecomesThePost() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        // Starts from a paid type and a stale caption, so the checks below show that the pick
        // resets both.
        Constance.img_type = "Paid";
        Constance.caption = "an older template's caption";
        ActivityCustomPost activity = Robolectric.buildActivity(ActivityCustomPost.class).setup().get();

        activity.findViewById(R.id.ll_galaryimage).performClick();
        // Robolectric records the pick request, and receiveResult hands back a result as the
        // gallery would.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Uri picture = Uri.parse("content://media/external/images/media/12");
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));

        Intent post = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityCreatePost.class.getName(), post.getComponent().getClassName());
        assertEquals("image", Constance.ComeFrom);
        assertEquals(picture.toString(), Constance.FromSinglecatActivity);
        // Both fields become empty after the pick: the picture is treated as a free template and
        // carries no caption.
        assertEquals("", Constance.img_type);
        assertEquals("", Constance.caption);
        // Built from the recorded intent, so the post screen shows exactly what the pick set up.
        ActivityCreatePost created = Robolectric.buildActivity(ActivityCreatePost.class, post).setup().get();
        assertEquals(picture.toString(), ActivityCreatePostTest.glideModel(created.findViewById(R.id.iv_preview)));
    }

    @Test
    public void homeTabsCustomPostGetsThePickThroughTheHome() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        new StartSignInTest().forgetEarlierActivities();
        Robolectric.setupContentProvider(PicassoProvider.class, "com.elrira.elrira.com.squareup.picasso");
        SharedPrefrenceConfig.savebooleanPreferance(RuntimeEnvironment.getApplication(), "checkLogin", true);
        // The home loads its profile with this token, so the user is signed up before the home is
        // built.
        SharedPrefrenceConfig.saveStringPreferance(RuntimeEnvironment.getApplication(), Constance.CToken,
                backend.signedUp("Asha", "9000000002"));
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        // The custom-post entry appears only after the home has loaded, so the test waits for it
        // before tapping.
        BackendRule.idleUntil(() -> home.findViewById(R.id.ll_create_custom) != null);
        home.findViewById(R.id.ll_create_custom).performClick();
        // Runs the posted work, so the custom content is in place inside the home before its
        // gallery button is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        // The gallery button and its result go through the home activity, since the custom screen
        // sits inside it.
        home.findViewById(R.id.ll_galaryimage).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        Uri picture = Uri.parse("content://media/external/images/media/13");
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
        assertEquals(picture.toString(), Constance.FromSinglecatActivity);
        Intent post = null;
        // The home may start other activities too, so every queued intent is drained and the last
        // one aimed at the post screen is kept.
        for (Intent next; (next = shadowOf(home).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(ActivityCreatePost.class.getName())) {
                post = next;
            }
        }
        assertNotNull(post);
    }

    @Test
    public void cancelledPickMakesNoPost() throws Exception {
        // Resets FileProvider's cached roots, as the post tests do, before the camera button is
        // used.
        ActivityCreatePostTest.freshFileProvider();
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        ActivityCustomPost activity = Robolectric.buildActivity(ActivityCustomPost.class).setup().get();
        activity.findViewById(R.id.ll_camera_pic).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // A cancelled result with no data must not lead anywhere.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        Intent next;
        // Any further started activity must be the capture again; none may be the post screen.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, next.getAction());
        }
    }
}
