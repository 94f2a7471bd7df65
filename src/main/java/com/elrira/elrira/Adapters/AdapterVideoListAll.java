/*
 * Shows a grid of video categories as square tiles and opens ActivitySingleVideoList for the
 * tapped one. The comefrom string given to the constructor is read at two points. At inflation it
 * picks the dated layout for "home" and "festivalvideo", and item_rv_video for any other value. On
 * click it decides which extras go into the intent and what is written to the static
 * Constance.ComeFrom. Each bind fills the title, image and optional festival date from the
 * VideoHomeData at that position, then installs a click listener for that row.
 */
package com.elrira.elrira.Adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrira.elrira.Activities.ActivitySingleVideoList;
import com.elrira.elrira.ModelRetrofit.VideoHomeData;
import com.elrira.elrira.R;
import com.elrira.elrira.Utills.Constance;
import com.elrira.elrira.Utills.SharedPrefrenceConfig;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class AdapterVideoListAll extends RecyclerView.Adapter<AdapterVideoListAll.ViewHolder> {
    Context context;

    /**
     * Screen tag that drives both layout choice and click routing. It must be non-null, since
     * equals is called on it.
     */
    String comefrom;
    /**
     * Held by reference, not copied. getItemCount and every bind index into it directly.
     */
    ArrayList<VideoHomeData> videoCategoriesDataArrayList;
    /**
     * Overwritten by each onCreateViewHolder call, so it only holds the latest inflated item. Each
     * holder keeps its own reference.
     */
    View view;


    public AdapterVideoListAll(Context context, ArrayList<VideoHomeData> videoCategoriesDataArrayList, String comefrom) {
        this.context = context;
        this.comefrom = comefrom;
        this.videoCategoriesDataArrayList = videoCategoriesDataArrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // "home" and "festivalvideo" share the dated layout. Every other tag, including an unknown
        // one, falls through to item_rv_video.
        if (comefrom.equals("home")) {
            view = inflater.inflate(R.layout.item_rv_child_category_with_date, parent, false);
        }else if(comefrom.equals("festivalvideo")){
            view = inflater.inflate(R.layout.item_rv_child_category_with_date, parent, false);
        } else {
            view = inflater.inflate(R.layout.item_rv_video, parent, false);
        }
        ViewHolder holder = new ViewHolder(view);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // Width in pixels, and all sizes below stay in raw pixels, not dp.
        int width = display.getWidth();
        // square tile of about a third of the screen width
        int parentWidth = width * 33 / 100;
        int parentHeight = parentWidth;

        // For a 1080-pixel screen, 1080 * 33 / 100 gives 356 (integer division drops the .4).
        // Subtracting 18 gives 338, so ll_main becomes 338 by 338.
        parentWidth = parentWidth - 18;
        parentHeight = parentWidth;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(parentWidth, parentHeight);
        view.setPadding(6, 6, 6, 6);

        // Only ll_main is resized. Both layouts must contain an ll_main view, or this call fails.
        holder.ll_main.setLayoutParams(params);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // Kept final so the click listener sends the same title that is shown.
        final String childitemtittle = videoCategoriesDataArrayList.get(position).getName();
        holder.tv_childitem_tittle.setText(childitemtittle);
        Log.d("dhshdd", "dshsa" + childitemtittle);
        Glide.with(context).load(videoCategoriesDataArrayList.get(position).getImage_url())
                .placeholder(R.drawable.placeholder).into(holder.riv_childitemimage);
        // Both branches set visibility, so a recycled holder never keeps the previous item's date
        // state.
        if (videoCategoriesDataArrayList.get(position).getFestival_date() == null || videoCategoriesDataArrayList.get(position).getFestival_date().equals("")) {
            holder.tv_date.setVisibility(View.GONE);
        } else {
            holder.tv_date.setVisibility(View.VISIBLE);
            holder.tv_date.setText(videoCategoriesDataArrayList.get(position).getFestival_date());
        }
        final SharedPrefrenceConfig pref = new SharedPrefrenceConfig(context);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String validity = pref.getUser().getPlan_type();
                // Both ids are read at click time from the entry at the position captured when the
                // row was bound.
                String catnameid = videoCategoriesDataArrayList.get(position).getId();
                String subcateid = videoCategoriesDataArrayList.get(position).getFestival_video_category_id();

                // These first three branches are the same. Each sends only the title and category
                // id, with ComeFrom set to the tag as it stands.
                if (comefrom.equals("businessviewall")) {
                    Constance.ComeFrom = comefrom;
                    Intent in = new Intent(context, ActivitySingleVideoList.class);
                    in.putExtra("childitemtittle", childitemtittle);
                    in.putExtra("catnameid", catnameid);
                    context.startActivity(in);
                } else if (comefrom.equals("politicalviewall")) {
                    Constance.ComeFrom = comefrom;
                    Intent in = new Intent(context, ActivitySingleVideoList.class);
                    in.putExtra("childitemtittle", childitemtittle);
                    in.putExtra("catnameid", catnameid);
                    context.startActivity(in);
                } else if (comefrom.equals("generalvideo")) {
                    Constance.ComeFrom = comefrom;
                    Intent in = new Intent(context, ActivitySingleVideoList.class);
                    in.putExtra("childitemtittle", childitemtittle);
                    in.putExtra("catnameid", catnameid);
                    context.startActivity(in);
                } else if (comefrom.equals("FestivalSubVideoCate")) {
                    Constance.ComeFrom = "FestivalSubVideoCate";
                    Intent in = new Intent(context, ActivitySingleVideoList.class);
                    in.putExtra("childitemtittle", childitemtittle);
                    in.putExtra("catnameid", catnameid);
                    in.putExtra("subcateid", subcateid);
                    context.startActivity(in);
                } else {

                    // "home" is sent on as "festivalviewall". A local copy keeps the field, so
                    // holders created later still inflate the dated layout.
                    String from = comefrom;
                    if (from.equals("home")) {
                        from = "festivalviewall";
                    }
                    Constance.ComeFrom = from;
                    Intent in = new Intent(context, ActivitySingleVideoList.class);
                    in.putExtra("childitemtittle", childitemtittle);
                    in.putExtra("catnameid", catnameid);
                    in.putExtra("subcateid", subcateid);
                    // This else branch covers "home", "festivalvideo" and any other tag. It is the
                    // only one that passes the item's detail display flag and message, as isToday
                    // and isTodayMsg.
                    in.putExtra("isToday", videoCategoriesDataArrayList.get(position).getDetail_display());
                    in.putExtra("isTodayMsg", videoCategoriesDataArrayList.get(position).getDetail_message());
                    context.startActivity(in);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // An empty list gives zero tiles.
        return videoCategoriesDataArrayList.size();
    }


    /**
     * Views are looked up once, when the holder is created, and reused on each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView riv_childitemimage;
        TextView tv_childitem_tittle, tv_date;
        LinearLayout ll_viewall_date;
        RelativeLayout ll_main;

        public ViewHolder(View itemView) {
            super(itemView);
            riv_childitemimage = itemView.findViewById(R.id.riv_childitemimage);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_childitem_tittle = itemView.findViewById(R.id.tv_childitem_tittle);
            ll_main = itemView.findViewById(R.id.ll_main);
        }
    }

}
