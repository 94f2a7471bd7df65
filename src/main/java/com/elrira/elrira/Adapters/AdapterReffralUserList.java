/*
 * Lists users from referral purchase data, one text line each, built from the user's name and
 * contact. Each holder receives the adapter's whole list and reads its entry by position on bind.
 */
package com.elrira.elrira.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrira.elrira.ModelRetrofit.model_reffral_purchase_userlist_data;
import com.elrira.elrira.R;

import java.util.ArrayList;

public class AdapterReffralUserList extends RecyclerView.Adapter<AdapterReffralUserList.ViewHolder> {
    private Context context;
    /**
     * Replaced by the constructor argument and held by reference, not copied.
     */
    private ArrayList<model_reffral_purchase_userlist_data> arrayList = new ArrayList<>();


    public AdapterReffralUserList(Context context, ArrayList<model_reffral_purchase_userlist_data> arrayList) {
        this.context = context;
        this.arrayList = arrayList;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the same row layout and tv_type text view as the redeem list, with different text.
        View view = LayoutInflater.from(context).inflate(R.layout.row_refral_user , parent, false);
        // The holder gets the whole list so set_data can look up the entry at the bound position.
        return new ViewHolder(view , arrayList);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        holder.set_data(position);
    }



    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ArrayList<model_reffral_purchase_userlist_data> data = new ArrayList<>();
        View itemview;
        TextView tv_type;
        public ViewHolder(@NonNull View itemview, ArrayList<model_reffral_purchase_userlist_data> data) {
            super(itemview);
            this.data = data;
            this.itemview = itemview;
            tv_type = itemview.findViewById(R.id.tv_type);


        }

        private void set_data(final int position) {
            // Name and contact give "name (contact)". Name alone gives the name, and contact alone
            // gives the contact. Null or empty for both clears the text, so a reused row shows no
            // other user.
            if (data.get(position).getName() != null && !data.get(position).getName().equals("")){
                if (data.get(position).getContact() != null && !data.get(position).getContact().equals("")){
                    // For name X and contact 123 the line reads X (123).
                    tv_type.setText(data.get(position).getName() +" ("+data.get(position).getContact()+")");
                }else {
                    tv_type.setText(data.get(position).getName() );
                }
            }else if (data.get(position).getContact() != null && !data.get(position).getContact().equals("")){
                // Reached only when the name is null or empty, so the contact is shown alone
                // without brackets.
                tv_type.setText(data.get(position).getContact());
            }else {
                tv_type.setText("");
            }
        }
    }
}
