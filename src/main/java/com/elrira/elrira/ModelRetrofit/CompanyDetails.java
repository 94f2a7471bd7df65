/*
 * A reply envelope with the result and message inherited from response_common plus one company
 * record.
 */
package com.elrira.elrira.ModelRetrofit;

import com.elrira.elrira.Model.response_common;
import com.google.gson.annotations.SerializedName;

public class CompanyDetails extends response_common {
    @SerializedName("record")
    private CompanyRecord record;

    public CompanyRecord getRecord() {
        return record;
    }

    public void setRecord(CompanyRecord record) {
        this.record = record;
    }
}
