/*
 * Holds one home row as Gson parses it, with nested lists for the sub-categories, images, editable
 * templates, videos and business or political items it carries. model_home_data_subcat extends
 * this class, so each sub-category can itself carry every list here, and the tree nests as deep as
 * the reply goes. Each list is null, not empty, when its key is absent, so callers check before
 * iterating.
 */
package com.elrira.elrira.ModelRetrofit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A home row or a sub-category, with the images, editable templates and videos it lists
 * (is_new "1" shows the badge; type "greeting" switches to the image2 URLs).
 */
public class model_home_data {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    /**
     * A String, so a JSON number 1 and a JSON string "1" both arrive as "1".
     */
    @SerializedName("is_new")
    private String is_new;
    /**
     * Stored as the text sent; equals comparisons against it are case-sensitive.
     */
    @SerializedName("type")
    private String type;
    /**
     * Elements are built as model_home_data_subcat, adding image_url and thumb_image_url to this
     * row's keys.
     */
    @SerializedName("subcategory")
    private ArrayList<model_home_data_subcat> subcategory;
    @SerializedName("homepage_images")
    private ArrayList<model_home_data_homepage_images> homepage_images;
    /**
     * Uses the same item class as homepage_images, so images and editable templates are read with
     * identical keys.
     */
    @SerializedName("homepage_editable")
    private ArrayList<model_home_data_homepage_images> homepage_editable;
    @SerializedName("homepage_videos")
    private ArrayList<model_home_data_homepage_videos> homepage_videos;
    /**
     * business_sub_images and political_subcategory_2 are built as plain VideoHomeData, so any
     * title, language or download_count keys in those items are dropped.
     */
    @SerializedName("business_sub_images")
    private ArrayList<VideoHomeData> business_sub_images;
    @SerializedName("political_subcategory_2")
    private ArrayList<VideoHomeData> political_subcategory_2;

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

    public String getIs_new() {
        return is_new;
    }

    public void setIs_new(String is_new) {
        this.is_new = is_new;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ArrayList<model_home_data_subcat> getSubcategory() {
        return subcategory;
    }

    public void setSubcategory(ArrayList<model_home_data_subcat> subcategory) {
        this.subcategory = subcategory;
    }

    public ArrayList<model_home_data_homepage_images> getHomepage_images() {
        return homepage_images;
    }

    public void setHomepage_images(ArrayList<model_home_data_homepage_images> homepage_images) {
        this.homepage_images = homepage_images;
    }

    public ArrayList<model_home_data_homepage_images> getHomepage_editable() {
        return homepage_editable;
    }

    public void setHomepage_editable(ArrayList<model_home_data_homepage_images> homepage_editable) {
        this.homepage_editable = homepage_editable;
    }

    public ArrayList<model_home_data_homepage_videos> getHomepage_videos() {
        return homepage_videos;
    }

    public void setHomepage_videos(ArrayList<model_home_data_homepage_videos> homepage_videos) {
        this.homepage_videos = homepage_videos;
    }

    public ArrayList<VideoHomeData> getBusiness_sub_images() {
        return business_sub_images;
    }

    public void setBusiness_sub_images(ArrayList<VideoHomeData> business_sub_images) {
        this.business_sub_images = business_sub_images;
    }

    public ArrayList<VideoHomeData> getPolitical_subcategory_2() {
        return political_subcategory_2;
    }

    public void setPolitical_subcategory_2(ArrayList<VideoHomeData> political_subcategory_2) {
        this.political_subcategory_2 = political_subcategory_2;
    }
}
