/*
 * Fills a video grid for ActivitySingleVideoList. onCreateViewHolder inflates a tile and sizes its
 * CardView to a square. onBindViewHolder loads the video URL through Glide and shows tv_plantype
 * for "Free" items. A tap records its position, calls setselectedvideo with the item's URL, image
 * type, hashtags and caption, then rebinds every item so the check overlay follows the tap.
 */
package com.elrira.elrira.Adapters;

import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.elrira.elrira.Activities.ActivitySingleVideoList;
import com.elrira.elrira.ModelRetrofit.VideoCategoriesData;
import com.elrira.elrira.R;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

/**
 * Video grid for ActivitySingleVideoList. One tile is checked at a time, starting at index 0,
 * and a tap sends that video's data straight to the activity.
 */
public class AdapterSingleVideoList extends RecyclerView.Adapter<AdapterSingleVideoList.ViewHolder> {
    Context context;
    ArrayList<VideoCategoriesData> videoCategoriesDataArrayList;
    View view;

    private int mCheckIndex = 0;

    public AdapterSingleVideoList(Context context, ArrayList<VideoCategoriesData> videoCategoriesDataArrayList) {
        this.context = context;
        this.videoCategoriesDataArrayList = videoCategoriesDataArrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(context).inflate(R.layout.item_rv_singlecatvideolist, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        // Square item of roughly a third of the screen width
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int width;
        width = display.getWidth();
        // Takes 33% of the display width minus 28 px. A 1440 px display gives 1440*33/100 = 475,
        // minus 28 = 447 px per side.
        width = ((width * 33) / 100) - 28;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, width);
        view.setPadding(7, 7, 7, 7);
        viewHolder.ll_main.setLayoutParams(lp);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {

        Glide.with(context).load(videoCategoriesDataArrayList.get(position).getVideo_url())
                .placeholder(R.drawable.placeholder)
                .into(viewHolder.riv_singlecatvideolistitem);

        // getImage_type() is compared without a null check, so each item here needs a non-null
        // image type. Only the exact value "Free" shows tv_plantype.
        if (videoCategoriesDataArrayList.get(position).getImage_type().equals("Free")) {
            viewHolder.tv_plantype.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_plantype.setVisibility(View.GONE);
        }

        // Both states are set so a recycled holder drops an old check.
        viewHolder.ll_folder_check.setVisibility(mCheckIndex == position ? View.VISIBLE : View.GONE);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is stored before notifyDataSetChanged so that the rebind checks this
                // tile.
                mCheckIndex = position;

                // Hashtags and caption reach the activity as arguments here rather than through
                // Constance fields as in the home adapters.
                ActivitySingleVideoList.getInstance().setselectedvideo(videoCategoriesDataArrayList.get(position).getVideo_url(), videoCategoriesDataArrayList.get(position).getImage_type(),videoCategoriesDataArrayList.get(position).getHashtag(),videoCategoriesDataArrayList.get(position).getCaption());
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return videoCategoriesDataArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_free, img_paid;
        RoundedImageView riv_singlecatvideolistitem;
        LinearLayout ll_folder_check;
        CardView ll_main;
        TextView tv_plantype;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            riv_singlecatvideolistitem = itemView.findViewById(R.id.riv_singlecatvideolistitem);
            ll_folder_check = itemView.findViewById(R.id.ll_folder_check);
            tv_plantype = itemView.findViewById(R.id.tv_plantype);
            ll_main = itemView.findViewById(R.id.ll_main);

        }
    }
}
