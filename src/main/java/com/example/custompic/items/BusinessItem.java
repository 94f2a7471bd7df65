package com.example.custompic.items;

import java.io.Serializable;

/**
 * Business details handed to the editor (intent extra INTENT_BUSINESS_ITEM). MainActivityCustom
 * hands an empty one: the editor takes the details from Constant.selectedBusiness.
 */
public class BusinessItem implements Serializable {
    public String id;
    public String name;
    public String logo;
    public String phone;
    public String email;
    public String website;
    public String address;
    public String category;
    public boolean isDefault;

    public BusinessItem(String id, String name, String logo, String phone, String email, String website,
                        String address, String category, boolean isDefault) {
        this.id = id;
        this.name = name;
        this.logo = logo;
        this.phone = phone;
        this.email = email;
        this.website = website;
        this.address = address;
        this.category = category;
        this.isDefault = isDefault;
    }
}
