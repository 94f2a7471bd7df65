package com.elrira.elrira.ModelRetrofit;

import com.google.gson.annotations.SerializedName;

/**
 * image_type "Paid" needs a premium plan.
 */
public class model_sticker_list_data_image {
    @SerializedName("image_url")
    private String image_url;
    @SerializedName("image_type")
    private String image_type;

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getImage_type() {
        return image_type;
    }

    public void setImage_type(String image_type) {
        this.image_type = image_type;
    }
}
