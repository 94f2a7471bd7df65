/*
 * Follows a poster from the editor's save button into ActivitySaveCustomImage, then checks sharing
 * and caption copying. The setup step points external storage at the parent of the public Pictures
 * folder, empties FileProvider's static root cache by reflection and grants the media permissions.
 * Each test's saved file therefore lands in the album folder and gets a content Uri from fresh
 * roots. savedPoster builds the editor through PosterActivityTest for a given plan type and starts
 * the save screen from the intent the save button produced.
 */
package com.example.custompic.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.elrira.elrira.BackendRule;
import com.example.custompic.R;
import com.example.custompic.utils.Constant;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

/** The save screen: the poster saved to the app's Pictures folder and shared with its caption; copying it is Premium's. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivitySaveCustomImageTest {

    @Rule
    public BackendRule backend = new BackendRule();
    /**
     * The album folder under public Pictures where the saved poster is expected.
     */
    File album;

    @Before
    public void storage() throws Exception {
        // As on a device, the public Pictures folder lies in external storage; FileProvider keeps the
        // roots of an earlier test in a static cache.
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // Granted on the application before any activity starts, so the save screen runs with them
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        album = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Elrira");
    }

    ActivitySaveCustomImage savedPoster(String planType) {
        PosterActivity poster = PosterActivityTest.openEditor(backend, planType);
        poster.binding.btnSave.performClick();
        return Robolectric.buildActivity(ActivitySaveCustomImage.class, shadowOf(poster).getNextStartedActivity()).setup().get();
    }

    @Test
    public void savesThePosterAndSharesItWithItsCaption() {
        ActivitySaveCustomImage screen = savedPoster("Free");
        screen.findViewById(R.id.ll_share).performClick();
        // The share intent is started only after queued work runs, so the test idles until one is
        // pending.
        BackendRule.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);

        // The started intent wraps the actual ACTION_SEND intent in its EXTRA_INTENT extra.
        Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is the caption, then a blank line, then the hashtags: "We're open\nCome
        // by" + "\n\n" + "#shop".
        assertEquals("We're open\nCome by\n\n#shop", share.getStringExtra(Intent.EXTRA_TEXT));
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", image.getScheme());
        File[] saved = album.listFiles();
        assertEquals(1, saved.length);
        // Exactly one file was written to the album, and the content Uri ends with its name.
        assertEquals(saved[0].getName(), image.getLastPathSegment());

        // A second share sends the same file again.
        screen.findViewById(R.id.iv_whtsap).performClick();
        Intent again = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The second button targets a fixed package, yet shares the same Uri and writes no new
        // file.
        assertEquals("com.whatsapp", again.getPackage());
        assertEquals(image, again.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(1, album.listFiles().length);
    }

    @Test
    public void onlyPremiumCopiesTheCaption() {
        ActivitySaveCustomImage free = savedPoster("Free");
        ClipboardManager clipboard = (ClipboardManager) free.getSystemService(Context.CLIPBOARD_SERVICE);
        free.findViewById(R.id.iv_copy_hashtag).performClick();
        // On a free plan the clipboard stays empty and an upsell dialog appears instead.
        assertFalse(clipboard.hasPrimaryClip());
        // The upsell opens the premium screen for the poster's business.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_buy).performClick();
        Intent premium = shadowOf(free).getNextStartedActivity();
        assertEquals("com.elrira.elrira.Activities.PremiumActivity", premium.getComponent().getClassName());
        // The premium screen gets the business id 7 set by the template tap in
        // MainActivityCustomTest.
        assertEquals("7", premium.getStringExtra("id"));

        // Switching the static plan flag to Premium lets the same screen copy the caption with its
        // hashtags.
        Constant.is_def_premium = "Premium";
        free.findViewById(R.id.iv_copy_hashtag).performClick();
        assertTrue(clipboard.hasPrimaryClip());
        assertEquals("We're open\nCome by\n\n#shop", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
