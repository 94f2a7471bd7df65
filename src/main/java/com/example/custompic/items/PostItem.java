package com.example.custompic.items;

import java.io.Serializable;

/**
 * The template the editor opens (intent extra INTENT_POST_ITEM): its canvas size and aspect ratio
 * ("W:H"), its layer JSON and the folder (zipName) its layer images and fonts are kept under.
 */
public class PostItem implements Serializable {
    public String id;
    public String categoryId;
    public String type;
    public String thumbUrl;
    public String language;
    public boolean premium;
    public boolean video;
    public boolean trending;
    public String width;
    public String height;
    public String aspectRatio;
    public String videoUrl;
    public String json;
    public String zipName;
    public int position;

    public PostItem(String id, String categoryId, String type, String thumbUrl, String language, boolean premium,
                    boolean video, boolean trending, String width, String height, String aspectRatio,
                    String videoUrl, String json, String zipName, int position) {
        this.id = id;
        this.categoryId = categoryId;
        this.type = type;
        this.thumbUrl = thumbUrl;
        this.language = language;
        this.premium = premium;
        this.video = video;
        this.trending = trending;
        this.width = width;
        this.height = height;
        this.aspectRatio = aspectRatio;
        this.videoUrl = videoUrl;
        this.json = json;
        this.zipName = zipName;
        this.position = position;
    }
}
