/*
 * Inflates the about screen and writes the build's version name into its label. For example, a
 * VERSION_NAME of 1.2 is shown as "Version 1.2".
 */
package com.elrira.elrira.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elrira.elrira.BuildConfig;
import com.elrira.elrira.R;

/** What the app does, and its version. */
public class FragmentAboutUs extends Fragment {

    public FragmentAboutUs() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_aboutus, container, false);
        TextView tv_app_version = view.findViewById(R.id.tv_app_version);
        tv_app_version.setText("Version " + BuildConfig.VERSION_NAME);
        return view;
    }
}
