/*
 * Checks that resource ids resolve to the expected entries: the shake animation id must name the
 * entry shake, and app_name must read the same through the app's R class and through the custompic
 * module's R class.
 */
package com.elrira.elrira;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The build links the resources under the ids that the given R classes hold. */
@RunWith(RobolectricTestRunner.class)
public class ResourceLinkTest {
    @Test
    public void givenIdsNameTheLinkedResources() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        assertEquals("shake", activity.getResources().getResourceEntryName(R.anim.shake));
        assertEquals(activity.getString(R.string.app_name),
                activity.getString(com.example.custompic.R.string.app_name));
    }
}
