package com.elrira.elrira.Model;

import com.google.gson.annotations.SerializedName;

/**
 * A reply's envelope: result "1" on success, and a message to show. The list replies add their
 * records to it.
 */
public class response_common {
    @SerializedName("result")
    private String result;
    @SerializedName("message")
    private String message;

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
}
