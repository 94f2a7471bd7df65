package com.elrira.elrira.Adapters;

import android.content.Context;

import com.elrira.elrira.ModelRetrofit.CategoriesData;

import java.util.ArrayList;

/**
 * The festival row of the home and category tabs. It is the festival list of the view-all screen
 * under the name the tabs use: each festival's picture, name and date, and a tap opens its
 * templates.
 */
public class AdapterChild_Items_Categories extends AdapterViewAllList {

    public AdapterChild_Items_Categories(Context context, ArrayList<CategoriesData> categoriesList) {
        super(context, categoriesList);
    }
}
