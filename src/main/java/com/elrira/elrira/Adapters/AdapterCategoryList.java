/*
 * Shows a list of language names as selectable rows in a popup and, on tap, stores the choice and
 * refreshes whichever screen opened the popup. Each row's single TextView is styled in
 * onBindViewHolder by comparing its entry with the saved Constance.slang preference, so the
 * highlight survives rebinding. A tap saves the entry under Constance.slang and redraws every row.
 * The type string then picks a screen reached through its static getInstance(), dismisses that
 * screen's popupWindowHelper and stores the filter under Constance.language, or in the caption
 * screen's language field. After that it calls loadList() on that screen, except for "home" and
 * "popup".
 */
package com.elrira.elrira.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrira.elrira.Activities.ActivityHome;
import com.elrira.elrira.Activities.ActivitySingleCategoyList;
import com.elrira.elrira.Activities.ActivitySingleCategoyList_home;
import com.elrira.elrira.Activities.ActivitySingleVideoList;
import com.elrira.elrira.Activities.ActivityViewAllList;
import com.elrira.elrira.Activities.CaptionListActivity;
import com.elrira.elrira.R;
import com.elrira.elrira.Utills.Constance;
import com.elrira.elrira.Utills.SharedPrefrenceConfig;

import java.util.ArrayList;

public class AdapterCategoryList extends RecyclerView.Adapter<AdapterCategoryList.ViewHolder>
{
    private Context context;
    ArrayList<String> frameName;
    String type;
    /**
     * Index of the highlighted row, shared by all binds; -1 means no row has matched yet. It keeps
     * its value until a later bind finds a match or a tap changes it.
     */
    int selected=-1;

    public AdapterCategoryList(Context context, ArrayList<String> frameName,String type) {
        this.context = context;
        this.type=type;
        this.frameName = frameName;
    }

