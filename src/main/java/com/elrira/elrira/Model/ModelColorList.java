/*
 * Wraps a single int colour value, fixed at construction and read back.
 */
package com.elrira.elrira.Model;

public class ModelColorList {
    int colour;

    public ModelColorList(int colour) {
        this.colour = colour;
    }

    public int getColour() {
        return colour;
    }
}
