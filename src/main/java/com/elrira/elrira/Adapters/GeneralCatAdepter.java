/*
 * Shows a list of VideoHomeData items as square tiles, each with its name and an image, inflated
 * from a layout id chosen by the caller. onCreateViewHolder sizes the image to about a third of
 * the screen width. onBindViewHolder fills in the name and image and sets a click listener. A tap
 * opens ActivitySingleCategoyList with the item's name, its id and the fixed category type
 * "general".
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

import androidx.recyclerview.widget.RecyclerView;

import com.elrira.elrira.Activities.ActivitySingleCategoyList;
import com.elrira.elrira.ModelRetrofit.VideoHomeData;
import com.elrira.elrira.R;
import com.elrira.elrira.Utills.SharedPrefrenceConfig;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class GeneralCatAdepter extends RecyclerView.Adapter<GeneralCatAdepter.ViewHolder> {
    View view;
    Context context;
    /**
     * Layout id passed in by the caller; whatever layout it names must contain riv_childitemimage
     * and tv_childitem_tittle, because the holder and onCreateViewHolder use both without
     * checking.
     */
    int resource;
    ArrayList<VideoHomeData> modelHomeChildList;

    public GeneralCatAdepter(Context context, int resource, ArrayList<VideoHomeData> modelHomeChildList) {
        this.context = context;
        this.resource = resource;
        this.modelHomeChildList = modelHomeChildList;
    }

    @Override
    public GeneralCatAdepter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(context).inflate(resource, parent, false);
        GeneralCatAdepter.ViewHolder holder = new GeneralCatAdepter.ViewHolder(view);
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // Integer math gives roughly a third of the screen minus a margin; on a 1080 px wide
        // display, 1080 * 33 / 100 = 356, minus 20 gives a 336 px square.
        int width = display.getWidth() * 33 / 100 - 20;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, width);
        // Sets 5 px of padding on each side of the tile.
        view.setPadding(5, 5, 5, 5);
        holder.riv_childitemimage.setLayoutParams(params);

        return holder;
    }

    @Override
    public void onBindViewHolder(GeneralCatAdepter.ViewHolder holder, final int position) {
        // Stored in a final local so the click listener below can send the same title that was
        // shown.
        final String childitemtittle = modelHomeChildList.get(position).getName();
        holder.tv_childitem_tittle.setText(childitemtittle);
        // Uses the thumbnail URL when it is present and non-blank, and otherwise falls back to the
        // full image URL; the placeholder shows while Picasso loads.
        if (modelHomeChildList.get(position).getThumb_image_url() != null && !modelHomeChildList.get(position).getThumb_image_url().equals(""))
            Picasso.get().load(modelHomeChildList.get(position).getThumb_image_url()).placeholder(R.drawable.placeholder).into(holder.riv_childitemimage);
        else
            Picasso.get().load(modelHomeChildList.get(position).getImage_url()).placeholder(R.drawable.placeholder).into(holder.riv_childitemimage);

        // Captured at bind time, so each tile's listener sends the id of the item it was bound to.
        final String catnameid = modelHomeChildList.get(position).getId();
        // A new preferences helper is created on every bind.
        final SharedPrefrenceConfig pref = new SharedPrefrenceConfig(context);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String plan_type = pref.getUser().getPlan_type();
                // The receiving screen gets the title, the category id and the constant "general"
                // under these extra keys.
                Intent intent = new Intent(context, ActivitySingleCategoyList.class);
                intent.putExtra("childitemtittle", childitemtittle);
                intent.putExtra("catnameid", catnameid);
                intent.putExtra("catType", "general");
                context.startActivity(intent);

            }
        });

    }


    @Override
    public int getItemCount() {
        // The item count is read straight from the list passed to the constructor, so changes to
        // that list show up after the adapter is notified.
        return modelHomeChildList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView riv_childitemimage;
        TextView tv_childitem_tittle;
        RelativeLayout ll_main;
        LinearLayout ll_viewall_date;

        /**
         * Looks up the views once per holder so that binding does not repeat findViewById calls.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            riv_childitemimage = itemView.findViewById(R.id.riv_childitemimage);
            tv_childitem_tittle = itemView.findViewById(R.id.tv_childitem_tittle);
            ll_main = itemView.findViewById(R.id.ll_main);


        }
    }
}
