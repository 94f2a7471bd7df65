/*
 * Shows a row of effect images loaded with Glide from model_sticker_list_data URLs. Tapping one
 * reports the tapped position and that image's URL to the OnClickFrameList callback passed to the
 * constructor. The list passed in replaces the empty one the field starts with.
 */
package com.elrira.elrira.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrira.elrira.Model.StickersModel;
import com.elrira.elrira.ModelRetrofit.model_sticker_list_data;
import com.elrira.elrira.R;
import com.elrira.elrira.Utills.OnClickFrameList;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class EffectImgListAdapter extends RecyclerView.Adapter<EffectImgListAdapter.ViewHolder> {

    private Context context;
    ArrayList<model_sticker_list_data> arrayList = new ArrayList<>();
    LayoutInflater layoutInflater;
    OnClickFrameList onClickFrameList;
    private StickersModel[] stickerlist;

    public EffectImgListAdapter(Context context, ArrayList<model_sticker_list_data> arrayList, OnClickFrameList onClickFrameList) {
        this.context = context;
        this.arrayList = arrayList;
        layoutInflater = LayoutInflater.from(context);
        this.onClickFrameList = onClickFrameList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.row_popup_img_effect, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Binding is handed to the holder so the image load and click wiring happen in one place.
        holder.set_data(position);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_effect;

        public ViewHolder(View itemView) {
            super(itemView);

            iv_effect = itemView.findViewById(R.id.iv_effect);
        }

        /**
         * Loads the item's image and sets a click listener that captures this bind's position.
         */
        private void set_data(final int position) {

            Glide.with(context).load(arrayList.get(position).getImage_url()).into(iv_effect);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both the position and the image URL go to the callback, so the receiver need
                    // not look the item up again.
                    onClickFrameList.onEffectclick(position, arrayList.get(position).getImage_url());
                }
            });


        }
    }
}
