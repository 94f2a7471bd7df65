/*
 * Binds home-page videos into fixed-size square tiles. onCreateViewHolder sizes each tile once
 * from the screen width. onBindViewHolder loads the video frame and shows the tag for "Free"
 * items. A tap hands the whole list and the tapped position to ActivitySingleCategoyList_home,
 * through Constance.homeDataList_video and intent extras.
 */
package com.elrira.elrira.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elrira.elrira.Activities.ActivitySingleCategoyList_home;
import com.elrira.elrira.ModelRetrofit.model_home_data_homepage_videos;
import com.elrira.elrira.R;
import com.elrira.elrira.Utills.Constance;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

/**
 * Grid of home-page videos, the video twin of AdapterViewAllHome: square tiles of a third of the
 * screen with the "Free" tag; a tap opens the section's videos in ActivitySingleCategoyList_home.
 */
public class Adapterviewallhome_video extends RecyclerView.Adapter<Adapterviewallhome_video.ViewHolder> {
    Context context;
    ArrayList<model_home_data_homepage_videos> modelHomeChildList;

    public Adapterviewallhome_video(Context context, ArrayList<model_home_data_homepage_videos> modelHomeChildList) {
        this.context = context;
        this.modelHomeChildList = modelHomeChildList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_viewalllist_home, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Integer arithmetic: on a 1080-pixel-wide screen, 1080 * 33 / 100 = 356, and subtracting
        // 24 gives a 332-pixel side.
        int width = context.getResources().getDisplayMetrics().widthPixels * 33 / 100 - 24;
        // Six raw pixels on each side of the item view, not scaled for density.
        view.setPadding(6, 6, 6, 6);
        // The card gets equal width and height, so every tile is square whatever the image's
        // shape.
        holder.ll_main.setLayoutParams(new LinearLayout.LayoutParams(width, width));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        model_home_data_homepage_videos video = modelHomeChildList.get(position);
        // As in the video grid of ActivitySingleCategoyList_home, the tile is a frame of the video.
        Glide.with(context).load(video.getVideo_url()).placeholder(R.drawable.placeholder).into(holder.riv_singlecatlistitem);
        // Visible only when the type is exactly "Free"; any other value, including null, hides it.
        holder.rl_premium.setVisibility("Free".equals(video.getType()) ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The full list goes through a static field rather than the intent. The
                // "selectposition" extra gives the tapped index in it, and "typee" marks the list
                // as videos.
                Constance.homeDataList_video = modelHomeChildList;
                Intent in = new Intent(context, ActivitySingleCategoyList_home.class);
                in.putExtra("typee", "video");
                // The position is the one captured at bind time, so it matches the list index only
                // while the list is not changed without rebinding.
                in.putExtra("selectposition", position);
                in.putExtra("childitemtittle", modelHomeChildList.get(position).getTitle());
                context.startActivity(in);
            }
        });
    }

    @Override
    public int getItemCount() {
        return modelHomeChildList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView riv_singlecatlistitem;
        RelativeLayout rl_premium;
        CardView ll_main;

        public ViewHolder(View itemView) {
            super(itemView);
            riv_singlecatlistitem = itemView.findViewById(R.id.riv_singlecatlistitem);
            rl_premium = itemView.findViewById(R.id.rl_premium);
            ll_main = itemView.findViewById(R.id.ll_main);
        }
    }
}
