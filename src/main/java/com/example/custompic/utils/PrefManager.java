package com.example.custompic.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The editor's own settings, such as DIGITAL_ENABLE and DIGITAL_END_URL (the template-font host). */
public class PrefManager {
    private static final String PREF_NAME = "custompic_pref";
    private final SharedPreferences pref;

    public PrefManager(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /** An unset key reads as "", so callers can compare the value without a null check. */
    public String getString(String key) {
        return pref.getString(key, "");
    }
}
