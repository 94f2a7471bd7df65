/*
 * The referral balance as Gson parses it: pending and total earnings, both kept as text.
 */
package com.elrira.elrira.ModelRetrofit;

import com.google.gson.annotations.SerializedName;

public class model_reffral_redeem_now {
    /**
     * A numeric JSON value such as 150 is stored as "150"; parse before adding or comparing.
     */
    @SerializedName("pending_amount")
    private String pending_amount;
    @SerializedName("total_earning")
    private String total_earning;

    public String getPending_amount() {
        return pending_amount;
    }

    public void setPending_amount(String pending_amount) {
        this.pending_amount = pending_amount;
    }

    public String getTotal_earning() {
        return total_earning;
    }

    public void setTotal_earning(String total_earning) {
        this.total_earning = total_earning;
    }
}
