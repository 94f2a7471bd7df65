/*
 * Holds the redeem-now reply as parsed by Gson: records carries the pending and total earnings in
 * a model_reffral_redeem_now, beside inherited response_common fields.
 */
package com.elrira.elrira.ModelRetrofit;

import com.elrira.elrira.Model.response_common;
import com.google.gson.annotations.SerializedName;

public class Response_reffral_redeem_now extends response_common {
    @SerializedName("records")
    private model_reffral_redeem_now records;

    public model_reffral_redeem_now getRecords() {
        return records;
    }

    public void setRecords(model_reffral_redeem_now records) {
        this.records = records;
    }
}
