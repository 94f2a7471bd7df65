package com.elrira.elrira;

import static com.elrira.elrira.BusinessProfilesTest.addCompany;
import static com.elrira.elrira.BusinessProfilesTest.click;
import static com.elrira.elrira.BusinessProfilesTest.open;
import static com.elrira.elrira.BusinessProfilesTest.started;
import static com.elrira.elrira.BusinessProfilesTest.text;
import static com.elrira.elrira.BusinessProfilesTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.elrira.elrira.Activities.ActivityAddBusiness;
import com.elrira.elrira.Activities.ActivityHome;
import com.elrira.elrira.Adapters.AdapterBusinessSubCat;
import com.elrira.elrira.ModelRetrofit.model_home_data;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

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
    public void aReusedSubCategoryRowShowsItsOwnNameAndImages() {
        Application app = RuntimeEnvironment.getApplication();
        AdapterBusinessSubCat adapter = new AdapterBusinessSubCat(app, new ArrayList<>(Arrays.asList(
                new Gson().fromJson("{name:'Offers',business_sub_images:[{id:'1',image_url:'" + backend.server().url() + "files/red.png'}]}", model_home_data.class),
                new Gson().fromJson("{name:'Coming soon',business_sub_images:[]}", model_home_data.class))));
        AdapterBusinessSubCat.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), 0);
        View row = ((RecyclerView.ViewHolder) holder).itemView;
        RecyclerView strip = row.findViewById(R.id.rv_list_img);
        adapter.onBindViewHolder(holder, 1);
        adapter.onBindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_cat_name).getVisibility());
        assertEquals(1, strip.getAdapter().getItemCount());
        adapter.onBindViewHolder(holder, 1);
        assertTrue(strip.getAdapter() == null || strip.getAdapter().getItemCount() == 0);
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
