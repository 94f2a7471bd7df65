/*
 * Shows the user's referral dashboard. It fills the referral code, referral counts and earnings
 * from shared preferences. It wires controls that copy the code, open the policy and detail
 * screens, share an invite link or request a redemption. Each of the four share controls puts the
 * referral code into a deep link, asks Firebase Dynamic Links to shorten it, and on success sends
 * the short link in a plain-text share intent; two of them are aimed at one fixed app package
 * each. A successful redemption reply rewrites both the on-screen totals and the preferences that
 * onCreate reads, so the next visit starts from the new numbers.
 */
package com.elrira.elrira.Activities;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.elrira.elrira.ModelRetrofit.Response_reffral_redeem_now;
import com.elrira.elrira.R;
import com.elrira.elrira.Retrofit.Api;
import com.elrira.elrira.Retrofit.Base_Url;
import com.elrira.elrira.Utills.Constance;
import com.elrira.elrira.Utills.SharedPrefrenceConfig;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * View references are filled once in onCreate and then read by the click listeners registered
 * there, so no listener can run before its views are found.
 */
public class ReferralActivity extends AppCompatActivity {

    /**
     * Set to this activity in onCreate and used as the Context for preferences, intents, the
     * progress dialog and alert dialogs; dialogs need an activity context to attach their window.
     */
    Context context;
    /**
     * Holds the referral code read from preferences; the copy and share handlers read the code
     * back from this view, not from preferences.
     */
    TextView et_rfrcode;
    EditText et_upi_id;
    ImageView iv_copy, iv_copy2, ivBack;
    Uri mInvitationUrl;
    LinearLayout bottom;
    TextView tv_subscription, tvReferalPolicy, tv_joiningamt, tv_add_upi, tv_totl_erning;
    TextView tv_rfrl_app, tv_rfrl_premum, tv_pending_amount;
    AppCompatButton btn_rfr_frnd, btn_redeem, btn_dnld_app, btn_premum;
    TextView tv_redeem, tv_show_redeemHistory, tv_invite;
    ImageView iv_invite, iv_whatsapp, iv_insta;
    /**
     * Loaded by getdata in onCreate; getredeem_now builds its own separate instance instead of
     * reusing this field.
     */
    SharedPrefrenceConfig sharedPrefrenceConfig;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the static Constance switch is on, FLAG_SECURE keeps screenshots and screen
        // recordings from capturing this window.
        if (Constance.isScreenShortOff) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);
        }
        // Every findViewById call below needs this layout set first; before it they would return
        // null.
        setContentView(R.layout.activity_referral);
        context = ReferralActivity.this;
        sharedPrefrenceConfig = new SharedPrefrenceConfig(context);
        sharedPrefrenceConfig.getdata();
        ivBack = findViewById(R.id.ivBack);
        et_rfrcode = findViewById(R.id.et_rfrcode);
        iv_copy = findViewById(R.id.iv_copy);
        bottom = findViewById(R.id.bottom);
        tv_subscription = findViewById(R.id.tv_subscription);
        tv_joiningamt = findViewById(R.id.tv_joiningamt);
        et_upi_id = findViewById(R.id.et_upi_id);
        tv_add_upi = findViewById(R.id.tv_add_upi);
        tv_totl_erning = findViewById(R.id.tv_totl_erning);
        tv_rfrl_app = findViewById(R.id.tv_rfrl_app);
        tv_rfrl_premum = findViewById(R.id.tv_rfrl_premum);
        tvReferalPolicy = findViewById(R.id.tvReferalPolicy);
        btn_rfr_frnd = findViewById(R.id.btn_rfr_frnd);
        btn_redeem = findViewById(R.id.btn_redeem);
        btn_dnld_app = findViewById(R.id.btn_dnld_app);
        btn_premum = findViewById(R.id.btn_premum);
        tv_redeem = findViewById(R.id.tv_redeem);
        tv_show_redeemHistory = findViewById(R.id.tv_show_redeemHistory);
        tv_pending_amount = findViewById(R.id.tv_pending_amount);
        tv_invite = findViewById(R.id.tv_invite);
        iv_invite = findViewById(R.id.iv_invite);
        iv_whatsapp = findViewById(R.id.iv_whatsapp);
        iv_insta = findViewById(R.id.iv_insta);

        // A missing preference yields an empty string, so the code view is blank and the copy and
        // share handlers then work with an empty code.
        String referance_code = SharedPrefrenceConfig.getPrefString(context, "referral_code","");
        et_rfrcode.setText(referance_code);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                onBackPressed();
            }
        });

        iv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The shown code is trimmed before copying, so spaces around it never reach the
                // clipboard; the first argument is only the clip's label, not its content.
                ClipData clip = ClipData.newPlainText("Referral code ", et_rfrcode.getText().toString().trim());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(getApplicationContext(), "Copied :)", Toast.LENGTH_SHORT).show();
            }
        });

        tvReferalPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                // Passes the fixed value referal_policy under the weburl extra; which page that
                // opens is decided by WebsiteActivity.
                Intent intent = new Intent(context, WebsiteActivity.class);
                intent.putExtra("weburl", "referal_policy");
                startActivity(intent);
            }
        });

        tv_add_upi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                // Tapping tv_add_upi only empties et_upi_id; no request is sent from here.
                et_upi_id.setText("");
            }
        });

        // Each counter falls back to "0" when its preference is absent, for example on a device
        // where nothing has stored it yet; total_earning and pending_amount are also rewritten by
        // getredeem_now.
        tv_rfrl_premum.setText(SharedPrefrenceConfig.getPrefString(context, "referral_premium_business", "0"));
        tv_rfrl_app.setText(SharedPrefrenceConfig.getPrefString(context, "referral_user", "0"));
        tv_totl_erning.setText(SharedPrefrenceConfig.getPrefString(context, "total_earning", "0"));
        tv_pending_amount.setText(SharedPrefrenceConfig.getPrefString(context, "pending_amount", "0"));
        // These two amounts come from static fields in Constance rather than preferences, so they
        // show whatever Constance holds at the moment this screen is created.
        tv_joiningamt.setText(Constance.joining_amount );
        tv_subscription.setText(Constance.subcribtion_amount  );

        // This is the generic invite: the share intent names no package, so the user can pick any
        // app that accepts plain text.
        iv_invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                // The code is taken from the view as shown, untrimmed, so it matches what the user
                // sees on screen.
                String rfr_code = et_rfrcode.getText().toString();
                // The referral code goes URL-encoded into the deep link's query. An empty stored
                // code still produces a link, just with nothing after the equals sign.
                String uri = "http://referral.example/?referance_code=" + Uri.encode(rfr_code);
                FirebaseDynamicLinks dynamicLinks = FirebaseDynamicLinks.getInstance();
                DynamicLink.Builder linkBuilder = dynamicLinks.createDynamicLink().setLink(Uri.parse(uri)).setDomainUriPrefix("https://invite.example")
                        .setAndroidParameters(new DynamicLink.AndroidParameters.Builder().build()).setIosParameters(new DynamicLink.IosParameters.Builder("com.example.ios").build());
                // buildDynamicLink assembles the long form on the device without a network
                // request, and the result is written to the log under the tag main.
                Uri link = linkBuilder.buildDynamicLink().getUri();
                Log.e("main", "longlink : " + link.toString());
                uri = "http://referral.example/?referance_code=" + Uri.encode(rfr_code);
                // buildShortDynamicLink asks the Dynamic Links service for a short link
                // asynchronously, so the share can only happen in the completion callback. The
                // AndroidParameters carry this app's package name, which makes the link open in
                // this app on Android.
                FirebaseDynamicLinks.getInstance().createDynamicLink().setLink(Uri.parse(uri)).setDomainUriPrefix("https://invite.example")
                        // Open links with this app on Android
                        .setAndroidParameters(new DynamicLink.AndroidParameters.Builder("com.elrira.elrira").build()).buildShortDynamicLink()
                        .addOnCompleteListener(ReferralActivity.this, new OnCompleteListener<ShortDynamicLink>() {
                            @Override
                            public void onComplete (@NonNull Task<ShortDynamicLink> task) {
                                // The listener was registered with the activity, so it is removed
                                // when the activity stops; a result that arrives after that opens
                                // no share sheet.
                                if (task.isSuccessful()) {
                                    // Short link created
                                    Uri shortLink = task.getResult().getShortLink();
                                    Uri flowchartLink = task.getResult().getPreviewLink();
                                    Log.e("main", "shortlink : " + shortLink.toString());

                                    // The short link is appended through string concatenation,
                                    // which calls its toString; the text ends with two spaces and
                                    // then the short link.
                                    String string = "Hey guys,I am using " + getResources().getString(R.string.app_name) + " for my business marketing on digital platforms. It provide every day new posts. so i highly Recommend using it:  " + shortLink;
                                    Intent sendIntent = new Intent();
                                    sendIntent.setAction(Intent.ACTION_SEND);
                                    sendIntent.putExtra(Intent.EXTRA_TEXT, string);
                                    sendIntent.setType("text/plain");
                                    // No chooser wraps the intent, so the system resolver decides
                                    // how the receiving app is picked.
                                    startActivity(sendIntent);
                                } else {
                                    // Error
                                    Log.d("main short links:", "problem");
                                    // A failed shortening is only logged; the user sees no message
                                    // and can simply tap again.
                                    Log.e("main", "Short Dynamic link error", task.getException());
                                }
                            }
                        });
            }
        });

        // Same flow as iv_invite, except that the share intent is limited to one app package and
        // the short link is not logged.
        iv_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                String rfr_code = et_rfrcode.getText().toString();
                String uri = "http://referral.example/?referance_code=" + Uri.encode(rfr_code);
                FirebaseDynamicLinks dynamicLinks = FirebaseDynamicLinks.getInstance();
                DynamicLink.Builder linkBuilder = dynamicLinks.createDynamicLink().setLink(Uri.parse(uri)).setDomainUriPrefix("https://invite.example")
                        .setAndroidParameters(new DynamicLink.AndroidParameters.Builder().build()).setIosParameters(new DynamicLink.IosParameters.Builder("com.example.ios").build());
                Uri link = linkBuilder.buildDynamicLink().getUri();
                Log.e("main", "longlink : " + link.toString());
                uri = "http://referral.example/?referance_code=" + Uri.encode(rfr_code);
                FirebaseDynamicLinks.getInstance().createDynamicLink().setLink(Uri.parse(uri)).setDomainUriPrefix("https://invite.example")
                        // Open links with this app on Android
                        .setAndroidParameters(new DynamicLink.AndroidParameters.Builder("com.elrira.elrira").build()).buildShortDynamicLink()
                        .addOnCompleteListener(ReferralActivity.this, new OnCompleteListener<ShortDynamicLink>() {
                            @Override
                            public void onComplete (@NonNull Task<ShortDynamicLink> task) {
                                if (task.isSuccessful()) {
                                    // The try covers startActivity, which throws
                                    // ActivityNotFoundException when no installed app has the
                                    // package set below; that exception is caught and the tap then
                                    // has no visible effect.
                                    try {
                                        // Short link created
                                        Uri shortLink = task.getResult().getShortLink();
                                        String string = "Hey guys,I am using " + getResources().getString(R.string.app_name) + " for my business marketing on digital platforms. It provide every day new posts. so i highly Recommend using it:  " + shortLink;
                                        Intent sendIntent = new Intent();
                                        sendIntent.setAction(Intent.ACTION_SEND);
                                        sendIntent.putExtra(Intent.EXTRA_TEXT, string);
                                        // setPackage limits delivery to that single package
                                        // instead of offering every app that handles ACTION_SEND.
                                        sendIntent.setPackage("com.whatsapp");
                                        sendIntent.setType("text/plain");
                                        startActivity(sendIntent);
                                    } catch (Exception e) {
                                    }
                                } else {
                                    // Error
                                    Log.d("main short links:", "problem");
                                    Log.e("main", "Short Dynamic link error", task.getException());
                                }
                            }
                        });
            }
        });

        // Same flow as iv_whatsapp, with the share intent limited to a different app package.
        iv_insta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                String rfr_code = et_rfrcode.getText().toString();
                String uri = "http://referral.example/?referance_code=" + Uri.encode(rfr_code);
                FirebaseDynamicLinks dynamicLinks = FirebaseDynamicLinks.getInstance();
                DynamicLink.Builder linkBuilder = dynamicLinks.createDynamicLink().setLink(Uri.parse(uri)).setDomainUriPrefix("https://invite.example")
                        .setAndroidParameters(new DynamicLink.AndroidParameters.Builder().build()).setIosParameters(new DynamicLink.IosParameters.Builder("com.example.ios").build());
                Uri link = linkBuilder.buildDynamicLink().getUri();
                Log.e("main", "longlink : " + link.toString());
                uri = "http://referral.example/?referance_code=" + Uri.encode(rfr_code);
                FirebaseDynamicLinks.getInstance().createDynamicLink().setLink(Uri.parse(uri)).setDomainUriPrefix("https://invite.example")
                        // Open links with this app on Android
                        .setAndroidParameters(new DynamicLink.AndroidParameters.Builder("com.elrira.elrira").build()).buildShortDynamicLink()
                        .addOnCompleteListener(ReferralActivity.this, new OnCompleteListener<ShortDynamicLink>() {
                            @Override
                            public void onComplete (@NonNull Task<ShortDynamicLink> task) {
                                if (task.isSuccessful()) {
                                    try {
                                        // Short link created
                                        Uri shortLink = task.getResult().getShortLink();
                                        String string = "Hey guys,I am using " + getResources().getString(R.string.app_name) + " for my business marketing on digital platforms. It provide every day new posts. so i highly Recommend using it:  " + shortLink;
                                        Intent sendIntent = new Intent();
                                        sendIntent.setAction(Intent.ACTION_SEND);
                                        sendIntent.putExtra(Intent.EXTRA_TEXT, string);
                                        // With the package set, only that app can receive the
                                        // text; if it is not installed, the catch below absorbs
                                        // the failure.
                                        sendIntent.setPackage("com.instagram.android");
                                        sendIntent.setType("text/plain");
                                        startActivity(sendIntent);
                                    } catch (Exception e) {
                                    }
                                } else {
                                    // Error
                                    Log.d("main short links:", "problem");
                                    Log.e("main", "Short Dynamic link error", task.getException());
                                }
                            }
                        });
            }
        });

        // A text control that repeats iv_invite step for step; any change to the invite text, link
        // prefix or query parameter has to be made in all four share handlers to keep them
        // consistent.
        tv_invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                String rfr_code = et_rfrcode.getText().toString();
                String uri = "http://referral.example/?referance_code=" + Uri.encode(rfr_code);
                FirebaseDynamicLinks dynamicLinks = FirebaseDynamicLinks.getInstance();
                DynamicLink.Builder linkBuilder = dynamicLinks.createDynamicLink().setLink(Uri.parse(uri)).setDomainUriPrefix("https://invite.example")
                        .setAndroidParameters(new DynamicLink.AndroidParameters.Builder().build()).setIosParameters(new DynamicLink.IosParameters.Builder("com.example.ios").build());
                Uri link = linkBuilder.buildDynamicLink().getUri();
                Log.e("main", "longlink : " + link.toString());
                uri = "http://referral.example/?referance_code=" + Uri.encode(rfr_code);
                FirebaseDynamicLinks.getInstance().createDynamicLink().setLink(Uri.parse(uri)).setDomainUriPrefix("https://invite.example")
                        // Open links with this app on Android
                        .setAndroidParameters(new DynamicLink.AndroidParameters.Builder("com.elrira.elrira").build()).buildShortDynamicLink()
                        .addOnCompleteListener(ReferralActivity.this, new OnCompleteListener<ShortDynamicLink>() {
                            @Override
                            public void onComplete (@NonNull Task<ShortDynamicLink> task) {
                                if (task.isSuccessful()) {
                                    // Short link created
                                    Uri shortLink = task.getResult().getShortLink();
                                    Uri flowchartLink = task.getResult().getPreviewLink();
                                    Log.e("main", "shortlink : " + shortLink.toString());

                                    String string = "Hey guys,I am using " + getResources().getString(R.string.app_name) + " for my business marketing on digital platforms. It provide every day new posts. so i highly Recommend using it:  " + shortLink;
                                    Intent sendIntent = new Intent();
                                    sendIntent.setAction(Intent.ACTION_SEND);
                                    sendIntent.putExtra(Intent.EXTRA_TEXT, string);
                                    sendIntent.setType("text/plain");
                                    startActivity(sendIntent);
                                } else {
                                    // Error
                                    Log.d("main short links:", "problem");
                                    Log.e("main", "Short Dynamic link error", task.getException());
                                }
                            }
                        });
            }
        });

        btn_dnld_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                // The download, premium and history controls all open ExplorReferralActivity and
                // differ only in the type extra: appdwnld, buypkg or list.
                Intent intent = new Intent(context, ExplorReferralActivity.class);
                intent.putExtra("type", "appdwnld");
                startActivity(intent);
            }
        });

        btn_premum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                Intent intent = new Intent(context, ExplorReferralActivity.class);
                intent.putExtra("type", "buypkg");
                startActivity(intent);
            }
        });

        tv_show_redeemHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                Intent intent = new Intent(context, ExplorReferralActivity.class);
                intent.putExtra("type", "list");
                startActivity(intent);
            }
        });

        tv_redeem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
               // Each tap starts a new redeem request with its own progress dialog.
               getredeem_now();
            }
        });
    }

    /**
     * Sends the stored API token to the redeem endpoint and refreshes the earnings totals from the
     * reply. The progress dialog is shown before the request is queued, and every callback path
     * closes it.
     */
    private void getredeem_now () {
        // A new local instance that shadows the field; the token is read through it.
        SharedPrefrenceConfig sharedPrefrenceConfig = new SharedPrefrenceConfig(context);
        ProgressDialog loadingpd = new ProgressDialog(context);
        loadingpd.setMessage("Please wait...");
        loadingpd.show();

        // The token is read at tap time, so the request uses whatever token is stored at that
        // moment.
        String token = sharedPrefrenceConfig.getapitoken().getApi_token();
        Api api = Base_Url.getClient().create(Api.class);
        Call<Response_reffral_redeem_now> getapi = api.getreffral_redeem_now(token);
        // enqueue returns at once and the request runs in the background; both callbacks run
        // later, after this method has ended.
        getapi.enqueue(new Callback<Response_reffral_redeem_now>() {
            @Override
            public void onResponse (Call<Response_reffral_redeem_now> call, Response<Response_reffral_redeem_now> response) {
                // With Retrofit, body() is null for a non-success HTTP status or an empty body;
                // then no dialog is shown and only the spinner is closed below.
                if (response != null && response.body() != null) {

                    // The result is compared as a string. For example, "1" takes the success
                    // branch, while "0" or a null result falls to the else branch, which shows the
                    // server's message.
                    if (response.body().getResult() != null && response.body().getResult().equals("1")) {

                        // If records is null on a success result, neither labels nor preferences
                        // change and no alert appears; only the spinner closes.
                        if (response.body().getRecords() != null) {
                            // Both labels show the amounts of the response, which are also
                            // stored for the next onCreate.
                            tv_totl_erning.setText(response.body().getRecords().getTotal_earning());
                            tv_pending_amount.setText(response.body().getRecords().getPending_amount());
                            SharedPrefrenceConfig.saveStringPreferance(context, "total_earning", response.body().getRecords().getTotal_earning());
                            SharedPrefrenceConfig.saveStringPreferance(context, "pending_amount", response.body().getRecords().getPending_amount());
                            // The spinner is closed before the alert is built, so the message is
                            // not shown underneath it.
                            loadingpd.dismiss();

                            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
                            // The alert shows the server's own message, and its ok button simply
                            // cancels the dialog.
                            builder.setMessage(response.body().getMessage())
                                    .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                        public void onClick (DialogInterface dialog, int id) {
                                            dialog.cancel();
                                        }
                                    });
                            androidx.appcompat.app.AlertDialog alert = builder.create();
                            alert.show();
                        }
                        loadingpd.dismiss();
                    } else {

                        // A non-success result leaves the labels and stored totals untouched and
                        // only reports the server's message.
                        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
                        builder.setMessage(response.body().getMessage())
                                .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                    public void onClick (DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });
                        androidx.appcompat.app.AlertDialog alert = builder.create();
                        alert.show();
                    }
                    loadingpd.dismiss();
                }
                // This call is reached on every path through onResponse, including a null body, so
                // the spinner always closes.
                loadingpd.dismiss();
            }

            @Override
            public void onFailure (Call<Response_reffral_redeem_now> call, Throwable t) {
                // On a network or conversion failure the spinner is closed and nothing else
                // changes: no message is shown and the labels keep their previous values.
                loadingpd.dismiss();
            }
        });

    }
}
