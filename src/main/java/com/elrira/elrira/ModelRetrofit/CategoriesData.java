/*
 * Extends VideoHomeData, so it can stand wherever a VideoHomeData is expected, and adds two string
 * fields.
 */
package com.elrira.elrira.ModelRetrofit;

import com.google.gson.annotations.SerializedName;

/**
 * A festival category or festival image; a tutorial when youtube_link is set.
 */
public class CategoriesData extends VideoHomeData {
    /**
     * The category id sent with a festival image; null when the key is absent.
     */
    @SerializedName("festival_image_category_id")
    private String festival_image_category_id;
    @SerializedName("youtube_link")
    private String youtube_link;

    public String getFestival_image_category_id() {
        return festival_image_category_id;
    }

    public void setFestival_image_category_id(String festival_image_category_id) {
        this.festival_image_category_id = festival_image_category_id;
    }

    public String getYoutube_link() {
        return youtube_link;
    }

    public void setYoutube_link(String youtube_link) {
        this.youtube_link = youtube_link;
    }
}
