/*
 * One referred purchaser as Gson parses it: name and contact are copied as text, and either stays
 * null when the reply omits its key.
 */
package com.elrira.elrira.ModelRetrofit;

import com.google.gson.annotations.SerializedName;

public class model_reffral_purchase_userlist_data {
    @SerializedName("name")
    private String name;
    @SerializedName("contact")
    private String contact;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }
}
