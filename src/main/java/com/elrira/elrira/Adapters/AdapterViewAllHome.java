/*
 * Shows home-page images as square tiles and opens ActivitySingleCategoyList_home on tap. Each
 * bind picks which image URL to load from data_type and from which image and thumbnail fields are
 * filled. It then sets the "Free" badge from image_type and hides the download-count views. On
 * click, the whole list is placed in the static Constance.homeDataList and only the tapped index
 * goes into the intent, so the next screen works from that shared list.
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

public class AdapterViewAllHome extends RecyclerView.Adapter<AdapterViewAllHome.ViewHolder> {
    Context context;
    ArrayList<model_home_data_homepage_images> modelHomeChildList;
    View view;
    /**
     * May be null. Binding checks it before calling equals, and it is passed through unchanged as
     * the content_type extra.
     */
    String data_type;
    private int mCheckIndex = 0;

    public AdapterViewAllHome(Context context, ArrayList<model_home_data_homepage_images> modelHomeChildList, String data_type) {
        this.context = context;
        this.modelHomeChildList = modelHomeChildList;
        this.data_type = data_type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // A single layout is used for every item, whatever data_type is.
        view = inflater.inflate(R.layout.item_viewalllist_home, parent, false);
        ViewHolder holder = new ViewHolder(view);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int width = display.getWidth();
        // square tile of about a third of the screen width
        int parentWidth = width * 33 / 100;
        int parentHeight = parentWidth;

        // This trims 24 pixels, not 18. For example, a 1080-pixel width gives 1080 * 33 / 100 =
        // 356, and 356 - 24 = 332.
        parentWidth = parentWidth - 24;
        parentHeight = parentWidth;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(parentWidth, parentHeight);
        view.setPadding(6, 6, 6, 6);

        holder.ll_main.setLayoutParams(params);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // All three checks must pass to take the image2 path: data_type is "greeting", and
        // image2_url is non-null and non-empty.
        if (data_type != null && data_type.equals("greeting") && modelHomeChildList.get(position).getImage2_url() != null && !modelHomeChildList.get(position).getImage2_url().equals("")) {
            // A greeting item with no image2_url takes the main image branch below. This one
            // prefers the image2 thumbnail, and falls back to the full image2 only when the
            // thumbnail is null or empty.
            if (modelHomeChildList.get(position).getThumb_image2_url() == null || modelHomeChildList.get(position).getThumb_image2_url().equals("")) {
                Glide.with(context).load(modelHomeChildList.get(position).getImage2_url())
                        .placeholder(R.drawable.placeholder).into(holder.riv_singlecatlistitem);
            } else {
                Glide.with(context).load(modelHomeChildList.get(position).getThumb_image2_url())
                        .placeholder(R.drawable.placeholder).into(holder.riv_singlecatlistitem);
            }
        } else {
            // The ordinary path prefers the thumbnail. For example, a thumb_image_url of "" loads
            // the full image_url instead.
            if (modelHomeChildList.get(position).getThumb_image_url() != null && !modelHomeChildList.get(position).getThumb_image_url().equals("")) {
                Glide.with(context).load(modelHomeChildList.get(position).getThumb_image_url())
                        .placeholder(R.drawable.placeholder).into(holder.riv_singlecatlistitem);
            } else {
                Glide.with(context).load(modelHomeChildList.get(position).getImage_url())
                        .placeholder(R.drawable.placeholder).into(holder.riv_singlecatlistitem);
            }
        }
        // The count text is written only when the value is non-null and non-empty.
        if (modelHomeChildList.get(position).download_count != null && !modelHomeChildList.get(position).download_count.equals("")) {
            holder.tv_downloadcount.setText(modelHomeChildList.get(position).download_count);
        }
        // rl_premium is shown only when image_type exactly equals "Free", and the match is
        // case-sensitive. A null type hides it.
        if (modelHomeChildList.get(position).getImage_type() != null) {
            if (modelHomeChildList.get(position).getImage_type().equals("Free")) {
                holder.rl_premium.setVisibility(View.VISIBLE);
            } else {
                holder.rl_premium.setVisibility(View.GONE);
            }
        } else {
            holder.rl_premium.setVisibility(View.GONE);
        }
        // Both count containers are hidden on every bind, whatever count was set above.
        holder.rl_downloadcount.setVisibility(View.GONE);
        holder.ll_downloadcount.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the adapter index the row had when it was bound.
                final int selectposition = position;

                Intent in = new Intent(context, ActivitySingleCategoyList_home.class);
                // The static field is set before the activity starts. For example, tapping the
                // third tile sends selectposition 2, and the next screen reads that index against
                // this same list.
                Constance.homeDataList = modelHomeChildList;
                // The fixed "image" value tells this path apart from the editable adapter, which
                // sends "editable_image".
                in.putExtra("typee", "image");
                // This is null whenever data_type was null.
                in.putExtra("content_type", data_type);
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


    /**
     * ll_main is a CardView here, and it must exist in item_viewalllist_home because
     * onCreateViewHolder resizes it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView riv_singlecatlistitem;
        TextView tv_downloadcount, tv_plantype;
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
            tv_plantype = itemView.findViewById(R.id.tv_plantype);
            ll_main = itemView.findViewById(R.id.ll_main);
        }
    }
}
