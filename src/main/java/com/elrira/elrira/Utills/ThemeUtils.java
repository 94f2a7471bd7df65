package com.elrira.elrira.Utills;

import android.content.Context;
import android.content.res.Configuration;

public class ThemeUtils {

    /** Whether the context's current configuration is in night mode. */
    public static boolean isDarkTheme(Context context) {
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }
}
