/*
 * Lists subcategory names as tabs for ActivitySingleVideoList and highlights one with the
 * back_color tint. A tap stores the tapped subcategory's id on the activity and asks it to reload
 * videos for the section named by come_from. The highlight starts on the first bound item whose
 * name equals subimagestilte; after that only taps move it.
 */
package com.elrira.elrira.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrira.elrira.Activities.ActivitySingleVideoList;
import com.elrira.elrira.ModelRetrofit.model_home_data;
import com.elrira.elrira.R;

import java.util.ArrayList;

public class AdapterSubCatList extends RecyclerView.Adapter<AdapterSubCatList.ViewHolder> {
    Context context;
    ArrayList<model_home_data> modelHomeChildList;
    String subimagestilte;
    String come_from;
    /**
     * The highlighted position. -1 means none, so no row is tinted until a name match or a tap
     * sets it.
     */
    int pos = -1;
    /**
     * Shared by bind and tap. It starts false so that the first matching bind can set pos.
     */
    boolean isPositionSet=false;



    public AdapterSubCatList(Context context, ArrayList<model_home_data> modelHomeChildList, String subimagestilte, String come_from) {
        this.context = context;
        this.modelHomeChildList = modelHomeChildList;
        this.subimagestilte = subimagestilte;
        this.come_from = come_from;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rv_subcategory, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        holder.tv_name.setText(modelHomeChildList.get(position).getName());

        // Select the first item whose name matches subimagestilte, only once
        if (modelHomeChildList.get(position).getName().equals(subimagestilte) && !isPositionSet) {
            // Example: names [A, B, B] with subimagestilte B. Binding position 1 sets pos = 1 and
            // locks it, so position 2 stays plain. The check runs before the tint test below, so
            // the matching row is tinted in this same bind.
            pos = position;
            isPositionSet = true;
        }

        if (position == pos){
            holder.ll_main.setBackgroundTintList(context.getResources().getColorStateList(R.color.back_color));
        }else {
            // Null removes any tint a recycled holder may still carry.
            holder.ll_main.setBackgroundTintList(null);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isPositionSet is set here too, so a later bind of the matching name cannot take
                // the highlight back.
                pos= position;
                isPositionSet = true;
                // The tapped item's id goes on the activity first, then one of four loaders runs
                // according to come_from. Any other come_from value only moves the highlight.
                ActivitySingleVideoList.getInstance().subcateid=modelHomeChildList.get(position).getId();
                if (come_from.equals("festival")){
                    ActivitySingleVideoList.getInstance().getFestivalvideolist();
                }else if (come_from.equals("business")){
                    ActivitySingleVideoList.getInstance().getBusinessVideolist();
                }
                else if (come_from.equals("general")){
                    ActivitySingleVideoList.getInstance().getGeneralVideolist();
                }
                else if (come_from.equals("political")){
                    ActivitySingleVideoList.getInstance().getPoliticalVideolist();
                }

                // Rebinds every row so the tint leaves the old tab and lands on the new one.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return modelHomeChildList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout ll_main;
        TextView tv_name;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ll_main=itemView.findViewById(R.id.ll_main);
            tv_name=itemView.findViewById(R.id.tv_name);
        }
    }
}
