/*
 * Displays subcategory names as a selectable row list and highlights one row at a time. The
 * highlighted row is tracked by `pos`; it starts at the row whose name matches `subimagestilte`
 * and moves to whichever row is tapped. A tap writes the row's id into `subimagesid` on the
 * current `ActivitySingleCategoyList` instance. It then calls one loader on that instance, chosen
 * by `come_from`, and finally refreshes every row so the highlight follows the tap.
 */
package com.elrira.elrira.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrira.elrira.Activities.ActivitySingleCategoyList;
import com.elrira.elrira.ModelRetrofit.model_home_data;
import com.elrira.elrira.R;

import java.util.ArrayList;

public class AdapterSubCateList  extends RecyclerView.Adapter<AdapterSubCateList.ViewHolder>  {
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_main;
        TextView tv_name;
        public ViewHolder(View itemView) {
            super(itemView);
            ll_main = itemView.findViewById(R.id.ll_main);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }

    Context context;
    ArrayList<model_home_data> modelHomeChildList;
    /**
     * Name of the row to preselect; it is compared with each bound row's name until a selection
     * exists.
     */
    String subimagestilte;


    /**
     * -1 means no row is highlighted, because a real adapter position is never negative.
     */
    int pos = -1;
    boolean isPositionSet = false;


    /**
     * Picks which loader a tap calls: "festival", "business", "greeting", "general" or
     * "political". Any other value changes only the highlight, and a null value throws on tap.
     */
    String come_from;
    public AdapterSubCateList(Context context, ArrayList<model_home_data> modelHomeChildList, String subimagestilte, String come_from) {
        this.context = context;
        this.modelHomeChildList = modelHomeChildList;
        this.subimagestilte = subimagestilte;
        this.come_from = come_from;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.item_rv_subcategory, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.tv_name.setText(modelHomeChildList.get(position).getName());

        // The first bound row whose name equals subimagestilte becomes the initial selection.
        // isPositionSet, which a click sets too, stops this from running again, so later binds
        // cannot pull the highlight back after a click. A null name throws here.
        if(modelHomeChildList.get(position).getName().equals(subimagestilte) && !isPositionSet){
            pos = position;
            isPositionSet = true;
        }

        // Both branches set the tint because holders are recycled: a holder that showed the
        // highlighted row keeps its tint until it is cleared here.
        if(position == pos){
            holder.ll_main.setBackgroundTintList(context.getResources().getColorStateList(R.color.back_color));
        }else{
            holder.ll_main.setBackgroundTintList(null);
        }


        // The listener captures the position at bind time, and a new listener replaces it on every
        // bind. The rebind in the tap handler therefore keeps each row's captured position
        // current.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pos = position;
                isPositionSet = true;
                // The tapped row's id is stored on the activity instance before the matching
                // loader is called on that same instance.
                ActivitySingleCategoyList.getInstance().subimagesid= modelHomeChildList.get(position).getId();
                if(come_from.equals("festival")){
                    ActivitySingleCategoyList.getInstance().getcatimagelist();
                }else  if(come_from.equals("business")){
                    ActivitySingleCategoyList.getInstance().getBusinesslist();
                }
                else if(come_from.equals("greeting")){
                    ActivitySingleCategoyList.getInstance().getGreetinImageslist();
                }
                else if(come_from.equals("general")){
                    ActivitySingleCategoyList.getInstance().getGenerallist();
                }
                else if(come_from.equals("political")){
                    ActivitySingleCategoyList.getInstance().getPoliticallist();
                }

                // Rebinds every row so both the old and the new highlight are redrawn. For
                // example, with pos at 2 and a tap on row 5, row 2 loses its tint and row 5 gains
                // it.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return modelHomeChildList.size();
    }

}
