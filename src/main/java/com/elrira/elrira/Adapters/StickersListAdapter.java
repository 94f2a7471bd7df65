/*
 * Shows sticker images and lets the user pick one, handing its URL back to the hosting activity as
 * the activity result. Binding loads each image with Glide and always hides the lock icon. The
 * click listener uses the global Constance.isPremium flag and the item's image type to decide
 * between returning the URL and closing the host, or showing a purchase notice. The context must
 * be a FragmentActivity, because the click path casts it to one to set the result and finish.
 */
package com.elrira.elrira.Adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elrira.elrira.Model.StickersModel;
import com.elrira.elrira.ModelRetrofit.model_sticker_list_data_image;
import com.elrira.elrira.R;
import com.elrira.elrira.Utills.Constance;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class StickersListAdapter extends RecyclerView.Adapter<StickersListAdapter.ViewHolder> {

    private StickersModel[] stickerlist;
    LayoutInflater layoutInflater;
    ArrayList<model_sticker_list_data_image> arrayList = new ArrayList<>();
    private Context context;


    /**
     * The passed list replaces the empty default and is kept by reference, so later edits to it
     * show up only after the adapter is notified.
     */
    public StickersListAdapter(Context context, ArrayList<model_sticker_list_data_image> stickerImage) {

        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.arrayList = stickerImage;
    }

    @Override
    public StickersListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.stickerlist_raw_item, parent, false);
        return new StickersListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StickersListAdapter.ViewHolder holder, int position) {

        // Glide is given the context, so its requests follow that activity's lifecycle.
        Glide.with(context).load(arrayList.get(position).getImage_url()).into(holder.imageView);
        holder.iv_lock.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Premium users may pick any sticker, and other users only items whose type is not
                // exactly "Paid" (case-sensitive). The type must be non-null here because equals
                // is called on it.
                if (!Constance.isPremium) {
                    if (!arrayList.get(position).getImage_type().equals("Paid")) {
                        Intent returnIntent = new Intent();
                        String selected_image = arrayList.get(position).getImage_url();
                        // The URL goes back under the "result" key with RESULT_OK, for the
                        // activity that launched the host to read in its result callback.
                        returnIntent.putExtra("result", selected_image);
                        ((FragmentActivity) context).setResult(Activity.RESULT_OK, returnIntent);
                        ((FragmentActivity) context).finish();
                    } else {
                        // A non-premium user who picks a "Paid" sticker gets a dialog that only
                        // dismisses, and the host stays open.
                        new AlertDialog.Builder(context)
                                .setMessage("Sorry you have not purchase a premium.")
                                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    }
                } else {
                    Intent returnIntent = new Intent();
                    String selected_image = arrayList.get(position).getImage_url();
                    returnIntent.putExtra("result", selected_image);
                    ((FragmentActivity) context).setResult(Activity.RESULT_OK, returnIntent);
                    ((FragmentActivity) context).finish();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView, iv_lock;

        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.iv_framlist_raw);
            iv_lock = view.findViewById(R.id.iv_lock);
        }
    }

}
