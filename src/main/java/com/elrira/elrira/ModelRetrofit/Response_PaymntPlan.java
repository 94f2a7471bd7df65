/*
 * Gson maps a payment-plan reply onto a result, message, counter flag, end time and a single
 * model_PaymntPlan record, exposed through plain getters and setters.
 */
package com.elrira.elrira.ModelRetrofit;

import com.google.gson.annotations.SerializedName;

public class Response_PaymntPlan {
    @SerializedName("result")
    private String result;
    /**
     * The counter flag and end time are both kept as text; nothing here parses them.
     */
    @SerializedName("is_counter")
    private String is_counter;
    @SerializedName("message")
    private String message;
    @SerializedName("end_time")
    private String end_time;
    /**
     * Records holds one object, not a list, despite its plural JSON key.
     */
    @SerializedName("records")
    private model_PaymntPlan records;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getIs_counter() {
        return is_counter;
    }

    public void setIs_counter(String is_counter) {
        this.is_counter = is_counter;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public model_PaymntPlan getRecords() {
        return records;
    }

    public void setRecords(model_PaymntPlan records) {
        this.records = records;
    }
}
