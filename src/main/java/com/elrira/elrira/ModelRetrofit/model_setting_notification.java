package com.elrira.elrira.ModelRetrofit;

/**
 * The settings' notification block; the app reads nothing from it.
 */
public class model_setting_notification {
}
