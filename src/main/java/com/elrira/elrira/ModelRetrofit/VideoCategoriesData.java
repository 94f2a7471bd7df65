/*
 * Carries one video of a category list as Gson parses it, five string fields keyed by the reply's
 * names; VideoCategoriesRecord holds a page of them.
 */
package com.elrira.elrira.ModelRetrofit;

import com.google.gson.annotations.SerializedName;

/**
 * A video of a category; image_type is "Free" or "Paid".
 */
public class VideoCategoriesData {
    /**
     * Kept as text; Gson turns a numeric id such as 42 into "42", so compare ids with equals, not
     * ==.
     */
    @SerializedName("id")
    private String id;
    /**
     * Null when the reply omits video_url; Gson never substitutes a default.
     */
    @SerializedName("video_url")
    private String video_url;
    @SerializedName("image_type")
    private String image_type;
    @SerializedName("hashtag")
    private String hashtag;
    @SerializedName("caption")
    private String caption;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getImage_type() {
        return image_type;
    }

    public void setImage_type(String image_type) {
        this.image_type = image_type;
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
}
