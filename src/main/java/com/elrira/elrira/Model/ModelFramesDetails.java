/*
 * Holds one frame entry as Gson reads it: four string fields, each bound to a JSON key by
 * @SerializedName, with a plain getter and setter each. Gson leaves any field whose key is absent
 * as null. RecordRegister keeps a list of these as the user's frames.
 */
package com.elrira.elrira.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One of the user's own frames; frame_type is "Business" or "Political".
 */
public class ModelFramesDetails {
    @SerializedName("id")
    private String id;
    @SerializedName("image_url")
    private String image_url;
    @SerializedName("frame_type")
    private String frame_type;
    /**
     * Kept as the raw string the server sends; nothing here parses it.
     */
    @SerializedName("frames")
    private String frames;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getFrame_type() {
        return frame_type;
    }

    public void setFrame_type(String frame_type) {
        this.frame_type = frame_type;
    }

    public String getFrames() {
        return frames;
    }

    public void setFrames(String frames) {
        this.frames = frames;
    }
}
