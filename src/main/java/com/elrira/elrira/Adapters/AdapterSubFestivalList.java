/*
 * Shows festival subcategories as tiles, each with a title, an image and an optional date.
 * `onBindViewHolder` fills a tile from its `CategoriesData` entry and attaches a tap handler. The
 * handler starts `ActivitySingleCategoyList` with the title, the entry's id, its festival image
 * category id and a `catType` of "FestivalSubCat". No state is shared between rows beyond the list
 * itself.
 */
package com.elrira.elrira.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrira.elrira.Activities.ActivitySingleCategoyList;
import com.elrira.elrira.ModelRetrofit.CategoriesData;
import com.elrira.elrira.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AdapterSubFestivalList  extends RecyclerView.Adapter<AdapterSubFestivalList.ViewHolder>  {
    Context context;
    /**
     * Holds the most recently inflated tile; it is overwritten on each `onCreateViewHolder` call.
     */
    View view;
    ArrayList<CategoriesData> modelHomeChildList;

    public AdapterSubFestivalList(Context context, ArrayList<CategoriesData> modelHomeChildList) {
        this.context = context;
        this.modelHomeChildList = modelHomeChildList;
    }

    @Override
    public AdapterSubFestivalList.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.item_rv_viewall, parent, false);
        AdapterSubFestivalList.ViewHolder viewHolder = new AdapterSubFestivalList.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AdapterSubFestivalList.ViewHolder holder, final int position) {
        final String childitemtittle = modelHomeChildList.get(position).getName();
        holder.tv_viewall_tittle.setText(childitemtittle);

        // The thumbnail URL is preferred, and the full `image_url` is used only when the thumbnail
        // is null or empty. The placeholder shows while the load is in progress.
        if (modelHomeChildList.get(position).getThumb_image_url()!=null && !modelHomeChildList.get(position).getThumb_image_url().equals("")) {
            Picasso.get().load(modelHomeChildList.get(position).getThumb_image_url()).
                    placeholder(R.drawable.placeholder).into(holder.riv_viewallimage);
        } else {
            Picasso.get().load(modelHomeChildList.get(position).getImage_url()).
                    placeholder(R.drawable.placeholder).into(holder.riv_viewallimage);        }

        // Both ids are copied into finals so the tap handler sends the values from this bind.
        final String catnameid = modelHomeChildList.get(position).getId();
        final String subcateid = modelHomeChildList.get(position).getFestival_image_category_id();

        // A recycled tile may have had its date hidden, so VISIBLE is set again whenever a date
        // exists. GONE also removes the date's space from the layout.
        if(modelHomeChildList.get(position).getFestival_date()!=null && !modelHomeChildList.get(position).getFestival_date().equals("")){
            holder.tv_date.setVisibility(View.VISIBLE);
            holder.tv_date.setText(modelHomeChildList.get(position).getFestival_date());
        }else {
            holder.tv_date.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The target activity receives four string extras; `catType` tells it these ids
                // come from a festival subcategory.
                Intent intent = new Intent(context, ActivitySingleCategoyList.class);
                intent.putExtra("childitemtittle",childitemtittle);
                intent.putExtra("catType","FestivalSubCat");
                intent.putExtra("catnameid",catnameid);
                intent.putExtra("subcateid",subcateid);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return modelHomeChildList.size();
    }

    /**
     * Looks up the tile's image, title and date views once per inflated tile.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_viewall_date;
        RoundedImageView riv_viewallimage;
        TextView tv_viewall_tittle;
        TextView tv_date;
        public ViewHolder(View itemView) {
            super(itemView);
            riv_viewallimage = itemView.findViewById(R.id.riv_viewallimage);
            tv_viewall_tittle = itemView.findViewById(R.id.tv_viewall_tittle);
            tv_date = itemView.findViewById(R.id.tv_date);
        }
    }
}
