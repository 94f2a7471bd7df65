/*
 * Holds the popup texts as Gson parses them: three titles and four details, each a plain string
 * copied from the key of the same name and left null when that key is missing.
 */
package com.elrira.elrira.ModelRetrofit;

import com.google.gson.annotations.SerializedName;

/**
 * The texts of the buy-premium popup.
 */
public class model_setting_popup {
    /**
     * Gson matches by the annotation, so the field names can change freely but the quoted keys
     * must match the reply exactly.
     */
    @SerializedName("title_1")
    private String title_1;
    @SerializedName("title_2")
    private String title_2;
    @SerializedName("title_3")
    private String title_3;
    /**
     * The details are independent strings; nothing here ties detail_4 to a title, and a reply with
     * fewer details leaves the rest null.
     */
    @SerializedName("detail_1")
    private String detail_1;
    @SerializedName("detail_2")
    private String detail_2;
    @SerializedName("detail_3")
    private String detail_3;
    @SerializedName("detail_4")
    private String detail_4;

    public String getTitle_1() {
        return title_1;
    }

    public void setTitle_1(String title_1) {
        this.title_1 = title_1;
    }

    public String getTitle_2() {
        return title_2;
    }

    public void setTitle_2(String title_2) {
        this.title_2 = title_2;
    }

    public String getTitle_3() {
        return title_3;
    }

    public void setTitle_3(String title_3) {
        this.title_3 = title_3;
    }

    public String getDetail_1() {
        return detail_1;
    }

    public void setDetail_1(String detail_1) {
        this.detail_1 = detail_1;
    }

    public String getDetail_2() {
        return detail_2;
    }

    public void setDetail_2(String detail_2) {
        this.detail_2 = detail_2;
    }

    public String getDetail_3() {
        return detail_3;
    }

    public void setDetail_3(String detail_3) {
        this.detail_3 = detail_3;
    }

    public String getDetail_4() {
        return detail_4;
    }

    public void setDetail_4(String detail_4) {
        this.detail_4 = detail_4;
    }
}
