/*
 * Shows each party as a row with its name and logo, and turns a tap into the party choice of the
 * political form. The adapter reaches the form through AddPoliticalBusinessDetail.getInstance(),
 * the static instance that the form's constructor records. It writes the party id into the form's
 * party_id field and sets the form's name label and logo. It then finishes the hosting activity,
 * so the context passed in has to be an Activity and the form must already have built its views.
 */
package com.elrira.elrira.Adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elrira.elrira.Fragments.AddPoliticalBusinessDetail;
import com.elrira.elrira.ModelRetrofit.VideoHomeData;
import com.elrira.elrira.R;

import java.util.ArrayList;

/**
 * The parties of the party picker. A tap makes the party the one of the political form that is
 * open, shows its name and logo there and closes the picker.
 */
public class PoliticalAllCatListAdapter extends RecyclerView.Adapter<PoliticalAllCatListAdapter.ViewHolder> {

    /**
     * Used both to inflate rows and, on a tap, as the Activity that is finished.
     */
    Context context;
    /**
     * Read by position on every bind and tap, so it has to keep its order while shown.
     */
    ArrayList<VideoHomeData> parties;

    public PoliticalAllCatListAdapter(Context context, ArrayList<VideoHomeData> parties) {
        this.context = context;
        this.parties = parties;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_layout_businesscatlist, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final VideoHomeData party = parties.get(position);
        holder.tv_name.setText(party.getName());
        // The thumbnail is preferred; a null or empty thumbnail URL falls back to the full image
        // URL, e.g. thumb "" with image "a.png" loads "a.png". The tap below reuses the same
        // choice for the form's logo.
        final String image = party.getThumb_image_url() != null && !party.getThumb_image_url().equals("")
                ? party.getThumb_image_url() : party.getImage_url();
        Glide.with(context).load(image).placeholder(R.drawable.placeholder).into(holder.iv_logo);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns the form constructed last, or a new one if none exists yet; a new one
                // has no views until its onCreateView has run.
                AddPoliticalBusinessDetail form = AddPoliticalBusinessDetail.getInstance();
                // A non-empty party_id is what lets the form's logo row open the party's logo
                // list.
                form.party_id = party.getId();
                form.tv_cat_name.setText(party.getName());
                Glide.with(context).load(image).into(form.iv_party_logo);
                ((Activity) context).finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return parties.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_logo;
        TextView tv_name;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_logo = itemView.findViewById(R.id.iv_logo);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }
}
