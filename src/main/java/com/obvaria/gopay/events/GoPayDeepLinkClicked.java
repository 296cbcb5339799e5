/*
 * Event payload for a tapped deep link. It holds four campaign strings, the URL, the screen and
 * the current balance, and each value is written under its own capitalized JSON key. The
 * constructor sets every value once, and the final fields never change afterwards.
 */
package com.obvaria.gopay.events;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * @details This event is sent when a GoPay deeplink is clicked
 */
public final class GoPayDeepLinkClicked {
    @SerializedName(value = "Campaign")
    private final String campaign;
    @SerializedName(value = "CampaignGroup")
    private final String campaignGroup;
    @SerializedName(value = "CampaignSet")
    private final String campaignSet;
    @SerializedName(value = "CampaignChannel")
    private final String campaignChannel;
    @SerializedName(value = "URL")
    private final String url;
    @SerializedName(value = "Screen")
    private final String screen;
    /**
     * Stored as a long, so Gson writes it as a JSON number, whereas the Amount fields of the
     * merchant transfer events are strings.
     */
    @SerializedName(value = "CurrentBalance")
    private final long currentBalance;

    public GoPayDeepLinkClicked(String campaign, String campaignGroup, String campaignSet, String campaignChannel, String url, String screen, long currentBalance) {
        // Only screen is null-checked. The four campaign strings and url accept null, so a caller
        // with no campaign data can pass null for them.
        Intrinsics.checkParameterIsNotNull(screen, "screen");
        this.campaign = campaign;
        this.campaignGroup = campaignGroup;
        this.campaignSet = campaignSet;
        this.campaignChannel = campaignChannel;
        this.url = url;
        this.screen = screen;
        this.currentBalance = currentBalance;
    }
}
