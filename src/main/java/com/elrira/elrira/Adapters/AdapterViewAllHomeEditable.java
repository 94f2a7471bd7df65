/*
 * Shows editable images as square tiles and opens ActivitySingleCategoyList_home on tap. Each bind
 * loads the thumbnail when one is set, otherwise the full image, and shows the "Free" badge for a
 * matching image_type. On click, the whole list goes into the static
 * Constance.homeDataListEditable, a separate field from Constance.homeDataList, so opening this
 * screen leaves that other list as it was. The intent carries only the tapped index, a fixed typee
 * of "editable_image" and the item title, with no content type.
 */
package com.elrira.elrira.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.elrira.elrira.Activities.ActivitySingleCategoyList_home;
import com.elrira.elrira.ModelRetrofit.model_home_data_homepage_images;
import com.elrira.elrira.R;
import com.elrira.elrira.Utills.Constance;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class AdapterViewAllHomeEditable extends RecyclerView.Adapter<AdapterViewAllHomeEditable.ViewHolder> {
    Context context;
    ArrayList<model_home_data_homepage_images> modelHomeChildList;
    View view;
    private int mCheckIndex = 0;
    public AdapterViewAllHomeEditable(Context context, ArrayList<model_home_data_homepage_images> modelHomeChildList) {
        this.context = context;
        this.modelHomeChildList = modelHomeChildList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Same item layout as the home view-all tiles, so the same view ids are looked up.
        view = inflater.inflate(R.layout.item_viewalllist_home, parent, false);
        ViewHolder holder = new ViewHolder(view);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int width = display.getWidth();
        // square tile of about a third of the screen width
        int parentWidth = width * 33 / 100;
        int parentHeight = parentWidth;

        // For a 1080-pixel screen, 356 - 24 gives a 332-pixel square.
        parentWidth = parentWidth - 24;
        parentHeight = parentWidth;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(parentWidth, parentHeight);
        view.setPadding(6, 6, 6, 6);

        holder.ll_main.setLayoutParams(params);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // There is no greeting or image2 branch here. The thumbnail wins whenever it is non-null
        // and non-empty.
        if (modelHomeChildList.get(position).getThumb_image_url() != null && !modelHomeChildList.get(position).getThumb_image_url().equals("")) {
            Glide.with(context).load(modelHomeChildList.get(position).getThumb_image_url())
                    .placeholder(R.drawable.placeholder).into(holder.riv_singlecatlistitem);
        } else {
            Glide.with(context).load(modelHomeChildList.get(position).getImage_url())
                    .placeholder(R.drawable.placeholder).into(holder.riv_singlecatlistitem);
        }
        if (modelHomeChildList.get(position).getImage_type() != null) {
            // The match is case-sensitive, so "free" or "FREE" hides the badge.
            if (modelHomeChildList.get(position).getImage_type().equals("Free")) {
                holder.rl_premium.setVisibility(View.VISIBLE);
            } else {
                holder.rl_premium.setVisibility(View.GONE);
            }
        }
        // Both download-count views are hidden on every bind, and no count text is set.
        holder.rl_downloadcount.setVisibility(View.GONE);
        holder.ll_downloadcount.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the index the row had when it was bound. It is sent in place of the item
                // itself.
                final int selectposition = position;

                Intent in = new Intent(context, ActivitySingleCategoyList_home.class);
                // The list is stored before the activity starts, so the sent index refers to this
                // exact list.
                Constance.homeDataListEditable = modelHomeChildList;
                // "editable_image" selects this list's static field on the next screen, as opposed
                // to "image".
                in.putExtra("typee", "editable_image");
                in.putExtra("selectposition", selectposition);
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
        TextView tv_downloadcount,tv_plantype;
        RoundedImageView rl_downloadcount;
        RelativeLayout rl_premium;
        LinearLayout ll_downloadcount;
        CardView ll_main;
        RelativeLayout ll_folder_check;

        public ViewHolder(View itemView) {
            super(itemView);
            riv_singlecatlistitem = itemView.findViewById(R.id.riv_singlecatlistitem);
            ll_folder_check = itemView.findViewById(R.id.ll_folder_check);
            rl_downloadcount = itemView.findViewById(R.id.rl_downloadcount);
            tv_downloadcount = itemView.findViewById(R.id.tv_downloadcount);
            rl_premium = itemView.findViewById(R.id.rl_premium);
            ll_downloadcount = itemView.findViewById(R.id.ll_downloadcount);
            tv_plantype= itemView.findViewById(R.id.tv_plantype);
            ll_main = itemView.findViewById(R.id.ll_main);
        }
    }
}
