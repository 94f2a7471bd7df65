/*
 * Maps the user reply onto strings, CompanyRecord fields and two lists, each bound by
 * @SerializedName. ProfileFragment reads name, contact and image_url from the copy
 * SharedPrefrenceConfig.getUser returns. Gson leaves any field whose key is absent as null, so
 * callers check before use.
 */
package com.elrira.elrira.ModelRetrofit;

import com.elrira.elrira.Model.ModelFramesDetails;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The signed-in user as the profile reply gives it, with the companies and parties the user has.
 */
public class RecordRegister {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("email")
    private String email;
    @SerializedName("contact")
    private String contact;
    @SerializedName("image_url")
    private String image_url;
    /**
     * Status kept as a plain string; this class gives none of its values a meaning.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("referral_code")
    private String referral_code;
    /**
     * The user's own plan_type, separate from the plan_type on each CompanyRecord.
     */
    @SerializedName("plan_type")
    private String plan_type;
    /**
     * A single string; nothing here splits it into separate languages.
     */
    @SerializedName("user_languages")
    private String user_languages;
    /**
     * The company record and default_company_id are separate fields, and nothing here keeps them
     * in step.
     */
    @SerializedName("company")
    private CompanyRecord company;
    @SerializedName("default_company_id")
    private String default_company_id;
    /**
     * A party uses the same CompanyRecord type as a company, with default_political_id kept as its
     * own field.
     */
    @SerializedName("default_political")
    private CompanyRecord default_political;
    @SerializedName("default_political_id")
    private String default_political_id;
    /**
     * Every company the user has, or null when the key is absent.
     */
    @SerializedName("multiple_company")
    private ArrayList<CompanyRecord> multiple_company;
    /**
     * The user's frames as ModelFramesDetails entries, null when the key is absent.
     */
    @SerializedName("user_frames")
    private ArrayList<ModelFramesDetails> user_frames;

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

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getReferral_code() {
        return referral_code;
    }

    public void setReferral_code(String referral_code) {
        this.referral_code = referral_code;
    }

    public String getPlan_type() {
        return plan_type;
    }

    public void setPlan_type(String plan_type) {
        this.plan_type = plan_type;
    }

    public String getUser_languages() {
        return user_languages;
    }

    public void setUser_languages(String user_languages) {
        this.user_languages = user_languages;
    }

    public CompanyRecord getCompany() {
        return company;
    }

    public void setCompany(CompanyRecord company) {
        this.company = company;
    }

    public String getDefault_company_id() {
        return default_company_id;
    }

    public void setDefault_company_id(String default_company_id) {
        this.default_company_id = default_company_id;
    }

    public CompanyRecord getDefault_political() {
        return default_political;
    }

    public void setDefault_political(CompanyRecord default_political) {
        this.default_political = default_political;
    }

    public String getDefault_political_id() {
        return default_political_id;
    }

    public void setDefault_political_id(String default_political_id) {
        this.default_political_id = default_political_id;
    }

    public ArrayList<CompanyRecord> getMultiple_company() {
        return multiple_company;
    }

    public void setMultiple_company(ArrayList<CompanyRecord> multiple_company) {
        this.multiple_company = multiple_company;
    }

    public ArrayList<ModelFramesDetails> getUser_frames() {
        return user_frames;
    }

    public void setUser_frames(ArrayList<ModelFramesDetails> user_frames) {
        this.user_frames = user_frames;
    }
}
