package com.elrira.elrira.Model;

/**
 * The element type of the sticker adapters' unused local arrays.
 */
public class StickersModel {
}
