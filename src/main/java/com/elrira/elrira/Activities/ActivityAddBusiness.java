/*
 * Hosts the form for adding or updating either a regular business or a political business. It
 * shows one fragment in the frame layout and hides the other option's tab. onCreate reads up to
 * three intent extras in turn, and each one present picks a fragment, styles the matching tab and
 * records the flow in four static flags on Constance through getbusinessflow. The "fromerasebg"
 * path reads those flags back instead of setting them, so an earlier run must have left them set.
 * A static instance lets other screens reach the open one.
 */
package com.elrira.elrira.Activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.elrira.elrira.Fragments.AddBusinessDetail;
import com.elrira.elrira.Fragments.AddPoliticalBusinessDetail;
import com.elrira.elrira.R;
import com.elrira.elrira.Utills.Constance;

public class ActivityAddBusiness extends AppCompatActivity {

    /**
     * Set by the constructor and cleared in onDestroy only by the screen it points at.
     */
    public static ActivityAddBusiness instance;

    Context context;
    FrameLayout framelayout;
    ImageView tv_title;
    TextView tv_as_mybusiness, tv_as_politicalbusi;
    ImageView iv_back;
    public LinearLayout ll_selection, ll_as_mybusiness, ll_as_politicalbusi;

    /**
     * Each new screen replaces the static reference, so it always tracks the most recently
     * constructed one until that one is destroyed.
     */
    public ActivityAddBusiness() {
        instance = this;
    }

    /** The open screen, or null when none is. */
    public static synchronized ActivityAddBusiness getInstance(){
        return instance;
    }

    /**
     * Model text passed to the form fragment for an edit; it stays empty unless the "from" extra
     * is present.
     */
    String modelstring = "";
    /**
     * A default only, replaced whenever the "from" extra exists.
     */
    String from = "cmpny";

