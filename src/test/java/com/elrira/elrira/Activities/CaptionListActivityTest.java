/*
 * Checks the caption list screen against the server. It opens on the first category, titled
 * Festival, with two categories and two captions. Picking Hindi from the language popup asks for
 * that language and leaves one caption. On the free plan a tap on copy or share shows the premium
 * dialog and does neither; once Constance.isPremium is true, copy fills the clipboard and share
 * starts a chooser.
 */
package com.elrira.elrira.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrira.elrira.BackendRule;
import com.elrira.elrira.R;
import com.elrira.elrira.Utills.Constance;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Captions of a category in a language; copying and sharing them is for premium users. */
@RunWith(RobolectricTestRunner.class)
public class CaptionListActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void languages() {
        // The language list is static, so it is emptied before refilling; the order matters, since
        // position 2 must be Hindi for the popup tap.
        Constance.selectedLanguagelist.clear();
        Constance.selectedLanguagelist.addAll(Arrays.asList("All", "English", "Hindi"));
    }

    /**
     * Measures and lays the list out in a 1000 by 2000 box on every call, so rows from a newly set
     * adapter exist before they are read.
     */
    static RecyclerView captions(CaptionListActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_caption_list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    @Test
    public void firstCategoryCaptionsInTheChosenLanguage() {
        CaptionListActivity activity = Robolectric.buildActivity(CaptionListActivity.class).setup().get();
        BackendRule.idleUntil(() -> captions(activity).getAdapter() != null);
        assertEquals("Festival", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rv_caption_category)).getAdapter().getItemCount());
        assertEquals(2, captions(activity).getAdapter().getItemCount());

        activity.findViewById(R.id.iv_al_language).performClick();
        // Without a popup helper the popup was never shown, so languages stays null and the
        // assertNotNull fails plainly instead of with an exception.
        RecyclerView languages = activity.popupWindowHelper == null ? null
                : (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_cat_dd_raw);
        assertNotNull(languages);
        languages.measure(0, 0);
        languages.layout(0, 0, 500, 500);
        languages.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_dd_cat_name).performClick();
        assertEquals("Hindi", activity.language);
        // Waits for both the server to receive a caption_list request in Hindi and the list to
        // drop to one row, since the earlier two rows may still show while the reply is on its
        // way.
        BackendRule.idleUntil(() -> "Hindi".equals(backend.server().lastRequest("caption_list").get("language"))
                && captions(activity).getAdapter().getItemCount() == 1);
        RecyclerView list = captions(activity);
        assertEquals("Shubh Deepavali", ((TextView) list.findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.tv_caption)).getText().toString());
    }

    @Test
    public void copyAndShareArePremiumOnly() {
        Constance.isPremium = false;
        // Opens category id 2, named Business, instead of the first category.
        Intent open = new Intent().putExtra("caption_id", "2").putExtra("caption_name", "Business");
        CaptionListActivity activity = Robolectric.buildActivity(CaptionListActivity.class, open).setup().get();
        // Requires both an adapter and exactly one laid-out row, because the row at index 0 is
        // tapped below.
        BackendRule.idleUntil(() -> captions(activity).getAdapter() != null && captions(activity).getChildCount() == 1);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);

        captions(activity).getChildAt(0).findViewById(R.id.ll_copy).performClick();
        Dialog premium = ShadowDialog.getLatestDialog();
        assertNotNull(premium.findViewById(R.id.llMain));
        assertFalse(clipboard.hasPrimaryClip());
        // The premium dialog is closed before share is tried, so the share tap is not blocked by
        // it.
        premium.findViewById(R.id.iv_close).performClick();
        captions(activity).getChildAt(0).findViewById(R.id.ll_share).performClick();
        // On the free plan share starts no activity at all.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // Only the static flag changes; the same rows now allow copy and share.
        Constance.isPremium = true;
        captions(activity).getChildAt(0).findViewById(R.id.ll_copy).performClick();
        assertEquals("Visit us today for the best deals in town", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        captions(activity).getChildAt(0).findViewById(R.id.ll_share).performClick();
        // Share starts a chooser, and the send intent sits in its EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Visit us today for the best deals in town", share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
