package com.elrira.elrira.Adapters;

import android.content.Context;

import com.elrira.elrira.ModelRetrofit.VideoHomeData;

import java.util.ArrayList;

/**
 * Political party tiles of the home screen: the same tiles and taps as the parties listed on the
 * political tab (a tap opens the party's subcategories).
 */
public class PoliticalCatAdepter extends PoliticalSubCatAdepter {

    public PoliticalCatAdepter(Context context, int res_id, ArrayList<VideoHomeData> partyList) {
        super(context, res_id, partyList);
    }
}
