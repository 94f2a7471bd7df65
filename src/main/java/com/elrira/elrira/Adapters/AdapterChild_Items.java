package com.elrira.elrira.Adapters;

import android.content.Context;

import com.elrira.elrira.ModelRetrofit.VideoHomeData;

import java.util.ArrayList;

/**
 * The child items of a home category: its templates as tiles, an editable one opening in the
 * template editor and any other in the post screen. The home tab names it beside its other row
 * adapters; it is the template tiles' adapter under that name.
 */
public class AdapterChild_Items extends BusinessSelectedCatAdepter {

    public AdapterChild_Items(Context context, int resource, ArrayList<VideoHomeData> templates) {
        super(context, resource, templates);
    }
}
