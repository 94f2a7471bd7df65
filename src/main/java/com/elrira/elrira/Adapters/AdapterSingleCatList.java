/*
 * Shows a category's images as square cards and keeps one card marked as selected. mCheckIndex
 * starts at 0, so the first card carries the check overlay until another card is tapped. A tap
 * stores the chosen entry in Constance.mainEditedFileFestival. It then passes the entry's image
 * URL, type, hashtag and caption to the current ActivitySingleCategoyList instance. Finally it
 * calls notifyDataSetChanged on that activity's adapterSingleCatList so the cards rebind against
 * the new index.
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

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.elrira.elrira.Activities.ActivitySingleCategoyList;
import com.elrira.elrira.ModelRetrofit.CategoriesData;
import com.elrira.elrira.R;
import com.elrira.elrira.Utills.Constance;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AdapterSingleCatList extends RecyclerView.Adapter<AdapterSingleCatList.ViewHolder> {
    Context context;
    /**
     * Held by reference, so the count and every card's data come from the caller's list.
     */
    ArrayList<CategoriesData> modelHomeChildList;
    /**
     * Adapter position of the selected card. Each bind compares it with its own position to show
     * or hide the check overlay.
     */
    private int mCheckIndex = 0;

    public AdapterSingleCatList(Context context, ArrayList<CategoriesData> modelHomeChildList) {
        this.context = context;
        this.modelHomeChildList = modelHomeChildList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rv_singlecatlist, parent, false);
        ViewHolder holder = new ViewHolder(view);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int ScreenWidth = display.getWidth();
        int finalwidth = (ScreenWidth * 33) / 100;
        // Takes off 28 pixels for spacing. For example, on a 1080-pixel-wide display, 1080*33/100
        // gives 356, and 356 - 28 gives 328 pixels per side.
        finalwidth = finalwidth - 14 - 14;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(finalwidth, finalwidth);
        view.setPadding(7, 7, 7, 7);
        // The card is sized from the display width, not from the RecyclerView's own width.
        holder.ll_main.setLayoutParams(params);
        return holder;

    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Picasso loads the thumbnail when it is non-null and non-empty, otherwise the full image.
        // The placeholder shows while the image loads.
        if (modelHomeChildList.get(position).getThumb_image_url() != null && !modelHomeChildList.get(position).getThumb_image_url().equals("")){
            Picasso.get()
                    .load(modelHomeChildList.get(position).getThumb_image_url())
                    .placeholder(R.drawable.placeholder)
                    .into(holder.riv_singlecatlistitem);
        }else {
            Picasso.get()
                    .load(modelHomeChildList.get(position).getImage_url())
                    .placeholder(R.drawable.placeholder)
                    .into(holder.riv_singlecatlistitem);
        }
        // The plan label is shown only for an image type exactly equal to Free. A null or other
        // type hides it, which also resets a recycled card.
        if (modelHomeChildList.get(position).getImage_type() != null && modelHomeChildList.get(position).getImage_type().equals("Free")){
            holder.tv_plantype.setVisibility(View.VISIBLE);
        }else {
            holder.tv_plantype.setVisibility(View.GONE);
        }
        // Both branches set visibility, so a recycled card never keeps another row's check mark.
        if (mCheckIndex == position) {
            holder.ll_folder_check.setVisibility(View.VISIBLE);
        } else {
            holder.ll_folder_check.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity and its adapter field are reached statically through getInstance(),
                // so an ActivitySingleCategoyList instance must be current when a card is tapped.
                mCheckIndex = position;
                Constance.mainEditedFileFestival =modelHomeChildList.get(position);
                ActivitySingleCategoyList.getInstance().setselectedimage(modelHomeChildList.get(position).getImage_url(),modelHomeChildList.get(position).getImage_type(),modelHomeChildList.get(position).getHashtag(),modelHomeChildList.get(position).getCaption());
                ActivitySingleCategoyList.getInstance().adapterSingleCatList.notifyDataSetChanged();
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
        TextView tv_plantype;
        CardView ll_main;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            riv_singlecatlistitem = itemView.findViewById(R.id.riv_singlecatlistitem);
            ll_folder_check = itemView.findViewById(R.id.ll_folder_check);
            ll_main = itemView.findViewById(R.id.ll_main);
            tv_plantype  = itemView.findViewById(R.id.tv_plantype);

        }
    }
}
