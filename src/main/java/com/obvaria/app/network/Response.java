/*
 * Gson target that keeps only the status field of an error body.
 */
package com.obvaria.app.network;

import com.google.gson.annotations.SerializedName;

public class Response {
    @SerializedName("status")
    public String status;
}
