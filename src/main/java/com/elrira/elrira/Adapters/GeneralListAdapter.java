/*
 * Shows a grid of VideoHomeData images in which one tile at a time is marked as selected.
 * mCheckIndex holds the selected position. A tap records that item in Constance.mainEditedFile and
 * passes its image URL, type, hashtag and caption to the ActivitySingleCategoyList instance. It
 * then calls notifyDataSetChanged through that activity's generalListAdapter so every tile is
 * rebound and only the new choice shows the check. Items whose image type is "Free" also show a
 * badge.
 */
package com.elrira.elrira.Adapters;

import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.elrira.elrira.Activities.ActivitySingleCategoyList;
import com.elrira.elrira.ModelRetrofit.VideoHomeData;
import com.elrira.elrira.R;
import com.elrira.elrira.Utills.Constance;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class GeneralListAdapter extends RecyclerView.Adapter<GeneralListAdapter.ViewHolder> {
    View view;
    Context context;
    ArrayList<VideoHomeData> modelHomeChildList;
    /**
     * Starts at 0, so the first tile shows the check mark before the user taps anything.
     */
    private int mCheckIndex = 0;

    public GeneralListAdapter(Context context, ArrayList<VideoHomeData> modelHomeChildList) {
        this.context = context;
        this.modelHomeChildList = modelHomeChildList;
    }

    @Override
    public GeneralListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(context).inflate(R.layout.item_rv_singlecatlist, parent, false);
        GeneralListAdapter.ViewHolder holder = new GeneralListAdapter.ViewHolder(view);
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // About a third of the screen minus a margin; on a 1080 px display, 1080 * 33 / 100 = 356,
        // minus 28 gives a 328 px square.
        int width = display.getWidth() * 33 / 100 - 28;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
        view.setPadding(7, 7, 7, 7);
        // Sizes the whole card rather than only the image, using LinearLayout params.
        holder.ll_main.setLayoutParams(params);
        return holder;
    }


    @Override
    public void onBindViewHolder(GeneralListAdapter.ViewHolder holder, final int position) {
        if (modelHomeChildList.get(position).getThumb_image_url() != null && !modelHomeChildList.get(position).getThumb_image_url().equals(""))
            Picasso.get().load(modelHomeChildList.get(position).getThumb_image_url()).placeholder(R.drawable.placeholder).into(holder.riv_singlecatlistitem);
        else
            Picasso.get().load(modelHomeChildList.get(position).getImage_url()).placeholder(R.drawable.placeholder).into(holder.riv_singlecatlistitem);
        // Only the tile whose position equals mCheckIndex shows the check overlay; every other
        // tile hides it with GONE, so recycled holders never keep a stale mark.
        holder.ll_folder_check.setVisibility(mCheckIndex == position ? View.VISIBLE : View.GONE);

        // Matches the exact, case-sensitive text "Free"; a null or any other type hides the badge.
        if (modelHomeChildList.get(position).getImage_type() != null && (modelHomeChildList.get(position).getImage_type().equals("Free"))) {
            holder.tv_plantype.setVisibility(View.VISIBLE);
        } else {
            holder.tv_plantype.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the one captured when this holder was last bound; the full rebind
                // below refreshes every listener, so it stays correct.
                mCheckIndex = position;
                Constance.mainEditedFile = modelHomeChildList.get(position);
                // Depends on getInstance() returning the live ActivitySingleCategoyList; it
                // receives the full image URL, not the thumbnail.
                ActivitySingleCategoyList.getInstance().setselectedimage(modelHomeChildList.get(position).getImage_url(), modelHomeChildList.get(position).getImage_type(), modelHomeChildList.get(position).getHashtag(), modelHomeChildList.get(position).getCaption());
                // The refresh goes through the activity's adapter field, which must be this
                // adapter for the new check mark to appear; it rebinds every item so the old check
                // is hidden too.
                ActivitySingleCategoyList.getInstance().generalListAdapter.notifyDataSetChanged();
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
        CardView ll_main;
        TextView tv_plantype;

        /**
         * Binds the image, check overlay, card and badge views once for the holder's lifetime.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            riv_singlecatlistitem = itemView.findViewById(R.id.riv_singlecatlistitem);
            ll_folder_check = itemView.findViewById(R.id.ll_folder_check);
            ll_main = itemView.findViewById(R.id.ll_main);
            tv_plantype = itemView.findViewById(R.id.tv_plantype);

        }
    }
}
