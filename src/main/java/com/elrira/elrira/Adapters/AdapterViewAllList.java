/*
 * Lists festival categories as rows with a title, an image and an optional date, and opens
 * ActivitySingleCategoyList for the tapped one. Images load through Picasso, thumbnail first, and
 * rows keep the size set by item_rv_viewall, since no sizing is done in code. Each click sends the
 * category's title, id, detail display flag and message, and a fixed catType of "festival".
 */
package com.elrira.elrira.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrira.elrira.Activities.ActivitySingleCategoyList;
import com.elrira.elrira.ModelRetrofit.CategoriesData;
import com.elrira.elrira.R;
import com.elrira.elrira.Utills.SharedPrefrenceConfig;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AdapterViewAllList extends RecyclerView.Adapter<AdapterViewAllList.ViewHolder> {
    Context context;
    ArrayList<CategoriesData> modelHomeChildList;
    View view;

    public AdapterViewAllList(Context context, ArrayList<CategoriesData> modelHomeChildList) {
        this.context = context;
        this.modelHomeChildList = modelHomeChildList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Unlike the tile adapters, no width or padding is set here.
        view = inflater.inflate(R.layout.item_rv_viewall, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        final String childitemtittle = modelHomeChildList.get(position).getName();
        holder.tv_viewall_tittle.setText(childitemtittle);
        // The thumbnail is used when non-null and non-empty. Otherwise the full image_url is
        // loaded, with the placeholder shown until it arrives.
        if (modelHomeChildList.get(position).getThumb_image_url() != null && !modelHomeChildList.get(position).getThumb_image_url().equals("")) {
            Picasso.get().load(modelHomeChildList.get(position).getThumb_image_url())
                    .placeholder(R.drawable.placeholder).into(holder.riv_viewallimage);
        } else {
            Picasso.get().load(modelHomeChildList.get(position).getImage_url())
                    .placeholder(R.drawable.placeholder).into(holder.riv_viewallimage);
        }
        // Captured as final at bind time, so the click sends the id of the row as it was bound.
        final String catnameid = modelHomeChildList.get(position).getId();
        // Both branches set visibility, so a recycled row never shows a stale date.
        if (modelHomeChildList.get(position).getFestival_date() == null || modelHomeChildList.get(position).getFestival_date().equals("")) {
            holder.tv_date.setVisibility(View.GONE);
        } else {
            holder.tv_date.setVisibility(View.VISIBLE);
            holder.tv_date.setText(modelHomeChildList.get(position).getFestival_date());
        }
        // A new preferences helper is created on every bind.
        final SharedPrefrenceConfig pref = new SharedPrefrenceConfig(context);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String validity = pref.getUser().getPlan_type();
                Intent in = new Intent(context, ActivitySingleCategoyList.class);
                in.putExtra("childitemtittle", childitemtittle);
                // Every row sends "festival", whatever category it shows.
                in.putExtra("catType", "festival");
                // The detail flag and message are read from the list when clicked, at the position
                // captured at bind time.
                in.putExtra("isToday", modelHomeChildList.get(position).getDetail_display());
                in.putExtra("isTodayMsg", modelHomeChildList.get(position).getDetail_message());
                in.putExtra("catnameid", catnameid);
                context.startActivity(in);
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return modelHomeChildList.size();
    }


    /**
     * Views are found once per holder. tv_date must exist in item_rv_viewall, since every bind
     * sets its visibility.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView riv_viewallimage;
        TextView tv_viewall_tittle, tv_date;
        LinearLayout ll_viewall_date;

        public ViewHolder(View itemView) {
            super(itemView);
            riv_viewallimage = itemView.findViewById(R.id.riv_viewallimage);
            tv_viewall_tittle = itemView.findViewById(R.id.tv_viewall_tittle);
            tv_date = itemView.findViewById(R.id.tv_date);

        }
    }
}
