/*
 * Models a ticket form template read by Gson: tags and subject as strings, a form id and custom
 * field definitions, each behind a getter.
 */
package com.obvaria.help;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class WelrolixFormParser implements Serializable {
    /**
     * Tags arrive here as one string, unlike ZendeskRequest, where they are a list.
     */
    @SerializedName(value = "tags")
    private String tags;
    @SerializedName(value = "subject")
    private String subject;
    @SerializedName(value = "ticket_form_id")
    private String ticketFormId;
    @SerializedName(value = "custom_fields")
    private ArrayList<CustomFieldParser> customFields;

    public String getTags() {
        return tags;
    }

    public String getSubject() {
        return subject;
    }

    public String getTicketFormId() {
        return ticketFormId;
    }

    public ArrayList<CustomFieldParser> getCustomFields() {
        return customFields;
    }
}
