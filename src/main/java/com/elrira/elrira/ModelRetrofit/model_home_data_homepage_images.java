package com.elrira.elrira.ModelRetrofit;

import com.google.gson.annotations.SerializedName;

/**
 * A home image or editable template: a VideoHomeData with a title, a language and a download count.
 */
public class model_home_data_homepage_images extends VideoHomeData {
    @SerializedName("title")
    private String title;
    @SerializedName("language")
    private String language;
    @SerializedName("download_count")
    public String download_count;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getDownload_count() {
        return download_count;
    }

    public void setDownload_count(String download_count) {
        this.download_count = download_count;
    }
}
