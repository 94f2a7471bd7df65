/*
 * Lists the user's companies, one row each, showing the logo, the name, the plan state and action
 * links, and lets a row tap make that company the default. Every holder reads the same list, and
 * they all share the adapter's selected and selectedId fields. A row's marker is full strength
 * when its id matches the "selected_company" preference, or when it is the tapped row still
 * waiting for the server. A tap calls updateProfile, which posts the token and the company id
 * through Retrofit. On result "1" it stores the company and rebinds every row. The edit, details
 * and select-plan links open other activities and pass the company's data as extras.
 */
package com.elrira.elrira.Adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.elrira.elrira.Activities.ActivityAddBusiness;
import com.elrira.elrira.Activities.ActivityPlanDetails;
import com.elrira.elrira.Activities.PremiumActivity;
import com.elrira.elrira.ModelRetrofit.CompanyRecord;
import com.elrira.elrira.ModelRetrofit.UserRegister;
import com.elrira.elrira.R;
import com.elrira.elrira.Retrofit.Api;
import com.elrira.elrira.Retrofit.Base_Url;
import com.elrira.elrira.Utills.Constance;
import com.elrira.elrira.Utills.SharedPrefrenceConfig;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdapterBusinessList extends RecyclerView.Adapter<AdapterBusinessList.ViewHolder> {

    private Context context;
    /**
     * The constructor replaces this with the caller's list, and each ViewHolder receives that same
     * reference, so arrayList and every holder's data are one list.
     */
    ArrayList<CompanyRecord> arrayList = new ArrayList<>();
    LayoutInflater layoutInflater;
    /**
     * This is the position of the highlighted row, or -1. It is shared by all rows, so setting it
     * for one row takes the highlight away from any other row bound after it.
     */
    int selected = -1;
    /**
     * This caches the "selected_company" preference and is read again on every bind. It is "0"
     * when nothing has been stored.
     */
    String selectedId = "0";
    public AdapterBusinessList(Context context, ArrayList<CompanyRecord> arrayList)
    {
        this.context = context;
        this.arrayList = arrayList;
        this.layoutInflater = LayoutInflater.from(context);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = layoutInflater.inflate(R.layout.row_mybusiness, parent, false);
        return new ViewHolder(view,arrayList);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

         // All views and click listeners are set again on each bind, so a reused holder takes on
         // the state of the row at its new position.
         holder.set_data(position);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        View itemView;
        ArrayList<CompanyRecord> data = new ArrayList<>();
        ImageView iv_selected,iv_logo,ic_premium;
        TextView tv_selectplan,tv_delete,tv_edit,tv_details,tv_name;
        public ViewHolder(@NonNull View itemView, ArrayList<CompanyRecord> data) {
            super(itemView);
            this.itemView = itemView;
            this.data = data;

            iv_selected = itemView.findViewById(R.id.iv_selected);
            iv_logo = itemView.findViewById(R.id.iv_logo);
            tv_selectplan = itemView.findViewById(R.id.tv_selectplan);
            tv_delete = itemView.findViewById(R.id.tv_delete);
            tv_edit = itemView.findViewById(R.id.tv_edit);
            tv_details = itemView.findViewById(R.id.tv_details);
            tv_name = itemView.findViewById(R.id.tv_name);
            ic_premium = itemView.findViewById(R.id.ic_premium);

        }
        private void  set_data(int position)
        {
            if (data.get(position).getLogo_url() != null)
            {
                Glide.with(context).load(data.get(position).getLogo_url()).into(iv_logo);

            }
            else
            {
                // A reused row must not keep another company's logo.
                Glide.with(context).clear(iv_logo);
            }
            if (data.get(position).getName() != null && !data.get(position).getName().isEmpty())
            {
                tv_name.setText(data.get(position).getName());
            }
            selectedId = SharedPrefrenceConfig.getPrefString(context,"selected_company","0");
            // selected is set here and on a tap, and cleared when the server answers. A row is
            // highlighted when its id matches the stored id or when it was tapped and is awaiting
            // the answer.
            if (selectedId.equals(data.get(position).getId()))
            {
                selected = position;
            }
            // Full alpha marks the chosen row and 0.2 dims the others. For example, a stored id
            // "12" at position 3 sets selected to 3, so row 3 shows at 1 and row 0 shows at 0.2.
            if (selected == position)
            {
                iv_selected.setAlpha(1f);
            }
            else
            {
                iv_selected.setAlpha(0.2f);
            }
            // The listener is replaced on every bind and captures the position it was bound at.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // selected changes at tap time, before the server answers. The stored id
                    // changes only when the server returns result "1"; any answer or failure
                    // clears selected, so rebinds mark the stored company again.
                    selected = position;
                    updateProfile(data.get(position).getId(),data,position);

                }
            });

            tv_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Both shared Constance URLs are emptied before the editor opens, so no value
                    // left from an earlier edit is passed on.
                    Constance.removeBGlogourl = "";
                    Constance.removeBGwatermarkurl = "";

                    // The company is turned into JSON with Gson and handed over twice: as the
                    // "model" extra and in Constance.businessmodel. The "from" extra is "cmpny".
                    String json = new Gson().toJson(data.get(position));
                    Intent intent = new Intent(context, ActivityAddBusiness.class);
                    intent.putExtra("from", "cmpny");
                    intent.putExtra("model", json);
                    Constance.businessmodel = json;
                    context.startActivity(intent);

                }
            });
            tv_details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The details screen always receives the id, the type "Business" and the
                    // purchase status, even when the plan extras below are left out.
                    Intent intent = new Intent(context,ActivityPlanDetails.class);
                    intent.putExtra("id",data.get(position).getId());
                    intent.putExtra("type","Business");
                    intent.putExtra("plan_status",data.get(position).getPurchase_status());
                    // Plan extras are added only when both purchase and plan are non-null.
                    if (arrayList.get(position).getPurchase()!=null && arrayList.get(position).getPurchase().getPlan()!=null) {
                        intent.putExtra("plan_type", arrayList.get(position).getPurchase().getPlan().getPlan_type());
                        intent.putExtra("plan_amt", arrayList.get(position).getPurchase().getPlan().getPlan_amount());
                        intent.putExtra("planStart", arrayList.get(position).getPlan_start());
                        intent.putExtra("planEnd", arrayList.get(position).getPlan_end());
                        intent.putExtra("totDay", arrayList.get(position).getPurchase().getPlan().getDays());
                        intent.putExtra("reDay", arrayList.get(position).getPurchase().getRemaining_days());
                    }
                    context.startActivity(intent);
                }
            });

            // The status is compared without regard to case. "free" shows a clickable "Select
            // Plan" and hides the details link and the badge. "expire" does the same but shows the
            // details link. Any other non-null value counts as premium: the label is not clickable
            // and the badge is shown. A null status changes none of these views.
            if (data.get(position).getPurchase_status() != null)
            {
                if (data.get(position).getPurchase_status().equalsIgnoreCase("free"))
                {
                    tv_selectplan.setText("Select Plan");
                    tv_selectplan.setTextColor(context.getResources().getColor(R.color.colorTheame_text));
                    tv_selectplan.setClickable(true);
                    tv_details.setVisibility(View.GONE);
                    ic_premium.setVisibility(View.GONE);
                    tv_selectplan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The plan chooser gets the company id and the type "Business", the
                            // same pair the details screen uses.
                            Intent intent = new Intent(context, PremiumActivity.class);
                            intent.putExtra("id",data.get(position).getId());
                            intent.putExtra("type","Business");
                            context.startActivity(intent);
                        }
                    });
                }
                else if (data.get(position).getPurchase_status().equalsIgnoreCase("expire"))
                {
                    tv_selectplan.setText("Select Plan");
                    tv_selectplan.setTextColor(context.getResources().getColor(R.color.colorTheame_text));
                    tv_selectplan.setClickable(true);
                    tv_details.setVisibility(View.VISIBLE);
                    ic_premium.setVisibility(View.GONE);
                    tv_selectplan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Intent intent = new Intent(context, PremiumActivity.class);
                            intent.putExtra("id",data.get(position).getId());
                            intent.putExtra("type","Business");
                            context.startActivity(intent);
                        }
                    });
                }
                else
                {
                    tv_details.setVisibility(View.VISIBLE);
                    tv_selectplan.setText("Premium");
                    tv_selectplan.setClickable(false);
                    ic_premium.setVisibility(View.VISIBLE);
                    tv_selectplan.setTextColor(context.getResources().getColor(R.color.colorTheame));

                }
            }
        }
    }
    /**
     * This replaces whatever is in R.id.main_framelayout with the given fragment, tagged with its
     * simple class name, and puts the model string under "model" in its arguments. The transaction
     * goes on the back stack, so back returns to the previous fragment. The context must be a
     * FragmentActivity, or the cast throws.
     */
    public void setFragment(Fragment fragment,String model) {

        FragmentTransaction fragmentTransaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putString("model",model);

        fragment.setArguments(bundle);
        fragmentTransaction.replace(R.id.main_framelayout, fragment, fragment.getClass().getSimpleName()).addToBackStack(null);
        fragmentTransaction.commit();

    }
    /**
     * Sends the API token and company id. Only result "1" stores the company as default_business
     * and in "selected_company". The dialog is dismissed on every path, and a network failure is
     * told in a toast.
     */
    public void updateProfile(String companyId, ArrayList<CompanyRecord> data, int position) {

        // The API token is read from the stored preferences on every call.
        String token = new SharedPrefrenceConfig(context).getapitoken().getApi_token();
        Api api = Base_Url.getClient().create(Api.class);
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Updating...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The spinner is shown before the request is queued. Retrofit runs the callbacks below on
        // the Android main thread, so they can touch the dialog, the views and Toast directly.
        progressDialog.show();
        Call<UserRegister> call = api.updateProfile(token,companyId);
        call.enqueue(new Callback<UserRegister>() {
            @Override
            public void onResponse(Call<UserRegister> call, Response<UserRegister> response) {
                // The pending highlight is dropped first. On success the rebind picks the newly
                // stored id, and otherwise it falls back to the previously stored one.
                selected = -1;
                if (response!=null)
                {
                    if (response.body()!=null)
                    {
                        if (response.body().getResult()!=null && response.body().getResult().equals("1")) {

                            // The company object is taken from the list at the position captured
                            // when the row was tapped.
                            Constance.default_business = data.get(position);
                            SharedPrefrenceConfig.saveStringPreferance(context,"selected_company",data.get(position).getId());
                            // Rebinding every row moves the marker to the row whose id now matches
                            // "selected_company".
                            notifyDataSetChanged();
                            progressDialog.dismiss();
                        }
                        else {
                            progressDialog.dismiss();

                            // The empty-string prefix turns a null message into the text "null"
                            // rather than a failing call.
                            Toast.makeText(context, ""+response.body().getMessage(), Toast.LENGTH_LONG).show();
                        }
                        progressDialog.dismiss();
                    }
                    progressDialog.dismiss();
                }
                progressDialog.dismiss();
            }
            @Override
            public void onFailure(Call<UserRegister> call, Throwable t) {
                // On a network failure the stored company stays as it was, so the next rebind
                // marks the previous default again.
                selected = -1;
                progressDialog.dismiss();
                Toast.makeText(context, "Check your internet connection", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
