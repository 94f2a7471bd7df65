/*
 * Feeds a ViewPager with one rounded image page per VideoHomeData entry, and each image acts on
 * its entry's type when tapped. A Link entry opens its link in a viewer if both URL checks accept
 * it. A Plan entry opens PremiumActivity. A Festival entry with a festival id sets the static
 * Constance.ComeFrom and opens ActivitySingleCategoyList for that festival. Pages are inflated and
 * added in instantiateItem and removed in destroyItem, and the page view itself is the key object.
 */
package com.elrira.elrira.Adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.elrira.elrira.Activities.ActivitySingleCategoyList;
import com.elrira.elrira.Activities.PremiumActivity;
import com.elrira.elrira.ModelRetrofit.VideoHomeData;
import com.elrira.elrira.R;
import com.elrira.elrira.Utills.Constance;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class AdapterShowHomePager extends PagerAdapter {
    private LayoutInflater inflater;
    private Context context;
    private ArrayList<VideoHomeData> images = new ArrayList<>();

    public AdapterShowHomePager(Context context, ArrayList<VideoHomeData> images) {
        this.context = context;
        this.images = images;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view returned by instantiateItem is also its key, so a view matches only the
        // object it was created as.
        return view.equals(object);
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // Inflated without attaching because the view is added to the container explicitly further
        // down.
        View imageLayout = inflater.inflate(R.layout.item_showhome_pager, container, false);
        final RoundedImageView imageView = imageLayout.findViewById(R.id.imageslide);
        Glide.with(context).load(images.get(position).getImage_url()).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Types are compared case-sensitively. A null type, or any value other than Link,
                // Plan or Festival, makes the tap do nothing.
                if (images.get(position).getType() != null && images.get(position).getType().equals("Link")){
                    if (images.get(position).getLink() != null && !images.get(position).getLink().equals("")) {
                        final String link = images.get(position).getLink();
                        // Both URLUtil and the WEB_URL pattern must accept the link; if either
                        // rejects it, the tap does nothing.
                        if (URLUtil.isValidUrl(link) && Patterns.WEB_URL.matcher(link).matches()) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(link));
                            context.startActivity(intent);
                        }
                    }
                }else if (images.get(position).getType() != null && images.get(position).getType().equals("Plan")){
                    Intent intent = new Intent(context , PremiumActivity.class);
                    context.startActivity(intent);
                }else if (images.get(position).getType() != null && images.get(position).getType().equals("Festival")){
                    if (images.get(position).getFestival_id() != null){
                        // Written into the shared static field before the activity starts, next to
                        // catType festival in the extras.
                        Constance.ComeFrom = "festival";
                        Log.d("sdfshj0","hfjdhsfh"+Constance.ComeFrom);
                        Intent intent = new Intent(context , ActivitySingleCategoyList.class);
                        // The title is left empty, and the festival id goes in as catnameid.
                        intent.putExtra("childitemtittle" ,"");
                        intent.putExtra("catType" ,"festival");
                        intent.putExtra("catnameid",images.get(position).getFestival_id());
                        context.startActivity(intent);
                    }
                }
            }
        });
        // Added at child index 0, and the same view is returned as the key that isViewFromObject
        // and destroyItem receive.
        container.addView(imageLayout, 0);


        return imageLayout;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the view that instantiateItem returned for this position.
        container.removeView((View) object);
    }
}
