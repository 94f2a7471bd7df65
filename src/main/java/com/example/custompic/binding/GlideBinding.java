package com.example.custompic.binding;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Static binding adapters that the editor's binding (ActivityPosterBindingImpl) applies to its
 * labels, chips, checkboxes and search field.
 */
public class GlideBinding {

    /** style is "bold" or "normal"; the view keeps its font family. */
    public static void setFont(TextView view, String style) {
        int typefaceStyle = "bold".equals(style) ? Typeface.BOLD : Typeface.NORMAL;
        view.setTypeface(Typeface.create(view.getTypeface(), typefaceStyle));
    }

    /** sizeName is one of the type scale's sizes, smallest to largest: font_body_xs_size, font_body_s_size, font_body_size. */
    public static void setTextSize(TextView view, String sizeName) {
        float sp;
        switch (sizeName) {
            case "font_body_xs_size":
                sp = 12;
                break;
            case "font_body_s_size":
                sp = 14;
                break;
            case "font_body_size":
                sp = 16;
                break;
            default:
                return;
        }
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }
}
