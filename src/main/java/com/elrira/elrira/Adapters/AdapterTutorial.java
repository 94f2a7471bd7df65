/*
 * Lists tutorial videos, each showing a title and an image loaded with Glide. Tapping a row that
 * has a YouTube link pulls the video id out of that link. It then starts `YoutubeActivity` with
 * the id and the row's name as extras. A row without a link ignores taps.
 */
package com.elrira.elrira.Adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrira.elrira.Activities.YoutubeActivity;
import com.elrira.elrira.ModelRetrofit.CategoriesData;
import com.elrira.elrira.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class AdapterTutorial  extends RecyclerView.Adapter<AdapterTutorial.ViewHolder> {
    Context context;
    View view;
    ArrayList<CategoriesData> arrayListTutorial;

    public AdapterTutorial(Context context, ArrayList<CategoriesData> arrayListTutorial) {
        this.context = context;
        this.arrayListTutorial = arrayListTutorial;
    }

    @Override
    public AdapterTutorial.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.tutorial_row, parent, false);
        AdapterTutorial.ViewHolder viewHolder = new AdapterTutorial.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AdapterTutorial.ViewHolder holder, int position) {
        holder.tv_title.setText(arrayListTutorial.get(position).getName());
        // A null or empty URL shows the placeholder instead of the recycled holder's image.
        if(arrayListTutorial.get(position).getImage_url()!=null && !arrayListTutorial.get(position).getImage_url().equals("")){

            // The app icon is both the loading placeholder and the image for rows without a URL.
            Glide.with(context).load(arrayListTutorial.get(position).getImage_url())
                    .placeholder(R.drawable.app_icon)
                    .into(holder.ivMain);
        }else{
            Glide.with(context).load(R.drawable.app_icon).into(holder.ivMain);
        }

        // A copy of the bound position for the tap handler; the handler is replaced on each bind.
        int pos = position;

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A null link leaves the tap without effect. An empty link still goes on to
                // parsing.
                if(arrayListTutorial.get(pos).getYoutube_link()!=null){
                    // The player takes the bare video id: the "v" of a watch link, else the last
                    // segment of a short or embed link (a bare id stays as it is).
                    Uri link = Uri.parse(arrayListTutorial.get(pos).getYoutube_link());
                    String videoId = link.getQueryParameter("v") != null ? link.getQueryParameter("v") : link.getLastPathSegment();
                    Intent intent = new Intent(context, YoutubeActivity.class);
                    // The empty-string prefix turns a null id into the text "null". For example, a
                    // link with no `v` parameter and no path segments sends "null" as the id.
                    intent.putExtra("video_id",""+videoId);
                    intent.putExtra("video_title",""+arrayListTutorial.get(pos).getName());
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayListTutorial.size();
    }

    /**
     * Caches the title and image views of one tutorial row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        ImageView ivMain;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            ivMain = itemView.findViewById(R.id.ivMain);
        }
    }
}
