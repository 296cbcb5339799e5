/*
 * Builds a ticket payload: subject, tags and form id are set at construction, while description
 * and field values are set later through setters.
 */
package com.obvaria.help;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ZendeskRequest implements Serializable {
    @SerializedName(value = "subject")
    private String subject;
    @SerializedName(value = "tags")
    private ArrayList<String> tags;
    @SerializedName(value = "description")
    private String description;
    @SerializedName(value = "ticket_form_id")
    private String ticket_form_id;
    /**
     * Stays null until setFields is called; by default Gson leaves null fields out of the JSON.
     */
    @SerializedName(value = "fields")
    private ArrayList<ZendeskFieldRequest> fields = null;

    /**
     * The tags list is stored by reference, so later changes to it show up in the request.
     */
    public ZendeskRequest(String requestSubject, ArrayList<String> requestTags, String requestTicketFormID) {
        subject = requestSubject;
        tags = requestTags;
        ticket_form_id = requestTicketFormID;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFields(ArrayList<ZendeskFieldRequest> fields) {
        this.fields = fields;
    }
}
