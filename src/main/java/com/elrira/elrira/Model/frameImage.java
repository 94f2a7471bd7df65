/*
 * Gson-mapped record for a frame image: an id, an image string and a frame number, each bound to
 * the JSON key of the same name.
 */
package com.elrira.elrira.Model;

import com.google.gson.annotations.SerializedName;

public class frameImage {
    @SerializedName("id")
    private int id;

    @SerializedName("frame_image")
    private String frame_image;

    @SerializedName("frame")
    private int frame;

    /**
     * Sets only id and image; frame keeps its int default of zero until setFrame or
     * deserialization assigns it.
     */
    public frameImage(int id, String frame_image) {
        this.id = id;
        this.frame_image = frame_image;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFrame_image() {
        return frame_image;
    }

    public void setFrame_image(String frame_image) {
        this.frame_image = frame_image;
    }

    public int getFrame() {
        return frame;
    }

    public void setFrame(int frame) {
        this.frame = frame;
    }
}
