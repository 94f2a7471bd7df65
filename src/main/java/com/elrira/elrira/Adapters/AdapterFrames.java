/*
 * Shows frame thumbnails for either the business or the political set, chosen by the isbusiness
 * flag. It assumes the list starts with the entries counted by Constance.framelist or
 * Constance.politicalframelist. Positions inside that leading range load getImage_url, and later
 * positions load getFrames. The row whose position equals mCheckIndex shows an overlay. A tap
 * moves the selection and rebinds every row. For a position inside the leading range, the tap also
 * loads that image into iv_drctfrm on the instance returned by ActivityCreatePost.getInstance(),
 * so that activity must be available when a row is tapped.
 */
package com.elrira.elrira.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrira.elrira.Activities.ActivityCreatePost;
import com.elrira.elrira.Model.ModelFramesDetails;
import com.elrira.elrira.R;
import com.elrira.elrira.Utills.Constance;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class AdapterFrames extends RecyclerView.Adapter<AdapterFrames.MyViewHolder> {

    Context context;

    private int drawable_2[] = {R.drawable.frame_1,R.drawable.frame_2};


    /**
     * The adapter stores the caller's list reference, and its size is what getItemCount returns.
     */
    ArrayList<ModelFramesDetails> modelFramesDetailsArrayList = new ArrayList<ModelFramesDetails>();
    boolean isbusiness;
    public AdapterFrames(Context context, ArrayList<ModelFramesDetails> modelFramesDetailsArrayList, boolean isbusiness) {
        this.context = context;
        this.modelFramesDetailsArrayList = modelFramesDetailsArrayList;
        this.isbusiness = isbusiness;

    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_frames, viewGroup, false);
        return new MyViewHolder(view);
    }

    /**
     * Selected position, starting at 0, so the first row shows the overlay before any tap.
     */
    private int mCheckIndex = 0;

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final int position) {
        // Example: if Constance.framelist holds 5 entries, positions 0 to 4 load getImage_url and
        // positions from 5 on load getFrames.
        if (isbusiness) {
            if (position < Constance.framelist.size()) {
                Glide.with(context)
                        .load(modelFramesDetailsArrayList.get(position).getImage_url())

                        .into(myViewHolder.iv_frame);
            }else {
                Glide.with(context)
                        .load(modelFramesDetailsArrayList.get(position).getFrames())

                        .into(myViewHolder.iv_frame);

            }
        } else {
            // Same split as above, but the boundary is the size of Constance.politicalframelist.
            if (position < Constance.politicalframelist.size()) {
                Glide.with(context)
                        .load(modelFramesDetailsArrayList.get(position).getImage_url())

                        .into(myViewHolder.iv_frame);
            }else {
                Glide.with(context)
                        .load(modelFramesDetailsArrayList.get(position).getFrames())

                        .into(myViewHolder.iv_frame);
            }
        }
        // Only the row at mCheckIndex shows the overlay; every other row hides it, so a recycled
        // view never keeps a stale highlight.
        myViewHolder.ll_frameselected.setVisibility(mCheckIndex ==
                position ? View.VISIBLE : View.GONE);
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCheckIndex = position;
                // Rebinding all rows moves the overlay from the previously selected row to this
                // one.
                notifyDataSetChanged();

                // Taps on positions past the leading range only move the highlight; nothing is
                // loaded into iv_drctfrm.
                if (isbusiness) {
                    if (position < Constance.framelist.size()) {
                        // The image goes straight into the iv_drctfrm field of the instance
                        // returned by ActivityCreatePost.getInstance().
                        Glide.with(context)
                                .load(modelFramesDetailsArrayList.get(position).getImage_url())

                                .into(ActivityCreatePost.getInstance().iv_drctfrm);
                    }
                } else {
                    if (position < Constance.politicalframelist.size()) {
                        Glide.with(context)
                                .load(modelFramesDetailsArrayList.get(position).getImage_url())

                                .into(ActivityCreatePost.getInstance().iv_drctfrm);
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return modelFramesDetailsArrayList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_frame;
        LinearLayout ll_frameselected;
        /**
         * The holder only caches the two views; onBindViewHolder fills them and sets the click
         * listener.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            iv_frame = itemView.findViewById(R.id.iv_frame);
            ll_frameselected = itemView.findViewById(R.id.ll_frameselected);

        }
    }
}
