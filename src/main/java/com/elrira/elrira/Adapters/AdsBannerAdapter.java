/*
 * Shows banner images in a RecyclerView and turns a tap into an ACTION_VIEW intent on the banner's
 * link. A tap does nothing when the link is null or empty, or when Constance.isAvailable rejects
 * the intent, so a banner without a target never leaves the screen.
 */
package com.elrira.elrira.Adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elrira.elrira.ModelRetrofit.VideoHomeData;
import com.elrira.elrira.R;
import com.elrira.elrira.Utills.Constance;

import java.util.ArrayList;

/**
 * The banners of ActivityOtherServices. A banner with a link opens it.
 */
public class AdsBannerAdapter extends RecyclerView.Adapter<AdsBannerAdapter.ViewHolder> {
    Context context;
    ArrayList<VideoHomeData> arrayList;

    public AdsBannerAdapter(Context context, ArrayList<VideoHomeData> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_adsbanner, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final VideoHomeData banner = arrayList.get(position);
        // Glide shows the placeholder until the banner image has loaded.
        Glide.with(context).load(banner.getImage_url()).placeholder(R.drawable.placeholder).into(holder.iv_image);
        holder.iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null and "" are both treated as no link, and the tap is ignored.
                if (banner.getLink() == null || banner.getLink().isEmpty()) {
                    return;
                }
                // Uri.parse takes the link string as it is; whatever app claims ACTION_VIEW for
                // that URI handles it.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(banner.getLink()));
                // The activity starts only when Constance.isAvailable returns true for this intent
                // and context.
                if (Constance.isAvailable(intent, context)) {
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_image;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
        }
    }
}
