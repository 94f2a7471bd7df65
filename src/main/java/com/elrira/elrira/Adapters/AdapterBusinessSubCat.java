/*
 * Shows home-screen categories as a vertical list. Each row holds a horizontal strip of image
 * tiles built from that category's business sub-images. The outer adapter binds the name and sets
 * a new inner AdapterHomeCatImage for each row. The inner adapter sizes square tiles from the
 * screen width and loads thumbnails with Glide. It shows a plan-type label unless
 * Constance.isPremium is set, and on a tap passes the item to an editor. "Editable" files go to
 * MainActivityCustom with the data as Gson JSON extras. Other files go to ActivityCreatePost
 * through static Constance fields, so those fields are set before the activity starts.
 */
package com.elrira.elrira.Adapters;

import android.content.Context;
import android.content.Intent;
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

import com.elrira.elrira.Activities.ActivityCreatePost;
import com.elrira.elrira.ModelRetrofit.VideoHomeData;
import com.elrira.elrira.ModelRetrofit.model_home_data;
import com.elrira.elrira.R;
import com.elrira.elrira.Utills.Constance;
import com.bumptech.glide.Glide;
import com.example.custompic.ui.MainActivityCustom;
import com.google.gson.Gson;

import java.util.ArrayList;

public class AdapterBusinessSubCat extends RecyclerView.Adapter<AdapterBusinessSubCat.ViewHolder> {

    private Context context;

    /**
     * The constructor replaces this with the caller's list, and each ViewHolder is given that same
     * reference.
     */
    ArrayList<model_home_data> arrayList = new ArrayList<>();

    public AdapterBusinessSubCat(Context context, ArrayList<model_home_data> arrayList) {
        this.context = context;
        this.arrayList = arrayList;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_new_home_cat, parent, false);

        return new ViewHolder(view, arrayList);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.set_data(position);

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        ArrayList<model_home_data> data = new ArrayList<>();
        TextView tv_cat_name;
        RecyclerView rv_list_img;
        ImageView iv_isnew;
        TextView tv_viewall;
        LinearLayoutManager lm;

        public ViewHolder(@NonNull View itemView, ArrayList<model_home_data> data) {
            super(itemView);
            this.itemView = itemView;
            this.data = data;

            tv_cat_name = itemView.findViewById(R.id.tv_cat_name);
            rv_list_img = itemView.findViewById(R.id.rv_list_img);
            iv_isnew = itemView.findViewById(R.id.iv_isnew);
            tv_viewall = itemView.findViewById(R.id.tv_viewall);


            // Each holder creates its own horizontal layout manager once, because a layout manager
            // can belong to only one RecyclerView and the holder's strip keeps it across rebinds.
            lm = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            rv_list_img.setLayoutManager(lm);
        }

