/*
 * Lists referral redeem entries as one text line each, giving the amount and the date. The adapter
 * gives its whole list to each holder, and the holder reads its entry by position on bind. A
 * static helper, separate from the list, opens a share chooser for a video URL.
 */
package com.elrira.elrira.Adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrira.elrira.ModelRetrofit.model_reffral_redeem_list_data;
import com.elrira.elrira.R;

import java.util.ArrayList;

public class AdapterReffralRedeemList extends RecyclerView.Adapter<AdapterReffralRedeemList.ViewHolder> {
    private Context context;
    /**
     * Replaced by the constructor argument and held by reference, so size and contents follow the
     * caller's list.
     */
    private ArrayList<model_reffral_redeem_list_data> arrayList = new ArrayList<>();


    public AdapterReffralRedeemList(Context context, ArrayList<model_reffral_redeem_list_data> arrayList) {
        this.context = context;
        this.arrayList = arrayList;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_refral_user , parent, false);
        // Holder receives the full list, not the single item, and resolves the item in set_data.
        return new ViewHolder(view , arrayList);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        holder.set_data(position);
    }
    /**
     * Parses the string into a Uri and offers it as an MP4 stream through the system chooser. Read
     * permission on that Uri is granted to the app picked. If no activity can handle the intent,
     * the ActivityNotFoundException is caught and a long toast is shown instead.
     */
    public static void shareVideo(Context context,String url) {
        Uri path = Uri.parse(url);
        Intent vIntent = new Intent(Intent.ACTION_SEND);
        vIntent.setType("video/mp4");
        vIntent.putExtra(Intent.EXTRA_STREAM, path);
        vIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(Intent.createChooser(vIntent, "Share Video using"));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(context, "Application not found to open this file", Toast.LENGTH_LONG).show();
        }
    }



    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ArrayList<model_reffral_redeem_list_data> data = new ArrayList<>();
        View itemview;
        TextView tv_type;
        public ViewHolder(@NonNull View itemview, ArrayList<model_reffral_redeem_list_data> data) {
            super(itemview);
            this.data = data;
            this.itemview = itemview;
            tv_type = itemview.findViewById(R.id.tv_type);


        }

        private void set_data(final int position) {
            // With a null date the text is cleared, so a reused row shows no other entry's.
            if (data.get(position).getDate() != null ){
                // A null amount is shown as Rs.0. With amount 50 the line reads Rs.50, then On,
                // then Date : and the date. The separate " On " and " Date : " pieces leave two
                // spaces between On and Date.
                if (data.get(position).getAmount() != null ){
                    tv_type.setText("Rs."+data.get(position).getAmount()+" On "+" Date : "+data.get(position).getDate());
                }else {
                    tv_type.setText("Rs.0"+" On "+" Date : "+data.get(position).getDate());
                }
            } else {
                tv_type.setText("");
            }
        }
    }
}
