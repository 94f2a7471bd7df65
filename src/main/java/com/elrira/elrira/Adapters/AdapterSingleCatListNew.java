/*
 * Shows a grid of home-page images for one category and lets the user pick one, marking the pick
 * with a check overlay. onCreateViewHolder inflates each tile and sizes its card to a square.
 * onBindViewHolder loads a thumbnail through Glide and sets the check, the download count and the
 * rl_premium badge. A tap hands the chosen item to the ActivitySingleCategoyList_home singleton
 * and to static Constance fields. The checked index is state shared between binds and taps: each
 * tap rewrites it and rebinds the whole list, so at most one tile stays checked.
 */
package com.elrira.elrira.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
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

public class AdapterSingleCatListNew extends RecyclerView.Adapter<AdapterSingleCatListNew.ViewHolder> {
    Context context;
    ArrayList<model_home_data_homepage_images> modelHomeChildList;
    View view;
    /**
     * The category kind. The value "greeting" switches both thumbnail loading and the tap to the
     * second image URL.
     */
    String catType;

    /**
     * Position of the checked tile. Each bind compares its position against this value, so at most
     * one tile shows ll_folder_check.
     */
    private int mCheckIndex = 0;

    public AdapterSingleCatListNew(Context context, ArrayList<model_home_data_homepage_images> modelHomeChildList, String catType) {
        this.context = context;
        this.modelHomeChildList = modelHomeChildList;
        this.catType = catType;
        // Starts from the activity's mposition rather than 0, so the tile the activity already has
        // selected opens checked. The activity instance must exist before this adapter is built.
        mCheckIndex = ActivitySingleCategoyList_home.getInstance().mposition;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(context).inflate(R.layout.item_rv_singlecategory_home, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        // Square item of roughly a third of the screen width
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int width;
        width = display.getWidth();
        // Integer math takes 33% of the display width and subtracts 28 px. A 1080 px display gives
        // 1080*33/100 = 356, minus 28 = 328 px per side.
        width = ((width * 33) / 100) - 28;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, width);
        // The 7 px padding on every side of the root view adds spacing between tiles around the
        // fixed-size card.
        view.setPadding(7, 7, 7, 7);
        viewHolder.cv_image.setLayoutParams(lp);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {

            // A greeting item with a non-empty image2 URL shows its second image. It prefers
            // thumb_image2_url and falls back to image2_url itself.
            if (catType.equals("greeting") && modelHomeChildList.get(position).getImage2_url()!=null && !modelHomeChildList.get(position).getImage2_url().equals("")) {
                if (modelHomeChildList.get(position).getThumb_image2_url()!=null && !modelHomeChildList.get(position).getThumb_image2_url().equals("")){
                    Glide.with(context).load(modelHomeChildList.get(position).getThumb_image2_url())
                            .placeholder(R.drawable.placeholder)
                            .into(viewHolder.riv_singlecatlistitem);
                    }
                    else {
                    Glide.with(context).load(modelHomeChildList.get(position).getImage2_url())
                        .placeholder(R.drawable.placeholder)
                        .into(viewHolder.riv_singlecatlistitem);
                }
            }
        else {
            // Non-greeting items, and greeting items without an image2 URL, use the first image:
            // the thumbnail if it is non-empty, otherwise image_url.
            if (modelHomeChildList.get(position).getThumb_image_url()!=null && !modelHomeChildList.get(position).getThumb_image_url().equals("")) {
                Glide.with(context).load(modelHomeChildList.get(position).getThumb_image_url())
                        .placeholder(R.drawable.placeholder)
                        .into(viewHolder.riv_singlecatlistitem);

            }
                else {
                Glide.with(context).load(modelHomeChildList.get(position).getImage_url())
                    .placeholder(R.drawable.placeholder)
                    .into(viewHolder.riv_singlecatlistitem);
            }
        }

        // Both states are set because holders are recycled. A holder that once showed the check
        // must hide it again when it is bound to another position.
        viewHolder.ll_folder_check.setVisibility(mCheckIndex == position ? View.VISIBLE : View.GONE);
        // A null or empty count clears the text a recycled holder still shows.
        if (modelHomeChildList.get(position).download_count!=null && !modelHomeChildList.get(position).download_count.equals("")){
            viewHolder.tv_downloadcount.setText(modelHomeChildList.get(position).download_count);
        }else{
            viewHolder.tv_downloadcount.setText("");
        }
        // Only the exact string "Free" makes rl_premium visible; a null image_type hides it.
        if (modelHomeChildList.get(position).getImage_type()!=null){

            if(modelHomeChildList.get(position).getImage_type().equals("Free")){
                viewHolder.rl_premium.setVisibility(View.VISIBLE);
            }else{
                viewHolder.rl_premium.setVisibility(View.GONE);
            }
        }else{
            viewHolder.rl_premium.setVisibility(View.GONE);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time. It becomes the new checked index
                // before the rebind below.
                mCheckIndex = position;

                // Static Constance fields carry the chosen item, its hashtags and its caption out
                // of the adapter.
                Constance.mainEditedFileHome = modelHomeChildList.get(position);
                Constance.hashtag_list = modelHomeChildList.get(position).getHashtag();
                Constance.caption = modelHomeChildList.get(position).getCaption();

                // Uses the same greeting test as binding. A greeting with a non-empty image2 URL
                // passes that URL first; otherwise an empty string takes its place. image_url, the
                // id, the fixed source "Homepage" and image_type follow.
                if (catType.equals("greeting") && modelHomeChildList.get(position).getImage2_url()!=null && !modelHomeChildList.get(position).getImage2_url().equals("")) {
                    ActivitySingleCategoyList_home.getInstance().setselectedimage(modelHomeChildList.get(position).getImage2_url(), modelHomeChildList.get(position).getImage_url(), modelHomeChildList.get(position).getId(), "Homepage", modelHomeChildList.get(position).getImage_type());
                }
                else {
                    ActivitySingleCategoyList_home.getInstance().setselectedimage("", modelHomeChildList.get(position).getImage_url(), modelHomeChildList.get(position).getId(), "Homepage", modelHomeChildList.get(position).getImage_type());
                }


                ActivitySingleCategoyList_home.getInstance().tv_singlecatname.setText(modelHomeChildList.get(position).getTitle());


                // Rebinding every item is what moves the check: the old tile's holder hides
                // ll_folder_check and the new one shows it.
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return modelHomeChildList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView riv_singlecatlistitem,rl_downloadcount;
        RelativeLayout ll_folder_check, rl_premium;
        TextView tv_downloadcount;
        TextView tv_plantype;
        CardView cv_image;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            riv_singlecatlistitem = itemView.findViewById(R.id.riv_singlecatlistitem);
            ll_folder_check = itemView.findViewById(R.id.ll_folder_check);
            rl_downloadcount = itemView.findViewById(R.id.rl_downloadcount);
            tv_downloadcount = itemView.findViewById(R.id.tv_downloadcount);
            rl_premium = itemView.findViewById(R.id.rl_premium);
            tv_plantype = itemView.findViewById(R.id.tv_plantype);
            cv_image = itemView.findViewById(R.id.cv_image);

        }
    }
}