        private void set_data(int pos)
        {
            tv_cat_name.setText(data.get(pos).getName());

            Glide.with(context).load(R.drawable.isnew).into(iv_isnew);
            // The "new" marker and the "view all" link are hidden on every row, so loading the
            // drawable has no visible effect here.
            iv_isnew.setVisibility(View.GONE);

            tv_viewall.setVisibility(View.GONE);

            // A new image adapter is built on every bind. A category with a null or empty image
            // list hides its name and empties the strip, as a reused row may hold another's.
            if (data.get(pos).getBusiness_sub_images() != null && data.get(pos).getBusiness_sub_images().size() > 0)
            {
                tv_cat_name.setVisibility(View.VISIBLE);
                AdapterHomeCatImage adapterCatImage = new AdapterHomeCatImage(data.get(pos).getBusiness_sub_images());
                rv_list_img.setAdapter(adapterCatImage);
                // Turning off nested scrolling keeps the inner strip from taking part in the outer
                // list's nested scrolling.
                rv_list_img.setNestedScrollingEnabled(false);
            }
            else
            {
                tv_cat_name.setVisibility(View.GONE);
                iv_isnew.setVisibility(View.GONE);
                tv_viewall.setVisibility(View.GONE);
                rv_list_img.setAdapter(null);
            }
        }
    }

    /**
     * This is an inner, not static, class, so it uses the outer adapter's context for inflating
     * views, measuring the screen, Glide and starting activities.
     */
    public class AdapterHomeCatImage extends RecyclerView.Adapter<AdapterHomeCatImage.ItemviewHolder>
    {
        ArrayList<VideoHomeData> arrayList_img = new ArrayList<>();

        public AdapterHomeCatImage(ArrayList<VideoHomeData> arrayList_img)
        {
            this.arrayList_img = arrayList_img;
        }

        @NonNull
        @Override
        public ItemviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_rv_category_home, parent, false);
            ItemviewHolder holder = new ItemviewHolder(view, arrayList_img);

            // Square tiles about a third of the screen width
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            int width = windowManager.getDefaultDisplay().getWidth();
            // The multiplication happens before the division, so integer math keeps precision. For
            // example, a width of 1080 gives 1080*33/100 = 356, and 356 - 24 = 332 pixels per
            // side.
            int width_l = width * 33 / 100 - 24;

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width_l,width_l);

            // There are 6 pixels of padding on each side around the tile inside the inflated view.
            view.setPadding(6,6,6,6);

            // The square size goes on ll_main, once per created holder, and is not set again on
            // rebind.
            holder.ll_main.setLayoutParams(params);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull AdapterHomeCatImage.ItemviewHolder holder, int position) {
            holder.set_data(position);
        }

        @Override
        public int getItemCount() {
            return arrayList_img.size();
        }

        public class ItemviewHolder extends RecyclerView.ViewHolder
        {
            View itemView;
            ArrayList<VideoHomeData> data = new ArrayList<>();
            ImageView riv_singlecatlistitem;
            RelativeLayout rl_premium;
            TextView tv_plantype;
            RelativeLayout ll_main;
            public ItemviewHolder(@NonNull View itemView, ArrayList<VideoHomeData> data) {
                super(itemView);

                this.itemView = itemView;
                this.data = data;

                riv_singlecatlistitem = itemView.findViewById(R.id.riv_singlecatlistitem);
                rl_premium = itemView.findViewById(R.id.rl_premium);
                tv_plantype = itemView.findViewById(R.id.tv_plantype);
                ll_main = itemView.findViewById(R.id.ll_main);
            }
            private void set_data(int pos)
            {
                // A non-empty thumbnail URL is preferred, and the full image URL is used only when
                // the thumbnail is null or "".
                if (data.get(pos).getThumb_image_url() != null && !data.get(pos).getThumb_image_url().equals(""))
                {
                    Glide.with(context).load(data.get(pos).getThumb_image_url()).into(riv_singlecatlistitem);
                }
                else
                {
                    Glide.with(context).load(data.get(pos).getImage_url()).into(riv_singlecatlistitem);
                }

                // For a user who is not premium, the badge and label are shown with the item's
                // image_type text in both branches. When Constance.isPremium is true, both are
                // hidden.
                if (!Constance.isPremium) {
                    if (data.get(pos).getImage_type() != null && !data.get(pos).getImage_type().equals("Paid")) {
                        rl_premium.setVisibility(View.VISIBLE);
                        tv_plantype.setVisibility(View.VISIBLE);
                        tv_plantype.setText(data.get(pos).getImage_type());
                    } else {
                        rl_premium.setVisibility(View.VISIBLE);
                        tv_plantype.setVisibility(View.VISIBLE);

                        tv_plantype.setText(data.get(pos).getImage_type());
                    }
                }
                else
                {
                    rl_premium.setVisibility(View.GONE);
                    tv_plantype.setVisibility(View.GONE);
                }
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The file type is compared without regard to case, so "editable" and
                        // "EDITABLE" also go to the custom editor.
                        if (data.get(pos).getFile_type().equalsIgnoreCase("Editable"))
                        {

                            // The item, its hashtags and its caption are first saved to Constance.
                            // Each of them, plus the default business and political entries, is
                            // then turned into JSON and passed as an extra.
                            Constance.mainEditedFile = data.get(pos);
                            Constance.hashtag_list = data.get(pos).getHashtag();
                            Constance.caption = data.get(pos).getCaption();

                            Gson gson = new Gson();
                            Intent intent_editor_c = new Intent(context, MainActivityCustom.class);
                            intent_editor_c.putExtra("caption",gson.toJson(Constance.caption));
                            intent_editor_c.putExtra("hashtag",gson.toJson(Constance.hashtag_list));
                            intent_editor_c.putExtra("defBusiness",gson.toJson(Constance.default_business));
                            intent_editor_c.putExtra("defPolitical",gson.toJson(Constance.default_political));
                            intent_editor_c.putExtra("mainDataFile",gson.toJson(Constance.mainEditedFile));
                            context.startActivity(intent_editor_c);

                        }
                        else {

                                // ActivityCreatePost gets no extras, so the image URL, type,
                                // hashtags, caption and the "image" source markers reach it only
                                // through these static fields. The empty-string prefix stores a
                                // null URL as the text "null".
                                Constance.ComeFrom = "image";
                            Constance.FromSinglecatActivity = ""+data.get(pos).getImage_url();
                            Constance.img_type = data.get(pos).getImage_type();
                            Constance.activityName = "image";
                            Constance.hashtag_list = data.get(pos).getHashtag();
                            Constance.caption = data.get(pos).getCaption();


                            Intent intent = new Intent(context, ActivityCreatePost.class);
                            context.startActivity(intent);
                        }
                    }
                });
            }
        }
    }
}
