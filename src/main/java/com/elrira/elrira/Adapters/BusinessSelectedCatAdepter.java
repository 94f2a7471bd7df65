/*
 * Shows a grid of named image cards and, on tap, sends the picked item either to the custom editor
 * or to the post-creation screen. Each card's name and image (loaded with Picasso) is bound from
 * the list passed to the constructor. The tap handler branches on the item's file type, and both
 * branches write the item's caption and hashtags into the static fields of Constance before
 * starting the next activity. Editable items also travel as JSON extras, while all others are
 * handed over only through those static fields and the static finalimage.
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

import com.elrira.elrira.Activities.ActivityCreatePost;
import com.elrira.elrira.ModelRetrofit.VideoHomeData;
import com.elrira.elrira.R;
import com.elrira.elrira.Utills.Constance;
import com.example.custompic.ui.MainActivityCustom;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class BusinessSelectedCatAdepter extends RecyclerView.Adapter<BusinessSelectedCatAdepter.ViewHolder> {

    Context context;
    /**
     * Layout resource id inflated for every row, chosen by the caller.
     */
    int resource;
    ArrayList<VideoHomeData> modelHomeChildList;
    String from;
    /**
     * Static, so it is shared by every instance and keeps the image URL of the last non-editable
     * item tapped until the next such tap.
     */
    public static String finalimage;

    public BusinessSelectedCatAdepter(Context context, int resource, ArrayList<VideoHomeData> modelHomeChildList) {
        this.context = context;
        this.resource = resource;
        this.modelHomeChildList = modelHomeChildList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Sizes the image to about a third of the screen width so that rows lay out as a grid of
        // square thumbnails.
        View view = LayoutInflater.from(context).inflate(resource, parent, false);
        ViewHolder holder = new ViewHolder(view);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int deviceWidth = display.getWidth();
        // Integer arithmetic, for example a 1080 px wide display gives 1080 * 33 = 35640, / 100 =
        // 356, minus 30 = 326 px per side.
        int dynamicWidth = (((deviceWidth * 33) / 100) - 30);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dynamicWidth, dynamicWidth);
        // Padding is in pixels, not dp, so the visual gap shrinks on denser screens.
        view.setPadding(5, 5, 5, 5);
        holder.riv_childitemimage.setLayoutParams(params);

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        String tittle = modelHomeChildList.get(position).getName();
        holder.tv_childitem_tittle.setText(tittle);
        // The placeholder drawable is shown until Picasso finishes loading the item's image URL.
        Picasso.get().load(modelHomeChildList.get(position).getImage_url()).placeholder(R.drawable.placeholder).into(holder.riv_childitemimage);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String fileType = modelHomeChildList.get(position).getFile_type();
                // The comparison ignores case, so "editable" or "EDITABLE" also take the editor
                // branch.
                if (fileType.equalsIgnoreCase("Editable")) {
                    Constance.mainEditedFile = modelHomeChildList.get(position);
                    Constance.hashtag_list = modelHomeChildList.get(position).getHashtag();
                    Constance.caption = modelHomeChildList.get(position).getCaption();
                    // Each object is serialized to a JSON string so the editor screen receives
                    // them as plain string extras.
                    Gson gson = new Gson();
                    Intent intent = new Intent(context, MainActivityCustom.class);
                    intent.putExtra("caption", gson.toJson(Constance.caption));
                    intent.putExtra("hashtag", gson.toJson(Constance.hashtag_list));
                    intent.putExtra("defBusiness", gson.toJson(Constance.default_business));
                    intent.putExtra("defPolitical", gson.toJson(Constance.default_political));
                    intent.putExtra("mainDataFile", gson.toJson(Constance.mainEditedFile));
                    context.startActivity(intent);
                } else {
                    // The URL is stored both here and in Constance.FromSinglecatActivity, and
                    // ComeFrom and activityName are set as well, because ActivityCreatePost is
                    // started with no extras.
                    finalimage = (modelHomeChildList.get(position).getImage_url());
                    Constance.ComeFrom = "image";
                    Constance.FromSinglecatActivity = finalimage;
                    Constance.img_type = modelHomeChildList.get(position).getImage_type();
                    Constance.activityName = "business";
                    Constance.hashtag_list = modelHomeChildList.get(position).getHashtag();
                    Constance.caption = modelHomeChildList.get(position).getCaption();
                    Intent intent = new Intent(context, ActivityCreatePost.class);
                    context.startActivity(intent);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return modelHomeChildList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView riv_childitemimage;
        TextView tv_childitem_tittle;
        RelativeLayout ll_main;
        LinearLayout ll_viewall_date;

        public ViewHolder(View itemView) {
            super(itemView);

            riv_childitemimage = itemView.findViewById(R.id.riv_childitemimage);
            tv_childitem_tittle = itemView.findViewById(R.id.tv_childitem_tittle);
            ll_main = itemView.findViewById(R.id.ll_main);

        }
    }

}
