/*
 * Gson maps the home-page JSON reply onto one field per section: a result and message, then a
 * flash popup, sliders, festival category, home-page categories, general image categories and
 * contact details, each typed by its own model class. The class has no logic; its getters and
 * setters only read and replace the fields.
 */
package com.elrira.elrira.ModelRetrofit;

import com.google.gson.annotations.SerializedName;

public class Response_Homepage_New {
    @SerializedName("result")
    private String result;

    @SerializedName("message")
    private String message;
    /**
     * A section missing from the reply leaves its field null, so each getter may return null.
     */
    @SerializedName("flash_popup")
    private model_flash_popup flash_popup;
    /**
     * Sliders and general image categories both use VideoHomeRecords, so their JSON objects must
     * have the same shape.
     */
    @SerializedName("sliders")
    private VideoHomeRecords sliders;

    @SerializedName("festival_category")
    private CategoriesRecord festival_category;

    @SerializedName("homepage_categories")
    private model_home homepage_categories;

    @SerializedName("general_image_categories")
    private VideoHomeRecords general_image_categories;
    /**
     * Contact details are bound to model_PaymntPlan, the same type Response_PaymntPlan uses for
     * its records, so both JSON objects must fit that one shape.
     */
    @SerializedName("contactus")
    private model_PaymntPlan contactus;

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

    public model_flash_popup getFlash_popup() {
        return flash_popup;
    }

    public void setFlash_popup(model_flash_popup flash_popup) {
        this.flash_popup = flash_popup;
    }

    public VideoHomeRecords getSliders() {
        return sliders;
    }

    public void setSliders(VideoHomeRecords sliders) {
        this.sliders = sliders;
    }

    public CategoriesRecord getFestival_category() {
        return festival_category;
    }

    public void setFestival_category(CategoriesRecord festival_category) {
        this.festival_category = festival_category;
    }

    public model_home getHomepage_categories() {
        return homepage_categories;
    }

    public void setHomepage_categories(model_home homepage_categories) {
        this.homepage_categories = homepage_categories;
    }

    public VideoHomeRecords getGeneral_image_categories() {
        return general_image_categories;
    }

    public void setGeneral_image_categories(VideoHomeRecords general_image_categories) {
        this.general_image_categories = general_image_categories;
    }

    public model_PaymntPlan getContactus() {
        return contactus;
    }

    public void setContactus(model_PaymntPlan contactus) {
        this.contactus = contactus;
    }
}
