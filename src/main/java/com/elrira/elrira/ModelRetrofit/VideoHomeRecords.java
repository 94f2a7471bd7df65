/*
 * Gson reads one page of items into this.
 */
package com.elrira.elrira.ModelRetrofit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One page of items; next_page_url is null on the last page.
 */
public class VideoHomeRecords {
    /**
     * Each element is built as VideoHomeData itself, never a subclass, so keys only a subclass
     * declares, such as title, are dropped.
     */
    @SerializedName("data")
    private ArrayList<VideoHomeData> data;
    @SerializedName("next_page_url")
    private String next_page_url;

    public ArrayList<VideoHomeData> getData() {
        return data;
    }

    public void setData(ArrayList<VideoHomeData> data) {
        this.data = data;
    }

    public String getNext_page_url() {
        return next_page_url;
    }

    public void setNext_page_url(String next_page_url) {
        this.next_page_url = next_page_url;
    }
}
