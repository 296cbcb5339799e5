/*
 * Gson model for one message action: an icon, a call-to-action label and a deep link.
 */
package com.obvaria.inbox;

import com.google.gson.annotations.SerializedName;

public final class Action
{
    @SerializedName(value = "icon")
    private String icon;
    @SerializedName(value = "cta")
    private String cta;
    @SerializedName(value = "deeplink")
    private String deeplink;
}
