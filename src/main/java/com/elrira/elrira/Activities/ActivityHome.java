/*
 * Runs the app's main screen: a toolbar, a bottom navigation bar and the main_framelayout
 * container, into which loadFragment swaps fragments without history and loadFragment2 swaps them
 * with a back-stack entry. onCreate applies the theme and binds views. It then starts the
 * business-detail and settings requests, starts the flexible in-app update check and wires the
 * navigation listeners. onResume reloads the profile whenever the checkLogin flag is set, and that
 * response refills static lists and flags held in Constance, Constant and this class, which other
 * screens read. Whether ads show depends on Constance.isPremium and Constance.show_ads, and the
 * network callbacks set both after onCreate has returned. A CountDownTimer that restarts itself
 * blinks toolbar views until onDestroy cancels it.
 */
package com.elrira.elrira.Activities;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.xm.weidongjian.popuphelper.PopupWindowHelper;

import com.elrira.elrira.Adapters.AdapterCategoryList;
import com.elrira.elrira.Fragments.AddBusinessDetail;
import com.elrira.elrira.Fragments.CategoryFragment;
import com.elrira.elrira.Fragments.CreateCustomImageFragment;
import com.elrira.elrira.Fragments.FeedbackFragment;
import com.elrira.elrira.Fragments.FragmentAboutUs;
import com.elrira.elrira.Fragments.FragmentAddBusiness;
import com.elrira.elrira.Fragments.FragmentContactUs;
import com.elrira.elrira.Fragments.FragmentHome;
import com.elrira.elrira.Fragments.FragmentMyPost;
import com.elrira.elrira.Fragments.FragmentMyProfile;
import com.elrira.elrira.Fragments.FragmentPolicy;
import com.elrira.elrira.Fragments.FragmentVideos;
import com.elrira.elrira.Fragments.PoliticalFragment;
import com.elrira.elrira.Fragments.ProfileFragment;
import com.elrira.elrira.ModelRetrofit.CompanyRecord;
import com.elrira.elrira.ModelRetrofit.RecordRegister;
import com.elrira.elrira.ModelRetrofit.ResponseLogin;
import com.elrira.elrira.ModelRetrofit.Response_language_list;
import com.elrira.elrira.ModelRetrofit.Response_setting;
import com.elrira.elrira.ModelRetrofit.VideoHomeModel;
import com.elrira.elrira.ModelRetrofit.model_language_list;
import com.elrira.elrira.ModelRetrofit.model_language_list_data;
import com.elrira.elrira.R;
import com.elrira.elrira.Retrofit.Api;
import com.elrira.elrira.Retrofit.Base_Url;
import com.elrira.elrira.Utills.Constance;
import com.elrira.elrira.Utills.IOnBackPressed;
import com.elrira.elrira.Utills.SharedPrefrenceConfig;
import com.elrira.elrira.Utills.ThemeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.custompic.items.UserFrame;
import com.example.custompic.utils.Constant;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityHome extends AppCompatActivity {
	/**
	 * Static, so these lists outlive any one ActivityHome. getprofiledetails clears and refills
	 * them from the profile's multiple_company entries: user_type "Business" goes to
	 * arraylist_compny, and a null or any other user_type goes to arraylist_political.
	 */
	public static ArrayList<CompanyRecord> arraylist_compny = new ArrayList<>();
	public static ArrayList<CompanyRecord> arraylist_political = new ArrayList<>();
	/**
	 * The constructor assigns this, so the field always points at the most recently constructed
	 * ActivityHome. Pressing Home starts a new ActivityHome, which takes over this reference.
	 */
	public static ActivityHome instance;

	public ActivityHome() {
		instance = this;
	}

	/**
	 * Returns the instance the constructor stored. Other classes reach the public views and
	 * mInterstitialAd through it.
	 */
	public static synchronized ActivityHome getInstance() {
		if (instance == null) {
			instance = new ActivityHome();
		}
		return instance;
	}

	private final String TAG = ActivityHome.class.getSimpleName();
	/**
	 * Stays null until the load callback in loadInterstitialAd delivers an ad, and a failed load
	 * sets it back to null. interstitialAdMobAd checks it for null before showing.
	 */
	public InterstitialAd mInterstitialAd;
	/**
	 * Holds "" until a profile reload copies in the saved user's plan type.
	 */
	public String plantype = "";
	public LinearLayout facbook_ad_banner;
	public ImageView ivBack, iv_premium, iv_search, iv_editbusiness, iv_close, iv_userimg, iv_logoimage, iv_language;
	public LinearLayout ll_search, llTabBar, ll_next, ll_user_profile;
	LinearLayout ll_adview;
	public AutoCompleteTextView et_search;
	public LinearLayout ll_bnav_home, ll_bnav_post, ll_bnav_profile, ll_bnav_category, ll_bnav_custom, ll_bnav_video,
	 ll_buyplan;
	public TextView tv_titletoolbar, tv_buyplan, tv_businessname, tv_businesscontact;
	public TextView tv_bnav_home, tv_bnav_cat, tv_bnav_custom, tv_bnav_video, tv_bnav_post, tv_bnav_profile,
	 tv_bnav_political;
	public ImageView tv_helpline, tv_tutorial;
	SharedPrefrenceConfig sharedprefconfig;
	public LinearLayout ll_bnav_political;
	public PopupWindowHelper popupWindowHelper;
	View popupview_down;
	RecordRegister getuser;
	public RelativeLayout rl_buyplan, rl_helpline,rl_contentbuyplan;
	public RelativeLayout rl_logolayout, rl_profile;
	Gson gson;
	Activity activity;
	Context context;
	TimerTask hourlyTask;
	ArrayList<model_language_list_data> alllanguage_arrayList = new ArrayList<>();
	model_language_list languagemodel;
	/**
	 * StartTimer reads these fields. It runs a 1000 ms countdown with 200 ms ticks and changes
	 * colours only on ticks with less than 600 ms left.
	 */
	String[] frameName = new String[]{"All", "English", "Hindi", "Gujarati"};
	String returnfrom = "";
	boolean blink = false;
	long totalTimeCountInMilliseconds, timeBlinkInMilliseconds;
	CountDownTimer blinkTimer;
	public ImageView iv_nav_home, iv_nav_ctgry, iv_nav_cstm, iv_nav_video, iv_nav_mypost, iv_nav_profile, iv_menuhome,iv_nav_political;
	Timer timer;
	/**
	 * Both onCreate and checkPermission check these by the fixed indices 0, 1 and 2, so reordering
	 * or adding entries means updating every check as well.
	 */
	String[] permissionsRequired = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
	 Manifest.permission.READ_EXTERNAL_STORAGE};
	/**
	 * Request code passed to requestPermissions. A permission result callback would match on this
	 * value.
	 */
	private static final int PERMISSION_CALLBACK_CONSTANT = 200;
	String check_fragmentname;
	/**
	 * Request code for the update flow. onActivityResult compares against it to recognise the
	 * update result.
	 */
	private static final int RC_APP_UPDATE = 282;
	private AppUpdateManager appUpdateManager;
	/**
	 * onCreate registers this listener and onStop unregisters it. When a flexible update reports
	 * DOWNLOADED, it shows the Snackbar whose action installs the update.
	 */
	private InstallStateUpdatedListener installStateUpdatedListener = new InstallStateUpdatedListener() {
		@Override
		public void onStateUpdate(InstallState state) {
			if (state.installStatus() == InstallStatus.DOWNLOADED) {
				showComplatedUpdate();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The splash path sets isFromSplash after applying the theme itself, so here the flag is
		// only reset. Any later launch, such as the Home relaunch, applies the theme. The call
		// runs before super.onCreate so the night mode is in place when the activity's delegate is
		// created.
		if (!Constance.isFromSplash) {
			setThemeMode(this);
		} else {
			Constance.isFromSplash = false;
		}
		super.onCreate(savedInstanceState);
		// FLAG_SECURE stops screenshots and screen recording of this window while
		// Constance.isScreenShortOff is true.
		if (Constance.isScreenShortOff) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
		}
		setContentView(R.layout.activity_home);
		activity = this;
		context = this;
		appUpdateManager = AppUpdateManagerFactory.create(this);
		sharedprefconfig = new SharedPrefrenceConfig(context);
		getuser = sharedprefconfig.getUser();

		SharedPrefrenceConfig.getPrefString(context, Constance.is_dark_mode, "system");

		// Every later step in onCreate dereferences the view fields, so bindView must run right
		// after setContentView and before them.
		bindView();

		// Both calls only enqueue requests. Their callbacks update the logo, plan row and ad
		// settings later, on the main thread, in whichever order the responses come back.
		getbusinessdetail();
		getSettings();

		// Asks Play for update info. Only when an update is available and the FLEXIBLE type is
		// allowed does it start the flow with RC_APP_UPDATE. The user's choice comes back through
		// onActivityResult, and download progress comes through installStateUpdatedListener.
		appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
			@Override
			public void onSuccess(AppUpdateInfo appUpdateInfo) {
				if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo
				 .isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
					try {
						appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, ActivityHome.this,
						 RC_APP_UPDATE);
					} catch (IntentSender.SendIntentException e) {
						e.printStackTrace();
					}
				}
			}
		});

		// The listener is registered only here, while onStop unregisters it. Install-state events
		// therefore reach it only until this activity first stops.
		appUpdateManager.registerListener(installStateUpdatedListener);

		tv_titletoolbar.setText(getResources().getString(R.string.app_name));

		// Logs only whether a token object exists, never the token value.
		Log.e("token", "token : " + (sharedprefconfig.getapitoken() != null ? "available" : "missing"));
		// The constructor stored this activity as the instance, so both lines hide the same
		// ll_next view.
		ActivityHome.getInstance().ll_next.setVisibility(View.GONE);
		ll_next.setVisibility(View.GONE);
		// The toolbar back arrow goes through the overridden onBackPressed, so fragment handling,
		// back-stack popping and the close-app dialog all apply.
		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});
		// Starts the blink loop. Each finish restarts it until onDestroy cancels the current
		// timer.
		StartTimer();
		sharedprefconfig = new SharedPrefrenceConfig(context);

		// Asks for permissions only when at least one of the three is missing. checkPermission
		// repeats the same test and then picks between the rationale dialog and a direct request.
		if ((ActivityCompat.checkSelfPermission(context, permissionsRequired[0]) != PackageManager.PERMISSION_GRANTED) || (
		 ActivityCompat.checkSelfPermission(context, permissionsRequired[1]) != PackageManager.PERMISSION_GRANTED) || (
		 ActivityCompat.checkSelfPermission(context, permissionsRequired[2]) != PackageManager.PERMISSION_GRANTED)) {

			checkPermission();

		}

		serachvisibility();

		// FragmentHome is always committed first. The returnfrom and check_fragmentname branches
		// below replace it afterwards in the same pass.
		loadFragment(new FragmentHome());

		// returnfrom keeps its initial "" when the extra is absent, so the equals check below
		// needs no null test.
		if (getIntent().hasExtra("returnfrom")) {
			returnfrom = getIntent().getStringExtra("returnfrom");
		}

		if (returnfrom.equals("fromerasebg")) {
			loadFragment(new AddBusinessDetail());

		}

		ll_bnav_political.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadFragment(new PoliticalFragment());
			}
		});


		ll_bnav_post.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tv_titletoolbar.setText("Post");
				loadFragment(new FragmentMyPost());
			}
		});

		ll_bnav_profile.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// loadFragment2 puts an entry on the back stack, so back from the profile pops to
				// the previous fragment instead of showing the close-app dialog.
				loadFragment2(new ProfileFragment());
			}
		});


		ll_bnav_video.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sharedprefconfig.getUser().getPlan_type();

				loadFragment(new FragmentVideos());
			}
		});


		ll_bnav_custom.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sharedprefconfig.getUser().getPlan_type();

				// Custom post opens a separate activity instead of a fragment in main_framelayout.
				Intent intent = new Intent(context, ActivityCustomPost.class);
				startActivity(intent);
			}
		});


		ll_bnav_category.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadFragment(new CategoryFragment());
			}
		});

		// Home starts a fresh ActivityHome instead of swapping a fragment. The new instance
		// rebuilds the screen, reloads FragmentHome and becomes the static instance.
		ll_bnav_home.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tv_titletoolbar.setText(getResources().getString(R.string.app_name));
				startActivity(new Intent(context, ActivityHome.class));
			}
		});

		// The language button starts hidden. Its listener is still attached below, so making the
		// view visible enables the dropdown.
		iv_language.setVisibility(View.GONE);

		iv_language.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Builds a new dropdown on every click. It shows Constance.selectedLanguagelist,
				// which getprofiledetails and getLanguageList fill, as a one-column grid anchored
				// under the clicked view.
				popupview_down = LayoutInflater.from(context).inflate(R.layout.category_dropdown_raw, null);
				popupWindowHelper = new PopupWindowHelper(popupview_down);
				popupWindowHelper.showAsDropDown(view, 0, 0);
				RecyclerView rv_cat_dd_raw = popupview_down.findViewById(R.id.rv_cat_dd_raw);
				rv_cat_dd_raw.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
				rv_cat_dd_raw.setHasFixedSize(true);
				AdapterCategoryList adapterCategoryList = new AdapterCategoryList(context, Constance.selectedLanguagelist,
				 "home");
				rv_cat_dd_raw.setAdapter(adapterCategoryList);
			}
		});
		Constance.childDataList.clear();

		// The interstitial is preloaded only for non-premium users with ads enabled. Both flags
		// still hold their earlier values here, because the settings and profile callbacks cannot
		// run before onCreate returns.
		if (!Constance.isPremium && Constance.show_ads) {
			loadInterstitialAd();
		} else {
			facbook_ad_banner.setVisibility(View.GONE);
		}

		tv_titletoolbar.setText(R.string.app_name);

		iv_userimg.setVisibility(View.GONE);

		// String.valueOf turns a missing extra into the text "null", so equals below is safe. The
		// drawer's My Post item restarts this activity with "fragment_mypost" to reach this
		// branch.
		check_fragmentname = String.valueOf(getIntent().getStringExtra("check_fragmentname"));

		if (check_fragmentname.equals("fragment_mypost")) {
			tv_titletoolbar.setText("My Post");
			// loadFragment2 places My Post over the home fragment with a back-stack entry, so back
			// returns to home.
			loadFragment2(new FragmentMyPost());
		}
		iv_menuhome.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

		// setOnClickListener makes the row clickable. showPlan runs later from network callbacks,
		// so its setClickable(false) for Premium plans takes effect after this line.
		rl_buyplan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				planpurchase_popup();
			}
		});

		// Tapping the business logo opens ActivityMyBusiness.
		iv_logoimage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(context, ActivityMyBusiness.class);
				startActivity(intent);
			}
		});

	}

	private void showComplatedUpdate() {
		// LENGTH_INDEFINITE keeps the bar on screen until the user taps Install. completeUpdate
		// then installs the downloaded update and restarts the app.
		Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), "New App is Ready !", Snackbar.LENGTH_INDEFINITE);
		snackbar.setAction("Install", new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				appUpdateManager.completeUpdate();
			}
		});
		snackbar.show();
	}


	/**
	 * Shows a spinner, requests the offer popup and, when result is "1" with at least one data
	 * item, builds a full-screen popup from the first item only. Any other response, and any
	 * failure, just dismisses the spinner.
	 */
	public void planpurchase_popup() {
		Api client = Base_Url.getClient().create(Api.class);
		final ProgressDialog dialog = new ProgressDialog(context);
		dialog.setMessage("Loading");
		dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

		dialog.show();
		Call<VideoHomeModel> call = client.offerpopup();

		call.enqueue(new Callback<VideoHomeModel>() {
			@Override
			public void onResponse(Call<VideoHomeModel> call, Response<VideoHomeModel> response) {

				// The spinner is dismissed on every path, several times on some. Calls after the
				// first have no further effect once the dialog is gone.
				if (response != null && response.body() != null) {
					if (response.body().getResult() != null && response.body().getResult().equals("1")) {

						if (response.body().getRecords() != null) {

							if (response.body().getRecords().getData() != null && response.body().getRecords().getData().size() != 0) {

								dialog.dismiss();
								LayoutInflater inflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
								View popupview = inflater.inflate(R.layout.popup_flash_popup, null);

								// MATCH_PARENT in both directions makes the popup cover the whole
								// window. It is anchored to the decor view at its centre.
								PopupWindow popupWindow = new PopupWindow(popupview, ViewGroup.LayoutParams.MATCH_PARENT,
								 ViewGroup.LayoutParams.MATCH_PARENT);

								popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

								ImageView iv_close = popupview.findViewById(R.id.iv_close);
								ImageView iv_image = popupview.findViewById(R.id.iv_image);
								ImageView iv_background_image = popupview.findViewById(R.id.iv_image1);
								LinearLayout ll_background = popupview.findViewById(R.id.ll_background);
								final TextView btn_political = popupview.findViewById(R.id.btn_political);
								final TextView btn_business = popupview.findViewById(R.id.btn_business);

								Glide.with(getApplicationContext()).load(response.body().getRecords().getData().get(0).getImage_url())
								 .into(iv_image);


								Glide.with(getApplicationContext()).load(response.body().getRecords().getData().get(0)
								 .getBackground_image_url()).into(iv_background_image);


								// The colour comes as three decimal strings, each meant for 0 to
								// 255. For example "255", "87" and "34" give Color.rgb(255, 87,
								// 34), used for both the background and the close-icon tint. A
								// non-numeric part makes Integer.parseInt throw
								// NumberFormatException in this callback. If any part is null, the
								// colours are left unset.
								String r = response.body().getRecords().getData().get(0).getR();
								String g = response.body().getRecords().getData().get(0).getG();
								String b = response.body().getRecords().getData().get(0).getB();

								if (r != null && g != null && b != null) {
									int r1 = Integer.parseInt(r);
									int g1 = Integer.parseInt(g);
									int b1 = Integer.parseInt(b);

									ll_background.setBackgroundColor(Color.rgb(r1, g1, b1));
									iv_close.setColorFilter(Color.rgb(r1, g1, b1));

								}

								final Animation connectingAnimation = AnimationUtils.loadAnimation(context, R.anim.zoom_in);

								iv_close.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View view) {
										btn_political.clearAnimation();
										btn_business.clearAnimation();
										connectingAnimation.cancel();
										connectingAnimation.reset();
										popupWindow.dismiss();
									}
								});

								// Both plan buttons clear the animations and dismiss the popup
								// before opening PremiumActivity. The "type" extra is "Political"
								// or "Business", depending on the button.
								btn_political.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View view) {
										btn_political.clearAnimation();
										btn_business.clearAnimation();
										connectingAnimation.cancel();
										connectingAnimation.reset();
										Intent intent = new Intent(context, PremiumActivity.class);
										intent.putExtra("type", "Political");
										popupWindow.dismiss();
										startActivity(intent);
									}
								});
								btn_business.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View view) {


										btn_political.clearAnimation();
										btn_business.clearAnimation();
										connectingAnimation.cancel();
										connectingAnimation.reset();
										Intent intent = new Intent(context, PremiumActivity.class);
										intent.putExtra("type", "Business");
										popupWindow.dismiss();
										startActivity(intent);

									}
								});

							}

							dialog.dismiss();

						} else {

							dialog.dismiss();
						}
					} else {
						dialog.dismiss();
					}
					dialog.dismiss();
				}
				dialog.dismiss();

			}

			@Override
			public void onFailure(Call<VideoHomeModel> call, Throwable t) {
				dialog.dismiss();
			}
		});

	}


	@Override
	protected void onResume() {
		super.onResume();
		Log.i(TAG, "Setting screen name: " + "Google Analytics Testing");

		// The profile reloads on every resume while checkLogin is true, so returning from purchase
		// or edit screens refreshes the plan, frames, companies and languages.
		if (SharedPrefrenceConfig.getPrefBoolean(context, "checkLogin", false)) {
			getprofiledetails();
		}
	}

	/**
	 * Looks up every view field from activity_home. It must run after setContentView, and any id
	 * missing from the layout leaves its field null.
	 */
	public void bindView() {

		ll_adview = findViewById(R.id.ll_adview);
		ivBack = findViewById(R.id.ivBack);
		facbook_ad_banner = findViewById(R.id.facbook_ad_banner);
		iv_menuhome = findViewById(R.id.iv_menuhome);
		iv_premium = findViewById(R.id.iv_premium);

		ll_search = findViewById(R.id.ll_search);
		et_search = findViewById(R.id.et_search);
		iv_search = findViewById(R.id.iv_search);
		iv_close = findViewById(R.id.iv_close);
		ll_bnav_political = findViewById(R.id.ll_bnav_political);
		tv_bnav_political = findViewById(R.id.tv_bnav_political);
		iv_userimg = findViewById(R.id.iv_userimg);
		tv_titletoolbar = findViewById(R.id.tv_titletoolbar);
		iv_language = findViewById(R.id.iv_language);
		ll_bnav_home = findViewById(R.id.ll_bnav_home);
		tv_bnav_home = findViewById(R.id.tv_bnav_home);
		ll_bnav_category = findViewById(R.id.ll_bnav_category);
		tv_bnav_cat = findViewById(R.id.tv_bnav_cat);
		ll_bnav_custom = findViewById(R.id.ll_bnav_custom);
		tv_bnav_custom = findViewById(R.id.tv_bnav_custom);
		ll_bnav_video = findViewById(R.id.ll_bnav_video);
		tv_bnav_video = findViewById(R.id.tv_bnav_video);
		ll_bnav_post = findViewById(R.id.ll_bnav_post);
		tv_bnav_post = findViewById(R.id.tv_bnav_post);
		ll_bnav_profile = findViewById(R.id.ll_bnav_profile);
		tv_bnav_profile = findViewById(R.id.tv_bnav_profile);
		ll_next = findViewById(R.id.ll_next);

		rl_profile = findViewById(R.id.rl_profile);
		llTabBar = findViewById(R.id.llTabBar);
		tv_businessname = findViewById(R.id.tv_businessname);
		iv_editbusiness = findViewById(R.id.iv_editbusiness);
		tv_businesscontact = findViewById(R.id.tv_businesscontact);

		iv_nav_home = findViewById(R.id.iv_nav_home);
		iv_nav_ctgry = findViewById(R.id.iv_nav_ctgry);
		iv_nav_cstm = findViewById(R.id.iv_nav_cstm);
		iv_nav_video = findViewById(R.id.iv_nav_video);
		iv_nav_mypost = findViewById(R.id.iv_nav_mypost);
		iv_nav_profile = findViewById(R.id.iv_nav_profile);
		iv_nav_political = findViewById(R.id.iv_nav_political);

		ll_buyplan = findViewById(R.id.ll_buyplan);
		ll_user_profile = findViewById(R.id.ll_user_profile);
		rl_logolayout = findViewById(R.id.rl_logolayout);
		rl_buyplan = findViewById(R.id.rl_buyplan);
		rl_helpline = findViewById(R.id.rl_helpline);
		tv_buyplan = findViewById(R.id.tv_buyplan);
		tv_helpline = findViewById(R.id.tv_helpline);
		tv_tutorial = findViewById(R.id.tv_tutorial);
		iv_logoimage = findViewById(R.id.iv_logoimage);
		rl_contentbuyplan = findViewById(R.id.rl_contentbuyplan);
	}

	/**
	 * replace without addToBackStack, so the previous fragment is dropped and back cannot return
	 * to it. Committing after the activity's state is saved throws IllegalStateException.
	 */
	public void loadFragment(Fragment fragment) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.main_framelayout, fragment);
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		transaction.commit();
	}

	public void loadFragment2(Fragment fragment) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// The tag is the fragment's simple class name, for example "ProfileFragment".
		// addToBackStack(null) lets onBackPressed pop this transaction and bring back the fragment
		// it replaced.
		transaction.replace(R.id.main_framelayout, fragment, fragment.getClass().getSimpleName()).addToBackStack(null);
		transaction.commit();
	}

	public void getUserImage() {

		// The userholder drawable shows both while loading and when the load fails, including when
		// the saved user has no image URL.
		RequestOptions options = new RequestOptions();
		options.placeholder(R.drawable.userholder);
		options.error(R.drawable.userholder);


		Glide.with(getApplicationContext()).load(sharedprefconfig.getUser().getImage_url()).apply(options).into(iv_userimg);

	}

	public void loadAdMobAd() {
		// Removing earlier views first means repeated calls, one per settings response, leave a
		// single banner in the container. The banner is added before loadAd so it has a parent
		// when the ad arrives.
		ll_adview.removeAllViews();
		AdView mAdView = new AdView(context);
		mAdView.setAdSize(AdSize.BANNER);
		// Reads the banner id that getSettings stores just before calling this method.
		mAdView.setAdUnitId(Constance.admob_banner_ads_id);
		AdRequest adRequest = new AdRequest.Builder().build();

		// Every override only calls super. The listener changes no behaviour and is the place to
		// add reactions to ad events.
		mAdView.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				super.onAdClosed();
			}

			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {
				super.onAdFailedToLoad(loadAdError);
			}

			@Override
			public void onAdOpened() {
				super.onAdOpened();
			}

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
			}

			@Override
			public void onAdClicked() {
				super.onAdClicked();
			}

			@Override
			public void onAdImpression() {
				super.onAdImpression();
			}
		});

		ll_adview.addView(mAdView);
		mAdView.loadAd(adRequest);
	}

	public void loadFacebookAd() {
		// Clears any banner view and shows the separate facbook_ad_banner layout. Nothing is
		// loaded into it here.
		ll_adview.removeAllViews();
		facbook_ad_banner.setVisibility(View.VISIBLE);
	}

	/**
	 * Dispatches on the clicked view's id. Each branch sets the title and navigates. For
	 * non-premium users with ads enabled it also shows an interstitial, and the home, profile,
	 * add-business, about and feedback branches additionally require
	 * Constance.AllowToOpenAdvertise.
	 */
	public void onClickHomeActivity(View view) {
		new SharedPrefrenceConfig(context).getUser();
		if (view.getId() == R.id.rl_nav_home) {
			tv_titletoolbar.setText(R.string.app_name);
			// The new ActivityHome is started first. The interstitial below is then shown from
			// this, the older, activity.
			startActivity(new Intent(context, ActivityHome.class));
			if (!Constance.isPremium && Constance.show_ads) {
				if (Constance.AllowToOpenAdvertise) {
					// Only the exact text "Ad Mob" selects interstitialAdMobAd. Any other adType
					// value goes to interstitialFacbookAd.
					if (Constance.adType.equals("Ad Mob")) {
						interstitialAdMobAd();
						Log.d("ADssss", "Ad Mob");
					} else {
						interstitialFacbookAd();
						Log.d("ADssss", "Facebook");
					}
				}
			}
		} else if (view.getId() == R.id.rl_nav_video) {
			// Unlike the home branch, the video branch does not check AllowToOpenAdvertise before
			// showing an ad. It then opens ActivityViewAllList with parentname "Video".
			tv_titletoolbar.setText("Video");
			if (!Constance.isPremium && Constance.show_ads) {
				if (Constance.adType.equals("Ad Mob")) {
					interstitialAdMobAd();
					Log.d("ADssss", "Ad Mob");
				} else {
					interstitialFacbookAd();
					Log.d("ADssss", "Facebook");
				}
			}

			Intent intent = new Intent(context, ActivityViewAllList.class);
			intent.putExtra("parentname", "Video");
			startActivity(intent);
		} else if (view.getId() == R.id.rl_nav_privacypolicy) {
			tv_titletoolbar.setText("Privacy Policy");
			loadFragment(new FragmentPolicy());
		} else if (view.getId() == R.id.rl_nav_myprofile) {
			tv_titletoolbar.setText(getResources().getString(R.string.app_name));
			if (!Constance.isPremium && Constance.show_ads) {
				if (Constance.AllowToOpenAdvertise) {
					if (Constance.adType.equals("Ad Mob")) {
						interstitialAdMobAd();
						Log.d("ADssss", "Ad Mob");
					} else {
						interstitialFacbookAd();
						Log.d("ADssss", "Facebook");
					}
				}
			}
			loadFragment2(new ProfileFragment());
		} else if (view.getId() == R.id.rl_nav_logout) {

			// Logged-in users get a confirmation dialog. Everyone else goes straight to sign-in
			// and this activity finishes.
			if (SharedPrefrenceConfig.getPrefBoolean(context, "checkLogin", false)) {
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setMessage("Are You Want To Logout ? ")
				 .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					 public void onClick(DialogInterface dialog, int id) {
						 // Clears the frame list, resets checkLogin and the stored token, and
						 // clears SharedPrefrenceConfig. finishAffinity then closes every activity
						 // in the task, so back cannot reach screens from the old session.
						 Constance.framelist.clear();
						 SharedPrefrenceConfig.savebooleanPreferance(context, "checkLogin", false);
						 SharedPrefrenceConfig.saveStringPreferance(context, Constance.CToken, "");
						 sharedprefconfig.logout();
						 sharedprefconfig.clear();
						 Intent intent = new Intent(context, ActivitySignIn.class);
						 startActivity(intent);
						 finishAffinity();
						 dialog.cancel();
					 }
				 }).setNegativeButton("No", new DialogInterface.OnClickListener() {
				 public void onClick(DialogInterface dialog, int id) {
					 dialog.cancel();
				 }
			 });


				AlertDialog dialog = builder.create();
				// getButton returns null until the dialog is shown, so the button colours are set
				// in the show listener.
				dialog.setOnShowListener(new DialogInterface.OnShowListener() {
					@Override
					public void onShow(DialogInterface dialogInterface) {
						dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
						 getResources().getColor(R.color.colorTheame_text));
						dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
						 getResources().getColor(R.color.colorTheame_text));
					}
				});
				dialog.show();
			} else {
				Intent intent = new Intent(context, ActivitySignIn.class);
				startActivity(intent);
				finish();
			}

		} else if (view.getId() == R.id.rl_nav_contactUs) {
			tv_titletoolbar.setText("Contact Us");
			loadFragment(new FragmentContactUs());
			if (!Constance.isPremium && Constance.show_ads) {
				if (Constance.adType.equals("Ad Mob")) {
					interstitialAdMobAd();
					Log.d("ADssss", "Ad Mob");
				} else {
					interstitialFacbookAd();
					Log.d("ADssss", "Facebook");
				}
			}
		} else if (view.getId() == R.id.rl_nav_mygallery) {
			tv_titletoolbar.setText("My Post");
			// My Post is reached by restarting this activity with the check_fragmentname extra,
			// which onCreate turns into a FragmentMyPost on the back stack.
			Intent intent = new Intent(context, ActivityHome.class);
			intent.putExtra("check_fragmentname", "fragment_mypost");
			startActivity(intent);
			if (!Constance.isPremium && Constance.show_ads) {
				if (Constance.adType.equals("Ad Mob")) {
					interstitialAdMobAd();
					Log.d("ADssss", "Ad Mob");
				} else {
					interstitialFacbookAd();
					Log.d("ADssss", "Facebook");
				}
			}
		} else if (view.getId() == R.id.rl_addbusiness) {
			tv_titletoolbar.setText("Add Business");

			if (!Constance.isPremium && Constance.show_ads) {
				if (Constance.AllowToOpenAdvertise) {
					if (Constance.adType.equals("Ad Mob")) {
						interstitialAdMobAd();
						Log.d("ADssss", "Ad Mob");
					} else {
						interstitialFacbookAd();
						Log.d("ADssss", "Facebook");
					}
				}
			}

			// Adding a business needs a login. Without one, a dialog offers sign-in, and the
			// interstitial above may already have shown in either case.
			if (SharedPrefrenceConfig.getPrefBoolean(context, "checkLogin", false)) {
				loadFragment(new FragmentAddBusiness());
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setMessage("you need an account to continue ... ")
				 .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					 public void onClick(DialogInterface dialog, int id) {
						 Intent intent = new Intent(context, ActivitySignIn.class);
						 startActivity(intent);
						 dialog.cancel();
					 }
				 }).setNegativeButton("No", new DialogInterface.OnClickListener() {
				 public void onClick(DialogInterface dialog, int id) {
					 dialog.cancel();
				 }
			 });
				AlertDialog dialog = builder.create();
				dialog.setOnShowListener(new DialogInterface.OnShowListener() {
					@Override
					public void onShow(DialogInterface dialogInterface) {
						dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
						 getResources().getColor(R.color.colorTheame_text));
						dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
						 getResources().getColor(R.color.colorTheame_text));
					}
				});
				dialog.show();
			}


		} else if (view.getId() == R.id.ll_shareapp) {

			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			// The shared text is Constance.shareapp_url followed directly by this app's package
			// name.
			sendIntent.putExtra(Intent.EXTRA_TEXT, Constance.shareapp_url + context.getPackageName());
			sendIntent.setType("text/plain");
			context.startActivity(sendIntent);

		} else if (view.getId() == R.id.ll_rateapp) {

			try {
				// The market scheme opens the store app. When no activity can handle it,
				// ActivityNotFoundException falls back to opening the Constance.rateapp address.
				Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
				startActivity(new Intent(Intent.ACTION_VIEW, uri));
			} catch (ActivityNotFoundException e) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constance.rateapp)));
			}

		} else if (view.getId() == R.id.ll_moreapp) {
			// Opens the more-apps address only when Constance.isConnected reports a connection and
			// Constance.isAvailable finds an activity for the intent. Otherwise it shows a toast.
			if (Constance.isConnected(context)) {
				String ss = Constance.moreAppurl + context.getPackageName();
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ss));
				if (ss != null && Constance.isAvailable(intent, context)) {
					startActivity(intent);
				} else {
					Toast.makeText(context, "There is no app available for this task", Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(context, "Please check your internet connection", Toast.LENGTH_SHORT).show();
			}

		} else if (view.getId() == R.id.rl_nav_aboutus) {
			tv_titletoolbar.setText("About Us");
			loadFragment(new FragmentAboutUs());

			if (!Constance.isPremium && Constance.show_ads) {
				if (Constance.AllowToOpenAdvertise) {
					if (Constance.adType.equals("Ad Mob")) {
						interstitialAdMobAd();
						Log.d("ADssss", "Ad Mob");
					} else {
						interstitialFacbookAd();
						Log.d("ADssss", "Facebook");
					}
				}
			}
		} else if (view.getId() == R.id.rl_nav_feedback) {
			tv_titletoolbar.setText("FeedBack");
			if (!Constance.isPremium && Constance.show_ads) {
				if (Constance.AllowToOpenAdvertise) {
					if (Constance.adType.equals("Ad Mob")) {
						interstitialAdMobAd();
						Log.d("ADssss", "Ad Mob");
					} else {
						interstitialFacbookAd();
						Log.d("ADssss", "Facebook");
					}
				}
			}
			// Feedback uses the same login gate as add business: logged-in users get
			// FeedbackFragment, the rest get the sign-in prompt.
			if (SharedPrefrenceConfig.getPrefBoolean(context, "checkLogin", false)) {
				loadFragment(new FeedbackFragment());
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setMessage("you need an account to continue ... ")
				 .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					 public void onClick(DialogInterface dialog, int id) {
						 Intent intent = new Intent(context, ActivitySignIn.class);
						 startActivity(intent);
						 dialog.cancel();
					 }
				 }).setNegativeButton("No", new DialogInterface.OnClickListener() {
				 public void onClick(DialogInterface dialog, int id) {
					 dialog.cancel();
				 }
			 });
				AlertDialog dialog = builder.create();
				dialog.setOnShowListener(new DialogInterface.OnShowListener() {
					@Override
					public void onShow(DialogInterface dialogInterface) {
						dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
						 getResources().getColor(R.color.colorTheame_text));
						dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
						 getResources().getColor(R.color.colorTheame_text));
					}
				});
				dialog.show();
			}
		}
	}

	public void loadInterstitialAd() {

		AdRequest adRequest = new AdRequest.Builder().build();

		// The ad unit id comes from the interstitial_full_screen string resource, not from the
		// admob_interstital_ads_id that getSettings stores. The load is asynchronous and its
		// result lands in mInterstitialAd.
		InterstitialAd.load(this, getString(R.string.interstitial_full_screen), adRequest,
		 new InterstitialAdLoadCallback() {
			 @Override
			 public void onAdLoaded(InterstitialAd interstitialAd) {
				 // The mInterstitialAd reference will be null until
				 // an ad is loaded.
				 mInterstitialAd = interstitialAd;
			 }

			 @Override
			 public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
				 mInterstitialAd = null;
			 }
		 });
	}

	public void interstitialAdMobAd() {
		if (!Constance.isPremium) {
			if (Constance.show_ads) {

				// Goes through getInstance(), the latest constructed ActivityHome. Nothing is
				// shown while no ad has loaded.
				if (getInstance().mInterstitialAd != null) {
					getInstance().mInterstitialAd.show(this);
				}
			}
		}
	}

	public void interstitialFacbookAd() {
		if (!Constance.isPremium) {
			Constance.show_ads.booleanValue();
		}
	}


	// Blinks the helpline, tutorial and buy-plan views, restarting itself each time it finishes.
	public void StartTimer() {
		// A 1000 ms countdown with 200 ms ticks reports roughly 800, 600, 400 and 200 ms left.
		// Only ticks under 600 ms, about 400 and 200, change colours, so each cycle alternates the
		// colours twice.
		totalTimeCountInMilliseconds = 1000;
		timeBlinkInMilliseconds = 600;
		blinkTimer = new CountDownTimer(totalTimeCountInMilliseconds, 200) {
			public void onTick(long leftTimeInMilliseconds) {
				if (leftTimeInMilliseconds < timeBlinkInMilliseconds) {

					// After onFinish sets blink true, the first qualifying tick paints the
					// theme-coloured helpline and buy-plan background. The next tick, with blink
					// now false, paints the swapped colours. On the very first cycle blink starts
					// false, so both ticks paint the swapped set.
					if (blink) {
						tv_helpline.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorTheame)));
						tv_tutorial.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
						tv_buyplan.setTextColor(getResources().getColor(R.color.colorBlack));
						tv_buyplan.getBackground().setColorFilter(getResources().getColor(R.color.colorTheame),
						 PorterDuff.Mode.SRC_ATOP);
					} else {
						tv_helpline.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorWhite)));
						tv_tutorial.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorTheame)));
						tv_buyplan.setTextColor(getResources().getColor(R.color.colorTheame));
						tv_buyplan.getBackground().setColorFilter(getResources().getColor(R.color.colorBlack),
						 PorterDuff.Mode.SRC_ATOP);
					}
					blink = false;
				}

			}

			public void onFinish() {
				// Set before the restart so the next cycle's first tick under 600 ms paints the
				// alternate colours.
				blink = true;
				// Each finish starts a new CountDownTimer, so the loop continues until onDestroy
				// cancels the current one.
				StartTimer();
			}
		}.start();
	}

	public void stopTask() {
		if (hourlyTask != null) {
			Log.d("TIMER", "timer canceled");
			hourlyTask.cancel();
		}
	}

	/**
	 * Acts only when at least one of the three permissions is missing. If the system asks for a
	 * rationale for any of them, a dialog explains; otherwise all three are requested at once with
	 * code 200.
	 */
	public void checkPermission() {
		if ((ActivityCompat.checkSelfPermission(context, permissionsRequired[0]) != PackageManager.PERMISSION_GRANTED) || (
		 ActivityCompat.checkSelfPermission(context, permissionsRequired[1])
		 != PackageManager.PERMISSION_GRANTED) || (ActivityCompat.checkSelfPermission(context, permissionsRequired[2])
		 != PackageManager.PERMISSION_GRANTED)) {
			if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[0]) || (
			 ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[1]))
			 || (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[2]))) {
				//Show Information about why you need the permission
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setTitle("Need Multiple Permissions");
				builder.setMessage("This app needs permissions.");
				builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
						// Grant requests all three permissions, including ones already held. The
						// system only prompts for those still missing.
						ActivityCompat.requestPermissions(activity, permissionsRequired, PERMISSION_CALLBACK_CONSTANT);
					}
				});
				builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
						// Cancel goes through this activity's onBackPressed, so it shows the
						// close-app dialog or pops the back stack; it does not close the screen
						// directly.
						activity.onBackPressed();
					}
				});
				builder.create();
				AlertDialog dialog = builder.create();
				dialog.setOnShowListener(new DialogInterface.OnShowListener() {
					@Override
					public void onShow(DialogInterface dialogInterface) {
						dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.getResources()
						 .getColor(R.color.colorTheame_text));
						dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(context.getResources()
						 .getColor(R.color.colorTheame_text));
					}
				});
				dialog.show();
			} else {
				//just request the permission
				ActivityCompat.requestPermissions(activity, permissionsRequired, PERMISSION_CALLBACK_CONSTANT);
			}

		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result other than RESULT_OK from the update flow, such as the user declining, shows
		// a "Cancel" toast.
		if (requestCode == RC_APP_UPDATE) {
			if (resultCode != RESULT_OK) {
				Toast.makeText(context, "Cancel", Toast.LENGTH_SHORT).show();
			}
		}
		Log.d("abc", "createquote");
		// Every result, including the update result above, is forwarded to the fragment singleton
		// named by Constance.checkFragment: "My_Profile", "Add_Business" or "CreateCustom". Any
		// other value forwards nothing.
		if (Constance.checkFragment.equals("My_Profile")) {
			FragmentMyProfile.getInstance().onActivityResult(requestCode, resultCode, data);
		} else if (Constance.checkFragment.equals("Add_Business")) {
			FragmentAddBusiness.getInstance().onActivityResult(requestCode, resultCode, data);
		} else if (Constance.checkFragment.equals("CreateCustom")) {
			CreateCustomImageFragment.getInstance().onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onBackPressed() {
		Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.main_framelayout);
		// A current fragment that implements IOnBackPressed and returns true gets the close-app
		// dialog. Otherwise, if the back stack has entries, one is popped, and with an empty stack
		// the same dialog appears. super.onBackPressed is never called, so the activity closes
		// only through the dialog's Yes.
		if (fragment instanceof IOnBackPressed && ((IOnBackPressed) fragment).onBackPressed()) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
			ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_both_black));
			SpannableStringBuilder ssBuilder = new SpannableStringBuilder("Close App");
			// The span runs from 0 to 9, the full length of "Close App". Changing the title means
			// changing the end index, and an end past the text length throws
			// IndexOutOfBoundsException.
			ssBuilder.setSpan(
			 foregroundColorSpan,
			 0,
			 9,
			 Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
			);
			builder.setTitle(ssBuilder);
			builder.setMessage("Are you sure you want to close this App?");
			builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					// finishAffinity finishes this activity and every activity below it in the
					// task, not only this screen.
					finishAffinity();
				}
			});
			builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			builder.create();
			AlertDialog dialog = builder.create();
			dialog.setOnShowListener(new DialogInterface.OnShowListener() {
				@Override
				public void onShow(DialogInterface dialogInterface) {
					dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.color_both_black));
					dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.color_both_black));
				}
			});
			dialog.show();
		} else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
			getSupportFragmentManager().popBackStack();
		} else {
			// An empty back stack with any current fragment ends here and shows the same close-app
			// dialog as the first branch.
			AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
			ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_both_black));
			SpannableStringBuilder ssBuilder = new SpannableStringBuilder("Close App");
			ssBuilder.setSpan(
			 foregroundColorSpan,
			 0,
			 9,
			 Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
			);
			builder.setTitle(ssBuilder);
			builder.setMessage("Are you sure you want to close this App?");
			builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					finishAffinity();
				}
			});
			builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			builder.create();
			AlertDialog dialog = builder.create();
			dialog.setOnShowListener(new DialogInterface.OnShowListener() {
				@Override
				public void onShow(DialogInterface dialogInterface) {
					dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.color_both_black));
					dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.color_both_black));
				}
			});
			dialog.show();
		}
	}

	/**
	 * Fetches business details with the saved API token. With result "1" and a company, it loads
	 * the company logo and applies showPlan. With a record but no company, it shows the default
	 * icon. Any other response, and any failure, leaves the views unchanged.
	 */
	public void getbusinessdetail() {

		Api client = Base_Url.getClient().create(Api.class);

		Call<ResponseLogin> call = client.getBusinessDetails(sharedprefconfig.getapitoken().getApi_token());
		call.enqueue(new Callback<ResponseLogin>() {
			@Override
			public void onResponse(Call<ResponseLogin> call, Response<ResponseLogin> response) {
				if (response != null && response.body() != null) {
					ResponseLogin models = response.body();
					if (models.getResult() != null && models.getResult().equals("1")) {
						if (models.getRecord() != null) {

							if (models.getRecord().getCompany() != null) {
								if (models.getRecord().getCompany().getLogo_url() != null) {

									// bnav_user shows while loading and on failure. The Glide load
									// is skipped entirely when the logo URL is null, keeping
									// whatever was shown before.
									RequestOptions options = new RequestOptions();
									options.placeholder(R.drawable.bnav_user);
									options.error(R.drawable.bnav_user);


									Glide.with(getApplicationContext()).load(models.getRecord().getCompany().getLogo_url()).apply(options).
									 into(iv_logoimage);
								}

								// showPlan runs for every company, with or without a logo.
								showPlan(response.body().getRecord().getCompany());

							} else {

								Glide.with(getApplicationContext()).load(R.drawable.bnav_user).into(iv_logoimage);
							}
						}
					}
				}
			}

			@Override
			public void onFailure(Call<ResponseLogin> call, Throwable t) {

			}
		});
	}

	/** The plan row: a Premium business shows its plan with the badge, any other the "Buy Plan" button. */
	void showPlan(CompanyRecord company) {
		// equalsIgnoreCase accepts "premium" or "PREMIUM" too, while a null plan type falls to the
		// Buy Plan branch. getprofiledetails sets Constance.isPremium with a case-sensitive
		// "Premium" match, so the two can differ for other casings.
		if (company.getPlan_type() != null && company.getPlan_type().equalsIgnoreCase("Premium")) {
			iv_premium.setVisibility(View.VISIBLE);
			// Making the row unclickable stops planpurchase_popup from opening for Premium
			// businesses. INVISIBLE, in the other branch, keeps the badge's space in the layout.
			rl_buyplan.setClickable(false);
			tv_buyplan.setText(company.getPlan_type());
		} else {
			iv_premium.setVisibility(View.INVISIBLE);
			rl_buyplan.setClickable(true);
			tv_buyplan.setText("Buy Plan");
		}
	}

	public void getprofiledetails() {
		Log.e("language", "Profile Api Call : ");
		// The shared language list is reset to just "All" before the request. If the token is null
		// or empty, no request is sent and the list stays that way.
		Constance.selectedLanguagelist.clear();
		Constance.selectedLanguagelist.add("All");

		Api client = Base_Url.getClient().create(Api.class);

		String token = sharedprefconfig.getapitoken().getApi_token();

		if (token != null && !token.equals("")) {
			Call<ResponseLogin> call = client.getProfileDetails(token);
			call.enqueue(new Callback<ResponseLogin>() {
				@Override
				public void onResponse(Call<ResponseLogin> call, Response<ResponseLogin> response) {
					if (response != null && response.body() != null) {
						ResponseLogin models = response.body();
						if (models.getResult() != null && models.getResult().equals("1")) {
							if (models.getRecord() != null) {
								// The reloaded record replaces the saved user before plantype is
								// read, so plantype reflects this response.
								sharedprefconfig.saveUser(models.getRecord());

								plantype = sharedprefconfig.getUser().getPlan_type();

								// Reads the language ids saved by the previous reload, before this
								// response's value is stored further down. For example, a stored
								// "3,7" sends two requests, with "3" and "7". An empty or missing
								// value sends one request with "" to fetch all languages.
								String user_languages = SharedPrefrenceConfig.getPrefString(context, "user_languages", "");
								if (user_languages != null && !user_languages.equals("")) {
									// split on a non-empty string always returns at least one
									// element. The null and length checks below therefore always
									// pass here.
									String[] languageids = user_languages.split(",");
									if (languageids != null && languageids.length > 0) {
										Log.e("language", "selected length : " + languageids.length);
										Constance.selectedLanguagelist.clear();
										Constance.selectedLanguagelist.add("All");
										for (int i = 0; i < languageids.length; i++) {
											Log.e("language", "selected id : " + languageids[i]);
											// Each id starts its own asynchronous request. Names
											// are appended as responses arrive, so their order in
											// selectedLanguagelist follows response order, not id
											// order.
											getLanguageList(languageids[i]);
										}
									}
								} else {
									getLanguageList("");
								}

								SharedPrefrenceConfig.saveStringPreferance(context, "user_languages", response.body().getRecord()
								 .getUser_languages());


								SharedPrefrenceConfig.saveStringPreferance(context, Constance.useremail, response.body()
								 .getRecord().getEmail());
								SharedPrefrenceConfig.saveStringPreferance(context, Constance.usermobile, response.body()
								 .getRecord().getContact());
								SharedPrefrenceConfig.saveStringPreferance(context, Constance.username, response.body()
								 .getRecord().getName());
								SharedPrefrenceConfig.saveStringPreferance(context, "referral_user", response.body()
								 .getReferral_user());
								SharedPrefrenceConfig.saveStringPreferance(context, "referral_premium_business",
								 response.body().getReferral_premium_business());
								SharedPrefrenceConfig.saveStringPreferance(context, "total_earning",
								 response.body().getTotal_earning());
								SharedPrefrenceConfig.saveStringPreferance(context, "pending_amount",
								 response.body().getPending_amount());

								// These amounts are overwritten only when non-empty, so an empty
								// value keeps whatever Constance held before.
								if (response.body().getJoining_amount() != null && !response.body().getJoining_amount()
								 .equals("")) {
									Constance.joining_amount = response.body().getJoining_amount();
								}
								if (response.body().getSubcribtion_amount() != null && !response.body().getSubcribtion_amount()
								 .equals("")) {
									Constance.subcribtion_amount = response.body().getSubcribtion_amount();
								}

								// A null referral code is stored as "", so readers of
								// referral_code get text rather than null.
								if (response.body().getRecord().getReferral_code() != null) {
									SharedPrefrenceConfig.saveStringPreferance(context, "referral_code", response.body()
									 .getRecord().getReferral_code());
								} else {
									SharedPrefrenceConfig.saveStringPreferance(context, "referral_code", "");
								}

								// The plan row follows the profile reloaded on each resume, so that a plan
								// bought meanwhile shows.
								if (response.body().getRecord().getCompany() != null) {
									showPlan(response.body().getRecord().getCompany());
								}

								// isPremium changes only when the company's plan type is non-null
								// and non-empty. Exactly "Premium" sets true, and any other text,
								// such as "Basic", sets false. A missing company, or a null or
								// empty plan, keeps the previous value.
								if (response.body().getRecord().getCompany() != null && response.body().getRecord().getCompany()
								 .getPlan_type() != null) {
									if (!response.body().getRecord().getCompany().getPlan_type().equals("")) {
										if (response.body().getRecord().getCompany().getPlan_type().equals("Premium")) {
											Constance.isPremium = true;
										} else {
											Constance.isPremium = false;
										}
									}
								}

								// All four frame lists are rebuilt from user_frames. "Business"
								// entries go to Constance.framelist and Constant.framelist_user,
								// and "Political" entries go to the two political lists. The
								// Constant lists store UserFrame(id, image URL). Entries of any
								// other type are dropped, and a null or empty user_frames clears
								// all four lists.
								if (response.body().getRecord().getUser_frames() != null && response.body().getRecord()
								 .getUser_frames().size() > 0) {
									Constance.framelist.clear();
									Constance.politicalframelist.clear();
									Constant.framelist_user.clear();
									Constant.politicalframelist_user.clear();
									for (int i = 0; i < response.body().getRecord().getUser_frames().size(); i++) {
										if (response.body().getRecord().getUser_frames().get(i).getFrame_type()
										 .equals("Business")) {
											Constance.framelist.add(response.body().getRecord().getUser_frames().get(i));
											Constant.framelist_user.add(new UserFrame(response.body().getRecord().getUser_frames()
											 .get(i).getId(),
											 response.body().getRecord().getUser_frames().get(i).getImage_url()));
										}else  if (response.body().getRecord().getUser_frames().get(i).getFrame_type()
										 .equals("Political")) {
											Constance.politicalframelist.add(response.body().getRecord().getUser_frames().get(i));
											Constant.politicalframelist_user.add(new UserFrame(response.body().getRecord().getUser_frames()
											 .get(i).getId(),
											 response.body().getRecord().getUser_frames().get(i).getImage_url()));
										}

									}
								} else {
									Constance.framelist.clear();
									Constance.politicalframelist.clear();
									Constant.framelist_user.clear();
									Constant.politicalframelist_user.clear();
								}

								// A null multiple_company clears the company lists and opens
								// ActivityAddBusiness with comefrom "newuserbusiness". An empty
								// list only clears them.
								if (response.body().getRecord().getMultiple_company() != null) {

									if (response.body().getRecord().getMultiple_company() != null && response.body().getRecord()
									 .getMultiple_company().size() > 0) {
										String default_company_id = response.body().getRecord().getDefault_company_id();

										arraylist_compny.clear();
										arraylist_political.clear();
										Constance.compny_list.clear();
										Constance.political_List.clear();

										// Sorts each company by user_type. Only the exact text
										// "Business" goes to arraylist_compny; null or any other
										// value goes to arraylist_political.
										for (int i = 0; i < response.body().getRecord().getMultiple_company().size(); i++) {
											if (response.body().getRecord().getMultiple_company().get(i).getUser_type() != null
											 && response.body().getRecord().getMultiple_company().get(i).getUser_type()
											 .equals("Business")) {
												arraylist_compny.add(response.body().getRecord().getMultiple_company().get(i));

											} else {
												arraylist_political.add(response.body().getRecord().getMultiple_company().get(i));

											}
										}
										// isPremium_political changes only when default_political
										// exists and its plan type is non-null and non-empty.
										// "Premium" sets true and anything else false. "".equals
										// is written first so a null plan type does not throw.
										if (response.body().getRecord().getDefault_political() != null) {
											if (!"".equals(response.body().getRecord().getDefault_political().getPlan_type())) {
												if (response.body().getRecord().getDefault_political().getPlan_type()
												 != null) {
													if (response.body().getRecord().getDefault_political().getPlan_type()
													 .equals("Premium")) {
														Constance.isPremium_political = true;
													} else {
														Constance.isPremium_political = false;

													}
												}
											}
										}

										// The Constance lists receive the same company objects as
										// the static lists of this class. Changing an object
										// through either list is visible through both.
										Constance.compny_list.addAll(arraylist_compny);
										Constance.political_List.addAll(arraylist_political);

										if (Constance.compny_list != null && Constance.compny_list.size() > 0) {

											// With a default company id, default_business becomes
											// the record's company, whose id is saved as
											// selected_company. When default_business is still
											// null afterwards, the first business entry is used,
											// as below.
											if (default_company_id != null) {

												Constance.default_business = response.body().getRecord().getCompany();
												if (response.body().getRecord().getCompany() != null) {
													SharedPrefrenceConfig.saveStringPreferance(context, "selected_company",
													 response.body().getRecord().getCompany().getId());
												}

											} else {
												if (arraylist_compny != null) {
													for (int i = 0; i < arraylist_compny.size(); i++) {
														if (arraylist_compny.get(i).getId().equals(default_company_id)) {
															Constance.default_business = arraylist_compny.get(i);
														}
													}
												}
											}

											if (Constance.default_business == null) {
												Constance.default_business = arraylist_compny.get(0);

											}
										}

										// political_id starts as "" and is replaced only by a
										// non-empty default id. selected_political is saved only
										// when default_political is non-null, and it can be saved
										// as "".
										String political_id = "";
										if (response.body().getRecord().getDefault_political_id() != null && !response.body()
										 .getRecord().getDefault_political_id().equals("")) {
											political_id = response.body().getRecord().getDefault_political_id();
										}
										if (Constance.political_List != null && Constance.political_List.size() > 0) {
											if (political_id != null) {
												Constance.default_political = response.body().getRecord().getDefault_political();
												if (response.body().getRecord().getDefault_political() != null) {
													SharedPrefrenceConfig.saveStringPreferance(context, "selected_political",
													 political_id);
												}

											} else {
												if (arraylist_political != null) {
													for (int i = 0; i < arraylist_political.size(); i++) {
														if (arraylist_political.get(i).getId().equals(default_company_id)) {
															Constance.default_political = arraylist_political.get(i);
														}
													}
												}
											}

											// Falls back to the first political entry whenever no
											// default political record was set.
											if (Constance.default_political == null) {
												Constance.default_political = arraylist_political.get(0);
											}
											// The logo URL is reset to "" first, so a previous
											// selection's logo does not carry over when the new
											// default has none.
											Constance.selctedpolitical_logourl = "";
											if (Constance.default_political != null) {
												if (Constance.default_political.getLogo_url() != null
												 && !Constance.default_political.getLogo_url().equals("")) {

													Constance.selctedpolitical_logourl = Constance.default_political.getLogo_url();

												}
											}

										}else{
											Constance.political_List.clear();
										}


										// The toolbar logo follows the chosen default business,
										// with bnav_user as a placeholder. Without a business or
										// logo URL, the default icon shows.
										if (Constance.default_business != null
										 && Constance.default_business.getLogo_url() != null) {
											Glide.with(getApplicationContext()).load(Constance.default_business.getLogo_url())
											 .placeholder(R.drawable.bnav_user).into(iv_logoimage);
										} else {
											Glide.with(getApplicationContext()).load(R.drawable.bnav_user).into(iv_logoimage);
										}

									} else {
										Constance.compny_list.clear();
										Constance.political_List.clear();
										arraylist_compny.clear();
										arraylist_political.clear();
									}
								} else {
									Constance.compny_list.clear();
									Constance.political_List.clear();
									arraylist_compny.clear();
									arraylist_political.clear();
									Intent intent = new Intent(context, ActivityAddBusiness.class);
									intent.putExtra("comefrom", "newuserbusiness");
									startActivity(intent);
								}

							}
						} else if (response.body().getResult().equals("0")) {

							// A "0" result with is_expired "1" shows a dialog with the server's
							// message that cannot be cancelled. Ok logs out, clears preferences,
							// opens sign-in and finishes the task. "Buy premium plan" logs out and
							// clears preferences but stays on this screen.
							if (response.body().getIs_expired() != null) {
								if (response.body().getIs_expired().equals("1")) {

									new AlertDialog.Builder(context).setCancelable(false).setMessage(response.body().getMessage())

									 .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
										 public void onClick(DialogInterface dialog, int whichButton) {
											 sharedprefconfig = new SharedPrefrenceConfig(context);
											 sharedprefconfig.logout();
											 sharedprefconfig.clear();
											 SharedPrefrenceConfig.getPrefBoolean(context, "checkLogin", false);
											 Intent intent = new Intent(context, ActivitySignIn.class);
											 startActivity(intent);
											 finishAffinity();
										 }
									 }).setNegativeButton("Buy premium plan", new DialogInterface.OnClickListener() {
										 public void onClick(DialogInterface dialog, int whichButton) {
											 sharedprefconfig = new SharedPrefrenceConfig(context);
											 sharedprefconfig.logout();
											 sharedprefconfig.clear();

										 }
									 }).show();
								}
							}
						}
					}
				}

				@Override
				public void onFailure(Call<ResponseLogin> call, Throwable t) {

				}
			});

		}
	}

	/**
	 * Loads app settings. The ad block sets Constance.show_ads and stores the open, banner and
	 * interstitial ad ids. The payment block's key fields go to preferences, and the purchase
	 * popup model goes to both static holders. A failed request leaves all earlier values in
	 * place.
	 */
	public void getSettings() {
		Api client = Base_Url.getClient().create(Api.class);

		Call<Response_setting> call = client.getsettings();
		call.enqueue(new Callback<Response_setting>() {
			@Override
			public void onResponse(Call<Response_setting> call, Response<Response_setting> response) {
				if (response != null && response.body() != null) {
					Response_setting models = response.body();
					if (models.getResult() != null && models.getResult().equals("1")) {
						if (models.getRecords() != null) {
							if (models.getRecords().getAdmob() != null) {
								// "Active" in any letter case turns ads on and is saved. Any other
								// value, or null, turns them off and is not saved, so the stored
								// ads_enable keeps its old value.
								if (models.getRecords().getAdmob().getAds_enable() != null && models.getRecords().getAdmob()
								 .getAds_enable().equalsIgnoreCase("Active")) {
									SharedPrefrenceConfig.saveStringPreferance(context, "ads_enable", models.getRecords()
									 .getAdmob().getAds_enable());
									Constance.show_ads = true;
								} else {
									Constance.show_ads = false;
								}

								if (models.getRecords().getAdmob().getAdmob_open_id() != null) {
									SharedPrefrenceConfig.saveStringPreferance(context, "admob_open", models.getRecords()
									 .getAdmob().getAdmob_open_id());
									Constance.admob_open_id = models.getRecords().getAdmob().getAdmob_open_id();
								}
								if (models.getRecords().getAdmob().getAdmob_banner_ads_id() != null) {
									SharedPrefrenceConfig.saveStringPreferance(context, "admob_banner_ads", models.getRecords()
									 .getAdmob().getAdmob_banner_ads_id());
									Constance.admob_banner_ads_id = models.getRecords().getAdmob().getAdmob_banner_ads_id();

									// The banner loads here, after admob_banner_ads_id is
									// assigned, because loadAdMobAd reads that field. It loads
									// only for non-premium users when adType is exactly "Ad Mob".
									if (Constance.show_ads && !Constance.isPremium) {
										if (Constance.show_ads && Constance.adType.equals("Ad Mob")) {
											loadAdMobAd();
										}
									}

								}
								if (models.getRecords().getAdmob().getAdmob_interstital_ads_id() != null) {
									SharedPrefrenceConfig.saveStringPreferance(context, "admob_interstital_ads",
									 models.getRecords().getAdmob().getAdmob_interstital_ads_id());
									Constance.admob_interstital_ads_id = models.getRecords().getAdmob().getAdmob_interstital_ads_id();
								}
							}
							if (models.getRecords().getRozarpay() != null) {
								if (models.getRecords().getRozarpay().getKey_id() != null) {
									SharedPrefrenceConfig.saveStringPreferance(context, "key_Id", models.getRecords()
									 .getRozarpay().getKey_id());
								}
								if (models.getRecords().getRozarpay().getSecret_key_id() != null) {
									SharedPrefrenceConfig.saveStringPreferance(context, "key_Secrate",
									 models.getRecords().getRozarpay().getSecret_key_id());
								}
							}
							if (models.getRecords().getPurchasepopup() != null) {
								Constance.model_setting_popup = models.getRecords().getPurchasepopup();
								// Both holders point to the same popup model object.
								Constant.model_setting_popup = Constance.model_setting_popup;
							}
						}
					}
				}
			}

			@Override
			public void onFailure(Call<Response_setting> call, Throwable t) {

			}
		});
	}

	public void serachvisibility() {
		// Hides the search row, its search icon and its close icon together.
		ll_search.setVisibility(View.GONE);
		iv_search.setVisibility(View.GONE);
		iv_close.setVisibility(View.GONE);
	}

	/**
	 * Fetches language data for one id, or for all languages when the id is "".
	 * alllanguage_arrayList and languagemodel are shared by every call, so after the loop in
	 * getprofiledetails they hold the data of whichever response came back last.
	 */
	private void getLanguageList(String languageId) {
		alllanguage_arrayList.clear();
		String token = sharedprefconfig.getapitoken().getApi_token();
		Log.d("token", "token : " + (token != null && !token.equals("") ? "available" : "missing"));
		final ProgressDialog dialog = new ProgressDialog(context);
		dialog.setMessage("Loading");
		dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		Api apiclient = Base_Url.getClient().create(Api.class);

		Call<Response_language_list> call = apiclient.singlelanguage(token, languageId);
		call.enqueue(new Callback<Response_language_list>() {
			@Override
			public void onResponse(Call<Response_language_list> call, Response<Response_language_list> response) {
				if (response != null && response.body() != null) {
					if (response.body().getResult() != null && response.body().getResult().equals("1")) {
						{
							languagemodel = response.body().getRecords();


							if (response.body().getRecords().getData() != null && response.body().getRecords().getData()
							 .size() > 0) {
								alllanguage_arrayList.clear();
								alllanguage_arrayList.addAll(response.body().getRecords().getData());
								// With an id, only the first returned name is added, and only if
								// not already present. With "", every returned name is added
								// without a duplicate check. For example, responses naming English
								// and Hindi give ["All", "English", "Hindi"].
								if (!languageId.equals("")) {
									if (!Constance.selectedLanguagelist.contains(response.body().getRecords().getData().get(0)
									 .getName())) {
										Constance.selectedLanguagelist.add(response.body().getRecords().getData().get(0)
										 .getName());
									}
								} else {
									for (int j = 0; j < alllanguage_arrayList.size(); j++) {
										Constance.selectedLanguagelist.add(response.body().getRecords().getData().get(j).getName());
									}
								}
								dialog.dismiss();
							}
							dialog.dismiss();
						}

					}
					dialog.dismiss();
				}
				dialog.dismiss();
			}

			@Override
			public void onFailure(Call<Response_language_list> call, Throwable t) {
				dialog.dismiss();
			}
		});

	}

	@Override
	protected void onStop() {
		// The null check covers a stop before onCreate has created the manager. Unregistering
		// pairs with the registration in onCreate.
		if (appUpdateManager != null) {
			appUpdateManager.unregisterListener(installStateUpdatedListener);
		}
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// cancel stops the current countdown. onFinish is not called after cancel, so StartTimer
		// does not restart, and no later tick touches the views of a destroyed activity.
		if (blinkTimer != null) {
			blinkTimer.cancel();
		}
		super.onDestroy();
	}

	/**
	 * Each stored value maps to a fixed AppCompat night mode as written below: "dark" is night,
	 * "light" is day and "system" follows the current configuration. A missing preference reads as
	 * "" and takes the last branch. Any other value leaves the current default night mode unchanged.
	 * The splash screen applies it the same way.
	 */
	public static void setThemeMode(Context context) {
		// Unlike the read in onCreate, which defaults to "system", a missing preference here
		// defaults to "".
		String default_mode = SharedPrefrenceConfig.getPrefString(context, Constance.is_dark_mode, "");
		if (default_mode.equals("light")) {
			AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
		} else if (default_mode.equals("dark")) {
			AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
		} else if (default_mode.equals("system")) {
			// "system" is resolved once into a fixed YES or NO using ThemeUtils.isDarkTheme. A
			// later change of the device theme is not followed until this method runs again.
			if (ThemeUtils.isDarkTheme(context.getApplicationContext())) {
				AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
			} else {
				AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
			}
		} else if (default_mode.equals("")) {
			AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
		}
	}

}
