/*
 * Drives the post screen under Robolectric against the local server that BackendRule supplies, and
 * checks five things: which template and frame it loads, which business details it shows, what
 * saving writes to the public Pictures folder, what sharing sends, and how frame choice and the
 * plan's paywall behave. Before each test a user is signed up, the token and login flag are saved
 * in preferences, and a business is added. The profile is then copied into the static Constance
 * fields that the screen reads when it is created. The screen is opened either through a template
 * list (next) or directly after template sets Constance. Helpers read back Glide's requested
 * model, visible text and saved files.
 */
package com.elrira.elrira.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrira.elrira.Adapters.BusinessSelectedCatAdepter;
import com.elrira.elrira.BackendRule;
import com.elrira.elrira.Model.ModelFramesDetails;
import com.elrira.elrira.ModelRetrofit.RecordRegister;
import com.elrira.elrira.ModelRetrofit.VideoHomeData;
import com.elrira.elrira.R;
import com.elrira.elrira.Utills.Constance;
import com.elrira.elrira.Utills.SharedPrefrenceConfig;
import com.bumptech.glide.request.Request;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.PicassoProvider;

import org.jcodec.api.FrameGrab;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.scale.ColorUtil;
import org.jcodec.common.io.NIOUtils;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;

/** Making a post from a template: the frame and details drawn, saving, sharing and the plan rules. */
@RunWith(RobolectricTestRunner.class)
public class ActivityCreatePostTest {

    /**
     * Each test calls this rule's server directly to prepare records, and the screens call the
     * same server; idleUntil is used to wait for background work to reach a condition.
     */
    @Rule
    public BackendRule backend = new BackendRule();
    /**
     * The API token of the user signed up before each test; readProfile and the purchase call in
     * the paywall test reuse it.
     */
    String token;

    @Before
    public void signedInWithBusiness() throws Exception {
        // Done first, so any content URI built later in the test resolves against this test's
        // folders and not an earlier test's.
        freshFileProvider();
        // The manifest's provider that starts Picasso on a device.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.elrira.elrira.com.squareup.picasso");
        token = backend.signedUp("Asha", "9000000001");
        // The screens read the token and the checkLogin flag from preferences, so both are stored
        // before any activity is built.
        SharedPrefrenceConfig.saveStringPreferance(RuntimeEnvironment.getApplication(), Constance.CToken, token);
        SharedPrefrenceConfig.savebooleanPreferance(RuntimeEnvironment.getApplication(), "checkLogin", true);
        // Registers the business whose name, contact, email, website and address the post screen
        // is later expected to show in its text views.
        backend.server().call("festival_category/company_detail_add", "api_token", token, "user_type", "Business",
                "company_id", "", "name", "Asha Sweets", "contact", "9000000001", "email", "asha@shop.example",
                "website", "shop.example", "address", "MG Road");
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        // Must follow the company call, so the profile it reads already holds that company and its
        // frames.
        readProfile();
    }

