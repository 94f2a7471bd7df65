package com.elrira.elrira.Utills;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.elrira.elrira.Model.ModelFramesDetails;
import com.elrira.elrira.ModelRetrofit.CategoriesData;
import com.elrira.elrira.ModelRetrofit.CompanyRecord;
import com.elrira.elrira.ModelRetrofit.VideoHomeData;
import com.elrira.elrira.ModelRetrofit.model_home_data;
import com.elrira.elrira.ModelRetrofit.model_home_data_homepage_images;
import com.elrira.elrira.ModelRetrofit.model_home_data_homepage_videos;
import com.elrira.elrira.ModelRetrofit.model_setting_popup;

import java.util.ArrayList;

/**
 * State that the screens share while the app runs, the preference keys they use, and the links
 * the drawer opens. Everything is static, so it lasts for the process and starts again with it.
 */
public class Constance {

    // Preference keys (SharedPrefrenceConfig).
    public static String CToken = "CToken";
    public static String language = "language";
    public static String slang = "slang";
    public static String is_dark_mode = "is_dark_mode";
    public static String Status = "Status";
    public static String useremail = "useremail";
    public static String usermobile = "usermobile";
    public static String username = "username";

    // Links the drawer opens; share and more-apps add the package name.
    public static String shareapp_url = "https://www.app.example/store/details?id=";
    public static String rateapp = "https://www.app.example/store/details?id=com.elrira.elrira";
    public static String moreAppurl = "https://www.app.example/store/developer?id=";

    // Folders under Pictures: one for the erased backgrounds, one for saved logos.
    public static String FolderName = "Elrira";
    public static String FolderNameSave = "Elrira";

    public static boolean isFromSplash = false;
    public static boolean isFirstTimeOpen = true;
    public static boolean isScreenShortOff = true;
    public static boolean AllowToOpenAdvertise = false;
    public static String checkFragment = "";

    // Plan and ads: isPremium is set from the default company's plan_type, show_ads from settings.
    public static boolean isPremium = false;
    public static boolean isPremium_political = false;
    public static Boolean show_ads = false;
    public static String adType = "Ad Mob";
    public static String admob_open_id = "";
    public static String admob_banner_ads_id = "";
    public static String admob_interstital_ads_id = "";
    public static model_setting_popup model_setting_popup;
    public static String joining_amount = "";
    public static String subcribtion_amount = "";

    // Contact details, from setting/contactus or the home reply.
    public static String mobileNo = "";
    public static String emailId = "";
    public static String facebook_link = "";
    public static String instagram_link = "";
    public static String whatsapp_link = "";
    public static String twitter_link = "";
    public static String linkedin_link = "";
    public static String youtube_link = "";
    public static String website_link = "";

    // The user's companies, parties and frames, from the profile.
    public static ArrayList<CompanyRecord> compny_list = new ArrayList<>();
    public static ArrayList<CompanyRecord> political_List = new ArrayList<>();
    public static CompanyRecord default_business;
    public static CompanyRecord default_political;
    public static ArrayList<ModelFramesDetails> framelist = new ArrayList<>();
    public static ArrayList<ModelFramesDetails> politicalframelist = new ArrayList<>();
    public static ArrayList<String> selectedLanguagelist = new ArrayList<>();
    public static String selctedbusiness_cateid = "";
    public static String selctedpolitical_cateid = "";
    public static String selctedpolitical_logourl = "";

    // Business and political forms: the record being edited and what the background eraser made.
    public static String businessmodel = "";
    public static CompanyRecord businessmodelRecord;
    public static String politicalmodel = "";
    public static boolean isnewbusiness = false;
    public static boolean isbusinessedit = false;
    public static boolean isnewpolitical = false;
    public static boolean ispoliticaledit = false;
    public static boolean isbusinesslogo = false;
    public static boolean ispartylogo = false;
    public static boolean ispartywatermark = false;
    public static boolean isleftimage = false;
    public static boolean isrightimage = false;
    public static String removeBGlogourl = "";
    public static String removeBGwatermarkurl = "";
    public static String removeBGPartylogourl = "";
    public static String removeBGPartyWatermarkurl = "";
    public static String removeBGlefturl = "";
    public static String removeBGrighturl = "";
    public static String Pathremovebg = "";
    public static String selected_businessid = "";
    public static String selected_businessname = "";
    public static String selected_business_imagurl = "";

    // The template list being browsed and the template picked from it.
    public static ArrayList<model_home_data> childDataList = new ArrayList<>();
    public static ArrayList<model_home_data_homepage_images> homeDataList = new ArrayList<>();
    public static ArrayList<model_home_data_homepage_images> homeDataListEditable = new ArrayList<>();
    public static ArrayList<model_home_data_homepage_videos> homeDataList_video = new ArrayList<>();
    public static VideoHomeData mainEditedFile;
    public static model_home_data_homepage_images mainEditedFileHome;
    public static CategoriesData mainEditedFileFestival;
    public static String ComeFrom = "";
    public static String FromSinglecatActivity = "";
    public static String img_type = "";
    public static String activityName = "";
    public static String hashtag_list = "";
    public static String caption = "";

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Whether some installed activity can handle the intent. */
    public static boolean isAvailable(Intent intent, Context context) {
        return !context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }
}
