/*
 * Holds the ad settings as Gson parses them: an on-off flag and three ad unit ids, all plain
 * strings that stay null when the reply omits their keys.
 */
package com.elrira.elrira.ModelRetrofit;

import com.google.gson.annotations.SerializedName;

/**
 * ads_enable is "Active" when ads are on.
 */
public class model_setting_admob {
    /**
     * Stored as sent; under equals, "active" does not match "Active", so case matters.
     */
    @SerializedName("ads_enable")
    private String ads_enable;
    @SerializedName("admob_open_id")
    private String admob_open_id;
    @SerializedName("admob_banner_ads_id")
    private String admob_banner_ads_id;
    /**
     * The key keeps the reply's spelling; renaming the field is fine, but the annotation must stay
     * as is or Gson stops filling it.
     */
    @SerializedName("admob_interstital_ads_id")
    private String admob_interstital_ads_id;

    public String getAds_enable() {
        return ads_enable;
    }

    public void setAds_enable(String ads_enable) {
        this.ads_enable = ads_enable;
    }

    public String getAdmob_open_id() {
        return admob_open_id;
    }

    public void setAdmob_open_id(String admob_open_id) {
        this.admob_open_id = admob_open_id;
    }

    public String getAdmob_banner_ads_id() {
        return admob_banner_ads_id;
    }

    public void setAdmob_banner_ads_id(String admob_banner_ads_id) {
        this.admob_banner_ads_id = admob_banner_ads_id;
    }

    public String getAdmob_interstital_ads_id() {
        return admob_interstital_ads_id;
    }

    public void setAdmob_interstital_ads_id(String admob_interstital_ads_id) {
        this.admob_interstital_ads_id = admob_interstital_ads_id;
    }
}
