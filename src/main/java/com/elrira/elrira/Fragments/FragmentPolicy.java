/*
 * Shows a fixed screen by inflating the fragment_terms layout; it keeps no state and sets no
 * listeners or arguments.
 */
package com.elrira.elrira.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.elrira.elrira.R;

/** The privacy policy (fragment_terms). */
public class FragmentPolicy extends Fragment {

    /**
     * The empty public constructor lets the fragment manager recreate this fragment by reflection
     * after a configuration change or process restart.
     */
    public FragmentPolicy() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attachToRoot leaves it to the fragment manager to add the returned
        // view to the container.
        return inflater.inflate(R.layout.fragment_terms, container, false);
    }
}
