/*
 * Holds a list of field requests read by Gson from the JSON key "values", exposed through a single
 * getter.
 */
package com.obvaria.help;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FormDataParser implements Serializable {
    @SerializedName(value = "values")
    ArrayList<ZendeskFieldRequest> zendeskFieldRequestList;

    public ArrayList<ZendeskFieldRequest> getZendeskFieldRequestList() {
        return zendeskFieldRequestList;
    }

}
