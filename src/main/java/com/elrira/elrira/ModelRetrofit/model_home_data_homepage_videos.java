/*
 * Holds one home video as Gson parses it; unlike the image items it does not extend VideoHomeData,
 * so it reads only its own eight keys, and the free or paid flag sits in type rather than
 * image_type.
 */
package com.elrira.elrira.ModelRetrofit;

import com.google.gson.annotations.SerializedName;

/**
 * A home video; type is "Free" or "Paid".
 */
public class model_home_data_homepage_videos {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    /**
     * Null when the key is absent; nothing here checks that it is a URL.
     */
    @SerializedName("video_url")
    private String video_url;
    @SerializedName("type")
    private String type;
    @SerializedName("hashtag")
    private String hashtag;
    @SerializedName("caption")
    private String caption;
    /**
     * Null when the reply omits it.
     */
    @SerializedName("language")
    private String language;
    /**
     * Public as well as reachable by getter; Gson reads it like the private fields, and the count
     * stays text, so "1200" needs parsing before any arithmetic.
     */
    @SerializedName("download_count")
    public String download_count;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHashtag() {
        return hashtag;
    }

    public void setHashtag(String hashtag) {
        this.hashtag = hashtag;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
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
