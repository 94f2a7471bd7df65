package com.elrira.elrira;

import static com.elrira.elrira.BusinessProfilesTest.addCompany;
import static com.elrira.elrira.BusinessProfilesTest.click;
import static com.elrira.elrira.BusinessProfilesTest.open;
import static com.elrira.elrira.BusinessProfilesTest.started;
import static com.elrira.elrira.BusinessProfilesTest.text;
import static com.elrira.elrira.BusinessProfilesTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elrira.elrira.Activities.ActivityAddBusiness;
import com.elrira.elrira.Activities.ActivityHome;
import com.elrira.elrira.Utills.SharedPrefrenceConfig;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** The home screen's ways to the business jobs: the post tab, and a new user's first business. */
@RunWith(RobolectricTestRunner.class)
public class HomeBusinessTest {

    @Rule
    public BackendRule backend = new BackendRule();

    private String token;

    @Before
    public void signIn() {
        token = BusinessProfilesTest.signIn(backend);
    }

    @Test
    public void thePoliticalAndPostTabsShowTheTemplatesOfTheDefaultBusinessAndParty() {
        addCompany(backend, token, "Ravi Sweets", "Business", "41");
        addCompany(backend, token, "Asha Patel", "Political", "81");
        ActivityHome home = open(ActivityHome.class, new Intent()).get();
        click(home, R.id.ll_bnav_political);
        RecyclerView images = home.findViewById(R.id.rv_business_main_img);
        BackendRule.idleUntil(() -> images.getAdapter() != null);
        assertEquals("Ravi Sweets", text(home, R.id.tv_business_category));
        assertEquals("Asha Patel", text(home, R.id.tv_political_category));
        assertEquals(2, images.getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.rv_business)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.rv_political)).getAdapter().getItemCount());

        click(home, R.id.ll_bnav_post);
        RecyclerView posts = home.findViewById(R.id.rv_mypostlist);
        BackendRule.idleUntil(() -> posts.getAdapter().getItemCount() > 0);
        assertEquals("Post", text(home, R.id.tv_titletoolbar));
        assertEquals(3, posts.getAdapter().getItemCount());
    }

    @Test
    public void theHomeShowsTheBusinessLogoNotTheUsersPhoto() throws Exception {
        addCompany(backend, token, "Ravi Sweets", "Business", "41");
        String logo = backend.server().url() + "files/navy.png";
        backend.server().data().companies.values().iterator().next().addProperty("logo_url", logo);
        backend.server().data().userByContact("9876543210").addProperty("image_url", backend.server().url() + "files/pink.png");
        // Without the login flag the home skips its profile reload, so only the business details set the logo.
        SharedPrefrenceConfig.savebooleanPreferance(RuntimeEnvironment.getApplication(), "checkLogin", false);
        ActivityHome home = open(ActivityHome.class, new Intent()).get();
        BackendRule.idleUntil(() -> home.iv_logoimage.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) != null);
        Object request = home.iv_logoimage.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        assertEquals(logo, model.get(request));
    }

    @Test
    public void aNewUserWithoutBusinessIsSentToAddOne() {
        ActivityHome home = open(ActivityHome.class, new Intent()).get();
        BackendRule.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null
                && ActivityAddBusiness.class.getName().equals(shadowOf(home).peekNextStartedActivity().getComponent().getClassName()));
        ActivityAddBusiness form = open(ActivityAddBusiness.class, started(home, ActivityAddBusiness.class)).get();
        assertEquals(View.VISIBLE, form.findViewById(R.id.et_businessname).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.ll_as_politicalbusi).getVisibility());
    }

    @Test
    public void addBusinessFromTheProfileMenuSavesTheBusinessInsideHome() {
        ActivityAddBusiness.instance = null;
        ActivityHome home = open(ActivityHome.class, new Intent()).get();
        click(home, R.id.ll_bnav_profile);
        click(home, R.id.rl_addbusiness);
        type(home, R.id.et_businessname, "Ravi Sweets");
        click(home, R.id.tv_finish);
        BackendRule.idleUntil(() -> !backend.server().data().companies.isEmpty());
        assertEquals("Business", backend.server().data().companies.values().iterator().next().get("user_type").getAsString());
        assertFalse(home.isFinishing());
    }
}
