package com.elrira.elrira.ModelRetrofit;

import com.elrira.elrira.Model.response_common;
import com.google.gson.annotations.SerializedName;

public class reaponseSearch extends response_common {
    @SerializedName("records")
    private VideoHomeRecords records;

    public VideoHomeRecords getRecords() {
        return records;
    }

    public void setRecords(VideoHomeRecords records) {
        this.records = records;
    }
}
