/*
 * Binds language tiles for a RecyclerView and keeps the choice in the model objects themselves, so
 * the caller's list and this adapter see the same selected flags. Binding colours each tile and
 * shows the check mark from isSelected. A tap toggles the flag, and getSelectedLang then scans the
 * list in order.
 */
package com.elrira.elrira.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrira.elrira.ModelRetrofit.model_language_list_data;
import com.elrira.elrira.R;

import java.util.ArrayList;

/**
 * The language tiles of LanguageListActivity, each in the next colour of the given list. A tap
 * selects or unselects a language; getSelectedLang gives the selected ones.
 */
public class AdapterLanguageList extends RecyclerView.Adapter<AdapterLanguageList.ViewHolder> {
    Context context;
    ArrayList<model_language_list_data> arrayList;
    String[] colors;

    public AdapterLanguageList(Context context, ArrayList<model_language_list_data> arrayList, String[] colors) {
        this.context = context;
        this.arrayList = arrayList;
        this.colors = colors;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_language, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final model_language_list_data language = arrayList.get(position);
        holder.tv_lang.setText(language.getName());
        // Colours repeat by position: with four colours, position 4 takes colors[0] again. colors
        // must be non-empty, and each entry must be a string that Color.parseColor accepts.
        holder.ll_main.setBackgroundColor(Color.parseColor(colors[position % colors.length]));
        // INVISIBLE keeps the check mark's space, so the tile text does not shift when it is
        // toggled.
        holder.ivCheck.setVisibility(language.isSelected() ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag lives on the shared model object, so the change survives rebinding and
                // scrolling.
                language.setSelected(!language.isSelected());
                // Uses the holder's current position rather than the bound one, so the redraw
                // targets the right row after the list shifts.
                notifyItemChanged(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Returns a new list in display order, empty when nothing is selected.
     */
    public ArrayList<model_language_list_data> getSelectedLang() {
        ArrayList<model_language_list_data> selected = new ArrayList<>();
        for (model_language_list_data language : arrayList) {
            if (language.isSelected()) {
                selected.add(language);
            }
        }
        return selected;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_main;
        TextView tv_lang;
        ImageView ivCheck;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_main = itemView.findViewById(R.id.ll_main);
            tv_lang = itemView.findViewById(R.id.tv_lang);
            ivCheck = itemView.findViewById(R.id.ivCheck);
        }
    }
}
