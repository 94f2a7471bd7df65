/*
 * A plain serializable holder for one text layer: placement, rotation, colours and font stay
 * Strings, while stroke and shadow values are ints; each field has a getter and setter that store
 * and return it unchanged.
 */
package com.example.custompic.stickers.text;

import java.io.Serializable;

/**
 * A text layer of a template, placed as Sticker_info is (percent edges), with its colour, font, stroke
 * (line*) and drop shadow (sd*; sdDistance -11111 means no shadow). uppercase is "1" or "0".
 */
public class TextSTRInfo implements Serializable {
    private String text_id;
    private String name;
    private String text;
    /**
     * The bottom edge in percent of the background, as with Sticker_info's st_height: txt_y_pos
     * "10" and txt_height "30" give a box 20% of its height.
     */
    private String txt_height;
    /**
     * The right edge, not a width: txt_x_pos "5" and txt_width "95" give a box 90% of the
     * background's width.
     */
    private String txt_width;
    private String txt_x_pos;
    private String txt_y_pos;
    private String justification;
    /**
     * Held as a String, so test it with "1".equals(...) rather than as a boolean.
     */
    private String uppercase;
    private String txt_rotation;
    private String txt_color;
    private String txt_order;
    /**
     * Stored as a plain name string; this class neither loads nor checks the font.
     */
    private String font_family;
    /**
     * The int fields start at 0 and the String fields at null, until their setters run.
     */
    private int lineSize;
    private String lineColor;
    private int lineOpacity;
    /**
     * Because an int defaults to 0, an object whose setSdDistance was never called reads as
     * distance 0, not as -11111 (no shadow).
     */
    private int sdDistance;
    private int sdAngle;
    private int sdBlur;
    private int sdOpacity;
    private String sdColor;

    public String getText_id() {
        return text_id;
    }

    public void setText_id(String text_id) {
        this.text_id = text_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTxt_height() {
        return txt_height;
    }

    public void setTxt_height(String txt_height) {
        this.txt_height = txt_height;
    }

    public String getTxt_width() {
        return txt_width;
    }

    public void setTxt_width(String txt_width) {
        this.txt_width = txt_width;
    }

    public String getTxt_x_pos() {
        return txt_x_pos;
    }

    public void setTxt_x_pos(String txt_x_pos) {
        this.txt_x_pos = txt_x_pos;
    }

    public String getTxt_y_pos() {
        return txt_y_pos;
    }

    public void setTxt_y_pos(String txt_y_pos) {
        this.txt_y_pos = txt_y_pos;
    }

    public String getJustification() {
        return justification;
    }

    public void setJustification(String justification) {
        this.justification = justification;
    }

    public String getUppercase() {
        return uppercase;
    }

    /**
     * Stores whatever string is passed; values other than "1" and "0" are kept as they are.
     */
    public void setUppercase(String uppercase) {
        this.uppercase = uppercase;
    }

    public String getTxt_rotation() {
        return txt_rotation;
    }

    public void setTxt_rotation(String txt_rotation) {
        this.txt_rotation = txt_rotation;
    }

    public String getTxt_color() {
        return txt_color;
    }

    public void setTxt_color(String txt_color) {
        this.txt_color = txt_color;
    }

    public String getTxt_order() {
        return txt_order;
    }

    public void setTxt_order(String txt_order) {
        this.txt_order = txt_order;
    }

    public String getFont_family() {
        return font_family;
    }

    public void setFont_family(String font_family) {
        this.font_family = font_family;
    }

    public int getLineSize() {
        return lineSize;
    }

    public void setLineSize(int lineSize) {
        this.lineSize = lineSize;
    }

    public String getLineColor() {
        return lineColor;
    }

    public void setLineColor(String lineColor) {
        this.lineColor = lineColor;
    }

    public int getLineOpacity() {
        return lineOpacity;
    }

    public void setLineOpacity(int lineOpacity) {
        this.lineOpacity = lineOpacity;
    }

    public int getSdDistance() {
        return sdDistance;
    }

    /**
     * Only -11111 marks no shadow; every other value, 0 and negatives included, is stored and read
     * back as a distance.
     */
    public void setSdDistance(int sdDistance) {
        this.sdDistance = sdDistance;
    }

    public int getSdAngle() {
        return sdAngle;
    }

    public void setSdAngle(int sdAngle) {
        this.sdAngle = sdAngle;
    }

    public int getSdBlur() {
        return sdBlur;
    }

    public void setSdBlur(int sdBlur) {
        this.sdBlur = sdBlur;
    }

    public int getSdOpacity() {
        return sdOpacity;
    }

    public void setSdOpacity(int sdOpacity) {
        this.sdOpacity = sdOpacity;
    }

    public String getSdColor() {
        return sdColor;
    }

    /**
     * Like lineColor and txt_color, the colour stays a String; nothing here parses or checks its
     * format.
     */
    public void setSdColor(String sdColor) {
        this.sdColor = sdColor;
    }
}
