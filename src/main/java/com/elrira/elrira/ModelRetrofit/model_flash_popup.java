package com.elrira.elrira.ModelRetrofit;

/**
 * The popup shown once on the home page: image_url, type ("Link", "Plan" or "Festival"), link and
 * festival_id, the same keys as a slider item.
 */
public class model_flash_popup extends VideoHomeData {
}
