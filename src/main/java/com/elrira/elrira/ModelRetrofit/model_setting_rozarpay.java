package com.elrira.elrira.ModelRetrofit;

import com.google.gson.annotations.SerializedName;

public class model_setting_rozarpay {
    @SerializedName("key_id")
    private String key_id;
    @SerializedName("secret_key_id")
    private String secret_key_id;

    public String getKey_id() {
        return key_id;
    }

    public void setKey_id(String key_id) {
        this.key_id = key_id;
    }

    public String getSecret_key_id() {
        return secret_key_id;
    }

    public void setSecret_key_id(String secret_key_id) {
        this.secret_key_id = secret_key_id;
    }
}
