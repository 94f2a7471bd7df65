package com.elrira.elrira.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrira.elrira.Activities.ActivityHome;

/**
 * The post tab (also "My Post" from the menu): the templates of the user's default business and
 * political party from "my post", shown as on the political tab, under the post tab's title and
 * highlight.
 */
public class FragmentMyPost extends PoliticalFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ActivityHome home = ActivityHome.getInstance();
        // The home screen sets "Post" or "My Post" before loading this tab; the political tab
        // would replace it.
        CharSequence title = home.tv_titletoolbar.getText();
        View view = super.onCreateView(inflater, container, savedInstanceState);
        home.tv_titletoolbar.setText(title);
        home.tv_bnav_political.setVisibility(View.GONE);
        home.tv_bnav_political.setSelected(false);
        home.iv_nav_political.setSelected(false);
        home.tv_bnav_post.setVisibility(View.VISIBLE);
        home.tv_bnav_post.setSelected(true);
        home.iv_nav_mypost.setSelected(true);
        return view;
    }
}
