/*
 * Exercises TakePermission and PathUtills inside a Robolectric activity. The permission check
 * fails and requests permissions until CAMERA and READ_MEDIA_IMAGES are granted, and getPath turns
 * both a file Uri and a content Uri into the path of a readable file.
 */
package com.elrira.elrira.Utills;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

/** The permission gate and the path of a picked logo, as AddBusinessDetail uses them. */
@RunWith(RobolectricTestRunner.class)
public class PickImageTest {

    @Test
    public void asksForMissingPermissionsAndPassesOnceGranted() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TakePermission permission = new TakePermission(activity);

        // With nothing granted, the check returns false and triggers a runtime permission request,
        // which the activity's shadow records.
        assertFalse(permission.TakePermissionAS());
        assertTrue(shadowOf(activity).getLastRequestedPermission().requestedPermissions.length > 0);

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES);
        // Granting the two permissions on the application is enough for the same check to pass.
        assertTrue(permission.TakePermissionAS());
    }

    @Test
    public void givesAReadableFileForAPickedImage() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File file = new File(activity.getFilesDir(), "logo.png");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        // A file Uri maps straight back to the path of the file it names.
        assertEquals(file.getPath(), PathUtills.getPath(activity, Uri.fromFile(file)));

        // A provider that names no file: its bytes are copied to a file.
        Uri picked = Uri.parse("content://com.example.photos/picked/7");
        // The shadow resolver serves these two bytes for the content Uri, which has no file of its
        // own.
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[]{4, 5}));
        String path = PathUtills.getPath(activity, picked);
        assertArrayEquals(new byte[]{4, 5}, Files.readAllBytes(new File(path).toPath()));
    }
}
