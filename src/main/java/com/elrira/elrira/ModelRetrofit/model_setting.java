/*
 * Groups four settings sections from JSON, admob, purchase popup, notification and rozarpay, each
 * bound by Gson to its own model type and reached through a getter and setter pair.
 */
package com.elrira.elrira.ModelRetrofit;

import com.google.gson.annotations.SerializedName;

public class model_setting {
    /**
     * Each section is a nested JSON object; if its key is missing, the getter returns null, so
     * callers check before reading its fields.
     */
    @SerializedName("admob")
    private model_setting_admob admob;
    @SerializedName("purchasepopup")
    private model_setting_popup purchasepopup;
    @SerializedName("notification")
    private model_setting_notification notification;
    @SerializedName("rozarpay")
    private model_setting_rozarpay rozarpay;

    public model_setting_notification getNotification() {
        return notification;
    }

    public void setNotification(model_setting_notification notification) {
        this.notification = notification;
    }

    public model_setting_rozarpay getRozarpay() {
        return rozarpay;
    }

    public void setRozarpay(model_setting_rozarpay rozarpay) {
        this.rozarpay = rozarpay;
    }

    public model_setting_admob getAdmob() {
        return admob;
    }

    public void setAdmob(model_setting_admob admob) {
        this.admob = admob;
    }

    public model_setting_popup getPurchasepopup() {
        return purchasepopup;
    }

    public void setPurchasepopup(model_setting_popup purchasepopup) {
        this.purchasepopup = purchasepopup;
    }
}
