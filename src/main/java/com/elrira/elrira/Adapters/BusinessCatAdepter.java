package com.elrira.elrira.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elrira.elrira.Activities.ActivityBusinessCategoryList;
import com.elrira.elrira.Activities.ActivitySingleCategoyList;
import com.elrira.elrira.ModelRetrofit.VideoHomeData;
import com.elrira.elrira.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Business category tiles. "MyPostAll" holds the default company's own images, which open like
 * BusinessSelectedCatAdepter's. "AddBusiness" is the category picker of ActivityBusinessCategoryList:
 * a tap chooses the category. Any other mode ("HomeFragment", "MyPost") opens the category's
 * templates.
 */
public class BusinessCatAdepter extends BusinessSelectedCatAdepter {

    public BusinessCatAdepter(Context context, int resource, ArrayList<VideoHomeData> modelHomeChildList, String from) {
        super(context, resource, modelHomeChildList);
        this.from = from;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (from.equals("MyPostAll")) {
            super.onBindViewHolder(holder, position);
            return;
        }
        final VideoHomeData category = modelHomeChildList.get(position);
        holder.tv_childitem_tittle.setText(category.getName());
        // The thumbnail is preferred; an empty or missing one falls back to the full image.
        if (category.getThumb_image_url() != null && !category.getThumb_image_url().equals("")) {
            Picasso.get().load(category.getThumb_image_url()).placeholder(R.drawable.placeholder).into(holder.riv_childitemimage);
        } else {
            Picasso.get().load(category.getImage_url()).placeholder(R.drawable.placeholder).into(holder.riv_childitemimage);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (from.equals("AddBusiness")) {
                    ((ActivityBusinessCategoryList) context).setSelectedCategory(category);
                } else {
                    Intent intent = new Intent(context, ActivitySingleCategoyList.class);
                    intent.putExtra("childitemtittle", category.getName());
                    intent.putExtra("catnameid", category.getId());
                    intent.putExtra("catType", "business");
                    context.startActivity(intent);
                }
            }
        });
    }
}
