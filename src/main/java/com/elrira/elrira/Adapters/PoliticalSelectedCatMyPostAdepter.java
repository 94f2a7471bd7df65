/*
 * Shows each category as one tile using the layout resource given to the constructor: the category
 * name and always the placeholder picture. A tap starts ActivitySingleCategoyList with the
 * category's name and id and the type "SelectedPolitical" as extras. No state is shared with other
 * classes; the list is read by position on each bind and tap.
 */
package com.elrira.elrira.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrira.elrira.Activities.ActivitySingleCategoyList;
import com.elrira.elrira.ModelRetrofit.model_home_data;
import com.elrira.elrira.R;

import java.util.ArrayList;

/**
 * A political category of "my post" that has no subcategories, shown as one tile. A tap opens the
 * category's templates.
 */
public class PoliticalSelectedCatMyPostAdepter extends RecyclerView.Adapter<PoliticalSelectedCatMyPostAdepter.ViewHolder> {

    Context context;
    /**
     * The row layout inflated for every tile; it has to contain the riv_childitemimage and
     * tv_childitem_tittle ids, or the holder's views are null.
     */
    int resource;
    ArrayList<model_home_data> categories;

    public PoliticalSelectedCatMyPostAdepter(Context context, int resource, ArrayList<model_home_data> categories) {
        this.context = context;
        this.resource = resource;
        this.categories = categories;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(resource, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final model_home_data category = categories.get(position);
        holder.tv_childitem_tittle.setText(category.getName());
        // Set on every bind, so a recycled tile never keeps a picture from an earlier row.
        holder.riv_childitemimage.setImageResource(R.drawable.placeholder);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ActivitySingleCategoyList.class);
                // The extra keys are literal strings; renaming one here means the started screen
                // no longer finds the value under the old key.
                intent.putExtra("childitemtittle", category.getName());
                intent.putExtra("catnameid", category.getId());
                // A fixed type value for every tile of this adapter; the started screen receives
                // this string alongside the id.
                intent.putExtra("catType", "SelectedPolitical");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView riv_childitemimage;
        TextView tv_childitem_tittle;

        public ViewHolder(View itemView) {
            super(itemView);
            riv_childitemimage = itemView.findViewById(R.id.riv_childitemimage);
            tv_childitem_tittle = itemView.findViewById(R.id.tv_childitem_tittle);
        }
    }
}
