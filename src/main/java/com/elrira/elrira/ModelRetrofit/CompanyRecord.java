/*
 * Maps a company or party record from JSON, where every scalar arrives as a string, including ids,
 * dates and day counts, so callers parse them as needed. Only Purchase is nested here.
 * RecordRegister uses this type for company, default_political and each entry of multiple_company.
 */
package com.elrira.elrira.ModelRetrofit;

import com.google.gson.annotations.SerializedName;

/**
 * A business (user_type "Business") or a political party of the user, with its plan: plan_type
 * "Premium" makes its posters premium; purchase_status is "free", "expire" or "premium".
 */
public class CompanyRecord {
    /**
     * The record's id, kept as a string.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("user_type")
    private String user_type;
    /**
     * The id of the record's category, as a string; nothing here checks it against any list.
     */
    @SerializedName("category_id")
    private String category_id;
    @SerializedName("name")
    private String name;
    @SerializedName("designation")
    private String designation;
    /**
     * Email of the business or party, separate from the user's own email in RecordRegister.
     */
    @SerializedName("email")
    private String email;
    /**
     * First contact number; contact2 holds a second one and is null when the key is absent.
     */
    @SerializedName("contact")
    private String contact;
    @SerializedName("contact2")
    private String contact2;
    /**
     * Free-text address, stored as sent with no formatting applied.
     */
    @SerializedName("address")
    private String address;
    @SerializedName("website")
    private String website;
    /**
     * The social fields hold whatever string the server sends for each network, which may be null
     * or empty, so callers check before use.
     */
    @SerializedName("facebook_id")
    private String facebook_id;
    @SerializedName("twitter_id")
    private String twitter_id;
    @SerializedName("instagram_id")
    private String instagram_id;
    /**
     * The key and field keep the spelling linkdin_id, which must match the server's JSON key for
     * Gson to fill it.
     */
    @SerializedName("linkdin_id")
    private String linkdin_id;
    @SerializedName("youtube_id")
    private String youtube_id;
    /**
     * URL strings for the logo and watermark images; null when the key is absent.
     */
    @SerializedName("logo_url")
    private String logo_url;
    @SerializedName("watermark_url")
    private String watermark_url;
    /**
     * URL strings for the left and right side images; null when absent.
     */
    @SerializedName("left_image_url")
    private String left_image_url;
    @SerializedName("right_image_url")
    private String right_image_url;
    @SerializedName("plan_type")
    private String plan_type;
    @SerializedName("purchase_status")
    private String purchase_status;
    /**
     * Plan start and end arrive as strings; no date format is fixed or parsed here.
     */
    @SerializedName("plan_start")
    private String plan_start;
    @SerializedName("plan_end")
    private String plan_end;
    /**
     * Detail of the current purchase, held in the nested Purchase class; null when the reply has
     * no purchase key.
     */
    @SerializedName("purchase")
    private Purchase purchase;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getContact2() {
        return contact2;
    }

    public void setContact2(String contact2) {
        this.contact2 = contact2;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getFacebook_id() {
        return facebook_id;
    }

    public void setFacebook_id(String facebook_id) {
        this.facebook_id = facebook_id;
    }

    public String getTwitter_id() {
        return twitter_id;
    }

    public void setTwitter_id(String twitter_id) {
        this.twitter_id = twitter_id;
    }

    public String getInstagram_id() {
        return instagram_id;
    }

    public void setInstagram_id(String instagram_id) {
        this.instagram_id = instagram_id;
    }

    public String getLinkdin_id() {
        return linkdin_id;
    }

    public void setLinkdin_id(String linkdin_id) {
        this.linkdin_id = linkdin_id;
    }

    public String getYoutube_id() {
        return youtube_id;
    }

    public void setYoutube_id(String youtube_id) {
        this.youtube_id = youtube_id;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public String getWatermark_url() {
        return watermark_url;
    }

    public void setWatermark_url(String watermark_url) {
        this.watermark_url = watermark_url;
    }

    public String getLeft_image_url() {
        return left_image_url;
    }

    public void setLeft_image_url(String left_image_url) {
        this.left_image_url = left_image_url;
    }

    public String getRight_image_url() {
        return right_image_url;
    }

    public void setRight_image_url(String right_image_url) {
        this.right_image_url = right_image_url;
    }

    public String getPlan_type() {
        return plan_type;
    }

    public void setPlan_type(String plan_type) {
        this.plan_type = plan_type;
    }

    public String getPurchase_status() {
        return purchase_status;
    }

    public void setPurchase_status(String purchase_status) {
        this.purchase_status = purchase_status;
    }

    public String getPlan_start() {
        return plan_start;
    }

    public void setPlan_start(String plan_start) {
        this.plan_start = plan_start;
    }

    public String getPlan_end() {
        return plan_end;
    }

    public void setPlan_end(String plan_end) {
        this.plan_end = plan_end;
    }

    public Purchase getPurchase() {
        return purchase;
    }

    public void setPurchase(Purchase purchase) {
        this.purchase = purchase;
    }

    /**
     * Nests the purchase detail: the remaining days as a string and the plan as a
     * model_PaymntPlan_data.
     */
    public static class Purchase {
        /**
         * A string, so callers parse it before doing any arithmetic.
         */
        @SerializedName("remaining_days")
        private String remaining_days;
        @SerializedName("plan")
        private model_PaymntPlan_data plan;

        public String getRemaining_days() {
            return remaining_days;
        }

        public void setRemaining_days(String remaining_days) {
            this.remaining_days = remaining_days;
        }

        public model_PaymntPlan_data getPlan() {
            return plan;
        }

        public void setPlan(model_PaymntPlan_data plan) {
            this.plan = plan;
        }
    }
}
