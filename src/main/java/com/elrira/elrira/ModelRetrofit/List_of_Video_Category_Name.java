/*
 * A reply envelope that adds records, a VideoCategoriesRecord, to response_common's result and
 * message.
 */
package com.elrira.elrira.ModelRetrofit;

import com.elrira.elrira.Model.response_common;
import com.google.gson.annotations.SerializedName;

public class List_of_Video_Category_Name extends response_common {
    @SerializedName("records")
    private VideoCategoriesRecord records;

    public VideoCategoriesRecord getRecords() {
        return records;
    }

    public void setRecords(VideoCategoriesRecord records) {
        this.records = records;
    }
}
