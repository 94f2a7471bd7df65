/*
 * Shows video categories as square tiles, each with a title, an image and an optional date.
 * `comefrom` chooses the tile layout when holders are created and the routing when a tile is
 * tapped. Every holder is sized to about a third of the screen width. A tap stores the mode in
 * `Constance.ComeFrom` and opens `ActivitySingleVideoList` with the tile's title and id. For modes
 * other than the three view-all/general ones, the tap also sends `isToday` and `isTodayMsg`
 * extras.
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

import androidx.recyclerview.widget.RecyclerView;

import com.elrira.elrira.Activities.ActivitySingleVideoList;
import com.elrira.elrira.ModelRetrofit.VideoHomeData;
import com.elrira.elrira.R;
import com.elrira.elrira.Utills.Constance;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class AdapterVideoList extends RecyclerView.Adapter<AdapterVideoList.ViewHolder> {
    Context context;
    View view;
    ArrayList<VideoHomeData> videoCategoriesDataArrayList;
    /**
     * Read when creating holders and on every tap. A tap in "home" mode rewrites it to
     * "festivalviewall" for the rest of this adapter's life.
     */
    String comefrom;



    public AdapterVideoList(Context context, ArrayList<VideoHomeData> videoCategoriesDataArrayList, String comefrom) {
        this.context = context;
        this.comefrom = comefrom;
        this.videoCategoriesDataArrayList = videoCategoriesDataArrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // "home" and "festivalviewall" share the dated layout, and every other mode uses the plain
        // video layout. Each of these layouts must provide `ll_main`, `riv_childitemimage`,
        // `tv_childitem_tittle` and `tv_date`, since create and bind use them without null checks.
        LayoutInflater inflater = LayoutInflater.from(context);
        //For home Page
        if (comefrom.equals("home")) {
            view = inflater.inflate(R.layout.item_rv_child_category_with_date, parent, false);
        }
        //For festivalviewAll
        else if (comefrom.equals("festivalviewall")) {

            view = inflater.inflate(R.layout.item_rv_child_category_with_date, parent, false);
        }
        else{
            view = inflater.inflate(R.layout.item_rv_video, parent, false);
        }
        final ViewHolder viewHolder = new ViewHolder(view);
        // The tile side is 33% of the display width minus 28 px, using integer arithmetic. For a
        // 1080 px wide display: 1080*33/100 = 356, minus 28 gives 328, so the tile is 328 by 328.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int width = display.getWidth();
        int w = (width * 33 / 100) - 28;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, w);
        // The padding is 7 raw pixels on each side, not scaled by screen density.
        view.setPadding(7, 7, 7, 7);
        viewHolder.ll_main.setLayoutParams(params);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final String childitemtittle = videoCategoriesDataArrayList.get(position).getName();
        Log.d("dhshdd", "dshsa" + childitemtittle);
        holder.tv_childitem_tittle.setText(childitemtittle);

        // The thumbnail is used when present; otherwise the full image URL is used, behind the
        // same placeholder.
        if (videoCategoriesDataArrayList.get(position).getThumb_image_url()!=null && !videoCategoriesDataArrayList.get(position).getThumb_image_url().equals("")) {
            Glide.with(context).load(videoCategoriesDataArrayList.get(position).getThumb_image_url())
                    .placeholder(R.drawable.placeholder)
                    .into(holder.riv_childitemimage);
        } else {
            Glide.with(context).load(videoCategoriesDataArrayList.get(position).getImage_url())
                    .placeholder(R.drawable.placeholder)
                    .into(holder.riv_childitemimage);
        }

        // The visibility is reset on every bind because a recycled holder may still carry the
        // previous row's setting.
        if (videoCategoriesDataArrayList.get(position).getFestival_date()!=null && !videoCategoriesDataArrayList.get(position).getFestival_date().equals("")) {
            holder.tv_date.setVisibility(View.VISIBLE);
            holder.tv_date.setText(videoCategoriesDataArrayList.get(position).getFestival_date());
        }else {
            holder.tv_date.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The id is read when the tap happens, from the position captured at bind time.
                String id = videoCategoriesDataArrayList.get(position).getId();

                // These three modes start the same activity with the same two extras; only the
                // value stored in `Constance.ComeFrom` differs.
                if (AdapterVideoList.this.comefrom.equals("businessviewall")) {
                    // The shared static is set before the activity is started, so it already holds
                    // this mode when the new screen begins.
                    Constance.ComeFrom = AdapterVideoList.this.comefrom;

                    Intent intent = new Intent(context, ActivitySingleVideoList.class);
                    intent.putExtra("childitemtittle",childitemtittle);
                    intent.putExtra("catnameid",id);
                    context.startActivity(intent);

                } else if (AdapterVideoList.this.comefrom.equals("politicalviewall")) {
                    Constance.ComeFrom = AdapterVideoList.this.comefrom;

                    Intent intent = new Intent(context, ActivitySingleVideoList.class);
                    intent.putExtra("childitemtittle",childitemtittle);
                    intent.putExtra("catnameid",id);
                    context.startActivity(intent);


                } else  if (AdapterVideoList.this.comefrom.equals("generalvideo")) {
                    Constance.ComeFrom = AdapterVideoList.this.comefrom;

                    Intent intent = new Intent(context, ActivitySingleVideoList.class);
                    intent.putExtra("childitemtittle",childitemtittle);
                    intent.putExtra("catnameid",id);
                    context.startActivity(intent);

                } else{
                    // Home taps are routed as "festivalviewall". The field itself is changed, so
                    // later holders and taps in this adapter also use "festivalviewall"; both
                    // modes share one layout.
                    if (AdapterVideoList.this.comefrom.equals("home")) {
                        AdapterVideoList.this.comefrom = "festivalviewall";
                    }
                    Constance.ComeFrom = AdapterVideoList.this.comefrom;

                    Intent intent = new Intent(context, ActivitySingleVideoList.class);
                    intent.putExtra("childitemtittle",childitemtittle);
                    intent.putExtra("catnameid",id);

                    // A missing or empty `detail_display` sends "Yes", and a missing or empty
                    // `detail_message` sends "yes" in lowercase. Any check on these extras sees
                    // the case as written here.
                    if (videoCategoriesDataArrayList.get(position).getDetail_display()!=null && !videoCategoriesDataArrayList.get(position).getDetail_display().equals("")) {
                        intent.putExtra("isToday",videoCategoriesDataArrayList.get(position).getDetail_display());
                    } else {
                        intent.putExtra("isToday","Yes");
                    }

                    if (videoCategoriesDataArrayList.get(position).getDetail_message()!=null && !videoCategoriesDataArrayList.get(position).getDetail_message().equals("")) {
                        intent.putExtra("isTodayMsg",videoCategoriesDataArrayList.get(position).getDetail_message());
                    } else {
                        intent.putExtra("isTodayMsg","yes");
                    }
                    context.startActivity(intent);
                }

            }
        });



    }

    @Override
    public int getItemCount() {
        return videoCategoriesDataArrayList.size();
    }

    /**
     * Binds the views of one tile; `ll_main` is the container resized to a square in
     * `onCreateViewHolder`.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_viewall_date;
        RoundedImageView riv_childitemimage;
        TextView tv_date;
        TextView tv_childitem_tittle;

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
