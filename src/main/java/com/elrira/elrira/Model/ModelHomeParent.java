/*
 * Holds one string title for a parent item, given at construction and read or replaced through its
 * getter and setter.
 */
package com.elrira.elrira.Model;

public class ModelHomeParent {
    String parentitemtittle;

    public ModelHomeParent(String parentitemtittle) {
        this.parentitemtittle = parentitemtittle;
    }

    public String getParentitemtittle() {
        return parentitemtittle;
    }

    public void setParentitemtittle(String parentitemtittle) {
        this.parentitemtittle = parentitemtittle;
    }
}
