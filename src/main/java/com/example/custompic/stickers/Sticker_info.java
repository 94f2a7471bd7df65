/*
 * A plain serializable holder for one image layer, with every value kept as a String and never
 * parsed; only the implicit no-argument constructor exists, so each field is null until its setter
 * runs.
 */
package com.example.custompic.stickers;

import java.io.Serializable;

/**
 * An image layer of a template. Positions are percentages of the background layer: st_x_pos and
 * st_y_pos are the left and top edges, st_width and st_height the right and bottom edges.
 */
public class Sticker_info implements Serializable {
    private String name;
    private String sticker_id;
    private String st_image;
    private String st_order;
    /**
     * Read with st_y_pos as the top edge: st_y_pos "20" and st_height "70" give a layer half the
     * background's height.
     */
    private String st_height;
    /**
     * Likewise with st_x_pos: "10" and "60" give a layer from 10% to 60% across, so half the
     * background's width.
     */
    private String st_width;
    private String st_x_pos;
    private String st_y_pos;
    private String st_rotation;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSticker_id() {
        return sticker_id;
    }

    public void setSticker_id(String sticker_id) {
        this.sticker_id = sticker_id;
    }

    public String getSt_image() {
        return st_image;
    }

    public void setSt_image(String st_image) {
        this.st_image = st_image;
    }

    public String getSt_order() {
        return st_order;
    }

    public void setSt_order(String st_order) {
        this.st_order = st_order;
    }

    public String getSt_height() {
        return st_height;
    }

    public void setSt_height(String st_height) {
        this.st_height = st_height;
    }

    public String getSt_width() {
        return st_width;
    }

    public void setSt_width(String st_width) {
        this.st_width = st_width;
    }

    public String getSt_x_pos() {
        return st_x_pos;
    }

    public void setSt_x_pos(String st_x_pos) {
        this.st_x_pos = st_x_pos;
    }

    public String getSt_y_pos() {
        return st_y_pos;
    }

    public void setSt_y_pos(String st_y_pos) {
        this.st_y_pos = st_y_pos;
    }

    public String getSt_rotation() {
        return st_rotation;
    }

    /**
     * Like every setter here, it stores the string as given, without checking that it holds a
     * number.
     */
    public void setSt_rotation(String st_rotation) {
        this.st_rotation = st_rotation;
    }
}
