/*
 * Loads one referral list for the signed-in user and shows it in a single RecyclerView. onCreate
 * reads the "type" extra, sets the title, opens a loading dialog and sends one of three requests
 * with the token from preferences. Both user lists share one response type and
 * AdapterReffralUserList, while the redeem history has its own. Every outcome dismisses the
 * dialog. Success with rows sets the adapter; any other answer, or a failure, shows the no-data
 * text, and failures also show a toast.
 */
package com.elrira.elrira.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elrira.elrira.Adapters.AdapterReffralRedeemList;
import com.elrira.elrira.Adapters.AdapterReffralUserList;
import com.elrira.elrira.ModelRetrofit.Response_reffral_purchase_userlist;
import com.elrira.elrira.ModelRetrofit.Response_reffral_redeem_list;
import com.elrira.elrira.R;
import com.elrira.elrira.Retrofit.Api;
import com.elrira.elrira.Retrofit.Base_Url;
import com.elrira.elrira.Utills.Constance;
import com.elrira.elrira.Utills.SharedPrefrenceConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One referral list, chosen by the "type" extra: "appdwnld" the users who joined with the code,
 * "buypkg" those of them who bought a plan, "list" the redeem history.
 */
public class ExplorReferralActivity extends AppCompatActivity {

    Context context;
    ImageView ivBack;
    TextView tvTitle, tv_nodata;
    RecyclerView rvList;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Constance.isScreenShortOff) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_explor_referral);
        context = ExplorReferralActivity.this;
        ivBack = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);
        tv_nodata = findViewById(R.id.tv_nodata);
        rvList = findViewById(R.id.rvList);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // A missing or unrecognised type falls through both checks to the app-users request, so
        // "appdwnld", null and any other value behave the same.
        String type = getIntent().getStringExtra("type");
        // The saved token is sent as it is, and is null when none is stored.
        String token = SharedPrefrenceConfig.getPrefString(context, Constance.CToken, null);
        Api api = Base_Url.getClient().create(Api.class);
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading");
        progressDialog.show();
        // Putting the literal first means a null type simply fails the comparison instead of
        // throwing.
        if ("list".equals(type)) {
            tvTitle.setText("Redeem history");
            api.getreffral_redeem_list(token).enqueue(new Callback<Response_reffral_redeem_list>() {
                @Override
                public void onResponse(Call<Response_reffral_redeem_list> call, Response<Response_reffral_redeem_list> response) {
                    progressDialog.dismiss();
                    // Rows are shown only when result is "1" and the data list is present and
                    // non-empty; an empty list counts as no data.
                    if (response.body() != null && "1".equals(response.body().getResult())
                            && response.body().getRecords() != null && response.body().getRecords().getData() != null
                            && !response.body().getRecords().getData().isEmpty()) {
                        rvList.setAdapter(new AdapterReffralRedeemList(context, response.body().getRecords().getData()));
                    } else {
                        tv_nodata.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<Response_reffral_redeem_list> call, Throwable t) {
                    failed();
                }
            });
        } else {
            // The purchase list and the download list both decode to
            // Response_reffral_purchase_userlist, so one callback serves either request.
            Call<Response_reffral_purchase_userlist> call;
            if ("buypkg".equals(type)) {
                tvTitle.setText("Referred premium buyers");
                call = api.getreffral_purchase_userlist(token);
            } else {
                tvTitle.setText("Referred app users");
                call = api.getreffral_userlist(token);
            }
            call.enqueue(new Callback<Response_reffral_purchase_userlist>() {
                @Override
                public void onResponse(Call<Response_reffral_purchase_userlist> call, Response<Response_reffral_purchase_userlist> response) {
                    progressDialog.dismiss();
                    if (response.body() != null && "1".equals(response.body().getResult())
                            && response.body().getRecords() != null && response.body().getRecords().getData() != null
                            && !response.body().getRecords().getData().isEmpty()) {
                        rvList.setAdapter(new AdapterReffralUserList(context, response.body().getRecords().getData()));
                    } else {
                        tv_nodata.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<Response_reffral_purchase_userlist> call, Throwable t) {
                    failed();
                }
            });
        }
    }

    /**
     * Both failure paths call this. It dismisses the dialog that onCreate showed, so it may run
     * only after that dialog exists.
     */
    private void failed() {
        progressDialog.dismiss();
        tv_nodata.setVisibility(View.VISIBLE);
        Toast.makeText(context, "Could not load the list", Toast.LENGTH_SHORT).show();
    }
}
