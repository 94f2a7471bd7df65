/*
 * A sub-category row that inherits every key and nested list of model_home_data and adds two
 * picture URLs.
 */
package com.elrira.elrira.ModelRetrofit;

import com.google.gson.annotations.SerializedName;

/**
 * A sub-category of a home row, with its picture.
 */
public class model_home_data_subcat extends model_home_data {
    /**
     * Not declared in model_home_data; redeclaring an inherited key here would make Gson throw.
     */
    @SerializedName("image_url")
    private String image_url;
    @SerializedName("thumb_image_url")
    private String thumb_image_url;

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getThumb_image_url() {
        return thumb_image_url;
    }

    public void setThumb_image_url(String thumb_image_url) {
        this.thumb_image_url = thumb_image_url;
    }
}
