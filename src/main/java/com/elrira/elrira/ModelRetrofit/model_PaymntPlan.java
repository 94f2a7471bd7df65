/*
 * Wraps the data array of plan and contact replies as a list of model_PaymntPlan_data; null when
 * the key is absent.
 */
package com.elrira.elrira.ModelRetrofit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class model_PaymntPlan {
    @SerializedName("data")
    private ArrayList<model_PaymntPlan_data> data;

    public ArrayList<model_PaymntPlan_data> getData() {
        return data;
    }

    public void setData(ArrayList<model_PaymntPlan_data> data) {
        this.data = data;
    }
}