    /**
     * FileProvider keeps the storage roots of the first test in a static cache, and each test has
     * its own storage folder; as on a device, the public Pictures folder lies in external storage.
     */
    public static void freshFileProvider() throws Exception {
        // Makes Robolectric's external storage root the parent of this test's public Pictures
        // folder, so files saved under Pictures fall inside the root that FileProvider maps.
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        // The cache is a private static map in FileProvider; clearing it through reflection makes
        // the next lookup build the roots again from the new storage folder.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /** What the home screen keeps of the profile: default business, party, plans and frames. */
    void readProfile() {
        // The reply's record carries the company, the default party and the user's frames, all
        // parsed from one profile call.
        JsonObject reply = backend.server().call("user/profile", "api_token", token);
        RecordRegister record = new Gson().fromJson(reply.get("record"), RecordRegister.class);
        Constance.default_business = record.getCompany();
        Constance.default_political = record.getDefault_political();
        // Premium holds only when the company's plan_type equals "Premium" exactly; because the
        // literal is compared first, a null plan type counts as not premium.
        Constance.isPremium = "Premium".equals(record.getCompany().getPlan_type());
        // The party plan is always reset to not premium here, whatever the profile says.
        Constance.isPremium_political = false;
        // Both lists are static and the paywall test calls this method twice, so they are emptied
        // before refilling to avoid keeping frames from an earlier test or call.
        Constance.framelist.clear();
        Constance.politicalframelist.clear();
        // A frame goes to framelist only when its frame_type is exactly "Business"; any other type
        // goes to politicalframelist, and a null type would throw here.
        for (ModelFramesDetails frame : record.getUser_frames()) {
            (frame.getFrame_type().equals("Business") ? Constance.framelist : Constance.politicalframelist).add(frame);
        }
    }

    /** What a template list sets before it opens the post screen. */
    void template(String comeFrom, String file, String type) {
        // The post screen reads these static fields when it is created, so they must be set before
        // it is built; FromSinglecatActivity becomes the server's file address, for example url +
        // "files/" + "red.png".
        Constance.ComeFrom = comeFrom;
        Constance.FromSinglecatActivity = backend.server().url() + "files/" + file;
        Constance.img_type = type;
        // "business" is the default here; the party test sets activityName to SelectedPolitical
        // after calling this method.
        Constance.activityName = "business";
        Constance.caption = "We are open";
        Constance.hashtag_list = "#shop #opening";
    }

    /** Taps the list's only template, then Next, and opens the post screen that Next starts. */
    static ActivityCreatePost next(AppCompatActivity list, int gridId, int nextId) {
        RecyclerView grid = list.findViewById(gridId);
        // The click below takes child 0, so this waits until the list has loaded exactly one row
        // from the server.
        BackendRule.idleUntil(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).performClick();
        list.findViewById(nextId).performClick();
        // Next only records an intent under Robolectric; building the post screen from that
        // recorded intent gives it the same extras that Next put in.
        return Robolectric.buildActivity(ActivityCreatePost.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    /**
     * Returns the model (the URL or URI string) of the Glide request tagged on the view, read
     * through its private field, so a test can check what was asked for without waiting for the
     * image; a view with no request tag makes getClass throw on null.
     */
    static Object glideModel(ImageView view) throws Exception {
        Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }

    /**
     * Gives null for a hidden or gone view instead of its text, so asserting null means the detail
     * is not shown at all.
     */
    static String text(ActivityCreatePost activity, int id) {
        TextView view = activity.findViewById(id);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }

    /**
     * Runs pending main-looper work, then measures and lays the list out in a 1000 by 300 box, so
     * its view holders exist and findViewHolderForAdapterPosition can return them.
     */
    static RecyclerView laidOut(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 300);
        return list;
    }

    /** Waits for the save to end: the screen says so. */
    static void savedToast() {
        // Waits for any toast to appear, then requires its text to be the save message that names
        // Constance.FolderNameSave.
        BackendRule.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Post saved in Pictures/" + Constance.FolderNameSave, ShadowToast.getTextOfLatestToast());
    }

    /**
     * listFiles returns null when the save folder does not exist yet, and that is turned into an
     * empty array, so length checks simply read 0.
     */
    static File[] saved() {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), Constance.FolderNameSave);
        File[] files = folder.listFiles();
        return files == null ? new File[0] : files;
    }

