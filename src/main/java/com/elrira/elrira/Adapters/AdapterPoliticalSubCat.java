/*
 * Builds a vertical list of political categories. Each row shows the category name above its own
 * horizontal strip of image tiles. The outer adapter gives its whole list to every row holder, and
 * the holder looks up its item by position on each bind. Each bind installs a new inner adapter in
 * the strip. If the category has political sub-category entries, those become the tiles; otherwise
 * a one-element list holding the category itself is used. Tapping a sub-category tile opens
 * ActivitySingleCategoyList with that tile's name and ids.
 */
package com.elrira.elrira.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrira.elrira.Activities.ActivitySingleCategoyList;
import com.elrira.elrira.ModelRetrofit.VideoHomeData;
import com.elrira.elrira.ModelRetrofit.model_home_data;
import com.elrira.elrira.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class AdapterPoliticalSubCat extends RecyclerView.Adapter<AdapterPoliticalSubCat.ViewHolder> {
    private Context context;
    /**
     * Held by reference, not copied, so the item count and every row's data come from this one
     * caller-owned list.
     */
    ArrayList<model_home_data> arrayList = new ArrayList<>();
    public AdapterPoliticalSubCat(Context context, ArrayList<model_home_data> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.row_new_home_cat , parent, false);
        // The holder gets the same list so set_data can index it with the bound position.
        return new ViewHolder(view ,arrayList);
    }

    @Override
    public void onBindViewHolder(@NonNull final AdapterPoliticalSubCat.ViewHolder holder, int position) {
        holder.set_data(position);
    }


    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    /**
     * Inner (non-static) class so it can use the adapter's context for Glide and for the strip's
     * layout manager.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        ArrayList<model_home_data> data = new ArrayList<>();
        TextView tv_cat_name;
        RecyclerView rv_list_img;
        LinearLayoutManager lm;
        ImageView iv_isnew;
        TextView tv_viewall;
        public ViewHolder(@NonNull View itemView ,ArrayList<model_home_data> data) {
            super(itemView);
            this.itemView = itemView;
            this.data = data;
            tv_cat_name = itemView.findViewById(R.id.tv_cat_name);
            rv_list_img = itemView.findViewById(R.id.rv_list_img);
            iv_isnew = itemView.findViewById(R.id.iv_isnew);
            tv_viewall = itemView.findViewById(R.id.tv_viewall);
            // Set once per holder, so a recycled holder keeps its horizontal layout manager and
            // only has its adapter swapped on rebind.
            lm = new LinearLayoutManager(context ,LinearLayoutManager.HORIZONTAL,false);
            rv_list_img.setLayoutManager(lm);


        }

        /**
         * Fills the name and replaces the strip's adapter on every bind, so tiles from the row's
         * previous category are dropped.
         */
        private void set_data(int position) {
            tv_cat_name.setText(data.get(position).getName());
            Glide.with(context).load(R.drawable.isnew).into(iv_isnew);
            // The new-item badge and the view-all link are hidden on every row, after the badge
            // drawable has been requested.
            iv_isnew.setVisibility(View.GONE);
            tv_viewall.setVisibility(View.GONE);
            // A null or empty sub-category list falls through to the single-item branch.
            if (data.get(position).getPolitical_subcategory_2() != null && data.get(position).getPolitical_subcategory_2().size() > 0){
                AdapterHomeCatImage adapterHomeCatImage  = new AdapterHomeCatImage(data.get(position).getPolitical_subcategory_2());
                rv_list_img.setAdapter(adapterHomeCatImage);
                // Turned off so the strip does not take part in nested scrolling with the
                // enclosing list.
                rv_list_img.setNestedScrollingEnabled(false);
            }else {
                // No sub-categories: show the category itself as the only item
                ArrayList<model_home_data> dataLocal = new ArrayList<>();
                dataLocal.add(data.get(position));
                PoliticalSelectedCatMyPostAdepter adepter = new PoliticalSelectedCatMyPostAdepter(context , R.layout.item_rv_child_category, dataLocal);
                rv_list_img.setAdapter(adepter);
                rv_list_img.setNestedScrollingEnabled(false);
            }

        }
    }


    /**
     * Inner class that reuses the outer adapter's context and binds one category's VideoHomeData
     * entries as square tiles.
     */
    public class AdapterHomeCatImage extends RecyclerView.Adapter<AdapterHomeCatImage.ItemviewHolder>{
        ArrayList<VideoHomeData> arrayList_img = new ArrayList<>();
        public AdapterHomeCatImage( ArrayList<VideoHomeData> arrayList_img) {
            this.arrayList_img = arrayList_img;
        }

        @NonNull
        @Override
        public AdapterHomeCatImage.ItemviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_rv_child_category , parent, false);
            // The tile holder gets the adapter's whole list and reads its entry by position, as
            // the row holder does.
            AdapterHomeCatImage.ItemviewHolder holder = new AdapterHomeCatImage.ItemviewHolder(view, arrayList_img);
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            int ScreenWidth = display.getWidth();
            // Square tiles, about a third of the screen width each
            int final_width = (ScreenWidth*33)/100;
            // Takes off 24 more pixels for spacing. For example, on a 1080-pixel-wide display,
            // 1080*33/100 gives 356 by integer division, and 356 - 24 gives 332 pixels per side.
            final_width = final_width - 8 - 8 - 8;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(final_width, final_width);
            view.setPadding(6,6,6,6);
            // Only the image view is sized; the 6-pixel padding above goes around it on the row
            // view.
            holder.riv_childitemimage.setLayoutParams(params);
            return holder;

        }

        @Override
        public void onBindViewHolder(@NonNull final AdapterHomeCatImage.ItemviewHolder holder, int position) {
            holder.set_data(position);

        }


        @Override
        public int getItemCount() {
            return arrayList_img.size();
        }


        public class ItemviewHolder extends RecyclerView.ViewHolder {
            View itemView;
            ArrayList<VideoHomeData> data = new ArrayList<>();
            ImageView riv_childitemimage;
            TextView tv_childitem_tittle;
            RelativeLayout ll_main;
            TextView tv_plantype;
            RelativeLayout rl_premium;
            public ItemviewHolder(@NonNull View itemView , ArrayList<VideoHomeData> data) {
                super(itemView);
                this.itemView = itemView;
                this.data = data;
                riv_childitemimage = itemView.findViewById(R.id.riv_childitemimage);
                rl_premium = itemView.findViewById(R.id.rl_premium);
                tv_plantype = itemView.findViewById(R.id.tv_plantype);
                tv_childitem_tittle = itemView.findViewById(R.id.tv_childitem_tittle);
                ll_main = itemView.findViewById(R.id.ll_main);



            }

            /**
             * Uses the thumbnail URL when it is non-null and non-empty, and falls back to the full
             * image URL otherwise.
             */
            private void set_data(final int pos) {
                if (data.get(pos).getThumb_image_url() != null && !data.get(pos).getThumb_image_url().equals("")){
                    Glide.with(context).load(data.get(pos).getThumb_image_url()).into(riv_childitemimage);
                }else {
                    Glide.with(context).load(data.get(pos).getImage_url()).into(riv_childitemimage);
                }
                tv_childitem_tittle.setText(data.get(pos).getName());
                // A new listener replaces the one a recycled tile had, with the bound pos captured
                // in it.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The extras are the tile name, its political image category id, its own
                        // id and catType SelectedPolitical.
                        Intent intent = new Intent(context , ActivitySingleCategoyList.class);
                        intent.putExtra("childitemtittle" , data.get(pos).getName());
                        intent.putExtra("catnameid" , data.get(pos).getPolitical_image_category_id());
                        intent.putExtra("subimagesid" , data.get(pos).getId());
                        intent.putExtra("catType" , "SelectedPolitical");
                        context.startActivity(intent);



                    }
                });

            }
        }
    }
}
