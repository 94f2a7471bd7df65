/*
 * Shows a list of language names where exactly one is highlighted as selected. selected_pos starts
 * at 0, so the first entry appears selected before any tap. A tap reports the chosen name to the
 * ClickListener, records the new position and rebinds every row, so the old selection loses its
 * highlight and the new one gains it.
 */
package com.elrira.elrira.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrira.elrira.R;
import com.elrira.elrira.listener.ClickListener;

import java.util.ArrayList;

public class FontLanguageAdapter extends RecyclerView.Adapter<FontLanguageAdapter.ViewHolder> {

    Context context;
    ArrayList<String> langList;
    /**
     * Index of the highlighted row, which is 0 on creation.
     */
    int selected_pos = 0;
    ClickListener<String> clickListener;

    public FontLanguageAdapter(Context context, ArrayList<String> langList, ClickListener<String> clickListener) {
        this.context = context;
        this.langList = langList;
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rv_lang, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.tv_lang.setText(langList.get(position));

        // Both branches set background and text color because recycled holders keep the styling of
        // their previous row.
        if (selected_pos == position) {
            holder.tv_lang.setBackground(context.getResources().getDrawable(R.drawable.bg_solid_colortheme));
            holder.tv_lang.setTextColor(context.getResources().getColor(R.color.color_both_white));
        } else {
            holder.tv_lang.setBackground(context.getResources().getDrawable(R.drawable.bg_only_brdr_3_colortheme));
            holder.tv_lang.setTextColor(context.getResources().getColor(R.color.selected_btn_color));
        }

        holder.tv_lang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called before selected_pos changes, so during the callback the
                // old row is still highlighted.
                clickListener.onClick(langList.get(position));
                selected_pos = position;
                // A full rebind is needed because two rows change styling, the previously selected
                // one and the newly tapped one.
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return langList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_lang;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_lang = itemView.findViewById(R.id.tv_lang);
        }
    }

}
