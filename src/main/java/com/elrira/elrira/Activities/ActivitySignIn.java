/*
 * Signs a user in by one of two routes. The mobile route requests a code and moves to ActivityOTP
 * with the number. The email route posts email and password and, on result "1", calls signedIn
 * directly. Both go through Reply, the callback that ActivityOTP, ActivityResetOTP and
 * ActivitySignUp also reuse. signedIn is shared with ActivityOTP for writing the session and
 * clearing the task for ActivityHome.
 */
package com.elrira.elrira.Activities;

import android.app.Activity;
import android.app.ProgressDialog;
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
import com.elrira.elrira.Utills.SharedPrefrenceConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sign-in: a mobile number gets an OTP (user/login_sms, then the OTP screen), or an email and
 * password sign in at once (user/login). Links lead to sign-up and to the forgotten password.
 */
public class ActivitySignIn extends AppCompatActivity {
    Context context;
    EditText et_contactno, et_email, et_password;
    LinearLayout ll_signin_btn, ll_signin_next;
    TextView tv_signup, tv_forget_pass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Constance.isScreenShortOff) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_sign_in);
        context = this;
        et_contactno = findViewById(R.id.et_contactno);
        et_email = findViewById(R.id.et_email);
        et_password = findViewById(R.id.et_password);
        ll_signin_btn = findViewById(R.id.ll_signin_btn);
        ll_signin_next = findViewById(R.id.ll_signin_next);
        tv_signup = findViewById(R.id.tv_signup);
        tv_forget_pass = findViewById(R.id.tv_forget_pass);

        ll_signin_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // final so the anonymous Reply below can still pass it to ActivityOTP once the
                // reply comes back.
                final String contact = et_contactno.getText().toString().trim();
                if (contact.isEmpty()) {
                    Toast.makeText(context, "Please enter your mobile number", Toast.LENGTH_SHORT).show();
                    return;
                }
                Api api = Base_Url.getClient().create(Api.class);
                api.login(contact).enqueue(new Reply(ActivitySignIn.this) {
                    @Override
                    void onSuccess(ResponseLogin body) {
                        // The server's message carries the OTP notice.
                        Toast.makeText(context, body.getMessage(), Toast.LENGTH_LONG).show();
                        // This screen stays beneath the OTP screen, so back returns here; signedIn
                        // later clears both.
                        Intent intent = new Intent(context, ActivityOTP.class);
                        intent.putExtra("contact", contact);
                        startActivity(intent);
                    }
                });
            }
        });

        ll_signin_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String email = et_email.getText().toString().trim();
                // The password is kept untrimmed, so spaces in it are sent as typed.
                String password = et_password.getText().toString();
                if (email.isEmpty() || password.isEmpty()) {
                    Toast.makeText(context, "Please enter your email and password", Toast.LENGTH_SHORT).show();
                    return;
                }
                Api api = Base_Url.getClient().create(Api.class);
                api.signIn(email, password).enqueue(new Reply(ActivitySignIn.this) {
                    @Override
                    void onSuccess(ResponseLogin body) {
                        signedIn(ActivitySignIn.this, body);
                    }
                });
            }
        });

        tv_signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, ActivitySignUp.class));
            }
        });

        tv_forget_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, ActivityForgetPassword.class));
            }
        });
    }

    /**
     * Stores what the rest of the app reads after a sign-in: the login flag, the api token under
     * Constance.CToken (getapitoken() reads it back) and the user. Then ActivityHome replaces
     * every screen of the task.
     */
    static void signedIn(Activity activity, ResponseLogin body) {
        // checkLogin is the flag other screens read, such as ActivitySingleCategoyList.next, to
        // tell a signed-in user from a guest.
        SharedPrefrenceConfig.savebooleanPreferance(activity, "checkLogin", true);
        // Stored under Constance.CToken, the same key that ActivitySingleCategoyList.token reads
        // back with "" as its default.
        SharedPrefrenceConfig.saveStringPreferance(activity, Constance.CToken, body.getApi_token());
        // A reply without a record skips saveUser and leaves the stored user as it was.
        if (body.getRecord() != null) {
            new SharedPrefrenceConfig(activity).saveUser(body.getRecord());
        }
        activity.startActivity(new Intent(activity, ActivityHome.class));
        // finishAffinity closes this screen and the screens below it with the same affinity in the
        // task, so back from ActivityHome cannot reach sign-in, OTP or sign-up again.
        activity.finishAffinity();
    }

    /**
     * The reply of the sign-in calls, behind a spinner: result "1" goes to onSuccess, any other
     * reply shows the server's message, and a failed call says so. The screen stays in both cases.
     */
    abstract static class Reply implements Callback<ResponseLogin> {
        final Activity activity;
        final ProgressDialog dialog;

        /**
         * The spinner is shown in the constructor, so each Reply must be made only when its call
         * is enqueued; both callbacks dismiss it.
         */
        Reply(Activity activity) {
            this.activity = activity;
            dialog = new ProgressDialog(activity);
            dialog.setMessage("Loading");
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.show();
        }

        /**
         * Runs only for a non-null body whose result is "1", after the spinner is gone.
         */
        abstract void onSuccess(ResponseLogin body);

        @Override
        public void onResponse(Call<ResponseLogin> call, Response<ResponseLogin> response) {
            dialog.dismiss();
            // "1".equals keeps a null result from throwing. An HTTP error response has no parsed
            // body in Retrofit, so it falls through to the generic message. Example: result "0"
            // with message "Invalid OTP" shows "Invalid OTP".
            if (response.body() != null && "1".equals(response.body().getResult())) {
                onSuccess(response.body());
            } else if (response.body() != null && response.body().getMessage() != null) {
                // A body whose message is null also falls through to the generic text below.
                Toast.makeText(activity, response.body().getMessage(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<ResponseLogin> call, Throwable t) {
            // Retrofit calls onFailure when no usable response arrives, such as no network or a
            // body that cannot be parsed.
            dialog.dismiss();
            Toast.makeText(activity, "Check Your Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }
}
