/*
 * Builds the profile tab from the stored user. It sets the home toolbar, shows the back button and
 * marks only the profile entry in the bottom bar. It then fills in the name, contact and photo
 * from SharedPrefrenceConfig's user. The edit button swaps in FragmentMyProfile inside
 * ActivityHome, three rows start their own activities, and three theme rows share one listener. A
 * theme click saves the choice under Constance.is_dark_mode before showTheme re-reads it to mark
 * the rows and ActivityHome.setThemeMode applies it, so the save must stay first.
 */
package com.elrira.elrira.Fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.elrira.elrira.Activities.ActivityHome;
import com.elrira.elrira.Activities.ActivityOtherServices;
import com.elrira.elrira.Activities.LanguageListActivity;
import com.elrira.elrira.Activities.ReferralActivity;
import com.elrira.elrira.ModelRetrofit.RecordRegister;
import com.elrira.elrira.R;
import com.elrira.elrira.Utills.Constance;
import com.elrira.elrira.Utills.SharedPrefrenceConfig;

/**
 * The profile tab: the signed-in user with an edit button, the language, referral and other
 * services screens, the theme choice, and the menu rows that ActivityHome.onClickHomeActivity
 * handles (wired by android:onClick in fragment_profile).
 */
public class ProfileFragment extends Fragment {
    View view;
    Context context;
    ImageView iv_profile_person, iv_edit;
    TextView tv_user_name, tv_mobilenumber;
    RelativeLayout rl_language, rl_referearn, rl_otherservices;
    LinearLayout ll_light, ll_dark, ll_system_theme;

    public ProfileFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_profile, container, false);
        context = getContext();
        iv_profile_person = view.findViewById(R.id.iv_profile_person);
        iv_edit = view.findViewById(R.id.iv_edit);
        tv_user_name = view.findViewById(R.id.tv_user_name);
        tv_mobilenumber = view.findViewById(R.id.tv_mobilenumber);
        rl_language = view.findViewById(R.id.rl_language);
        rl_referearn = view.findViewById(R.id.rl_referearn);
        rl_otherservices = view.findViewById(R.id.rl_otherservices);
        ll_light = view.findViewById(R.id.ll_light);
        ll_dark = view.findViewById(R.id.ll_dark);
        ll_system_theme = view.findViewById(R.id.ll_system_theme);

        ActivityHome home = ActivityHome.getInstance();
        home.tv_titletoolbar.setText("Profile");
        // The back button is made visible on this tab.
        home.ivBack.setVisibility(View.VISIBLE);
        home.serachvisibility();
        // Only the profile tab is shown as selected.
        TextView[] labels = {home.tv_bnav_home, home.tv_bnav_cat, home.tv_bnav_custom, home.tv_bnav_video,
                home.tv_bnav_post, home.tv_bnav_political, home.tv_bnav_profile};
        ImageView[] icons = {home.iv_nav_home, home.iv_nav_ctgry, home.iv_nav_cstm, home.iv_nav_video,
                home.iv_nav_mypost, home.iv_nav_political, home.iv_nav_profile};
        // One flag per index drives label visibility, label selection and icon selection, so the
        // parallel arrays must stay in the same order.
        for (int i = 0; i < labels.length; i++) {
            boolean selected = labels[i] == home.tv_bnav_profile;
            labels[i].setVisibility(selected ? View.VISIBLE : View.GONE);
            labels[i].setSelected(selected);
            icons[i].setSelected(selected);
        }

        // The user is read again each time the view is created, so changes saved elsewhere appear
        // the next time this tab is shown.
        RecordRegister user = new SharedPrefrenceConfig(context).getUser();
        // A null name shows "Guest"; the contact is set as it is, and TextView shows a null as
        // empty text.
        tv_user_name.setText(user.getName() != null ? user.getName() : "Guest");
        tv_mobilenumber.setText(user.getContact());
        // The userholder drawable shows while the photo loads and stays if loading fails.
        Glide.with(context).load(user.getImage_url()).placeholder(R.drawable.userholder)
                .error(R.drawable.userholder).into(iv_profile_person);

        iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps the fragment inside the home activity through its static instance rather
                // than starting a new screen.
                ActivityHome.getInstance().loadFragment2(new FragmentMyProfile());
            }
        });
        rl_language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, LanguageListActivity.class));
            }
        });
        rl_referearn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, ReferralActivity.class));
            }
        });
        rl_otherservices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, ActivityOtherServices.class));
            }
        });

        View.OnClickListener themeClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dark row maps to "dark", the light row to "light", and any other view, in
                // practice the system row, to "system".
                String mode = v == ll_dark ? "dark" : v == ll_light ? "light" : "system";
                // Saved before showTheme and setThemeMode run, because both read the stored value
                // rather than the mode just computed.
                SharedPrefrenceConfig.saveStringPreferance(context, Constance.is_dark_mode, mode);
                showTheme();
                ActivityHome.setThemeMode(context);
            }
        };
        ll_light.setOnClickListener(themeClick);
        ll_dark.setOnClickListener(themeClick);
        ll_system_theme.setOnClickListener(themeClick);
        // Marks the stored theme when the tab first opens, before any click.
        showTheme();
        return view;
    }

    /** Marks the stored theme; nothing stored reads as light, as ActivityHome applies it. */
    private void showTheme() {
        String mode = SharedPrefrenceConfig.getPrefString(context, Constance.is_dark_mode, "");
        // Given the stored string, exactly one row ends up selected, because light is chosen for
        // every value that is neither "dark" nor "system".
        ll_dark.setSelected(mode.equals("dark"));
        ll_system_theme.setSelected(mode.equals("system"));
        // For example, both "" and "light" select the light row.
        ll_light.setSelected(!mode.equals("dark") && !mode.equals("system"));
    }
}
