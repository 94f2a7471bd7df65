/*
 * Shows the details of one plan, taken from intent extras, and offers a single action button. If
 * plan_status is "expire", in any letter case, the button reads "Renew Plan" and opens
 * PremiumActivity with the company id and a type of Business or Political. Otherwise it reads
 * "Extend Plan" and opens a WhatsApp chat with the support number, once appInstalledOrNot confirms
 * that WhatsApp is present.
 */
package com.elrira.elrira.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.elrira.elrira.R;
import com.elrira.elrira.Utills.Constance;

public class ActivityPlanDetails extends AppCompatActivity {

    Context context;
    ImageView iv_back;
    TextView tv_plan_type,tv_plan_amount,tv_plan_start_date,tv_plan_end_date,tv_totaldays,tv_remainingdays,tv_upgrade_plan;

    /**
     * Read once in onCreate and kept, so the click listener sees the same value that chose the
     * button label.
     */
    String plan_status;
    String selected_company_id;
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_plan_details);
        context = ActivityPlanDetails.this;

        bindView();

        // Each extra is shown as received; a missing extra is null, and a TextView shows null as
        // empty text.
        String plan_type = getIntent().getStringExtra("plan_type");
        String plan_amount = getIntent().getStringExtra("plan_amt");
        String startDate = getIntent().getStringExtra("planStart");
        String endDate = getIntent().getStringExtra("planEnd");
        String totalDay = getIntent().getStringExtra("totDay");
        String remainingDay = getIntent().getStringExtra("reDay");

        tv_plan_type.setText(plan_type);
        // An amount of "499" shows as "Rs. 499".
        tv_plan_amount.setText("Rs. "+plan_amount);
        tv_plan_start_date.setText(startDate);
        tv_plan_end_date.setText(endDate);
        tv_totaldays.setText(totalDay);
        tv_remainingdays.setText(remainingDay);
        selected_company_id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");

        // Rows without a purchased plan send no extras: no status counts as an active plan.
        plan_status = getIntent().getStringExtra("plan_status");
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Calling equalsIgnoreCase on the literal makes a null status compare as false, so
        // "EXPIRE" or "Expire" renew while null extends.
        if ("expire".equalsIgnoreCase(plan_status)){
            tv_upgrade_plan.setText("Renew Plan");
        }else {
            tv_upgrade_plan.setText("Extend Plan");
        }

        tv_upgrade_plan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("expire".equalsIgnoreCase(plan_status)){
                    // Any type other than exactly "Business" is passed on as "Political". type is
                    // dereferenced here, so an expired plan needs the "type" extra.
                    if (type.equals("Business")){
                        Intent intent = new Intent(context, PremiumActivity.class);
                        intent.putExtra("id", selected_company_id);
                        intent.putExtra("type", "Business");
                        context.startActivity(intent);
                    }else {
                        Intent intent = new Intent(context, PremiumActivity.class);
                        intent.putExtra("id", selected_company_id);
                        intent.putExtra("type", "Political");
                        context.startActivity(intent);
                    }
                }
                else {
                    if (appInstalledOrNot("com.whatsapp")) {

                        // Opens a WhatsApp chat with the support number
                        Intent intent = new Intent(Intent.ACTION_VIEW);

                        // The country code +91 is placed before Constance.mobileNo. The http link
                        // is opened with ACTION_VIEW, so Android chooses the app that handles it.
                        intent.setData(Uri.parse("http://api.whatsapp.com/send?phone=+91"+ Constance.mobileNo));

                        startActivity(intent);
                    }
                    else {
                        // WhatsApp is not installed
                        Toast.makeText(context, "Whats app not installed on your" +
                                " device", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Given a package name such as com.whatsapp, returns true if getPackageInfo finds it.
     * getPackageInfo throws NameNotFoundException when the package is absent, and that case
     * returns false.
     */
    private boolean appInstalledOrNot(String uri) {

        PackageManager pm = context.getPackageManager();

        boolean appInstalled;

        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            appInstalled = true;
        }
        catch (PackageManager.NameNotFoundException e) {

            appInstalled = false;
        }

        return appInstalled;
    }

    /**
     * Must run after setContentView, because findViewById looks these ids up in that layout.
     */
    private void bindView(){
        iv_back = findViewById(R.id.iv_back);
        tv_plan_type = findViewById(R.id.tv_plan_type);
        tv_plan_amount = findViewById(R.id.tv_plan_amount);
        tv_plan_start_date = findViewById(R.id.tv_plan_start_date);
        tv_plan_end_date = findViewById(R.id.tv_plan_end_date);
        tv_totaldays = findViewById(R.id.tv_totaldays);
        tv_remainingdays = findViewById(R.id.tv_remainingdays);
        tv_upgrade_plan = findViewById(R.id.tv_upgrade_plan);
    }
}
