package com.elrira.elrira.Utills;

import android.content.Context;
import android.content.SharedPreferences;

import com.elrira.elrira.ModelRetrofit.RecordRegister;
import com.elrira.elrira.ModelRetrofit.ResponseLogin;
import com.google.gson.Gson;

/**
 * The app's preferences, one file for all of them. The signed-in user's record is kept as JSON
 * under "user"; the api token is the one sign-in stores under Constance.CToken.
 */
public class SharedPrefrenceConfig {

    private static final String PREF_NAME = "elrira_pref";
    private static final String KEY_USER = "user";

    private final Context context;

    public SharedPrefrenceConfig(Context context) {
        this.context = context;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static String getPrefString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static boolean getPrefBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void saveStringPreferance(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void savebooleanPreferance(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /** The stored api token wrapped in a ResponseLogin; never null, the token is "" when signed out. */
    public ResponseLogin getapitoken() {
        return new ResponseLogin(getPrefString(context, Constance.CToken, ""));
    }

    public void saveUser(RecordRegister user) {
        prefs(context).edit().putString(KEY_USER, new Gson().toJson(user)).apply();
    }

    /** The saved user, or an empty record when none is saved. */
    public RecordRegister getUser() {
        RecordRegister user = new Gson().fromJson(getPrefString(context, KEY_USER, ""), RecordRegister.class);
        return user != null ? user : new RecordRegister();
    }

    /** What sign-in stored: the token with the saved user as its record. */
    public ResponseLogin getdata() {
        ResponseLogin data = getapitoken();
        data.setRecord(getUser());
        return data;
    }

    /** Forgets the signed-in user: token, user record and the login flag. */
    public void logout() {
        prefs(context).edit().remove(Constance.CToken).remove(KEY_USER).remove("checkLogin").apply();
    }

    /** Empties every preference. */
    public void clear() {
        prefs(context).edit().clear().apply();
    }
}
