/*
 * Checks that MainActivityCustom, opened with the extras of an editable-template tap, downloads
 * the template's files, parses its layers and starts PosterActivity. It also checks that the
 * activity sets the static watermark flag from the business plan. templateTap builds those extras
 * from a business image row fetched from the backend rule, optionally swapping in broken template
 * JSON, and passes the caption, hashtag and business as JSON strings. openTemplate runs the
 * activity and returns the editor intent for other tests to build on.
 */
package com.example.custompic.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elrira.elrira.BackendRule;
import com.elrira.elrira.ModelRetrofit.CompanyRecord;
import com.example.custompic.stickers.Sticker_info;
import com.example.custompic.stickers.text.TextSTRInfo;
import com.example.custompic.utils.Constant;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/** Opening an editable template: its files fetched from the backend stand-in, its layers read, the editor opened. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityCustomTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /** The extras of a tap on the editable template "Grand opening", as the business lists send them. */
    static Intent templateTap(BackendRule backend, String planType, String templateJson) {
        // Signing up gives the token the list request needs, and the contact matches the business
        // below.
        String token = backend.signedUp("Asha", "9000000001");
        // The first image of business category 41 is the template row, and it is sent whole as
        // mainDataFile.
        JsonObject row = backend.server().call("business_category/business_images_list", "api_token", token,
                "business_image_category_id", "41").getAsJsonObject("records").getAsJsonArray("data").get(0).getAsJsonObject();
        if (templateJson != null) {
            // Replacing the row's json field lets a test feed in a layer description that fails to
            // parse.
            row.addProperty("json", templateJson);
        }
        CompanyRecord business = new CompanyRecord();
        business.setId("7");
        business.setName("Asha Sweets");
        business.setContact("9000000001");
        business.setEmail("asha@shop.example");
        business.setPlan_type(planType);
        Gson gson = new Gson();
        // Every extra is JSON text, so plain strings are sent quoted and the political profile is
        // the JSON null literal.
        return new Intent(RuntimeEnvironment.getApplication(), MainActivityCustom.class)
                .putExtra("caption", gson.toJson("We're open\nCome by"))
                .putExtra("hashtag", gson.toJson("#shop"))
                .putExtra("defBusiness", gson.toJson(business))
                .putExtra("defPolitical", gson.toJson(null))
                .putExtra("mainDataFile", row.toString());
    }

    /** Runs MainActivityCustom on the tap and gives the editor's intent once it is started. */
    static Intent openTemplate(BackendRule backend, String planType) {
        MainActivityCustom activity = Robolectric.buildActivity(MainActivityCustom.class, templateTap(backend, planType, null)).setup().get();
        // The downloads finish asynchronously, and the editor is started only once they are done.
        BackendRule.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void fetchesTheTemplateFilesAndOpensTheEditor() {
        MainActivityCustom activity = Robolectric.buildActivity(MainActivityCustom.class, templateTap(backend, "Free", null)).setup().get();
        BackendRule.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent editor = shadowOf(activity).getNextStartedActivity();

        assertEquals(PosterActivity.class.getName(), editor.getComponent().getClassName());
        // The activity finishes itself after handing off to the editor.
        assertTrue(activity.isFinishing());
        // The files exist by the time the editor opens: background, image layer, font.
        assertTrue(new File(editor.getStringExtra("BACKGROUND")).length() > 0);
        // Image layers travel as a serializable list of Sticker_info whose paths point at
        // downloaded files.
        List<Sticker_info> images = (List<Sticker_info>) editor.getSerializableExtra("STR_ARRAY");
        assertEquals(1, images.size());
        assertTrue(new File(images.get(0).getSt_image()).length() > 0);
        List<TextSTRInfo> texts = (List<TextSTRInfo>) editor.getSerializableExtra("TXT_ARRAY");
        assertEquals("Grand Opening", texts.get(0).getText());
        // Text layers keep their text and colour from the template JSON.
        assertEquals("#1a237e", texts.get(0).getTxt_color());
        // Fonts are stored under a hidden .font folder of the app's external files directory.
        File font = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), ".font/DejaVuSerif.ttf");
        assertTrue(font.length() > 0);
        // The caption as it was written, and the watermark for a plan that is not Premium.
        assertEquals("We're open\nCome by", Constant.caption);
        assertTrue(Constant.isWatermark);
    }

    @Test
    public void aBrokenTemplateShowsAnErrorAndCloses() {
        MainActivityCustom activity = Robolectric.buildActivity(MainActivityCustom.class,
                templateTap(backend, "Free", "{\"layers\": [{\"type\": \"text\"")).setup().get();

        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // After the error nothing is started, not even the editor.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theWatermarkGoesOnlyForAPremiumBusiness() {
        Intent premium = templateTap(backend, "Premium", null);
        Robolectric.buildActivity(MainActivityCustom.class, premium).setup();
        // A Premium business turns the static watermark flag off.
        assertEquals(false, Constant.isWatermark);

        // A null business falls back to a watermarked poster.
        Robolectric.buildActivity(MainActivityCustom.class, new Intent(premium).putExtra("defBusiness", "null")).setup();
        assertTrue(Constant.isWatermark);
    }
}
