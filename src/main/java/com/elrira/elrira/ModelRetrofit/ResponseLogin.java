/*
 * Gson maps a login reply onto these private fields: a result and message, an API token, a
 * RecordRegister record, an expiry flag and several referral and earning figures. Every value
 * except the record is kept as a String, so amounts need parsing before any arithmetic. Getters
 * and setters read and replace fields one at a time, with no checks or conversion.
 */
package com.elrira.elrira.ModelRetrofit;

import com.google.gson.annotations.SerializedName;

public class ResponseLogin {

    @SerializedName("result")
    private String result;
    @SerializedName("message")
    private String message;
    @SerializedName("api_token")
    private String api_token;
    @SerializedName("record")
    private RecordRegister record;
    /**
     * The expiry state arrives as a string rather than a boolean, so any test on it compares text.
     */
    @SerializedName("is_expired")
    private String is_expired;
    /**
     * This and the amount and referral fields below are all strings; a key absent from the JSON
     * leaves its field null.
     */
    @SerializedName("joining_amount")
    private String joining_amount;
    @SerializedName("subcribtion_amount")
    private String subcribtion_amount;
    @SerializedName("referral_user")
    private String referral_user;
    @SerializedName("referral_premium_business")
    private String referral_premium_business;
    @SerializedName("total_earning")
    private String total_earning;
    @SerializedName("pending_amount")
    private String pending_amount;

    /**
     * Only the token is set here; every other field stays null until a setter or deserialization
     * fills it.
     */
    public ResponseLogin(String api_token) {
        this.api_token = api_token;
    }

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
    public String getApi_token() {
        return api_token;
    }
    public void setApi_token(String api_token) {
        this.api_token = api_token;
    }
    public RecordRegister getRecord() {
        return record;
    }
    public void setRecord(RecordRegister record) {
        this.record = record;
    }
    public String getIs_expired() {
        return is_expired;
    }
    public String getJoining_amount() {
        return joining_amount;
    }
    public void setJoining_amount(String joining_amount) {
        this.joining_amount = joining_amount;
    }
    public String getSubcribtion_amount() {
        return subcribtion_amount;
    }
    public void setSubcribtion_amount(String subcribtion_amount) {
        this.subcribtion_amount = subcribtion_amount;
    }
    public String getReferral_user() {
        return referral_user;
    }
    public void setReferral_user(String referral_user) {
        this.referral_user = referral_user;
    }
    public String getReferral_premium_business() {
        return referral_premium_business;
    }
    public void setReferral_premium_business(String referral_premium_business) {
        this.referral_premium_business = referral_premium_business;
    }
    public String getTotal_earning() {
        return total_earning;
    }
    public void setTotal_earning(String total_earning) {
        this.total_earning = total_earning;
    }
    public String getPending_amount() {
        return pending_amount;
    }
    public void setPending_amount(String pending_amount) {
        this.pending_amount = pending_amount;
    }
    /**
     * This setter sits apart from its getter but writes the same field.
     */
    public void setIs_expired(String is_expired) {
        this.is_expired = is_expired;
    }
}
