/*
 * Wraps the language reply's data array as a list of model_language_list_data; it stays null when
 * the key is absent.
 */
package com.elrira.elrira.ModelRetrofit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class model_language_list {
    @SerializedName("data")
    private ArrayList<model_language_list_data> data;

    public ArrayList<model_language_list_data> getData() {
        return data;
    }

    public void setData(ArrayList<model_language_list_data> data) {
        this.data = data;
    }
}
