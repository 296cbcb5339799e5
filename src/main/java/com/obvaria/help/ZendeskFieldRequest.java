package com.obvaria.help;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One custom field of a support ticket: the field id, the value sent for it and its field type.
 */
public class ZendeskFieldRequest implements Serializable {
    @SerializedName(value = "id")
    private String id;
    @SerializedName(value = "value")
    private String value;
    @SerializedName(value = "type")
    private String type;

    public ZendeskFieldRequest(String id, String value, String type) {
        this.id = id;
        this.value = value;
        this.type = type;
    }
}
