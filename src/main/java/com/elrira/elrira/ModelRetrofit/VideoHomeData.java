/*
 * Holds one list item as Gson parses it from the reply: each field is filled by reflection from
 * the key named in its annotation, and a key the reply lacks leaves the field null. The setters
 * take no part in parsing, so changing one does not change what Gson reads. model_flash_popup and
 * model_home_data_homepage_images extend this class, so every field here is read for them too, and
 * a subclass field that reused one of these keys would make Gson reject the class for declaring
 * the same JSON name twice.
 */
package com.elrira.elrira.ModelRetrofit;

import com.google.gson.annotations.SerializedName;

/**
 * The item most lists show: a category, a template image (file_type "Editable" opens the template
 * editor, which reads ratio, json and zip), a slider or an offer. Every value arrives as a string.
 */
public class VideoHomeData {
    /**
     * Numbers in the reply still land here as text, so an id of 7 reads as "7".
     */
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("image_url")
    private String image_url;
    @SerializedName("thumb_image_url")
    private String thumb_image_url;
    @SerializedName("image2_url")
    private String image2_url;
    @SerializedName("thumb_image2_url")
    private String thumb_image2_url;
    /**
     * Stored as sent; matching it against a value such as "Link" with equals is case-sensitive, so
     * "link" would not match.
     */
    @SerializedName("type")
    private String type;
    @SerializedName("link")
    private String link;
    /**
     * Like every field here it stays null when absent, so callers must check it before parsing it
     * as a number.
     */
    @SerializedName("festival_id")
    private String festival_id;
    /**
     * Stored as the raw text sent; this class does no check, so a null or unexpected value is kept
     * as is.
     */
    @SerializedName("file_type")
    private String file_type;
    @SerializedName("image_type")
    private String image_type;
    /**
     * Gson unescapes JSON escapes, so a \n inside the hashtag or caption string becomes a real
     * line break here.
     */
    @SerializedName("hashtag")
    private String hashtag;
    @SerializedName("caption")
    private String caption;
    /**
     * Stored as the text the reply sends; no date parsing happens here, so format checks belong to
     * the caller.
     */
    @SerializedName("festival_date")
    private String festival_date;
    @SerializedName("detail_display")
    private String detail_display;
    @SerializedName("detail_message")
    private String detail_message;
    @SerializedName("festival_video_category_id")
    private String festival_video_category_id;
    @SerializedName("political_image_category_id")
    private String political_image_category_id;
    /**
     * Unparsed text, like festival_date.
     */
    @SerializedName("start_date")
    private String start_date;
    @SerializedName("background_image_url")
    private String background_image_url;
    @SerializedName("r")
    private String r;
    @SerializedName("g")
    private String g;
    @SerializedName("b")
    private String b;
    /**
     * ratio, json and zip are read only as strings; Gson keeps the json value as one string
     * without parsing its contents, provided the reply sends it as a JSON string, since an object
     * or array under that key would make Gson throw a syntax error for the whole reply.
     */
    @SerializedName("ratio")
    private String ratio;
    @SerializedName("json")
    private String json;
    @SerializedName("zip")
    private String zip;

    /**
     * Returns the value as Gson left it, null when the key was absent.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getThumb_image_url() {
        return thumb_image_url;
    }

    public void setThumb_image_url(String thumb_image_url) {
        this.thumb_image_url = thumb_image_url;
    }

    public String getImage2_url() {
        return image2_url;
    }

    public void setImage2_url(String image2_url) {
        this.image2_url = image2_url;
    }

    public String getThumb_image2_url() {
        return thumb_image2_url;
    }

    public void setThumb_image2_url(String thumb_image2_url) {
        this.thumb_image2_url = thumb_image2_url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getFestival_id() {
        return festival_id;
    }

    public void setFestival_id(String festival_id) {
        this.festival_id = festival_id;
    }

    public String getFile_type() {
        return file_type;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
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

    public String getFestival_date() {
        return festival_date;
    }

    public void setFestival_date(String festival_date) {
        this.festival_date = festival_date;
    }

    public String getDetail_display() {
        return detail_display;
    }

    public void setDetail_display(String detail_display) {
        this.detail_display = detail_display;
    }

    public String getDetail_message() {
        return detail_message;
    }

    public void setDetail_message(String detail_message) {
        this.detail_message = detail_message;
    }

    public String getFestival_video_category_id() {
        return festival_video_category_id;
    }

    public void setFestival_video_category_id(String festival_video_category_id) {
        this.festival_video_category_id = festival_video_category_id;
    }

    public String getPolitical_image_category_id() {
        return political_image_category_id;
    }

    public void setPolitical_image_category_id(String political_image_category_id) {
        this.political_image_category_id = political_image_category_id;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getBackground_image_url() {
        return background_image_url;
    }

    public void setBackground_image_url(String background_image_url) {
        this.background_image_url = background_image_url;
    }

    public String getR() {
        return r;
    }

    public void setR(String r) {
        this.r = r;
    }

    public String getG() {
        return g;
    }

    public void setG(String g) {
        this.g = g;
    }

    public String getB() {
        return b;
    }

    public void setB(String b) {
        this.b = b;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }
}
