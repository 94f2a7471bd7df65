/*
 * Gson binds a JSON reply into this holder: a result and message string plus two parallel groups
 * of fields, one under business keys and one under political keys. Each group has a single company
 * object, a subcategory list of model_home_data and an all-category list of VideoHomeData, and
 * only the business group also carries an images list. The fields are private and reached only
 * through plain getters and setters, with no logic between them.
 */
package com.elrira.elrira.ModelRetrofit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MyPostResponse {
    @SerializedName("result")
    private String result;
    @SerializedName("message")
    private String message;

    /**
     * The company entry is one object, not a list, so this key has to hold a JSON object rather
     * than an array.
     */
    @SerializedName("business_company")
    private VideoHomeData business_company;
    /**
     * Subcategories use model_home_data while the other lists use VideoHomeData, so the two kinds
     * of list cannot be swapped for one another.
     */
    @SerializedName("business_subcategory")
    private ArrayList<model_home_data> business_subcategory;
    @SerializedName("business_images")
    private ArrayList<VideoHomeData> business_images;
    @SerializedName("business_all_category")
    private ArrayList<VideoHomeData> business_all_category;
    /**
     * The political group mirrors the business one but has no images list; any key missing from
     * the reply leaves its field null, so callers check lists before iterating.
     */
    @SerializedName("political_company")
    private VideoHomeData political_company;
    @SerializedName("political_subcategory")
    private ArrayList<model_home_data> political_subcategory;
    @SerializedName("political_all_category")
    private ArrayList<VideoHomeData> political_all_category;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public VideoHomeData getBusiness_company() {
        return business_company;
    }

    public void setBusiness_company(VideoHomeData business_company) {
        this.business_company = business_company;
    }

    public ArrayList<model_home_data> getBusiness_subcategory() {
        return business_subcategory;
    }

    public void setBusiness_subcategory(ArrayList<model_home_data> business_subcategory) {
        this.business_subcategory = business_subcategory;
    }

    public ArrayList<VideoHomeData> getBusiness_images() {
        return business_images;
    }

    public void setBusiness_images(ArrayList<VideoHomeData> business_images) {
        this.business_images = business_images;
    }

    public ArrayList<VideoHomeData> getBusiness_all_category() {
        return business_all_category;
    }

    public void setBusiness_all_category(ArrayList<VideoHomeData> business_all_category) {
        this.business_all_category = business_all_category;
    }

    public VideoHomeData getPolitical_company() {
        return political_company;
    }

    public void setPolitical_company(VideoHomeData political_company) {
        this.political_company = political_company;
    }

    public ArrayList<model_home_data> getPolitical_subcategory() {
        return political_subcategory;
    }

    public void setPolitical_subcategory(ArrayList<model_home_data> political_subcategory) {
        this.political_subcategory = political_subcategory;
    }

    public ArrayList<VideoHomeData> getPolitical_all_category() {
        return political_all_category;
    }

    public void setPolitical_all_category(ArrayList<VideoHomeData> political_all_category) {
        this.political_all_category = political_all_category;
    }
}
