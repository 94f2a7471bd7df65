/*
 * Shows the home screen as a vertical list of category rows. Each row has a name, an animated
 * "new" badge and a "view all" link, plus a horizontal strip of cells. AdapterNewHome binds one
 * model_home_data per row and, in set_data, picks that row's strip adapter: HomeSubCatAdepter for
 * subcategories, otherwise the inner AdapterHomeCatImage in "simple" mode for homepage images or
 * "editable" mode for editable images. Clicks pass lists to the next screen through static fields
 * on Constance and pass scalars as Intent extras. Those fields are written just before
 * startActivity, so the opened activity sees whatever the last click stored.
 */
package com.elrira.elrira.Adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrira.elrira.Activities.ActivitySingleCategoyList_home;
import com.elrira.elrira.Activities.ActivityViewAllList_Home;
import com.elrira.elrira.ModelRetrofit.model_home_data;
import com.elrira.elrira.ModelRetrofit.model_home_data_homepage_images;
import com.elrira.elrira.ModelRetrofit.model_home_data_homepage_videos;
import com.elrira.elrira.R;
import com.elrira.elrira.Utills.Constance;
import com.elrira.elrira.Utills.SharedPrefrenceConfig;
import com.elrira.elrira.Utills.ThemeUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Outer adapter. It keeps the caller's list reference rather than copying it, so later changes to
 * that list show up here only after the caller notifies the adapter.
 */
public class AdapterNewHome extends RecyclerView.Adapter<AdapterNewHome.ViewHolder> {

    private Context context;
    LayoutInflater layoutInflater;
    /**
     * The empty initial list is replaced by the constructor argument, which must be non-null
     * because getItemCount calls size on it.
     */
    ArrayList<model_home_data> arrayList=new ArrayList<>();
    /**
     * Only the three-argument constructor sets this. With the two-argument constructor it stays
     * false.
     */
    boolean isbusiness;

