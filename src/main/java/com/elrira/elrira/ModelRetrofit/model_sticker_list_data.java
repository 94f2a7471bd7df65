package com.elrira.elrira.ModelRetrofit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A sticker, graphic, background or effect category, with its images.
 */
public class model_sticker_list_data {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("image_url")
    private String image_url;
    @SerializedName("images")
    private ArrayList<model_sticker_list_data_image> images;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public ArrayList<model_sticker_list_data_image> getImages() {
        return images;
    }

    public void setImages(ArrayList<model_sticker_list_data_image> images) {
        this.images = images;
    }
}
