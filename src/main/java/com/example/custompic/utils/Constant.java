package com.example.custompic.utils;

import android.graphics.Bitmap;

import com.elrira.elrira.ModelRetrofit.CompanyRecord;
import com.elrira.elrira.ModelRetrofit.VideoHomeData;
import com.elrira.elrira.ModelRetrofit.model_setting_popup;
import com.example.custompic.items.UserFrame;

import java.util.ArrayList;
import java.util.List;

/** The editor's shared state, from opening a template to saving and sharing the image. */
public class Constant {
    public static boolean isScreenShortOff = false;

    /** Shown with the saved image and sent with every share. */
    public static String caption;
    public static String hashtag;

    public static CompanyRecord selectedBusiness;
    public static CompanyRecord selectedPolitical;
    public static VideoHomeData mainEditableFile;

    /** Only a Premium business's plan takes the watermark off. */
    public static boolean isWatermark = true;
    /** "Premium" unlocks copying the caption on the save screen. */
    public static String is_def_premium = "";
    /** The company the premium screen is opened for. */
    public static String def_company_id = "";
    public static model_setting_popup model_setting_popup;
    public static String mobileNo = "";
    public static String emailId = "";

    /** The finished image, and the temporary file written for it ("" while there is none). */
    public static Bitmap bitmap;
    public static String savedImagePath = "";

    /** The user's own frames, filled by the app at start-up. */
    public static List<UserFrame> framelist_user = new ArrayList<>();
    public static List<UserFrame> politicalframelist_user = new ArrayList<>();
}
