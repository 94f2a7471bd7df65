/*
 * Holds the settings reply as parsed by Gson; records carries a model_setting beside the fields
 * inherited from response_common.
 */
package com.elrira.elrira.ModelRetrofit;

import com.elrira.elrira.Model.response_common;
import com.google.gson.annotations.SerializedName;

public class Response_setting extends response_common {
    @SerializedName("records")
    private model_setting records;

    public model_setting getRecords() {
        return records;
    }

    public void setRecords(model_setting records) {
        this.records = records;
    }
}
