/*
 * Holds the referral purchase user-list reply as parsed by Gson: records carries a
 * model_reffral_purchase_userlist of names and contacts, beside the inherited response_common
 * fields.
 */
package com.elrira.elrira.ModelRetrofit;

import com.elrira.elrira.Model.response_common;
import com.google.gson.annotations.SerializedName;

public class Response_reffral_purchase_userlist extends response_common {
    @SerializedName("records")
    private model_reffral_purchase_userlist records;

    public model_reffral_purchase_userlist getRecords() {
        return records;
    }

    public void setRecords(model_reffral_purchase_userlist records) {
        this.records = records;
    }
}
