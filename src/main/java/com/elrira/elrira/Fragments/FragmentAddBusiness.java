/*
 * Two tabs swap a child fragment in the framelayout container: the business detail form or the
 * political detail form. Choosing a tab sets the static Constance flags to one kind of new entry,
 * clears both edit flags, and moves the highlighted background to that tab. On a fresh creation it
 * also empties the stored background-removal image URLs and opens the business tab.
 */
package com.elrira.elrira.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.elrira.elrira.R;
import com.elrira.elrira.Utills.Constance;

/**
 * "Add Business" inside the home screen: two tabs, a new business or a new political profile,
 * each showing its form below them.
 */
public class FragmentAddBusiness extends Fragment {

    /**
     * Set by the constructor, so it holds the most recently constructed instance. getInstance
     * creates a new one only when none has been made.
     */
    public static FragmentAddBusiness instance;
    LinearLayout ll_as_mybusiness, ll_as_politicalbusi;

    public FragmentAddBusiness() {
        instance = this;
    }

    public static synchronized FragmentAddBusiness getInstance() {
        if (instance == null) {
            instance = new FragmentAddBusiness();
        }
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_addbusiness, container, false);
        ll_as_mybusiness = view.findViewById(R.id.ll_as_mybusiness);
        ll_as_politicalbusi = view.findViewById(R.id.ll_as_politicalbusi);
        ll_as_mybusiness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showForm(true);
            }
        });
        ll_as_politicalbusi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showForm(false);
            }
        });
        // savedInstanceState is null only on a fresh creation. On recreation this block is
        // skipped, which keeps the static URLs and the form that the child manager restores.
        if (savedInstanceState == null) {
            // A new entry starts without the images of an earlier background removal.
            Constance.removeBGlogourl = "";
            Constance.removeBGwatermarkurl = "";
            Constance.removeBGPartylogourl = "";
            Constance.removeBGPartyWatermarkurl = "";
            Constance.removeBGlefturl = "";
            Constance.removeBGrighturl = "";
            showForm(true);
        }
        return view;
    }

    /** Shows the new-business form (true) or the new political form, and marks that flow. */
    void showForm(boolean business) {
        // Exactly one of the two "new" flags ends up true and both edit flags false, so the flags
        // always describe a single new entry of one kind.
        Constance.isnewbusiness = business;
        Constance.isbusinessedit = false;
        Constance.isnewpolitical = !business;
        Constance.ispoliticaledit = false;
        ll_as_mybusiness.setBackground(business ? getResources().getDrawable(R.drawable.box_bgcolortheme_) : null);
        ll_as_politicalbusi.setBackground(business ? null : getResources().getDrawable(R.drawable.box_bgcolortheme_));
        // replace removes any form already in the container, so repeated taps don't stack forms.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.framelayout, business ? new AddBusinessDetail() : new AddPoliticalBusinessDetail())
                .commit();
    }
}
