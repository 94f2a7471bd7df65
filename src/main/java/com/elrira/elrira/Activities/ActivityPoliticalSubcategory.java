/*
 * Shows the activity_political_subcategory layout with no further behaviour, after first setting
 * FLAG_SECURE when Constance.isScreenShortOff is true so the window cannot be captured in
 * screenshots.
 */
package com.elrira.elrira.Activities;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.elrira.elrira.R;
import com.elrira.elrira.Utills.Constance;

public class ActivityPoliticalSubcategory extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(Constance.isScreenShortOff)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_political_subcategory);
    }
}
