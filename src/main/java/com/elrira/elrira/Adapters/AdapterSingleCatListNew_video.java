/*
 * Shows a grid of home-page videos for one category, marks the chosen one with a check overlay and
 * reports a tap to the ActivitySingleCategoyList_home singleton. onCreateViewHolder sizes each
 * tile to a square. onBindViewHolder loads the video URL through Glide into the tile and sets the
 * check, the download count and the rl_premium badge. The checked index starts at 0, and each tap
 * rewrites it before the whole list is rebound.
 */
package com.elrira.elrira.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrira.elrira.Activities.ActivitySingleCategoyList_home;
import com.elrira.elrira.ModelRetrofit.model_home_data_homepage_videos;
import com.elrira.elrira.R;
import com.elrira.elrira.Utills.Constance;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class AdapterSingleCatListNew_video extends RecyclerView.Adapter<AdapterSingleCatListNew_video.ViewHolder> {
    Context context;
    ArrayList<model_home_data_homepage_videos> modelHomeChildList;
    View view;

    /**
     * Starts at 0, so the first tile shows the check before any tap. The image adapter instead
     * reads the activity's position.
     */
    private int mCheckIndex = 0;

    public AdapterSingleCatListNew_video(Context context, ArrayList<model_home_data_homepage_videos> modelHomeChildList) {
        this.context = context;
        this.modelHomeChildList = modelHomeChildList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(context).inflate(R.layout.item_rv_category_home, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        // Square item of roughly a third of the screen width
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int width;
        width = display.getWidth();
        // Same sizing as the image grid: 33% of the display width minus 28 px. A 720 px display
        // gives 720*33/100 = 237, minus 28 = 209 px square; here the size is applied to ll_main.
        width = ((width * 33) / 100) - 28;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, width);
        view.setPadding(7, 7, 7, 7);
        viewHolder.ll_main.setLayoutParams(lp);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {


            // The tile image comes from getVideo_url(); no thumbnail URL is read here.
            Glide.with(context).load(modelHomeChildList.get(position).getVideo_url())
                    .placeholder(R.drawable.placeholder)
                    .into(viewHolder.riv_singlecatlistitem);

        // Set on every bind so a recycled holder drops a stale check.
        viewHolder.ll_folder_check.setVisibility(mCheckIndex == position ? View.VISIBLE : View.GONE);
        // A null or empty count clears the previous text.
        if (modelHomeChildList.get(position).download_count!=null && !modelHomeChildList.get(position).download_count.equals("")){
            viewHolder.tv_downloadcount.setText(modelHomeChildList.get(position).download_count);
        }else{
            viewHolder.tv_downloadcount.setText("");
        }
        // A null type hides rl_premium. Only "Free" shows it.
        if (modelHomeChildList.get(position).getType()!=null){

            if(modelHomeChildList.get(position).getType().equals("Free")){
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
                // The tapped position is recorded before the rebind, so it becomes the only
                // checked tile.
                mCheckIndex = position;


                // Hashtags and caption go into static Constance fields; mainEditedFileHome is left
                // as it was.
                Constance.hashtag_list = modelHomeChildList.get(position).getHashtag();
                Constance.caption = modelHomeChildList.get(position).getCaption();

                // Passes the video URL, the id, the fixed source "Homepage" and the item type, in
                // that order.
                ActivitySingleCategoyList_home.getInstance().setselectedvideo(modelHomeChildList.get(position).getVideo_url(), modelHomeChildList.get(position).getId(), "Homepage", modelHomeChildList.get(position).getType());

                ActivitySingleCategoyList_home.getInstance().tv_singlecatname.setText(modelHomeChildList.get(position).getTitle());


                // A full rebind moves ll_folder_check from the old tile to the new one.
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return modelHomeChildList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView riv_singlecatlistitem;
        LinearLayout ll_folder_check;
        RelativeLayout ll_main;
        ImageView rl_downloadcount;
        RelativeLayout  rl_premium;
        TextView tv_downloadcount;
        TextView tv_plantype;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            riv_singlecatlistitem = itemView.findViewById(R.id.riv_singlecatlistitem);
            ll_folder_check = itemView.findViewById(R.id.ll_folder_check);
            rl_downloadcount = itemView.findViewById(R.id.rl_downloadcount);
            tv_downloadcount = itemView.findViewById(R.id.tv_downloadcount);
            rl_premium = itemView.findViewById(R.id.rl_premium);
            tv_plantype = itemView.findViewById(R.id.tv_plantype);
            ll_main = itemView.findViewById(R.id.ll_main);

        }
    }
}
