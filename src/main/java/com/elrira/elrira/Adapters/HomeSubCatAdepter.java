/*
 * Shows home-page subcategories as square tiles with a name and an image loaded by Glide. A tap
 * copies that subcategory's image and video lists into the static fields Constance.homeDataList
 * and Constance.homeDataList_video. It then opens ActivityViewAllList_Home, passing the name and
 * tapped position as intent extras. The lists themselves go through the static fields rather than
 * the intent.
 */
package com.elrira.elrira.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrira.elrira.Activities.ActivityViewAllList_Home;
import com.elrira.elrira.ModelRetrofit.model_home_data_subcat;
import com.elrira.elrira.R;
import com.elrira.elrira.Utills.Constance;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class HomeSubCatAdepter extends RecyclerView.Adapter<HomeSubCatAdepter.ViewHolder> {
    Context context;
    ArrayList<model_home_data_subcat> modelHomeChildList;

    public HomeSubCatAdepter(Context context, ArrayList<model_home_data_subcat> modelHomeChildList) {
        this.context = context;
        this.modelHomeChildList = modelHomeChildList;
    }

    @NonNull
    @Override
    public HomeSubCatAdepter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.seeall_list_rawl, parent, false);
        HomeSubCatAdepter.ViewHolder holder = new HomeSubCatAdepter.ViewHolder(view);
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // About a third of the screen width minus a margin; a 1080 px display gives 1080 * 33 /
        // 100 = 356, minus 20 = 336 px square for the image.
        int width = display.getWidth() * 33 / 100 - 20;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, width);
        view.setPadding(5, 5, 5, 5);
        holder.riv_childitemimage.setLayoutParams(params);
        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull HomeSubCatAdepter.ViewHolder holder, final int position) {
        final String childitemtittle = modelHomeChildList.get(position).getName();
        holder.tv_childitem_tittle.setText(childitemtittle);
        // Prefers a present, non-blank thumbnail URL and otherwise loads the full image URL,
        // showing the placeholder while Glide loads.
        if (modelHomeChildList.get(position).getThumb_image_url() != null && !modelHomeChildList.get(position).getThumb_image_url().equals(""))
            Glide.with(context) .load(modelHomeChildList.get(position).getThumb_image_url()) .placeholder(R.drawable.placeholder).into(holder.riv_childitemimage);
        else
            Glide.with(context).load(modelHomeChildList.get(position).getImage_url()) .placeholder(R.drawable.placeholder).into(holder.riv_childitemimage);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ActivityViewAllList_Home.class);
                // These static assignments overwrite whatever lists a previous tap stored, so they
                // always reflect the most recently tapped subcategory.
                Constance.homeDataList = modelHomeChildList.get(position).getHomepage_images();
                Constance.homeDataList_video = modelHomeChildList.get(position).getHomepage_videos();
                intent.putExtra("childitemtittle", modelHomeChildList.get(position).getName());
                // Sends the adapter position of the tapped tile along with its name.
                intent.putExtra("selectposition", position);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes directly from the constructor's list; a null list would throw here.
        return modelHomeChildList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView riv_childitemimage;
        TextView tv_childitem_tittle;
        RelativeLayout ll_main;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // Finds the views once per holder; ll_main is looked up but not used by binding.
            riv_childitemimage = itemView.findViewById(R.id.riv_childitemimage);
            tv_childitem_tittle = itemView.findViewById(R.id.tv_childitem_tittle);
            ll_main = itemView.findViewById(R.id.ll_main);

        }
    }

}
