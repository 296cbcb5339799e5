/*
 * Holds one card as read from JSON: id, type, start and end time strings, priority, source,
 * hide-on-use settings, service type, template, service area, content and segments, plus a mutable
 * service field with no wire key. The constructor rejects a null cardId, startTime, endTime,
 * cardTemplate, content or service, and copyWithContent is its only caller here, so every copy is
 * checked again. equals and hashCode cover all 14 fields in the same order.
 */
package com.obvaria.shuffle.api;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.core.ShuffleTheme;

public final class Card {
    @SerializedName("card_id")
    public final String cardId;
    @SerializedName("card_type")
    public final int cardType;
    @SerializedName("start_time")
    public final String startTime;
    @SerializedName("end_time")
    public final String endTime;
    /**
     * Boxed Float, so it can be null; equals compares it through Float.equals.
     */
    @SerializedName("priority")
    public final Float priority;
    @SerializedName("source")
    public final String source;
    /**
     * Not final, so it can change after reading; because equals and hashCode read it, changing it
     * changes both.
     */
    @SerializedName("hide_on_use")
    public boolean hideOnUse;
    @SerializedName("hide_on_use_for_seconds")
    public long hideOnUseTimeInSec;
    @SerializedName("service_type")
    public final int serviceType;
    @SerializedName("card_template")
    public final String cardTemplate;
    @SerializedName("service_area_id")
    public final Integer serviceAreaId;
    @SerializedName("content")
    public final Content content;
    @SerializedName("segments")
    public final List<String> segments;
    /**
     * Has no wire key, and the constructor rejects null here, so a copy can only be made from a
     * card whose service is set.
     */
    public ShuffleTheme.ScrollState service;

    private Card(String cardId, int cardType, String startTime, String endTime, Float priority, String source, boolean hideOnUse, long hideOnUseTimeInSec, int serviceType, String cardTemplate, Integer serviceAreaId, Content content, List<String> segments, ShuffleTheme.ScrollState service) {
        // All six checks run before any field is assigned, so a failing call leaves no partly
        // built object behind.
        Intrinsics.checkNotNullParameter(cardId, "cardId");
        Intrinsics.checkNotNullParameter(startTime, "startTime");
        Intrinsics.checkNotNullParameter(endTime, "endTime");
        Intrinsics.checkNotNullParameter(cardTemplate, "cardTemplate");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(service, "service");
        this.cardId = cardId;
        this.cardType = cardType;
        this.startTime = startTime;
        this.endTime = endTime;
        this.priority = priority;
        this.source = source;
        this.hideOnUse = hideOnUse;
        this.hideOnUseTimeInSec = hideOnUseTimeInSec;
        this.serviceType = serviceType;
        this.cardTemplate = cardTemplate;
        this.serviceAreaId = serviceAreaId;
        this.content = content;
        this.segments = segments;
        this.service = service;
    }

    /**
     * Makes a shallow copy with new content: the segments list and the service object are the same
     * instances as in the source card. Because the constructor checks the required fields again,
     * the copy throws if the source card's cardId, startTime, endTime, cardTemplate or service is
     * null, and a null card throws NullPointerException on its first field read.
     */
    public static Card copyWithContent(Card card, Content content) {
        Intrinsics.checkNotNullParameter(content, "content");
        return new Card(card.cardId, card.cardType, card.startTime, card.endTime, card.priority, card.source, card.hideOnUse, card.hideOnUseTimeInSec, card.serviceType, card.cardTemplate, card.serviceAreaId, content, card.segments, card.service);
    }

    @Override
    public final String toString() {
        return "Card(cardId=" + this.cardId + ", cardType=" + this.cardType + ", startTime=" + this.startTime + ", endTime=" + this.endTime + ", priority=" + this.priority + ", source=" + this.source + ", hideOnUse=" + this.hideOnUse + ", hideOnUseTimeInSec=" + this.hideOnUseTimeInSec + ", serviceType=" + this.serviceType + ", cardTemplate=" + this.cardTemplate + ", serviceAreaId=" + this.serviceAreaId + ", content=" + this.content + ", segments=" + this.segments + ", service=" + this.service + ")";
    }

    @Override
    public final int hashCode() {
        // Each later field multiplies the running result by 31 and adds its own hash, with 0 for
        // null and 1 or 0 for hideOnUse.
        int result = this.cardId != null ? this.cardId.hashCode() : 0;
        result = result * 31 + this.cardType;
        result = result * 31 + (this.startTime != null ? this.startTime.hashCode() : 0);
        result = result * 31 + (this.endTime != null ? this.endTime.hashCode() : 0);
        result = result * 31 + (this.priority != null ? this.priority.hashCode() : 0);
        result = result * 31 + (this.source != null ? this.source.hashCode() : 0);
        result = result * 31 + (this.hideOnUse ? 1 : 0);
        // Folds the long into an int by XORing its high 32 bits into its low ones, as
        // Long.hashCode does. For 3600 the high bits are 0, so the result is 3600; for 4294967296,
        // which is 2 to the 32nd, the value shifted right by 32 is 1, the XOR gives 4294967297,
        // and the int cast keeps 1.
        result = result * 31 + (int) (this.hideOnUseTimeInSec ^ (this.hideOnUseTimeInSec >>> 32));
        result = result * 31 + this.serviceType;
        result = result * 31 + (this.cardTemplate != null ? this.cardTemplate.hashCode() : 0);
        result = result * 31 + (this.serviceAreaId != null ? this.serviceAreaId.hashCode() : 0);
        result = result * 31 + (this.content != null ? this.content.hashCode() : 0);
        result = result * 31 + (this.segments != null ? this.segments.hashCode() : 0);
        result = result * 31 + (this.service != null ? this.service.hashCode() : 0);
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Card)) {
            return false;
        }
        Card card = (Card) obj;
        // Priority goes through Float.equals, so two NaN priorities count as equal, while 0.0f and
        // -0.0f count as different. The chain stops at the first differing field.
        if (!Intrinsics.areEqual(this.cardId, card.cardId) || this.cardType != card.cardType || !Intrinsics.areEqual(this.startTime, card.startTime) || !Intrinsics.areEqual(this.endTime, card.endTime) || !Intrinsics.areEqual((Object) this.priority, (Object) card.priority) || !Intrinsics.areEqual(this.source, card.source) || this.hideOnUse != card.hideOnUse || this.hideOnUseTimeInSec != card.hideOnUseTimeInSec || this.serviceType != card.serviceType || !Intrinsics.areEqual(this.cardTemplate, card.cardTemplate) || !Intrinsics.areEqual(this.serviceAreaId, card.serviceAreaId) || !Intrinsics.areEqual(this.content, card.content) || !Intrinsics.areEqual(this.segments, card.segments) || !Intrinsics.areEqual(this.service, card.service)) {
            return false;
        }
        return true;
    }
}
