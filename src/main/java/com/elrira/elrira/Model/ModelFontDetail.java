/*
 * Pairs a text string with a font name, both set in the constructor and replaceable later through
 * setters.
 */
package com.elrira.elrira.Model;

public class ModelFontDetail {
    String text;
    String FontName;
    public ModelFontDetail(String text, String fontName) {
        this.text = text;
        FontName = fontName;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setFontName(String fontName) {
        FontName = fontName;
    }

    public String getFontName() {
        return FontName;
    }

    public String getText() {
        return text;
    }
}
