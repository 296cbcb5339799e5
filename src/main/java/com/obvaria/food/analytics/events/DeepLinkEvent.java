/*
 * Builds an event from deep-link parameters, copying the source detail, URL and three ad fields
 * into their @SerializedName keys, while the given event name goes to BaseEvent. A null
 * DeepLinkParams yields an event with all five of those fields null.
 */
package com.obvaria.food.analytics.events;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.food.deeplink.DeepLinkParams;
import com.google.gson.annotations.SerializedName;

public class DeepLinkEvent extends BaseEvent {
    /**
     * Marked transient, so Gson leaves it out of the JSON. The name still reaches BaseEvent
     * through super.
     */
    private final transient String eventName;
    @SerializedName("AdsCampaign")
    private final String campaign;
    @SerializedName("AdsGroup")
    private final String group;
    @SerializedName("AdsSet")
    private final String set;
    @SerializedName("SourceDetail")
    private final String sourceDetail;
    @SerializedName("URL")
    private final String url;

    private DeepLinkEvent(String eventName, String sourceDetail, String url, String campaign, String set, String group) {
        super(eventName);
        Intrinsics.checkParameterIsNotNull(eventName, "eventName");
        this.eventName = eventName;
        this.sourceDetail = sourceDetail;
        this.url = url;
        this.campaign = campaign;
        this.set = set;
        this.group = group;
    }

    public DeepLinkEvent(String eventName, DeepLinkParams deepLinkParams) {
        // Each value is read from deepLinkParams only after a null test. The eventName check first
        // runs in the private constructor after super, and then runs again here.
        this(eventName, deepLinkParams != null ? deepLinkParams.sourceDetail : null, deepLinkParams != null ? deepLinkParams.url : null, deepLinkParams != null ? deepLinkParams.adsCampaign : null, deepLinkParams != null ? deepLinkParams.adsSet : null, deepLinkParams != null ? deepLinkParams.adsGroup : null);
        Intrinsics.checkParameterIsNotNull(eventName, "eventName");
    }
}
