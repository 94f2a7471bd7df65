/*
 * Gson reads the language-list reply into this; records holds an unpaged model_language_list,
 * beside the fields inherited from response_common.
 */
package com.elrira.elrira.ModelRetrofit;

import com.elrira.elrira.Model.response_common;
import com.google.gson.annotations.SerializedName;

public class Response_language_list extends response_common {
    @SerializedName("records")
    private model_language_list records;

    public model_language_list getRecords() {
        return records;
    }

    public void setRecords(model_language_list records) {
        this.records = records;
    }
}
