package com.example.custompic.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrira.elrira.BackendRule;
import com.example.custompic.R;
import com.example.custompic.databinding.ActivityPosterBinding;
import com.example.custompic.items.UserFrame;
import com.example.custompic.utils.Constant;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The poster editor: the template's layers on the canvas, frame details, watermark, editing, picking and saving. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PosterActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Shared with PremiumFromSaveScreenTest; planType is passed on to openTemplate and decides
     * whether the opened editor runs as a free or a premium user.
     */
    static PosterActivity openEditor(BackendRule backend, String planType) {
        Intent editor = MainActivityCustomTest.openTemplate(backend, planType);
        PosterActivity poster = Robolectric.buildActivity(PosterActivity.class, editor).setup().get();
        // setup() only takes the activity to resumed; idling the main looper also runs the work it
        // posted, so the layers exist once this returns.
        shadowOf(Looper.getMainLooper()).idle();
        return poster;
    }

    @Test
    public void showsTheTemplateAndSavesItAtItsSize() {
        // With the "Free" plan the watermark is shown and the plan is carried to the save screen.
        PosterActivity poster = openEditor(backend, "Free");
        ActivityPosterBinding binding = poster.binding;

        // The badge layer at 40/540 of the canvas, the text layers, the business details and the watermark.
        RelativeLayout.LayoutParams badge = (RelativeLayout.LayoutParams) binding.txtStkrRelImg.getChildAt(0).getLayoutParams();
        // Offsets are scaled from a 540-wide design to the canvas, e.g. on a 1080-wide canvas
        // round(40/540*1080) = 80 and round(160/540*1080) = 320.
        assertEquals(Math.round(40f / 540 * poster.canvasWidth), badge.leftMargin);
        assertEquals(Math.round(160f / 540 * poster.canvasWidth), badge.width);
        assertEquals("Grand Opening", ((TextView) binding.txtStkrRel.getChildAt(0)).getText().toString());
        assertEquals("20% off this week", ((TextView) binding.txtStkrRel.getChildAt(1)).getText().toString());
        TextView name = poster.findViewById(R.id.tv_namec);
        assertEquals("Asha Sweets", name.getText().toString());
        assertEquals(View.VISIBLE, name.getVisibility());
        assertEquals(View.VISIBLE, binding.ivFrameWatermark.getVisibility());

        binding.btnSave.performClick();

        // Saving leaves the poster bitmap in the static Constant.bitmap rather than handing it
        // back, so it is read from there.
        Bitmap saved = Constant.bitmap;
        assertEquals(1080, saved.getWidth());
        assertEquals(1080, saved.getHeight());
        // At 1080 wide the badge covers x 80 to 400 (80 + 320), so the point 240,240 falls on it;
        // 1000,150 lies to the right of it, on the background.
        assertEquals(0xFFE53835, saved.getPixel(240, 240));   // the badge
        assertEquals(0xFFFFF1DF, saved.getPixel(1000, 150));  // the background
        assertEquals("Free", Constant.is_def_premium);
        // Saving ends by starting the save screen.
        assertEquals(ActivitySaveCustomImage.class.getName(), shadowOf(poster).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changesMovesResizesAndRemovesLayers() {
        PosterActivity poster = openEditor(backend, "Premium");
        ActivityPosterBinding binding = poster.binding;
        // A Premium user gets no watermark.
        assertEquals(View.GONE, binding.ivFrameWatermark.getVisibility());

        TextView title = (TextView) binding.txtStkrRel.getChildAt(0);
        title.performClick();
        // Tapping a text layer selects it and shows the text edit bar.
        assertEquals(View.VISIBLE, binding.llTvEdit.getVisibility());
        binding.tvEdit.performClick();
        // The edit button opens a dialog; the text typed there replaces the layer's text once its
        // add button is clicked.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.auto_fit_edit_text)).setText("Big Sale");
        dialog.findViewById(R.id.btnAddTextSDialog).performClick();
        assertEquals("Big Sale", title.getText().toString());

        int left = ((RelativeLayout.LayoutParams) title.getLayoutParams()).leftMargin;
        binding.ivRightTv.performClick();
        // Each tap of the right arrow moves the selected layer by poster.step() pixels.
        assertEquals(left + poster.step(), ((RelativeLayout.LayoutParams) title.getLayoutParams()).leftMargin);

        ImageView badge = (ImageView) binding.txtStkrRelImg.getChildAt(0);
        badge.performClick();
        int width = badge.getLayoutParams().width;
        binding.ivPlus.performClick();
        // Each tap of plus scales the selected image by 1.1 with rounding, e.g. 320 becomes 352.
        assertEquals(Math.round(width * 1.1f), badge.getLayoutParams().width);

        // The layer list, topmost first: the two texts, then the badge, which is removed.
        binding.ivViewOrder.performClick();
        // The layer list is a RecyclerView, so the looper must run before its rows are laid out.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView layers = binding.rvViewOrder;
        assertEquals(3, layers.getAdapter().getItemCount());
        // Index 2 is the badge's row; removing it there also takes the badge off the canvas.
        layers.getChildAt(2).findViewById(R.id.ivRemove).performClick();
        assertEquals(0, binding.txtStkrRelImg.getChildCount());
    }

    @Test
    public void showsTheUsersFrameWithTheTickedDetails() {
        // The frame lists are static and persist between tests, so they are emptied before a
        // single user frame is added.
        Constant.framelist_user.clear();
        Constant.politicalframelist_user.clear();
        Constant.framelist_user.add(new UserFrame("1", backend.server().url() + "files/frame_navy.png"));
        PosterActivity poster = openEditor(backend, "Free");
        ActivityPosterBinding binding = poster.binding;
        BackendRule.idleUntil(() -> binding.ivFrame.getDrawable() != null);

        binding.tvAddFame.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, binding.rvFrame.getAdapter().getItemCount());
        binding.tvPoliticalFrame.performClick();
        // There are no political frames, so switching to that tab shows the no-frame text.
        assertEquals(View.VISIBLE, binding.textNotFrame.getVisibility());

        TextView phone = poster.findViewById(R.id.tv_mobile);
        assertEquals(View.VISIBLE, phone.getVisibility());
        binding.cbPhone.performClick();
        // Unticking the phone box hides only the phone line; the email line stays visible.
        assertEquals(View.GONE, phone.getVisibility());
        assertEquals(View.VISIBLE, poster.findViewById(R.id.tv_email).getVisibility());

        binding.btnSave.performClick();
        assertEquals(0xFFFFF1DF, Constant.bitmap.getPixel(900, 150));  // the background, inside the frame
    }

    @Test
    public void aPaidStickerNeedsPremiumAndAPickedOneJoinsThePoster() {
        PosterActivity poster = openEditor(backend, "Free");
        poster.binding.tvAddSticker.performClick();
        // Adding a sticker starts a picker for a result, which this test drives by hand.
        Intent pick = shadowOf(poster).getNextStartedActivityForResult().intent;

        // The picker is built from the same intent that the editor started.
        PosterActivity picker = Robolectric.buildActivity(PosterActivity.class, pick).setup().get();
        BackendRule.idleUntil(() -> !picker.getSupportFragmentManager().getFragments().isEmpty()
                && ((RecyclerView) picker.getSupportFragmentManager().getFragments().get(0).requireView()
                .findViewById(R.id.rvList_services)).getChildCount() == 2);
        RecyclerView stickers = picker.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.rvList_services);

        stickers.getChildAt(1).performClick();  // "Paid"
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        // A paid sticker picked by a free user only raises a dialog; the picker stays open.
        assertFalse(picker.isFinishing());

        stickers.getChildAt(0).performClick();  // "Free"
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        // A free sticker ends the picker and returns its file URL under "result".
        assertTrue(result.getStringExtra("result").endsWith("/files/red.png"));

        shadowOf(poster).receiveResult(pick, Activity.RESULT_OK, result);
        // Sending that result back to the editor adds the sticker as a second image layer next to
        // the badge.
        assertEquals(2, poster.binding.txtStkrRelImg.getChildCount());
    }
}