    /**
     * True once the Glide request tagged on the view has completed; like glideModel, it needs the
     * view to carry a request tag.
     */
    static boolean loaded(ImageView view) {
        return ((Request) view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)).isComplete();
    }

    /**
     * Picks a general template through its category list, then checks the preview, the default
     * frame and every detail shown. It then switches to a second frame, saves a PNG whose centre
     * pixel is the template's colour, shares it, and finally opens the caption list.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void postShowsFrameAndBusinessDetailsThenSavesAndShares() throws Exception {
        // A second business frame is appended after readProfile, so the frame list has two rows:
        // position 0 is the profile's frame and position 1 is this one.
        ModelFramesDetails second = new Gson().fromJson("{\"id\":\"7\",\"image_url\":\"" + backend.server().url()
                + "files/frame_yellow.png\",\"frame_type\":\"Business\"}", ModelFramesDetails.class);
        Constance.framelist.add(second);
        // A general category's template list: its image chosen, then Next.
        ActivityCreatePost activity = next(Robolectric.buildActivity(ActivitySingleCategoyList.class, new Intent()
                .putExtra("catType", "general").putExtra("catnameid", "21").putExtra("childitemtittle", "Morning")).setup().get(),
                R.id.rv_singlecatlist, R.id.ll_next_singlecatlist);

        assertEquals(backend.server().url() + "files/green.png", glideModel(activity.findViewById(R.id.iv_preview)));
        assertEquals(backend.server().url() + "files/frame_navy.png", glideModel(activity.iv_drctfrm));
        assertEquals("Asha Sweets", text(activity, R.id.tv_name));
        assertEquals("9000000001", text(activity, R.id.tv_mobile));
        assertEquals("asha@shop.example", text(activity, R.id.tv_email));
        assertEquals("shop.example", text(activity, R.id.tv_website));
        assertEquals("MG Road", text(activity, R.id.tv_location));
        assertEquals("Good morning", text(activity, R.id.tv_caption));
        assertEquals("#goodmorning", text(activity, R.id.tv_hashtag));

        // View holders exist only after layout, so the list is laid out before a row is looked up
        // and clicked.
        RecyclerView frames = laidOut(activity.findViewById(R.id.rv_framelist));
        frames.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Laid out again so the rebound rows show the new selection marks before they are checked.
        laidOut(frames);
        assertEquals(View.VISIBLE, frames.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_frameselected).getVisibility());
        assertEquals(View.GONE, frames.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_frameselected).getVisibility());
        assertEquals(second.getImage_url(), glideModel(activity.iv_drctfrm));

        // The save draws the loaded images, so download is tapped only after both the frame
        // request and the template request have completed.
        BackendRule.idleUntil(() -> loaded(activity.iv_drctfrm) && loaded(activity.findViewById(R.id.iv_preview)));
        activity.findViewById(R.id.ll_download).performClick();
        savedToast();
        assertEquals(1, saved().length);
        assertTrue(saved()[0].getName().endsWith(".png"));
        Bitmap post = BitmapFactory.decodeFile(saved()[0].getPath());
        // 0xFF439E47 is the full-alpha ARGB value expected at the centre of the saved bitmap.
        assertEquals(0xFF439E47, post.getPixel(post.getWidth() / 2, post.getHeight() / 2));   // the template, inside the frame

        activity.findViewById(R.id.ll_share).performClick();
        // Sharing starts its activity from background work, so the test waits until an activity
        // has actually been started.
        BackendRule.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The started intent is a chooser; the send intent itself sits in its EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        // The shared text is the caption, a blank line, then the hashtags.
        assertEquals("Good morning\n\n#goodmorning", share.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.tv_change_caption).performClick();
        assertEquals(CaptionListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Tapping a tile in the business image adapter starts the post screen and overwrites
     * Constance.caption and hashtag_list with that tile's own values.
     */
    @Test
    public void aBusinessTileHandsOnItsOwnCaptionAndHashtags() {
        // The stale values differ from every tile's, so the equality checks below prove the tap
        // replaced them.
        Constance.caption = "an earlier template's caption";
        Constance.hashtag_list = "#earlier";
        JsonObject reply = backend.server().call("business_category/business_images_list", "api_token", token,
                "business_image_category_id", "41");
        ArrayList<VideoHomeData> tiles = new Gson().fromJson(reply.getAsJsonObject("records").get("data"),
                new TypeToken<ArrayList<VideoHomeData>>() {}.getType());
        // A bare host activity holds the adapter, so the tile's click is tested without a category
        // screen.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView grid = new RecyclerView(host);
        grid.setLayoutManager(new LinearLayoutManager(host));
        grid.setAdapter(new BusinessSelectedCatAdepter(host, R.layout.item_rv_child_category, tiles));
        host.setContentView(grid);
        // Position 1 is tapped, so the checks compare against the second tile and not the first.
        laidOut(grid).findViewHolderForAdapterPosition(1).itemView.performClick();

        assertEquals(ActivityCreatePost.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertEquals(tiles.get(1).getImage_url(), Constance.FromSinglecatActivity);
        assertEquals(tiles.get(1).getCaption(), Constance.caption);
        assertEquals(tiles.get(1).getHashtag(), Constance.hashtag_list);
    }

    /** The colour at the centre of a video's first picture. */
    static int[] centre(File video) throws Exception {
        Picture picture = FrameGrab.createFrameGrab(NIOUtils.readableChannel(video)).getNativeFrame();
        Picture rgb = Picture.create(picture.getWidth(), picture.getHeight(), ColorSpace.RGB);
        ColorUtil.getTransform(picture.getColor(), ColorSpace.RGB).transform(picture, rgb);
        int at = 3 * (picture.getHeight() / 2 * picture.getWidth() + picture.getWidth() / 2);
        byte[] data = rgb.getPlaneData(0);
        return new int[]{data[at] + 128, data[at + 1] + 128, data[at + 2] + 128};
    }

    /**
     * Picks the first video of a business category, saves it with its frame, and checks that an
     * MP4 is written whose centre colour matches the source clip and that holds ten pictures.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void videoPostIsWrittenAgainWithItsFrame() throws Exception {
        // A business video category's list, its first video chosen, then Next.
        Constance.ComeFrom = "businessviewall";
        ActivityCreatePost activity = next(Robolectric.buildActivity(ActivitySingleVideoList.class,
                new Intent().putExtra("childitemtittle", "Offers").putExtra("catnameid", "41")).setup().get(),
                R.id.rv_singlevideoitems, R.id.ll_next_singlevideo);
        // Video posts draw the frame into iv_framevideo instead of iv_drctfrm.
        assertEquals(backend.server().url() + "files/frame_navy.png", glideModel(activity.findViewById(R.id.iv_framevideo)));
        assertEquals("Asha Sweets", text(activity, R.id.tv_name));

        // The frame image must have loaded before the save draws it onto the video.
        BackendRule.idleUntil(() -> loaded(activity.findViewById(R.id.iv_framevideo)));
        activity.findViewById(R.id.ll_download).performClick();
        savedToast();
        assertEquals(1, saved().length);
        assertTrue(saved()[0].getName().endsWith(".mp4"));
        // The clip shows inside the frame.
        int[] clip = centre(new File("stubs/backend/files/clip.mp4")), post = centre(saved()[0]);
        // Each RGB channel may differ from the source clip by up to 32, since the video is encoded
        // again.
        for (int c = 0; c < 3; c++) assertEquals(clip[c], post[c], 32);
        FrameGrab grab = FrameGrab.createFrameGrab(NIOUtils.readableChannel(saved()[0]));
        int pictures = 0;
        while (grab.getNativeFrame() != null) pictures++;
        // getNativeFrame returns null after the last picture, so the count is the total number of
        // pictures in the saved video.
        assertEquals(10, pictures);
    }

    /**
     * With activityName set to SelectedPolitical, the screen first shows the party frame without
     * business details; tapping the business-frame button switches to the business frame and its
     * details.
     */
    @Test
    public void politicalPostDrawsThePartyFrame() throws Exception {
        // template sets activityName to "business", so the party setting must come after this
        // call.
        template("image", "red.png", "Free");
        Constance.activityName = "SelectedPolitical";
        ActivityCreatePost activity = Robolectric.buildActivity(ActivityCreatePost.class).setup().get();
        assertEquals(backend.server().url() + "files/frame_yellow.png", glideModel(activity.iv_drctfrm));
        // The user has no party yet: no business details are drawn on a party's frame.
        assertNull(text(activity, R.id.tv_name));

        // This button switches the screen to the business frame list, which brings the business
        // details back.
        activity.findViewById(R.id.tv_bsns_frm).performClick();
        assertEquals(backend.server().url() + "files/frame_navy.png", glideModel(activity.iv_drctfrm));
        assertEquals("Asha Sweets", text(activity, R.id.tv_name));
    }

    /**
     * A Paid template on the free plan shows the watermark and turns share into a dialog leading
     * to the plans screen. After a recorded purchase and a fresh profile read, the watermark is
     * gone and saving works.
     */
    @Test
    public void paidTemplateAndWatermarkNeedThePremiumPlan() {
        template("image", "red.png", "Paid");
        ActivityCreatePost activity = Robolectric.buildActivity(ActivityCreatePost.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_wtrmark).getVisibility());

        // Without premium, share shows a dialog instead of writing or sharing a file; the empty
        // save folder checked below confirms nothing was written.
        activity.findViewById(R.id.ll_share).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the work posted by the button click run before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent premium = shadowOf(activity).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), premium.getComponent().getClassName());
        // The plans screen is told which record to upgrade: the business type and the default
        // business's id.
        assertEquals("Business", premium.getStringExtra("type"));
        assertEquals(Constance.default_business.getId(), premium.getStringExtra("id"));
        assertEquals(0, saved().length);

        // The purchase is recorded straight on the server; readProfile then refreshes
        // Constance.isPremium from the new plan_type.
        backend.server().call("user/purchase", "api_token", token, "plan_id", "2", "amount", "149", "status", "success");
        readProfile();
        // A new screen is built because the plan is read when the screen is created, not while it
        // runs.
        ActivityCreatePost premiumActivity = Robolectric.buildActivity(ActivityCreatePost.class).setup().get();
        assertEquals(View.GONE, premiumActivity.findViewById(R.id.iv_wtrmark).getVisibility());
        premiumActivity.findViewById(R.id.ll_download).performClick();
        savedToast();
    }
}
