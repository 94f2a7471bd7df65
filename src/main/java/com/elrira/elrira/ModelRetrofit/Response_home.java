/*
 * Gson reads a home reply into this: records holds a model_home page, beside the fields inherited
 * from response_common.
 */
package com.elrira.elrira.ModelRetrofit;

import com.elrira.elrira.Model.response_common;
import com.google.gson.annotations.SerializedName;

public class Response_home extends response_common {
    @SerializedName("records")
    private model_home records;

    public model_home getRecords() {
        return records;
    }

    public void setRecords(model_home records) {
        this.records = records;
    }
}
