/*
 * A read-only pair of id and image_url: the constructor sets both, and only getters expose them
 * afterwards.
 */
package com.example.custompic.items;

/** One of the user's own frames (Constant.framelist_user / politicalframelist_user). */
public class UserFrame {
    private String id;
    private String image_url;

    public UserFrame(String id, String image_url) {
        this.id = id;
        this.image_url = image_url;
    }

    public String getId() {
        return id;
    }

    public String getImage_url() {
        return image_url;
    }
}
