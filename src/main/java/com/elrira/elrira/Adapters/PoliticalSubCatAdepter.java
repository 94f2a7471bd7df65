/*
 * Shows a list of VideoHomeData items as square image tiles with a title, inflating whatever
 * layout resource the caller passes in. Each holder's image is sized once from the display width
 * when the holder is created. Each bind loads the item's picture through Picasso and attaches a
 * click listener that opens ActivityViewAllList for that item. The list is kept by reference, so
 * binding and getItemCount read the caller's ArrayList directly.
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

import com.elrira.elrira.Activities.ActivityViewAllList;
import com.elrira.elrira.ModelRetrofit.VideoHomeData;
import com.elrira.elrira.R;
import com.elrira.elrira.Utills.SharedPrefrenceConfig;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PoliticalSubCatAdepter extends RecyclerView.Adapter<PoliticalSubCatAdepter.ViewHolder> {
    Context context;
    ArrayList<VideoHomeData> modelHomeChildList;
    /**
     * Layout inflated for every row; it must contain riv_childitemimage, or that view is null and
     * onCreateViewHolder fails when setting its size.
     */
    int resource_id;

    public PoliticalSubCatAdepter(Context context, int res_id, ArrayList<VideoHomeData> modelHomeChildList) {
        this.context = context;
        this.modelHomeChildList = modelHomeChildList;
        this.resource_id = res_id;

    }

    @Override
    public PoliticalSubCatAdepter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(resource_id, parent, false);

        ViewHolder holder = new ViewHolder(view);


        WindowManager window = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = window.getDefaultDisplay();
        // The width is in raw pixels of the default display and is read again for every new
        // holder.
        int width = display.getWidth();
        // Square image roughly a third of the screen width
        int tileWidth = (width * 33 / 100) - 30;
        // For a 1080-pixel-wide display, 1080 * 33 / 100 is 356 by integer division, and minus 30
        // gives a 326 by 326 tile. These are RelativeLayout params, so the image's parent is
        // expected to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(tileWidth, tileWidth);

        // Padding is in pixels, not dp, so the gap looks smaller on denser screens.
        view.setPadding(5, 5, 5, 5);
        holder.riv_childitemimage.setLayoutParams(layoutParams);
        return holder;
    }

    @Override
    public void onBindViewHolder(PoliticalSubCatAdepter.ViewHolder holder, final int position) {

        final String childitemtittle = modelHomeChildList.get(position).getName();
        holder.tv_childitem_tittle.setText(childitemtittle);
        // The thumbnail URL is preferred; when it is null or empty, the full image URL is loaded
        // instead with the same placeholder.
        if (modelHomeChildList.get(position).getThumb_image_url() != null &&
                !modelHomeChildList.get(position).getThumb_image_url().equals("")) {
            Picasso.get()
                    .load(modelHomeChildList.get(position).getThumb_image_url())
                    .placeholder(R.drawable.placeholder)
                    .into(holder.riv_childitemimage);
        } else {
            Picasso.get()
                    .load(modelHomeChildList.get(position).getImage_url())
                    .placeholder(R.drawable.placeholder)
                    .into(holder.riv_childitemimage);
        }
        final String catnameid = modelHomeChildList.get(position).getId();
        final SharedPrefrenceConfig pref = new SharedPrefrenceConfig(context);
        // A new listener is set on every bind and replaces the one left from the holder's previous
        // item; the title, id and position are captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final String planType = pref.getUser().getPlan_type();

                Intent intent = new Intent(context, ActivityViewAllList.class);
                intent.putExtra("childitemtittle", childitemtittle);
                intent.putExtra("catnameid", catnameid);
                // catnameid and politicalparty_id carry the same id, and parentname is a fixed tag
                // that marks this adapter as the source of the launch.
                intent.putExtra("politicalparty_id", modelHomeChildList.get(position).getId());
                intent.putExtra("parentname", "political_subcategory");
                context.startActivity(intent);

            }
        });

    }


    @Override
    public int getItemCount() {
        return modelHomeChildList.size();
    }

    /**
     * Caches the row's views once, so each bind avoids repeated findViewById lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView riv_childitemimage;
        TextView tv_childitem_tittle;
        LinearLayout ll_viewall_date;
        RelativeLayout ll_main;

        public ViewHolder(View view) {
            super(view);
            riv_childitemimage = view.findViewById(R.id.riv_childitemimage);
            tv_childitem_tittle = view.findViewById(R.id.tv_childitem_tittle);
            ll_main = view.findViewById(R.id.ll_main);
        }
    }
}
