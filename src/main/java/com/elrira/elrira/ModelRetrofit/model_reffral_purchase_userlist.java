/*
 * Wraps the data array of the referral purchase reply as a list of name and contact pairs; null,
 * not empty, when the key is absent.
 */
package com.elrira.elrira.ModelRetrofit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class model_reffral_purchase_userlist {
    @SerializedName("data")
    private ArrayList<model_reffral_purchase_userlist_data> data;

    public ArrayList<model_reffral_purchase_userlist_data> getData() {
        return data;
    }

    public void setData(ArrayList<model_reffral_purchase_userlist_data> data) {
        this.data = data;
    }
}
