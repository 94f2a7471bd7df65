/*
 * Hosts the custom-post fragment under a back arrow, and passes every activity result it receives
 * on to that fragment.
 */
package com.elrira.elrira.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.elrira.elrira.Fragments.CreateCustomImageFragment;
import com.elrira.elrira.R;
import com.elrira.elrira.Utills.Constance;

/**
 * The "custom" tab: makes a post from the user's own picture through CreateCustomImageFragment,
 * and hands it the result of the gallery or camera pick that it starts.
 */
public class ActivityCustomPost extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots when Constance.isScreenShortOff is set.
        if (Constance.isScreenShortOff) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_custom_post);
        ImageView iv_backarrow = findViewById(R.id.iv_backarrow);
        iv_backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // On re-creation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy; commitNow attaches it before onCreate returns.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.framelayout, new CreateCustomImageFragment()).commitNow();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result is also given to the fragment's static instance, which handles the picks.
        CreateCustomImageFragment.getInstance().onActivityResult(requestCode, resultCode, data);
    }
}
