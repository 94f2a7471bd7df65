/*
 * A reply envelope that adds records, a CategoriesRecord page of CategoriesData, to
 * response_common's result and message.
 */
package com.elrira.elrira.ModelRetrofit;

import com.elrira.elrira.Model.response_common;
import com.google.gson.annotations.SerializedName;

public class List_of_Categories_name extends response_common {
    @SerializedName("records")
    private CategoriesRecord records;

    public CategoriesRecord getRecords() {
        return records;
    }

    public void setRecords(CategoriesRecord records) {
        this.records = records;
    }
}
