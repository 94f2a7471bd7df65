/*
 * Gson reads one list reply into this, beside the fields inherited from response_common; records
 * and previous_records share the paged VideoHomeRecords type, and the two single categories reuse
 * VideoHomeData.
 */
package com.elrira.elrira.ModelRetrofit;

import com.elrira.elrira.Model.response_common;
import com.google.gson.annotations.SerializedName;

/**
 * The reply of most list endpoints: records (and, for festival videos, previous_records) hold the
 * items; business_category, political_category and flash_popup come with some of them only.
 */
public class VideoHomeModel extends response_common {
    /**
     * Null when the reply omits it, as for any key here; check it before calling getData.
     */
    @SerializedName("records")
    private VideoHomeRecords records;
    /**
     * Same shape as records but read independently, so either can be null while the other is set.
     */
    @SerializedName("previous_records")
    private VideoHomeRecords previous_records;
    @SerializedName("business_category")
    private VideoHomeData business_category;
    @SerializedName("political_category")
    private VideoHomeData political_category;
    /**
     * model_flash_popup adds no field to VideoHomeData, so the popup is read with exactly the item
     * keys.
     */
    @SerializedName("flash_popup")
    private model_flash_popup flash_popup;

    public VideoHomeRecords getRecords() {
        return records;
    }

    public void setRecords(VideoHomeRecords records) {
        this.records = records;
    }

    public VideoHomeRecords getPrevious_records() {
        return previous_records;
    }

    public void setPrevious_records(VideoHomeRecords previous_records) {
        this.previous_records = previous_records;
    }

    public VideoHomeData getBusiness_category() {
        return business_category;
    }

    public void setBusiness_category(VideoHomeData business_category) {
        this.business_category = business_category;
    }

    public VideoHomeData getPolitical_category() {
        return political_category;
    }

    public void setPolitical_category(VideoHomeData political_category) {
        this.political_category = political_category;
    }

    public model_flash_popup getFlash_popup() {
        return flash_popup;
    }

    public void setFlash_popup(model_flash_popup flash_popup) {
        this.flash_popup = flash_popup;
    }
}
