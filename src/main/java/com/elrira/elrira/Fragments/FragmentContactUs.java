/*
 * Shows the contact details held in static Constance fields and turns each row into an intent: the
 * dialer, an email compose, and viewing the WhatsApp and website links. Every intent goes through
 * open, which starts it only when Constance.isAvailable reports an app for it and otherwise shows
 * a toast.
 */
package com.elrira.elrira.Fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.elrira.elrira.R;
import com.elrira.elrira.Utills.Constance;

/**
 * The contact details that the home screen loads from setting/contactus into Constance: call,
 * email, WhatsApp and the website.
 */
public class FragmentContactUs extends Fragment {
    Context context;
    TextView tv_mobile, tv_email, tv_website;
    LinearLayout ll_call_us, ll_email_us, ll_whatsapp_btn, ll_website;

    public FragmentContactUs() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contactus, container, false);
        context = getContext();
        tv_mobile = view.findViewById(R.id.tv_mobile);
        tv_email = view.findViewById(R.id.tv_email);
        tv_website = view.findViewById(R.id.tv_website);
        ll_call_us = view.findViewById(R.id.ll_call_us);
        ll_email_us = view.findViewById(R.id.ll_email_us);
        ll_whatsapp_btn = view.findViewById(R.id.ll_whatsapp_btn);
        ll_website = view.findViewById(R.id.ll_website);

        // The number comes without its country code.
        tv_mobile.setText("+91 " + Constance.mobileNo);
        tv_email.setText(Constance.emailId);
        tv_website.setText(Constance.website_link);

        ll_call_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only fills in the dialer, so no call permission is needed. The tel
                // URI uses the same prefix as the label, without the space.
                open(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+91" + Constance.mobileNo)));
            }
        });
        ll_email_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SENDTO with a mailto URI is answered only by email apps.
                open(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + Constance.emailId)));
            }
        });
        ll_whatsapp_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The WhatsApp row opens whatever app handles the stored link as a plain view
                // intent.
                open(new Intent(Intent.ACTION_VIEW, Uri.parse(Constance.whatsapp_link)));
            }
        });
        ll_website.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(new Intent(Intent.ACTION_VIEW, Uri.parse(Constance.website_link)));
            }
        });
        return view;
    }

    /**
     * Checking first avoids an ActivityNotFoundException when no installed app matches the intent.
     */
    private void open(Intent intent) {
        if (Constance.isAvailable(intent, context)) {
            startActivity(intent);
        } else {
            Toast.makeText(context, "There is no app available for this task", Toast.LENGTH_SHORT).show();
        }
    }
}