    String isbusiness = "";
    String comefrom = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the flag on, FLAG_SECURE keeps this window's content out of screenshots and
        // non-secure displays.
        if (Constance.isScreenShortOff) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_addall_business);
        context = this;

        // Views must be bound before the extra handling below, which styles and hides them.
        bind();

        // The three extra checks are independent. If more than one extra is present, each later
        // block calls getbusinessflow again and replaces the fragment, so the last one wins.
        if (getIntent().hasExtra("from")){
            from = getIntent().getStringExtra("from");
            modelstring = getIntent().getStringExtra("model");
            // For example, "cmpny" sets only the business-edit flag and hands modelstring to
            // AddBusinessDetail. A value matching none of the three strings loads nothing in this
            // block.
            if (from.equals("cmpny")){
                getbusinessflow(false,true,false,false);
                tv_as_mybusiness.setText("Update Business Details");
                ll_as_mybusiness.setBackground(getResources().getDrawable(R.drawable.box_bgcolortheme_));
                ll_as_politicalbusi.setBackground(null);
                ll_as_politicalbusi.setVisibility(View.GONE);
                loadFragment2(new AddBusinessDetail(),modelstring);
            }else if (from.equals("politicl")){
                getbusinessflow(false,false,false,true);
                tv_as_politicalbusi.setText("Update Political Business Or Owner");
                ll_as_politicalbusi.setBackground(getResources().getDrawable(R.drawable.box_bgcolortheme_));
                ll_as_mybusiness.setBackground(null);
                ll_as_mybusiness.setVisibility(View.GONE);
                loadFragment2(new AddPoliticalBusinessDetail(),modelstring);
            }else if (from.equals("fromerasebg")) {
                // This path does not call getbusinessflow, so the flags still hold the earlier
                // run's choice. The first true flag in this order picks the form, and with none
                // true nothing is loaded.
                if (Constance.isnewbusiness) {
                    ll_as_mybusiness.setBackground(getResources().getDrawable(R.drawable.box_bgcolortheme_));
                    ll_as_politicalbusi.setBackground(null);
                    ll_as_politicalbusi.setVisibility(View.GONE);
                    // What was typed before the background removal, kept as for an edit.
                    loadFragment2(new AddBusinessDetail(), Constance.businessmodel);
                } else if (Constance.isnewpolitical) {
                    ll_as_politicalbusi.setBackground(getResources().getDrawable(R.drawable.box_bgcolortheme_));
                    ll_as_mybusiness.setBackground(null);
                    ll_as_mybusiness.setVisibility(View.GONE);
                    loadFragment2(new AddPoliticalBusinessDetail(), Constance.politicalmodel);
                } else if (Constance.isbusinessedit) {
                    tv_as_mybusiness.setText("Update Business Details");
                    ll_as_mybusiness.setBackground(getResources().getDrawable(R.drawable.box_bgcolortheme_));
                    ll_as_politicalbusi.setBackground(null);
                    ll_as_politicalbusi.setVisibility(View.GONE);
                    loadFragment2(new AddBusinessDetail(), Constance.businessmodel);
                } else if (Constance.ispoliticaledit) {
                    tv_as_politicalbusi.setText("Update Political Business Or Owner");
                    ll_as_politicalbusi.setBackground(getResources().getDrawable(R.drawable.box_bgcolortheme_));
                    ll_as_mybusiness.setBackground(null);
                    ll_as_mybusiness.setVisibility(View.GONE);
                    loadFragment2(new AddPoliticalBusinessDetail(), Constance.politicalmodel);
                }
            }
        }

        // Starts a new entry with no model. "newuserbusiness" gives the business form, and every
        // other value gives the political form.
        if (getIntent().hasExtra("comefrom")) {
            comefrom = getIntent().getStringExtra("comefrom");
            if (comefrom.equals("newuserbusiness")) {
                getbusinessflow(true,false,false,false);
                tv_as_mybusiness.setText("Update Business Details");
                ll_as_mybusiness.setBackground(getResources().getDrawable(R.drawable.bg_bordr_with_solid));
                ll_as_politicalbusi.setBackground(null);
                ll_as_politicalbusi.setVisibility(View.GONE);
                loadFragment(new AddBusinessDetail());
            } else {
                getbusinessflow(false,false,true,false);
                tv_as_politicalbusi.setText("Update Political Business Or Owner");
                ll_as_politicalbusi.setBackground(getResources().getDrawable(R.drawable.bg_bordr_with_solid));
                ll_as_mybusiness.setBackground(null);
                loadFragment(new AddPoliticalBusinessDetail());
                ll_as_mybusiness.setVisibility(View.GONE);
            }
        }

        // The same choice keyed on "1"; any other string, the empty one included, opens the
        // political form.
        if (getIntent().hasExtra("isbusiness")) {
            isbusiness = getIntent().getStringExtra("isbusiness");
            if (isbusiness.equals("1")) {
                getbusinessflow(true,false,false,false);
                ll_as_mybusiness.setBackground(getResources().getDrawable(R.drawable.box_bgcolortheme_));
                ll_as_politicalbusi.setBackground(null);
                ll_as_politicalbusi.setVisibility(View.GONE);
                loadFragment(new AddBusinessDetail());
            } else {
                getbusinessflow(false,false,true,false);
                ll_as_politicalbusi.setBackground(getResources().getDrawable(R.drawable.box_bgcolortheme_));
                ll_as_mybusiness.setBackground(null);
                ll_as_mybusiness.setVisibility(View.GONE);
                loadFragment(new AddPoliticalBusinessDetail());
            }
        }

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }


    public void bind() {
        iv_back = findViewById(R.id.iv_back);
        ll_selection = findViewById(R.id.ll_selection);
        ll_as_mybusiness = findViewById(R.id.ll_as_mybusiness);
        ll_as_politicalbusi = findViewById(R.id.ll_as_politicalbusi);
        tv_as_mybusiness = findViewById(R.id.tv_as_mybusiness);
        tv_as_politicalbusi = findViewById(R.id.tv_as_politicalbusi);
        framelayout = findViewById(R.id.framelayout);
    }

    /**
     * Swaps the frame's fragment without adding to the back stack, so back leaves the activity
     * rather than returning to an earlier form.
     */
    public void loadFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.framelayout, fragment);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commit();
    }

    /**
     * Like loadFragment, but first attaches the model string under the key "model" as the
     * fragment's arguments. The arguments are set before commit, while the fragment is not yet
     * attached.
     */
    public void loadFragment2(Fragment fragment, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("model", name);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        fragment.setArguments(bundle);
        transaction.replace(R.id.framelayout, fragment);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Compared first so that destroying an older screen does not clear the reference to a
        // newer one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Set before super so the value is already in place when the previous screen comes back.
        ActivityMyBusiness.getInstance().isbusiness = "1";
        super.onBackPressed();
    }

    /**
     * Writes all four flags at once, so each call clears the others. Every call in this class
     * passes exactly one true, which keeps the "fromerasebg" checks unambiguous.
     */
    public void getbusinessflow(boolean newbusiness,boolean editbusiness, boolean newpolitical, boolean editpolitical){
        Constance.isnewbusiness = newbusiness;
        Constance.isbusinessedit = editbusiness;
        Constance.isnewpolitical = newpolitical;
        Constance.ispoliticaledit = editpolitical;
    }
}
