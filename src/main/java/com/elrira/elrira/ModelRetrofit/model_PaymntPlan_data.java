/*
 * Holds one entry of a plan or contact reply as Gson parses it; one class serves both shapes, so
 * for any entry only the keys its reply sends are filled and the rest stay null. Every value is
 * kept as the text Gson reads, numbers included, so callers convert before doing arithmetic. Gson
 * does not use the setters; it writes the fields directly.
 */
package com.elrira.elrira.ModelRetrofit;

import com.google.gson.annotations.SerializedName;

/**
 * A contact-us record (contact is a number without the country code) or a plan (id, plan_type,
 * plan_amount, days); a company's purchased plan has the plan keys too.
 */
public class model_PaymntPlan_data {
    /**
     * Kept as text; a numeric id such as 3 arrives as "3".
     */
    @SerializedName("id")
    private String id;
    @SerializedName("plan_type")
    private String plan_type;
    /**
     * Amount as text; parse it before comparing or formatting, since "99" sorts after "100" as a
     * string.
     */
    @SerializedName("plan_amount")
    private String plan_amount;
    /**
     * Day count as text, e.g. "30" gives 30 once parsed with Integer.parseInt; a non-numeric value
     * would make that parse throw.
     */
    @SerializedName("days")
    private String days;
    @SerializedName("contact")
    private String contact;
    /**
     * Plain text; the class does not check its format.
     */
    @SerializedName("email")
    private String email;
    /**
     * The social and website links are plain strings, null when a reply omits them; nothing here
     * checks that they are valid URLs.
     */
    @SerializedName("facebook_link")
    private String facebook_link;
    @SerializedName("instagram_link")
    private String instagram_link;
    @SerializedName("whatsapp_link")
    private String whatsapp_link;
    @SerializedName("twitter_link")
    private String twitter_link;
    @SerializedName("linkedin_link")
    private String linkedin_link;
    @SerializedName("youtube_link")
    private String youtube_link;
    @SerializedName("website_link")
    private String website_link;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPlan_type() {
        return plan_type;
    }

    public void setPlan_type(String plan_type) {
        this.plan_type = plan_type;
    }

    public String getPlan_amount() {
        return plan_amount;
    }

    public void setPlan_amount(String plan_amount) {
        this.plan_amount = plan_amount;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFacebook_link() {
        return facebook_link;
    }

    public void setFacebook_link(String facebook_link) {
        this.facebook_link = facebook_link;
    }

    public String getInstagram_link() {
        return instagram_link;
    }

    public void setInstagram_link(String instagram_link) {
        this.instagram_link = instagram_link;
    }

    public String getWhatsapp_link() {
        return whatsapp_link;
    }

    public void setWhatsapp_link(String whatsapp_link) {
        this.whatsapp_link = whatsapp_link;
    }

    public String getTwitter_link() {
        return twitter_link;
    }

    public void setTwitter_link(String twitter_link) {
        this.twitter_link = twitter_link;
    }

    public String getLinkedin_link() {
        return linkedin_link;
    }

    public void setLinkedin_link(String linkedin_link) {
        this.linkedin_link = linkedin_link;
    }

    public String getYoutube_link() {
        return youtube_link;
    }

    public void setYoutube_link(String youtube_link) {
        this.youtube_link = youtube_link;
    }

    public String getWebsite_link() {
        return website_link;
    }

    public void setWebsite_link(String website_link) {
        this.website_link = website_link;
    }
}
