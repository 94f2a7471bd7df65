/*
 * Holds the sticker-list reply as parsed by Gson; records carries a model_sticker_list, or stays
 * null when the key is absent.
 */
package com.elrira.elrira.ModelRetrofit;

import com.elrira.elrira.Model.response_common;
import com.google.gson.annotations.SerializedName;

public class Response_sticker_list extends response_common {
    @SerializedName("records")
    private model_sticker_list records;

    public model_sticker_list getRecords() {
        return records;
    }

    public void setRecords(model_sticker_list records) {
        this.records = records;
    }
}
