/*
 * Lists caption categories, each showing an image loaded with Glide, a name and an optional start
 * date. A tap opens CaptionListActivity, passing the tapped item's id and name as the extras
 * "caption_id" and "caption_name". The date text is hidden whenever the item has no start date, so
 * rows without one take no space for it.
 */
package com.elrira.elrira.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrira.elrira.Activities.CaptionListActivity;
import com.elrira.elrira.ModelRetrofit.VideoHomeData;
import com.elrira.elrira.R;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class CaptionAdapter extends RecyclerView.Adapter<CaptionAdapter.ViewHolder> {

    Context context;
    ArrayList<VideoHomeData> modelHomeChildList;
    /**
     * Holds the most recently inflated row view and is overwritten on each onCreateViewHolder
     * call.
     */
    View view;

    public CaptionAdapter(Context context, ArrayList<VideoHomeData> modelHomeChildList) {
        this.context = context;
        this.modelHomeChildList = modelHomeChildList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(context).inflate(R.layout.item_caption_cat, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        Glide.with(context).load(modelHomeChildList.get(position).getImage_url()).into(holder.iv_image);

        holder.tv_caption_title.setText(modelHomeChildList.get(position).getName());


        // Recycled holders may come from a row that showed a date, so visibility is set explicitly
        // in both branches.
        if (modelHomeChildList.get(position).getStart_date() != null) {
            holder.tv_date.setVisibility(View.VISIBLE);
            holder.tv_date.setText(modelHomeChildList.get(position).getStart_date());
        } else
            holder.tv_date.setVisibility(View.GONE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CaptionListActivity.class);
                // The id and name are read from the list when the row is tapped, not when it is
                // bound.
                intent.putExtra("caption_id", modelHomeChildList.get(position).getId());
                intent.putExtra("caption_name", modelHomeChildList.get(position).getName());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return modelHomeChildList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView iv_image;
        TextView tv_caption_title, tv_date;

        public ViewHolder(View itemView) {
            super(itemView);

            iv_image = itemView.findViewById(R.id.iv_image);
            tv_caption_title = itemView.findViewById(R.id.tv_caption_title);
            tv_date = itemView.findViewById(R.id.tv_date);

        }
    }

}
