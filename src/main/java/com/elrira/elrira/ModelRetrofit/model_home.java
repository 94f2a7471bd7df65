/*
 * One page of home rows as Gson reads it: data lists model_home_data rows, each of which may nest
 * sub-categories, images and videos.
 */
package com.elrira.elrira.ModelRetrofit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class model_home {
    /**
     * Stays null, not empty, when the key is missing.
     */
    @SerializedName("data")
    private ArrayList<model_home_data> data;
    @SerializedName("next_page_url")
    private String next_page_url;

    public ArrayList<model_home_data> getData() {
        return data;
    }

    public void setData(ArrayList<model_home_data> data) {
        this.data = data;
    }

    public String getNext_page_url() {
        return next_page_url;
    }

    public void setNext_page_url(String next_page_url) {
        this.next_page_url = next_page_url;
    }
}
