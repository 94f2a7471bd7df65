/*
 * One redeem entry as Gson parses it; date and amount stay the text the reply sends, so no date or
 * number parsing happens here.
 */
package com.elrira.elrira.ModelRetrofit;

import com.google.gson.annotations.SerializedName;

public class model_reffral_redeem_list_data {
    @SerializedName("date")
    private String date;
    @SerializedName("amount")
    private String amount;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
