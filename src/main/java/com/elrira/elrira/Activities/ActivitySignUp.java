/*
 * Collects name, mobile number, state and referral code, checks the first three locally, and posts
 * them through ActivitySignIn.Reply. On result "1" it shows the server's message and opens
 * ActivityOTP with the number, staying below it. The code verified there then signs the new user
 * in through ActivitySignIn.signedIn, so registration ends in ActivityHome without a separate
 * sign-in step.
 */
package com.elrira.elrira.Activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.elrira.elrira.ModelRetrofit.ResponseLogin;
import com.elrira.elrira.R;
import com.elrira.elrira.Retrofit.Api;
import com.elrira.elrira.Retrofit.Base_Url;
import com.elrira.elrira.Utills.Constance;

/**
 * Registers a new user (user/register) with name, mobile number, state and an optional referral
 * code, then verifies the number on the OTP screen.
 */
public class ActivitySignUp extends AppCompatActivity {
    Context context;
    EditText et_username, et_contactno, et_state, et_referal;
    LinearLayout ll_signup_btn;
    TextView tv_signin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Constance.isScreenShortOff) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_sign_up);
        context = this;
        et_username = findViewById(R.id.et_username);
        et_contactno = findViewById(R.id.et_contactno);
        et_state = findViewById(R.id.et_state);
        et_referal = findViewById(R.id.et_referal);
        ll_signup_btn = findViewById(R.id.ll_signup_btn);
        tv_signin = findViewById(R.id.tv_signin);

        ll_signup_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = et_username.getText().toString().trim();
                // final because the success callback passes it to ActivityOTP as the "contact"
                // extra.
                final String contact = et_contactno.getText().toString().trim();
                String state = et_state.getText().toString().trim();
                String referral = et_referal.getText().toString().trim();
                // The referral code is the only optional field, so it is left out of this check;
                // all four values are trimmed first.
                if (name.isEmpty() || contact.isEmpty() || state.isEmpty()) {
                    Toast.makeText(context, "Please enter your name, mobile number and state", Toast.LENGTH_SHORT).show();
                    return;
                }
                Api api = Base_Url.getClient().create(Api.class);
                // An empty referral code is left out of the request.
                api.Signup(name, contact, referral.isEmpty() ? null : referral, state)
                        .enqueue(new ActivitySignIn.Reply(ActivitySignUp.this) {
                            @Override
                            void onSuccess(ResponseLogin body) {
                                // This screen is not finished, so back from the OTP screen returns
                                // here with the fields still filled.
                                Toast.makeText(context, body.getMessage(), Toast.LENGTH_LONG).show();
                                Intent intent = new Intent(context, ActivityOTP.class);
                                intent.putExtra("contact", contact);
                                startActivity(intent);
                            }
                        });
            }
        });

        tv_signin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish returns to whichever screen opened this one, such as the sign-in screen
                // through tv_signup, without starting a new copy of it.
                finish();
            }
        });
    }
}
