/*
 * Verifies a one-time code for the number passed in the "contact" extra. Submit sends that number
 * and the typed code through ActivitySignIn.Reply. A result of "1" hands the reply to
 * ActivitySignIn.signedIn, which stores the session and opens ActivityHome. Resend repeats the
 * login request for the same number and only shows the server's message.
 */
package com.elrira.elrira.Activities;

import android.content.Context;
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
 * Checks the OTP sent to the extra "contact" (user/check_otp). A right OTP signs the user in; a
 * wrong one shows the server's message and the screen stays. Resend asks user/login_sms again.
 */
public class ActivityOTP extends AppCompatActivity {
    Context context;
    String contact;
    TextView tv_mobilenumber, tv_resendotp;
    EditText et_otp;
    LinearLayout ll_submit_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When Constance.isScreenShortOff is true, FLAG_SECURE keeps screenshots and screen
        // recordings of this window from showing its content; it is set before setContentView.
        if (Constance.isScreenShortOff) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_o_t_p);
        context = this;
        // The number is read once here and reused by both submit and resend, so it cannot be
        // changed on this screen.
        contact = getIntent().getStringExtra("contact");
        tv_mobilenumber = findViewById(R.id.tv_mobilenumber);
        tv_resendotp = findViewById(R.id.tv_resendotp);
        et_otp = findViewById(R.id.et_otp);
        ll_submit_btn = findViewById(R.id.ll_submit_btn);
        tv_mobilenumber.setText("OTP sent to " + contact);

        ll_submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spaces around the code are dropped, and a blank code is caught here before any
                // request is made.
                String otp = et_otp.getText().toString().trim();
                if (otp.isEmpty()) {
                    Toast.makeText(context, "Please enter the OTP", Toast.LENGTH_SHORT).show();
                    return;
                }
                Api api = Base_Url.getClient().create(Api.class);
                // Building a Reply shows its spinner at once, so it is created right where the
                // call is enqueued and dismissed by either callback.
                api.sendOTP(contact, otp).enqueue(new ActivitySignIn.Reply(ActivityOTP.this) {
                    @Override
                    void onSuccess(ResponseLogin body) {
                        ActivitySignIn.signedIn(ActivityOTP.this, body);
                    }
                });
            }
        });

        tv_resendotp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Api api = Base_Url.getClient().create(Api.class);
                api.login(contact).enqueue(new ActivitySignIn.Reply(ActivityOTP.this) {
                    @Override
                    void onSuccess(ResponseLogin body) {
                        Toast.makeText(context, body.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
    }
}