    @Override
    public AdapterCategoryList.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater=LayoutInflater.from(context);
        View view=inflater.inflate(R.layout.raw_popup_language,parent,false);
        AdapterCategoryList.ViewHolder viewHolder=new AdapterCategoryList.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final AdapterCategoryList.ViewHolder holder, final int position)
    {
        // The saved language is read again on every bind, with an empty string when nothing is
        // saved, so a choice made in another popup instance shows up here too.
        String lang= SharedPrefrenceConfig.getPrefString(context, Constance.slang,"");
        if(lang.equals(frameName.get(position)))
        {
            selected=position;
        }
          // With nothing saved, the first row is highlighted. For example, with the list
          // ["All","Hindi"] and no saved value, row 0 gets the lang_bg style and row 1 the white
          // border.
          if(lang.equals(""))
          selected=0;

        // Both branches set the background and text colour, because a recycled holder may still
        // carry the previous row's highlighted style.
        if(selected==position)
        {
            holder.tv_dd_cat_name.setBackground(context.getResources().getDrawable(R.drawable.lang_bg));
            holder.tv_dd_cat_name.setTextColor(context.getResources().getColor(R.color.lang_txt));
        }
        else
            {
                holder.tv_dd_cat_name.setBackground(context.getResources().getDrawable(R.drawable.bg_bordr_white));
                holder.tv_dd_cat_name.setTextColor(context.getResources().getColor(R.color.colorWhite));
            }

        holder.tv_dd_cat_name.setText(frameName.get(position));
        holder.tv_dd_cat_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // selected is set before notifyDataSetChanged so the rebind restyles the rows. The
                // saved slang also matches this row on the next bind.
                selected=position;
                SharedPrefrenceConfig.saveStringPreferance(context, Constance.slang,frameName.get(position));
                notifyDataSetChanged();
                if(type.equals("allList"))
                {

                        // For allList, "All" is saved as the literal "All" under
                        // Constance.language.
                        if(frameName.get(position).equals("All"))
                        {
                            ActivityViewAllList.getInstance().popupWindowHelper.dismiss();
                            SharedPrefrenceConfig.saveStringPreferance(context, Constance.language,"All");
                        }
                        else{
                            ActivityViewAllList.getInstance().popupWindowHelper.dismiss();
                            SharedPrefrenceConfig.saveStringPreferance(context, Constance.language,frameName.get(position));
                        }
                    ActivityViewAllList.getInstance().loadList();
                }

                if(type.equals("single"))
                {

                    // Here, unlike allList, choosing "All" saves an empty language string.
                    if(frameName.get(position).equals("All"))
                    {
                        ActivitySingleCategoyList.getInstance().popupWindowHelper.dismiss();
                        SharedPrefrenceConfig.saveStringPreferance(context, Constance.language,"");
                    }
                    else{
                        ActivitySingleCategoyList.getInstance().popupWindowHelper.dismiss();
                        SharedPrefrenceConfig.saveStringPreferance(context, Constance.language,frameName.get(position));
                    }
                    ActivitySingleCategoyList.getInstance().loadList();

                }

                if(type.equals("single_home"))
                {

                    if(frameName.get(position).equals("All"))
                    {
                        ActivitySingleCategoyList_home.getInstance().popupWindowHelper.dismiss();
                        SharedPrefrenceConfig.saveStringPreferance(context, Constance.language,"All");
                    }
                    else{
                        ActivitySingleCategoyList_home.getInstance().popupWindowHelper.dismiss();
                        SharedPrefrenceConfig.saveStringPreferance(context, Constance.language,frameName.get(position));
                    }
                    ActivitySingleCategoyList_home.getInstance().loadList();

                }

                // The home branch only dismisses the popup and saves the language; it calls no
                // loadList().
                if(type.equals("home"))
                {

                    if(frameName.get(position).equals("All"))
                    {
                        ActivityHome.getInstance().popupWindowHelper.dismiss();
                        SharedPrefrenceConfig.saveStringPreferance(context, Constance.language,"All");
                    }
                    else{
                        ActivityHome.getInstance().popupWindowHelper.dismiss();
                        SharedPrefrenceConfig.saveStringPreferance(context, Constance.language,frameName.get(position));
                    }

                }

                if(type.equals("video"))
                {

                    // As in the single branch, "All" is saved as an empty string rather than the
                    // literal "All".
                    if(frameName.get(position).equals("All"))
                    {
                        ActivitySingleVideoList.getInstance().popupWindowHelper.dismiss();
                        SharedPrefrenceConfig.saveStringPreferance(context, Constance.language,"");
                    }
                    else{
                        ActivitySingleVideoList.getInstance().popupWindowHelper.dismiss();
                        SharedPrefrenceConfig.saveStringPreferance(context, Constance.language,frameName.get(position));
                    }
                    ActivitySingleVideoList.getInstance().loadList();

                }

                // For popup, the tap only saves slang and redraws the rows, with no
                // screen-specific action.
                if(type.equals("popup"))
                {
                }

                // The caption screen gets the filter through its own language field instead of the
                // Constance.language preference. "All" becomes an empty string before loadList()
                // runs.
                if(type.equals("caption"))
                {
                    CaptionListActivity.getInstance().popupWindowHelper.dismiss();
                    if(frameName.get(position).equals("All"))
                    {
                        CaptionListActivity.getInstance().language ="";
                    }
                    else{
                        CaptionListActivity.getInstance().language = frameName.get(position);
                    }

                    CaptionListActivity.getInstance().loadList();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Each position passed to onBindViewHolder indexes frameName directly, so the list must
        // not change size without notifying the adapter.
        return frameName.size();
    }

    public class  ViewHolder extends  RecyclerView.ViewHolder {
        TextView tv_dd_cat_name;

        public ViewHolder(View itemView) {
            super(itemView);
            // The raw_popup_language layout must contain tv_dd_cat_name; every bind and click
            // works only through this view.
            tv_dd_cat_name=itemView.findViewById(R.id.tv_dd_cat_name);
        }
    }
}