    public AdapterNewHome(Context context, ArrayList<model_home_data> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
        layoutInflater = LayoutInflater.from(context);
    }
    public AdapterNewHome(Context context, ArrayList<model_home_data> arrayList, boolean isbusiness) {
        this.context = context;
        this.arrayList = arrayList;
        this.isbusiness = isbusiness;
        layoutInflater = LayoutInflater.from(context);
    }
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = layoutInflater.inflate(R.layout.row_new_home_cat, parent, false);
        // Every holder shares the adapter's list reference, so set_data can index it directly by
        // adapter position.
        ViewHolder viewHolder = new ViewHolder(view,arrayList);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.set_data(position);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Non-static inner class, so it reads the adapter's context for the layout manager,
     * preferences and Glide.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        View itemView;
        ArrayList<model_home_data> data=new ArrayList<>();
        TextView tv_cat_name;
        RecyclerView rv_list_img;
        ImageView iv_isnew;
        TextView tv_viewall;
        LinearLayoutManager lm;
        public ViewHolder(@NonNull final View itemView, ArrayList<model_home_data> data) {
            super(itemView);
            this.itemView=itemView;
            this.data=data;
            tv_cat_name = itemView.findViewById(R.id.tv_cat_name);
            rv_list_img = itemView.findViewById(R.id.rv_list_img);
            iv_isnew = itemView.findViewById(R.id.iv_isnew);
            tv_viewall = itemView.findViewById(R.id.tv_viewall);
            // Each row builds its own horizontal layout manager once, at creation. RecyclerView
            // does not allow one layout manager instance to be attached to two lists.
            lm = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            rv_list_img.setLayoutManager(lm);
        }
        /**
         * Runs on every bind in a fixed order: name, badge image by theme, badge visibility, strip
         * adapter, then the "view all" click handler. A row with no content then overrides the
         * earlier visibility settings.
         */
        private void set_data(final int position){
            tv_cat_name.setText(data.get(position).getName());
            tv_cat_name.setVisibility(View.VISIBLE);
            // The preference is read on each bind. The default "" matches none of the three
            // branches, so no GIF is loaded and iv_isnew keeps the drawable from its last bind.
            String darkmode=SharedPrefrenceConfig.getPrefString(context, Constance.is_dark_mode,"");
            if(darkmode.equals("light")){
                Glide.with(context).asGif().load(R.drawable.isnew).into(iv_isnew);
            }else if(darkmode.equals("dark")){
                Glide.with(context).asGif().load(R.drawable.isnew_night).into(iv_isnew);
            }else if(darkmode.equals("system")){
                // "system" defers to ThemeUtils.isDarkTheme at bind time, so the night GIF follows
                // the device theme.
                boolean dark= ThemeUtils.isDarkTheme(context);
                if(dark){
                    Glide.with(context).asGif().load(R.drawable.isnew_night).into(iv_isnew);
                }else{
                    Glide.with(context).asGif().load(R.drawable.isnew).into(iv_isnew);
                }
            }


            // is_new is compared as a string. Only exactly "1" shows the badge, and "0" or any
            // other value hides it.
            if (data.get(position).getIs_new().equals("1")){
                iv_isnew.setVisibility(View.VISIBLE);
            }else{
                iv_isnew.setVisibility(View.GONE);
            }

            // The branches set priority: subcategories win over images, and images over editable
            // images. For example, a row with 3 subcategories and 5 images shows only the
            // subcategories and hides "view all".
            if (data.get(position).getSubcategory()!=null && data.get(position).getSubcategory().size()>0){
                tv_viewall.setVisibility(View.GONE);
                HomeSubCatAdepter image = new HomeSubCatAdepter(context, data.get(position).getSubcategory());
                rv_list_img.setAdapter(image);
            }else if(data.get(position).getHomepage_images()!=null && data.get(position).getHomepage_images().size()>0) {
                tv_viewall.setVisibility(View.VISIBLE);
                // "simple" makes AdapterHomeCatImage count and bind from the homepage images. The
                // editable and video lists and the type are passed as well so its click handler
                // can forward them.
                AdapterHomeCatImage image = new AdapterHomeCatImage(context, data.get(position).getHomepage_images(),data.get(position).getHomepage_editable(),data.get(position).getHomepage_videos(), data.get(position).getType(),"simple");
                rv_list_img.setAdapter(image);
                // Only the two image branches set this. A recycled holder later bound to a
                // subcategory row keeps whatever value it had.
                rv_list_img.setNestedScrollingEnabled(false);
            }else if(data.get(position).getHomepage_editable()!=null && data.get(position).getHomepage_editable().size()>0) {
                tv_viewall.setVisibility(View.VISIBLE);
                AdapterHomeCatImage image = new AdapterHomeCatImage(context, data.get(position).getHomepage_images(),data.get(position).getHomepage_editable(),data.get(position).getHomepage_videos(), data.get(position).getType(),"editable");
                rv_list_img.setAdapter(image);
                rv_list_img.setNestedScrollingEnabled(false);
            }else{
                // A row with no subcategories, images or editable images hides its header, badge
                // and "view all" link and drops the strip a recycled row held, but it still
                // occupies an item in the list.
                tv_cat_name.setVisibility(View.GONE);
                iv_isnew.setVisibility(View.GONE);
                tv_viewall.setVisibility(View.GONE);
                rv_list_img.setAdapter(null);
            }

            // Reassigned on every bind so the captured position matches the current row. It is
            // also set when tv_viewall is hidden, and a view that is GONE receives no clicks.
            tv_viewall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ActivityViewAllList_Home.class);
                    // The view-all screen gets its lists from these static Constance fields, not
                    // from the Intent, so they must be assigned before startActivity.
                    Constance.homeDataList = data.get(position).getHomepage_images();
                    Constance.homeDataList_video = data.get(position).getHomepage_videos();
                    Constance.homeDataListEditable = data.get(position).getHomepage_editable();
                    intent.putExtra("data_type", data.get(position).getType());
                    intent.putExtra("childitemtittle", data.get(position).getName());
                    // This is the outer row index captured at bind time, not a position inside the
                    // strip.
                    intent.putExtra("selectposition", position);
                    context.startActivity(intent);
                }
            });

        }
    }

    /**
     * Adapter for one row's horizontal strip. set_from selects the list to count and bind:
     * "editable" uses arrayList_editable_img, and any other value uses arrayList_img.
     */
    public class AdapterHomeCatImage extends RecyclerView.Adapter<AdapterHomeCatImage.ItemviewHolder> {

        private Context context;
        LayoutInflater layoutInflater;
        ArrayList<model_home_data_homepage_images> arrayList_img=new ArrayList();
        ArrayList<model_home_data_homepage_videos> arrayList_videos;
        ArrayList<model_home_data_homepage_images> arrayList_editable_img=new ArrayList();
        String type;
        String set_from;
        public AdapterHomeCatImage(Context context, ArrayList<model_home_data_homepage_images> arrayList_img, ArrayList<model_home_data_homepage_images> arrayList_editable_img, ArrayList<model_home_data_homepage_videos> arrayList_videos, String type, String set_from) {
            this.context = context;
            this.arrayList_img = arrayList_img;
            this.arrayList_editable_img = arrayList_editable_img;
            this.arrayList_videos = arrayList_videos;
            layoutInflater = LayoutInflater.from(context);
            this.type = type;
            this.set_from = set_from;
        }

        @Override
        public ItemviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = layoutInflater.inflate(R.layout.item_rv_category_home, parent, false);
            final ItemviewHolder viewHolder = new ItemviewHolder(view,arrayList_img,arrayList_videos,arrayList_editable_img,set_from);

            // Reads the default display's width in pixels on every holder creation, so the cell
            // size follows the current screen width.
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            int width = display.getWidth();

            // square cell about a third of the screen width
            int cellwidth = (width * 33 / 100);
            // Worked example: a 1080 px wide screen gives cellwidth 1080*33/100 = 356 with integer
            // division. Subtracting 24 gives a 332 x 332 px ll_main, inside the 6 px padding set
            // on the root view.
            int padding =24;

            LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(cellwidth - padding, cellwidth - padding);
            view.setPadding(6, 6, 6, 6);
            viewHolder.ll_main.setLayoutParams(layoutParam);

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull ItemviewHolder holder, int position) {
            holder.set_data(position);
        }

        @Override
        public int getItemCount() {
            // The count must come from the same list set_data reads. An editable row with 4
            // editable images and no plain images shows 4 cells.
            if (set_from.equals("editable")){
                return arrayList_editable_img.size();
            }else {
                return arrayList_img.size();
            }
        }

        /**
         * Receives the adapter's three lists and set_from at creation. type is read from the
         * enclosing adapter, so every cell in a strip shares it.
         */
        public class ItemviewHolder extends RecyclerView.ViewHolder{
            View itemView;
            ArrayList<model_home_data_homepage_images> data=new ArrayList<>();
            ArrayList<model_home_data_homepage_videos> videos=new ArrayList<>();
            ArrayList<model_home_data_homepage_images> editable_img=new ArrayList<>();
            ImageView riv_singlecatlistitem;
            RelativeLayout rl_premium;
            TextView tv_plantype;
            RelativeLayout ll_main;
            String set_from;
            public ItemviewHolder(@NonNull final View itemView, ArrayList<model_home_data_homepage_images> data, ArrayList<model_home_data_homepage_videos> videos, ArrayList<model_home_data_homepage_images> editable_img, String set_from) {
                super(itemView);
                this.itemView=itemView;
                this.data=data;
                this.videos=videos;
                this.editable_img=editable_img;
                riv_singlecatlistitem = itemView.findViewById(R.id.riv_singlecatlistitem);
                rl_premium = itemView.findViewById(R.id.rl_premium);
                tv_plantype = itemView.findViewById(R.id.tv_plantype);
                ll_main = itemView.findViewById(R.id.ll_main);
                this.set_from=set_from;
            }
            /**
             * When image_type is null, rl_premium is hidden.
             */
            private void set_data(final int pos){
                Log.e("set_from",""+set_from);
                // Greeting content tries thumb_image2, then image2, then thumb, then the full
                // image URL. Only the image2 variants get the logo placeholder. This branch reads
                // the list that set_from names, as getItemCount does.
                if (type!=null && type.equals("greeting")){
                    // This local shadows the field only inside the greeting branch. The click
                    // listener below still refers to the field.
                    ArrayList<model_home_data_homepage_images> data = set_from.equals("editable") ? editable_img : this.data;
                    // An empty or null list skips loading, and the ImageView keeps the image from
                    // its previous bind.
                    if (data!=null && data.size()>0){
                        if (data.get(pos).getThumb_image2_url()!=null && !data.get(pos).getThumb_image2_url().equals("")){
                            Glide.with(context).load(data.get(pos).getThumb_image2_url()).placeholder(R.drawable.logo).into(riv_singlecatlistitem);
                        }else if (data.get(pos).getImage2_url()!=null && !data.get(pos).getImage2_url().equals("")){
                            Glide.with(context).load(data.get(pos).getImage2_url()).placeholder(R.drawable.logo).into(riv_singlecatlistitem);
                        }else if (data.get(pos).getThumb_image_url()!=null && !data.get(pos).getThumb_image_url().equals("")){
                            Glide.with(context).load(data.get(pos).getThumb_image_url()).into(riv_singlecatlistitem);
                        }else {
                            Glide.with(context).load(data.get(pos).getImage_url()).into(riv_singlecatlistitem);
                        }
                    }
                }else {
                    // Outside the greeting branch a thumbnail is preferred over the full image,
                    // and an empty URL string is treated the same as null.
                    if (set_from.equals("editable")){
                        if (editable_img!=null && editable_img.size()>0){
                            if (editable_img.get(pos).getThumb_image_url()!=null && !editable_img.get(pos).getThumb_image_url().equals("")){
                                Glide.with(context).load(editable_img.get(pos).getThumb_image_url()).into(riv_singlecatlistitem);
                            }else {
                                Glide.with(context).load(editable_img.get(pos).getImage_url()).into(riv_singlecatlistitem);
                            }
                            // Comparison is exact and case-sensitive: only "Free" shows
                            // rl_premium, and any other non-null value hides it.
                            if (editable_img.get(pos).getImage_type()!=null){
                                if (editable_img.get(pos).getImage_type().equals("Free")){
                                    rl_premium.setVisibility(View.VISIBLE);
                                }else {
                                    rl_premium.setVisibility(View.GONE);
                                }
                            }else {
                                rl_premium.setVisibility(View.GONE);
                            }
                        }
                    }else {
                        // Same thumbnail-then-full-image choice and rl_premium rule as the
                        // editable branch, applied to the plain image list.
                        if (data!=null && data.size()>0){
                            if (data.get(pos).getThumb_image_url()!=null && !data.get(pos).getThumb_image_url().equals("")){
                                Glide.with(context).load(data.get(pos).getThumb_image_url()).into(riv_singlecatlistitem);
                            }else {
                                Glide.with(context).load(data.get(pos).getImage_url()).into(riv_singlecatlistitem);
                            }
                            if (data.get(pos).getImage_type()!=null){
                                if (data.get(pos).getImage_type().equals("Free")){
                                    rl_premium.setVisibility(View.VISIBLE);
                                }else {
                                    rl_premium.setVisibility(View.GONE);
                                }
                            }else {
                                rl_premium.setVisibility(View.GONE);
                            }
                        }
                    }
                }
                // The listener is reattached on each bind with that bind's pos. It stores all
                // three lists on Constance, then fills the extras from data when set_from is
                // "simple" and from editable_img otherwise.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index and pos hold the same value and are used interchangeably below.
                        int index=pos;
                        Intent intent = new Intent(context, ActivitySingleCategoyList_home.class);
                        Constance.homeDataList = data;
                        Constance.homeDataList_video = videos;
                        Constance.homeDataListEditable = editable_img;
                        if (set_from.equals("simple")){
                            // Hashtags and caption also go through static Constance fields rather
                            // than extras, so they reflect the most recent click.
                            Constance.hashtag_list = data.get(index).getHashtag();
                            Constance.caption = data.get(index).getCaption();
                            intent.putExtra("childitemtittle", data.get(pos).getTitle());
                            // Greeting clicks send image2_url whenever it is non-empty. Other
                            // clicks send image_url.
                            if (type.equals("greeting") && data.get(index).getImage2_url()!=null && !data.get(index).getImage2_url().equals("")){
                                intent.putExtra("homeimageurl", data.get(index).getImage2_url());
                            }else {
                                intent.putExtra("homeimageurl", data.get(index).getImage_url());
                            }
                            // "type" carries the image's own image_type, while "content_type"
                            // carries the row-level type shared by the strip.
                            intent.putExtra("type", data.get(pos).getImage_type());
                            intent.putExtra("content_type", type);
                            intent.putExtra("selectposition", index);
                            intent.putExtra("typee", "image");
                        }else{
                            // Editable clicks always send image_url, even for greeting content.
                            // They add set_from and mark typee as "editable_image", so the opened
                            // screen can tell them apart from "image" clicks.
                            Constance.hashtag_list = editable_img.get(index).getHashtag();
                            Constance.caption = editable_img.get(index).getCaption();
                            intent.putExtra("childitemtittle", editable_img.get(pos).getTitle());
                            intent.putExtra("homeimageurl", editable_img.get(index).getImage_url());
                            intent.putExtra("type", editable_img.get(pos).getImage_type());
                            intent.putExtra("content_type", type);
                            intent.putExtra("selectposition", index);
                            intent.putExtra("set_from", set_from);
                            intent.putExtra("typee", "editable_image");
                        }
                        context.startActivity(intent);
                    }
                });

            }
        }
    }
}
