/*
 * Opens a named page of the website in a WebView, titled with the page name. The name comes from
 * the "weburl" extra and is appended to the site root derived from Base_Url.
 */
package com.elrira.elrira.Activities;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elrira.elrira.R;
import com.elrira.elrira.Retrofit.Base_Url;
import com.elrira.elrira.Utills.Constance;

/**
 * Shows one of the site's pages. The extra "weburl" names the page (for example
 * "referal_policy"); the page lives at the site root, the backend's address without "api/".
 */
public class WebsiteActivity extends AppCompatActivity {
    ImageView ivBack;
    TextView tvTitle;
    WebView wv_website;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Constance.isScreenShortOff) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_website);
        ivBack = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);
        wv_website = findViewById(R.id.wv_website);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        String page = getIntent().getStringExtra("weburl");
        // Underscores become spaces for the title, so "referal_policy" reads "referal policy".
        tvTitle.setText(page.replace("_", " "));
        // A plain WebViewClient keeps link navigation inside this WebView.
        wv_website.setWebViewClient(new WebViewClient());
        // Dropping the last api_URL.length() characters of BASE_URL assumes that BASE_URL ends
        // with api_URL. The page name is appended to what remains.
        wv_website.loadUrl(Base_Url.BASE_URL.substring(0, Base_Url.BASE_URL.length() - Base_Url.api_URL.length()) + page);
    }
}
