/*
 * Buys a plan through Razorpay Checkout and then records the purchase with the backend. onCreate
 * reads the company id and plan type, wires the list and the buy button, and calls getplan, which
 * fills planList and preselects the first plan. Buying needs selectedPlan: the button refuses
 * without one, and startPayment opens the checkout with it. The activity, as the
 * PaymentResultListener, receives the result. Only onPaymentSuccess calls purchase, with that same
 * selectedPlan and the returned payment id; an error just shows a dialog.
 */
package com.elrira.elrira.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.elrira.elrira.Model.response_common;
import com.elrira.elrira.ModelRetrofit.Response_PaymntPlan;
import com.elrira.elrira.ModelRetrofit.model_PaymntPlan_data;
import com.elrira.elrira.R;
import com.elrira.elrira.Retrofit.Api;
import com.elrira.elrira.Retrofit.Base_Url;
import com.elrira.elrira.Utills.Constance;
import com.elrira.elrira.Utills.SharedPrefrenceConfig;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the plans of one kind ("type": "Business" or "Political", business when absent) and buys
 * the chosen one for the company of the "id" extra. The payment goes through the gateway with the
 * key from the settings; only a paid answer is recorded through user/purchase, which makes the
 * plan Premium on the server.
 */
public class PremiumActivity extends AppCompatActivity implements PaymentResultListener {

    Context context;
    ImageView iv_back;
    ListView list;
    TextView tv_nodata, tv_price, tv_days, tv_buy_pre;
    /**
     * company_id is passed untouched to the purchase call, and is null when the "id" extra is
     * absent.
     */
    String company_id, type;
    /**
     * Kept in the same order as the ListView rows, so a row position indexes straight into it.
     */
    ArrayList<model_PaymntPlan_data> planList = new ArrayList<>();
    /**
     * Set only by selectPlan. It stays the plan the payment was opened for while the checkout is
     * showing.
     */
    model_PaymntPlan_data selectedPlan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Constance.isScreenShortOff) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_premium);
        context = PremiumActivity.this;
        iv_back = findViewById(R.id.iv_back);
        list = findViewById(R.id.list);
        tv_nodata = findViewById(R.id.tv_nodata);
        tv_price = findViewById(R.id.tv_price);
        tv_days = findViewById(R.id.tv_days);
        tv_buy_pre = findViewById(R.id.tv_buy_pre);

        company_id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        if (type == null) {
            type = "Business";
        }

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectPlan(position);
            }
        });
        tv_buy_pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedPlan == null) {
                    Toast.makeText(context, "Please select a plan", Toast.LENGTH_SHORT).show();
                    return;
                }
                startPayment();
            }
        });
        getplan();
    }

    private void getplan() {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading");
        progressDialog.show();
        Api api = Base_Url.getClient().create(Api.class);
        api.getplan(token(), type).enqueue(new Callback<Response_PaymntPlan>() {
            @Override
            public void onResponse(Call<Response_PaymntPlan> call, Response<Response_PaymntPlan> response) {
                progressDialog.dismiss();
                // Cleared first so that a reload never keeps plans from an earlier answer next to
                // the new ones.
                planList.clear();
                if (response.body() != null && "1".equals(response.body().getResult())
                        && response.body().getRecords() != null && response.body().getRecords().getData() != null) {
                    planList.addAll(response.body().getRecords().getData());
                }
                ArrayList<String> names = new ArrayList<>();
                for (model_PaymntPlan_data plan : planList) {
                    // Each row reads as type, price and length. For example, a plan "Gold" at 499
                    // for 30 days shows "Gold  Rs. 499 / 30 days".
                    names.add(plan.getPlan_type() + "  Rs. " + plan.getPlan_amount() + " / " + plan.getDays() + " days");
                }
                list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, names));
                tv_nodata.setVisibility(planList.isEmpty() ? View.VISIBLE : View.GONE);
                // Checking row 0 and selecting it together keeps the radio mark and selectedPlan
                // in step, so the buy button works without a tap.
                if (!planList.isEmpty()) {
                    list.setItemChecked(0, true);
                    selectPlan(0);
                }
            }

            @Override
            public void onFailure(Call<Response_PaymntPlan> call, Throwable t) {
                progressDialog.dismiss();
                // A failed load shows the no-data text but leaves planList and the list's adapter
                // untouched.
                tv_nodata.setVisibility(View.VISIBLE);
                Toast.makeText(context, "Could not load the plans", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void selectPlan(int position) {
        // The position comes from the ListView, whose rows were built from planList, so it is
        // within range.
        selectedPlan = planList.get(position);
        tv_price.setText("Rs. " + selectedPlan.getPlan_amount());
        tv_days.setText(selectedPlan.getDays() + " days");
    }

    private void startPayment() {
        Checkout checkout = new Checkout();
        // The gateway key is read from preferences under "key_Id", and is "" when absent.
        checkout.setKeyID(SharedPrefrenceConfig.getPrefString(context, "key_Id", ""));
        JSONObject options = new JSONObject();
        try {
            options.put("name", getString(R.string.app_name));
            options.put("description", selectedPlan.getPlan_type());
            // The plan amount is passed exactly as the server gave it, with the currency fixed to
            // "INR".
            options.put("amount", selectedPlan.getPlan_amount());
            options.put("currency", "INR");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // The result comes back through onPaymentSuccess or onPaymentError on this activity.
        checkout.open(PremiumActivity.this, options);
    }

    @Override
    public void onPaymentSuccess(String paymentId) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        Api api = Base_Url.getClient().create(Api.class);
        // Records the paid plan: the plan id, its amount, the "success" status, the gateway
        // payment id and the company.
        api.purchase(token(), selectedPlan.getId(), selectedPlan.getPlan_amount(), "success", paymentId, company_id)
                .enqueue(new Callback<response_common>() {
                    @Override
                    public void onResponse(Call<response_common> call, Response<response_common> response) {
                        progressDialog.dismiss();
                        // On result "1" the server's message is shown as a toast and the screen
                        // closes. Any other body shows its message in a dialog and keeps the
                        // screen open.
                        if (response.body() != null && "1".equals(response.body().getResult())) {
                            Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_LONG).show();
                            finish();
                        } else {
                            showMessage(response.body() != null ? response.body().getMessage()
                                    : "The payment could not be recorded");
                        }
                    }

                    @Override
                    public void onFailure(Call<response_common> call, Throwable t) {
                        progressDialog.dismiss();
                        showMessage("The payment could not be recorded");
                    }
                });
    }

    @Override
    public void onPaymentError(int code, String response) {
        // The error code and response text are not shown; the user gets a fixed message.
        showMessage("The payment did not go through. You stay on the free plan.");
    }

    private void showMessage(String message) {
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton("ok", null).show();
    }

    /**
     * Read on every call rather than cached, so it reflects the token saved at the time of the
     * request.
     */
    private String token() {
        return SharedPrefrenceConfig.getPrefString(context, Constance.CToken, null);
    }
}
