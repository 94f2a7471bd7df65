/*
 * Resets the password for a mobile number with a one-time code. The number field is prefilled from
 * the "contact" extra but stays editable. Submit first checks the fields locally, then sends the
 * number, code and new password through ActivitySignIn.Reply. On result "1" it shows the server's
 * message and closes, returning to the screen below.
 */
package com.elrira.elrira.Activities;

import android.content.Context;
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
 * Sets a new password with the reset OTP (user/reset_password); on success the user goes back to
 * sign in with it.
 */
public class ActivityResetOTP extends AppCompatActivity {
    Context context;
    EditText et_rp_mobno, et_rp_otp, et_rp_newpass, et_rp_comfirmpass;
    LinearLayout ll_rp_send;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Constance.isScreenShortOff) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_reset_o_t_p);
        context = this;
        et_rp_mobno = findViewById(R.id.et_rp_mobno);
        et_rp_otp = findViewById(R.id.et_rp_otp);
        et_rp_newpass = findViewById(R.id.et_rp_newpass);
        et_rp_comfirmpass = findViewById(R.id.et_rp_comfirmpass);
        ll_rp_send = findViewById(R.id.ll_rp_send);
        // TextView shows a null text as empty, so without the extra the user types the number.
        et_rp_mobno.setText(getIntent().getStringExtra("contact"));

        ll_rp_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String contact = et_rp_mobno.getText().toString().trim();
                String otp = et_rp_otp.getText().toString().trim();
                // The password is not trimmed, so leading or trailing spaces become part of it;
                // only the number and code are trimmed.
                String password = et_rp_newpass.getText().toString();
                if (contact.isEmpty() || otp.isEmpty() || password.isEmpty()) {
                    Toast.makeText(context, "Please fill all the fields", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Compared exactly and untrimmed: "abc" and "abc " do not match. The confirmation
                // is only checked here and is not sent.
                if (!password.equals(et_rp_comfirmpass.getText().toString())) {
                    Toast.makeText(context, "Passwords do not match", Toast.LENGTH_SHORT).show();
                    return;
                }
                Api api = Base_Url.getClient().create(Api.class);
                api.resetPassword(contact, otp, password).enqueue(new ActivitySignIn.Reply(ActivityResetOTP.this) {
                    @Override
                    void onSuccess(ResponseLogin body) {
                        Toast.makeText(context, body.getMessage(), Toast.LENGTH_LONG).show();
                        // finish runs only on result "1"; a rejected code keeps this screen with
                        // its fields filled for another try.
                        finish();
                    }
                });
            }
        });
    }
}
