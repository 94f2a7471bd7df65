/*
 * Sends the entered mobile number to the backend's forget-password call and, on a successful
 * reply, shows its message and moves to the OTP reset screen with that number.
 */
package com.elrira.elrira.Activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.elrira.elrira.ModelRetrofit.ResponseLogin;
import com.elrira.elrira.R;
import com.elrira.elrira.Retrofit.Api;
import com.elrira.elrira.Retrofit.Base_Url;
import com.elrira.elrira.Utills.Constance;

/**
 * Asks for a password-reset OTP for a mobile number (user/forget_password), then opens the reset
 * screen for that number.
 */
public class ActivityForgetPassword extends AppCompatActivity {
    Context context;
    EditText et_fp_pn;
    LinearLayout ll_fp_send;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots when Constance.isScreenShortOff is set.
        if (Constance.isScreenShortOff) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_forget_password);
        context = this;
        et_fp_pn = findViewById(R.id.et_fp_pn);
        ll_fp_send = findViewById(R.id.ll_fp_send);

        ll_fp_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed so a number of spaces alone counts as empty; final so the callback below
                // can read it.
                final String contact = et_fp_pn.getText().toString().trim();
                if (contact.isEmpty()) {
                    Toast.makeText(context, "Please enter your mobile number", Toast.LENGTH_SHORT).show();
                    return;
                }
                Api api = Base_Url.getClient().create(Api.class);
                // onSuccess receives the reply body through the sign-in screen's shared Reply
                // callback, which is given this activity.
                api.forgetPassword(contact).enqueue(new ActivitySignIn.Reply(ActivityForgetPassword.this) {
                    @Override
                    void onSuccess(ResponseLogin body) {
                        Toast.makeText(context, body.getMessage(), Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(context, ActivityResetOTP.class);
                        // The number travels as the "contact" extra.
                        intent.putExtra("contact", contact);
                        startActivity(intent);
                        // Finishing removes this screen, so going back from the reset screen skips
                        // it.
                        finish();
                    }
                });
            }
        });
    }
}
