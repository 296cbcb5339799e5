package com.obvaria.help;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One configured custom field of a support form: its id and the value the form gives for it.
 */
public class CustomFieldParser implements Serializable {
    @SerializedName(value = "id")
    private String id;
    @SerializedName(value = "value")
    private String value;

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }
}
