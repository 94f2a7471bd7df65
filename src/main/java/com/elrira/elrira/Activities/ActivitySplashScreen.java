/*
 * Launcher screen that runs before anything else. It applies the stored theme before the first
 * layout is inflated, and it blocks screenshots when Constance.isScreenShortOff is set. It then
 * plays the logo animation and, after SPLASH_TIME, chooses the next screen from the stored
 * "checkLogin" flag.
 */
package com.elrira.elrira.Activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.elrira.elrira.R;
import com.elrira.elrira.Utills.Constance;
import com.elrira.elrira.Utills.SharedPrefrenceConfig;

/**
 * The launcher. Applies the stored theme, shows the logo for a moment, then opens ActivityHome for
 * a signed-in user and ActivitySignIn otherwise. isFromSplash tells ActivityHome that the theme is
 * already applied.
 */
public class ActivitySplashScreen extends AppCompatActivity {
    /**
     * Delay in milliseconds: 2000 ms is two seconds.
     */
    private static final long SPLASH_TIME = 2000;
    Context context;
    ImageView splashlogo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate and setContentView so that the theme applies to the views
        // inflated below.
        ActivityHome.setThemeMode(this);
        super.onCreate(savedInstanceState);
        if (Constance.isScreenShortOff) {
            // FLAG_SECURE blocks screenshots of this window and keeps it off non-secure displays.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_splash_screen);
        context = this;
        splashlogo = findViewById(R.id.splashlogo);
        splashlogo.startAnimation(AnimationUtils.loadAnimation(context, R.anim.zoom_in));

        // Posted to the main looper, so the screen switch runs on the UI thread after the delay.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Constance.isFromSplash = true;
                if (SharedPrefrenceConfig.getPrefBoolean(context, "checkLogin", false)) {
                    startActivity(new Intent(context, ActivityHome.class));
                } else {
                    startActivity(new Intent(context, ActivitySignIn.class));
                }
                // Finishing removes the splash screen from the back stack, so Back from the next
                // screen does not return here.
                finish();
            }
        }, SPLASH_TIME);
    }
}
