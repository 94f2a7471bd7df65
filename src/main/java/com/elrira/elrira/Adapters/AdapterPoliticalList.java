/*
 * Lists the user's political records as rows showing a logo, a name, a selection marker and plan
 * buttons chosen by purchase status. The selected record's id is stored in preferences under
 * "selected_political". Every bind compares it with the row's id and records a match in the
 * adapter-wide selected field, which sets the marker's opacity. Tapping a row calls updateProfile,
 * which sends the id to the server. On result "1" it stores the new id and
 * Constance.default_political, then rebinds all rows so the marker follows the stored id. The
 * edit, details and plan buttons start other activities with the record's data as extras.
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.elrira.elrira.Activities.ActivityAddBusiness;
import com.elrira.elrira.Activities.ActivityMyBusiness;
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

public class AdapterPoliticalList extends RecyclerView.Adapter<AdapterPoliticalList.ViewHolder> {

    private Context context;
    /**
     * The empty list set here is replaced in the constructor by the caller's list, which is kept
     * as the same object.
     */
    ArrayList<CompanyRecord> arrayList = new ArrayList<>();
    LayoutInflater layoutInflater;

    public AdapterPoliticalList(Context context, ArrayList<CompanyRecord> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
        layoutInflater = LayoutInflater.from(context);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.row_mybusiness, parent, false);
        // Every holder receives the same list as arrayList, so data and arrayList in set_data
        // refer to one list.
        return new ViewHolder(view, arrayList);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ArrayList<CompanyRecord> data = new ArrayList<>();

        View itemView;
        ImageView iv_selected, iv_logo;
        TextView tv_edit, tv_delete, tv_name, tv_details, tv_selectplan;
        ImageView ic_premium;

        public ViewHolder(View itemView, ArrayList<CompanyRecord> data) {
            super(itemView);
            this.itemView = itemView;
            this.data = data;
            iv_selected = itemView.findViewById(R.id.iv_selected);
            iv_logo = this.itemView.findViewById(R.id.iv_logo);
            tv_selectplan = this.itemView.findViewById(R.id.tv_selectplan);
            tv_delete = this.itemView.findViewById(R.id.tv_delete);
            tv_edit = this.itemView.findViewById(R.id.tv_edit);
            tv_name = this.itemView.findViewById(R.id.tv_name);
            tv_details = this.itemView.findViewById(R.id.tv_details);
            ic_premium = this.itemView.findViewById(R.id.ic_premium);
        }

        /**
         * Every listener and view state is set again on each bind, and each listener keeps the
         * position it was bound with.
         */
        private void set_data(int position) {
            // The record's own logo, or none: a reused row must not keep another record's logo.
            if (data.get(position).getLogo_url() != null) {
                Glide.with(context).load(data.get(position).getLogo_url()).into(iv_logo);
            } else {
                Glide.with(context).clear(iv_logo);
            }
            // A null or empty name leaves tv_name untouched.
            if (data.get(position).getName() != null && !data.get(position).getName().isEmpty()) {
                tv_name.setText(data.get(position).getName());
            }
            // The stored id is read on every bind and defaults to "0" when nothing has been saved.
            selectedId = SharedPrefrenceConfig.getPrefString(context, "selected_political", "0");
            // Example: if the stored id is "7" and row 2 has id "7", binding row 2 sets selected
            // to 2. Row 2 then gets opacity 1 and other rows bound afterwards get 0.2. A row with
            // a null id never matches.
            if (selectedId.equals(data.get(position).getId())) {
                selected = position;
            }
            if (selected == position) {
                iv_selected.setAlpha(1f);
            } else {
                iv_selected.setAlpha(0.2f);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The highlight moves at once; any answer or failure clears it, so rebinds
                    // mark the row of the stored id again.
                    selected = position;
                    // The server call carries this row's id. On success, the position passed here
                    // picks the record that becomes the default.
                    updateProfile(data.get(position).getId(), data, position);

                }
            });
            tv_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The four shared removeBG fields are reset to "" before the editor opens.
                    Constance.removeBGPartylogourl = "";
                    Constance.removeBGPartyWatermarkurl = "";
                    Constance.removeBGlefturl = "";
                    Constance.removeBGrighturl = "";
                    // The record is passed to the editor as Gson JSON, both in the "model" extra
                    // and in Constance.politicalmodel, with "from" set to "politicl" exactly as
                    // spelled.
                    String model = new Gson().toJson(data.get(position));
                    Intent intent = new Intent(context, ActivityAddBusiness.class);
                    intent.putExtra("from", "politicl");
                    intent.putExtra("model", model);
                    Constance.politicalmodel = model;
                    context.startActivity(intent);

                }
            });
            tv_details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id, the type "Political" and the raw purchase status are always sent.
                    Intent intent = new Intent(context, ActivityPlanDetails.class);
                    intent.putExtra("id", data.get(position).getId());
                    intent.putExtra("type", "Political");
                    intent.putExtra("plan_status", data.get(position).getPurchase_status());
                    // Plan extras are added only when both purchase and plan exist.
                    if (arrayList.get(position).getPurchase() != null && arrayList.get(position).getPurchase().getPlan() != null) {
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
            // Statuses are compared ignoring case, so "FREE" counts as free. A null status runs no
            // branch, and the row keeps whatever plan views an earlier bind left.
            if (data.get(position).getPurchase_status() != null) {
                if (data.get(position).getPurchase_status().
                        equalsIgnoreCase("free")) {
                    tv_selectplan.setText("Select Plan");
                    tv_selectplan.setTextColor(context.getResources().getColor(R.color.colorTheame_text));
                    tv_selectplan.setClickable(true);
                    ic_premium.setVisibility(View.GONE);
                    tv_details.setVisibility(View.GONE);
                    tv_selectplan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, PremiumActivity.class);
                            intent.putExtra("id", data.get(position).getId());
                            intent.putExtra("type", "Political");
                            context.startActivity(intent);
                        }
                    });
                } else if (data.get(position).getPurchase_status().equalsIgnoreCase("premium")) {
                    tv_selectplan.setText("Premium");
                    tv_selectplan.setClickable(false);
                    tv_details.setVisibility(View.VISIBLE);
                    ic_premium.setVisibility(View.VISIBLE);
                    tv_selectplan.setTextColor(context.getResources().getColor(R.color.colorTheame));
                } else if (data.get(position).getPurchase_status().
                        equalsIgnoreCase("expire") && data.get(position).getPurchase() != null) {
                    tv_selectplan.setText("Select Plan");
                    tv_selectplan.setTextColor(context.getResources().getColor(R.color.colorTheame_text));
                    tv_selectplan.setClickable(true);
                    ic_premium.setVisibility(View.GONE);
                    tv_details.setVisibility(View.VISIBLE);
                    tv_selectplan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, PremiumActivity.class);
                            intent.putExtra("id", data.get(position).getId());
                            intent.putExtra("type", "Political");
                            context.startActivity(intent);
                        }
                    });
                } else {
                    tv_selectplan.setText("Select Plan");
                    tv_selectplan.setTextColor(context.getResources().getColor(R.color.colorTheame_text));
                    tv_selectplan.setClickable(true);
                    ic_premium.setVisibility(View.GONE);
                    tv_details.setVisibility(View.GONE);
                    tv_selectplan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, PremiumActivity.class);
                            intent.putExtra("id", data.get(position).getId());
                            intent.putExtra("type", "Political");
                            context.startActivity(intent);
                        }
                    });
                }

            }
        }
    }

    /**
     * Binding is delegated to the holder, which reads its shared list reference.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.set_data(position);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Holds the row index whose marker is fully opaque, or -1 for none. It is shared by all
     * holders, set during binding and on a tap, and cleared when the server answers or the call
     * fails.
     */
    int selected = -1;
    /**
     * Caches the value most recently read from preferences during binding.
     */
    String selectedId = "0";

    /**
     * The context must be a FragmentActivity, otherwise the cast throws ClassCastException.
     */
    public void setFragment(Fragment fragment, String model) {
        FragmentTransaction fragmentTransaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
        Bundle extras_bundle = new Bundle();
        extras_bundle.putString("model", model);
        fragment.setArguments(extras_bundle);
        // The fragment replaces the content of main_framelayout under its class's simple name as
        // tag, and the back stack entry lets Back return to the previous fragment.
        fragmentTransaction.replace(R.id.main_framelayout, fragment, fragment.getClass().getSimpleName()).addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Sends the record id with the stored API token. Result "1" saves the record as
     * default_political and stores its id; any other result shows the server message. A null body
     * shows nothing, a network failure shows a toast, and the dialog is dismissed on every path,
     * where repeated dismiss calls do nothing.
     */
    public void updateProfile(String id, ArrayList<CompanyRecord> data, int position) {
        SharedPrefrenceConfig prf = new SharedPrefrenceConfig(context);
        // The token comes from the stored login data held by SharedPrefrenceConfig.
        String api_token = prf.getapitoken().getApi_token();
        final Api api = Base_Url.getClient().create(Api.class);
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Updating...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The spinner is shown before the call is queued and blocks input until a callback
        // dismisses it.
        progressDialog.show();
        Call<UserRegister> call = api.updateProfile(api_token, id);
        call.enqueue(new Callback<UserRegister>() {
            @Override
            public void onResponse(Call<UserRegister> call, Response<UserRegister> response) {
                // Clearing the field makes the next rebind choose the highlight only from the
                // stored id.
                selected = -1;
                if (response != null && response.body() != null) {
                    if (response.body().getResult() != null && response.body().getResult().equals("1")) {
                        // The record at the position captured at tap time becomes the default, and
                        // its id replaces the stored one.
                        Constance.default_political = data.get(position);
                        SharedPrefrenceConfig.saveStringPreferance(context, "selected_political", data.get(position).getId());
                        // Every row rebinds and compares against the new id. Example: after
                        // tapping row 1 with id "7", row 1 ends at opacity 1 and all others at
                        // 0.2.
                        notifyDataSetChanged();
                        progressDialog.dismiss();
                    } else {
                        progressDialog.dismiss();
                        Toast.makeText(context, "" + response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                    progressDialog.dismiss();
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<UserRegister> call, Throwable t) {
                // A failure leaves the stored id unchanged.
                selected = -1;
                progressDialog.dismiss();
                Toast.makeText(context, "Check your internet connection", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
