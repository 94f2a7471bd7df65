/*
 * Shows a list of frame images and lets the user pick one. Each row loads its frame URL with
 * Glide, or a placeholder drawable when the URL is null or empty, and shows an overlay on the one
 * row whose position equals mCheckIndex. A tap stores the position in mCheckIndex, rebinds every
 * row and passes the position and frame id to the OnClickFrameList callback. The isbusiness flag
 * picks which of the callback's two methods is called. The holders read items from the same list
 * the adapter counts.
 */
package com.elrira.elrira.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrira.elrira.Model.frameImage;
import com.elrira.elrira.R;
import com.elrira.elrira.Utills.OnClickFrameList;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class AdapterFrameImageList extends RecyclerView.Adapter<AdapterFrameImageList.MyViewHolder> {

    private int drawable_2[] = {R.drawable.frame_1,R.drawable.frame_2};


    ArrayList<frameImage> arrayList = new ArrayList<frameImage>();
    Context context;
boolean isbusiness;
    public AdapterFrameImageList(Context context, ArrayList<frameImage> arrayList, boolean isbusiness) {
        this.context = context;
        this.arrayList = arrayList;
        this.isbusiness = isbusiness;
    }

    public AdapterFrameImageList(Context context, ArrayList<frameImage> arrayList, boolean isbusiness, OnClickFrameList onClickFrameList) {
        this.context = context;
        this.arrayList = arrayList;
        this.isbusiness = isbusiness;
        // Only this constructor sets the callback that the row click listener in set_data calls.
        this.onClickFrameList = onClickFrameList;
    }
    /**
     * Selected position, shared by all holders; it starts at 0, so the first frame shows as
     * selected before any tap.
     */
    private int mCheckIndex = 0;
    OnClickFrameList onClickFrameList;

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_frames, viewGroup, false);
        // The holder gets the adapter's own list reference, so set_data indexes the same items
        // that getItemCount counts.
        return new MyViewHolder(view, arrayList);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        myViewHolder.set_data(i);

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_frame;
        LinearLayout ll_frameselected;
        ProgressBar loader;
        View itemView;
        ArrayList<frameImage> data = new ArrayList<frameImage>();

        public MyViewHolder(View itemView, ArrayList<frameImage> data) {
            super(itemView);
            this.itemView = itemView;
            this.data = data;
            iv_frame = itemView.findViewById(R.id.iv_frame);
            ll_frameselected = itemView.findViewById(R.id.ll_frameselected);
            loader = itemView.findViewById(R.id.loader);
        }

        private void set_data(final int position) {

            // Both branches hide the loader as soon as the Glide request starts, not when the
            // image finishes loading.
            if (data.get(position).getFrame_image() != null && !data.get(position).getFrame_image().equals("")) {
                Glide.with(context)
                        .load(data.get(position).getFrame_image())

                        .into(iv_frame);
                loader.setVisibility(View.GONE);
            }else {
                Glide.with(context)
                        .load(context.getResources().getDrawable(R.drawable.placeholder))

                        .into(iv_frame);
                loader.setVisibility(View.GONE);
            }

            // Example: after a tap on row 3, mCheckIndex is 3, so only row 3 shows the overlay and
            // every other row hides it.
            ll_frameselected.setVisibility(mCheckIndex ==
                    position ? View.VISIBLE : View.GONE);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCheckIndex = position;
                    // Rebinding the whole list clears the overlay on the previously selected row;
                    // rebinding only this row would leave two overlays visible.
                    notifyDataSetChanged();

                    // The frame id sent to the callback comes from the same position that was just
                    // stored as selected.
                    if (isbusiness){
                        onClickFrameList.onFrameclick(v, position, data.get(position).getId());
                    } else{
                        onClickFrameList.onFrameclick2(v, position, data.get(position).getId());

                    }
                }
            });
        }
    }



}
