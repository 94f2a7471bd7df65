package com.elrira.elrira.Adapters;

import android.content.Context;

import com.elrira.elrira.ModelRetrofit.VideoHomeData;

import java.util.ArrayList;

/**
 * Templates of the selected political category: a tap opens an editable one in the template editor
 * and any other one in the post creator, as for a business's templates.
 */
public class PoliticalSelectedCatAdepter extends BusinessSelectedCatAdepter {

    public PoliticalSelectedCatAdepter(Context context, int resource, ArrayList<VideoHomeData> templates) {
        super(context, resource, templates);
    }
}
