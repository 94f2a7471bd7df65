/*
 * Holds the referral redeem-history reply as parsed by Gson: records carries a
 * model_reffral_redeem_list of dated amounts, beside inherited response_common fields.
 */
package com.elrira.elrira.ModelRetrofit;

import com.elrira.elrira.Model.response_common;
import com.google.gson.annotations.SerializedName;

public class Response_reffral_redeem_list extends response_common {
    @SerializedName("records")
    private model_reffral_redeem_list records;

    public model_reffral_redeem_list getRecords() {
        return records;
    }

    public void setRecords(model_reffral_redeem_list records) {
        this.records = records;
    }
}
