/*
 * Holds the values reported when a card is selected, as an immutable analytics event whose fields
 * Gson writes under the JSON key given by each @SerializedName. The constructor passes the event
 * name "Card Clicked" to BaseEvent, rejects null for every String argument, then stores all
 * eighteen values. equals, hashCode and toString all walk the fields in constructor-parameter
 * order, not declaration order. A new field must be added to all three and to the constructor
 * together, so that equal objects keep hashing alike.
 */
package com.obvaria.food.analytics.events;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

/**
 * Declared final, so no subclass can add state, and the instanceof test in equals stays symmetric.
 */
public final class CardSelectedEvent extends BaseEvent {
    /**
     * The key "Card_Position" has an underscore, while the other keys don't, so a consumer must
     * match it exactly.
     */
    @SerializedName("Card_Position")
    private final int cardPosition;
    @SerializedName("CardTiles")
    private final int cardTiles;
    @SerializedName("CardType")
    private final int cardType;
    @SerializedName("Deeplink")
    private final String actionDeeplink;
    @SerializedName("ImageInfo")
    private final String actionImageInfo;
    @SerializedName("ImageUrl")
    private final String actionImageUrl;
    @SerializedName("SubDescription")
    private final String actionSubDescription;
    @SerializedName("CardId")
    private final String cardId;
    @SerializedName("Description")
    private final String contentDescription;
    @SerializedName("Subtitle")
    private final String contentSubtitle;
    @SerializedName("Title")
    private final String contentTitle;
    @SerializedName("EndTime")
    private final double endTime;
    @SerializedName("Priority")
    private final float priority;
    @SerializedName("ServiceAreaID")
    private final int serviceAreaId;
    @SerializedName("ShuffleChannel")
    private final String shuffleChannel;
    @SerializedName("Source")
    private final String source;
    @SerializedName("StartTime")
    private final double startTime;
    @SerializedName("TemplateId")
    private final String templateId;

    /**
     * Compares all eighteen fields. The strings go through Intrinsics.areEqual, which is given both operands as
     * Objects. Doubles and the float use Double.compare and Float.compare, so NaN equals NaN and
     * 0.0 differs from -0.0, matching the bit-based hashCode.
     */
    @Override
    public final boolean equals(Object obj) {
        // When obj is this same instance, the method skips straight to the final return true;
        // otherwise the field-by-field test runs.
        if (this != obj) {
            if (obj instanceof CardSelectedEvent) {
                CardSelectedEvent cardSelectedEvent = (CardSelectedEvent) obj;
                // The && chain stops at the first field that differs, and the three int fields
                // need no null handling with ==.
                if (Intrinsics.areEqual(this.shuffleChannel, cardSelectedEvent.shuffleChannel) && Intrinsics.areEqual(this.cardId, cardSelectedEvent.cardId) && Intrinsics.areEqual(this.templateId, cardSelectedEvent.templateId) && this.cardType == cardSelectedEvent.cardType && Double.compare(this.startTime, cardSelectedEvent.startTime) == 0 && Double.compare(this.endTime, cardSelectedEvent.endTime) == 0 && Float.compare(this.priority, cardSelectedEvent.priority) == 0 && Intrinsics.areEqual(this.source, cardSelectedEvent.source) && Intrinsics.areEqual(this.contentTitle, cardSelectedEvent.contentTitle) && Intrinsics.areEqual(this.contentSubtitle, cardSelectedEvent.contentSubtitle) && Intrinsics.areEqual(this.contentDescription, cardSelectedEvent.contentDescription) && Intrinsics.areEqual(this.actionImageUrl, cardSelectedEvent.actionImageUrl) && Intrinsics.areEqual(this.actionDeeplink, cardSelectedEvent.actionDeeplink) && Intrinsics.areEqual(this.actionImageInfo, cardSelectedEvent.actionImageInfo) && Intrinsics.areEqual(this.actionSubDescription, cardSelectedEvent.actionSubDescription) && this.cardPosition == cardSelectedEvent.cardPosition && this.cardTiles == cardSelectedEvent.cardTiles && this.serviceAreaId == cardSelectedEvent.serviceAreaId) {
                    return true;
                }
            }
            // Also reached for null, because instanceof is false for null, and for objects of any
            // other class.
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds each field into an accumulator as hash = hash * 31 + fieldHash, with 0 for a null
        // String. The multiplications wrap silently on int overflow. With every String null and
        // every number zero the result is 0. With only serviceAreaId at 5 it is 5, and with only
        // cardTiles at 1 it is 31, because one more *31 follows it.
        String shuffleChannel = this.shuffleChannel;
        int subDescriptionHash = 0;
        int shuffleChannelHash = (shuffleChannel != null ? shuffleChannel.hashCode() : 0) * 31;
        String cardId = this.cardId;
        int cardIdHash = (shuffleChannelHash + (cardId != null ? cardId.hashCode() : 0)) * 31;
        String templateId = this.templateId;
        int cardTypeHash = (((cardIdHash + (templateId != null ? templateId.hashCode() : 0)) * 31) + this.cardType) * 31;
        // (int)(bits ^ (bits >>> 32)) folds the 64-bit pattern into 32 bits, the same value
        // Double.hashCode gives. For 1.0 the bits 0x3FF0000000000000 fold to 0x3FF00000, which is
        // 1072693248.
        long startTimeBits = Double.doubleToLongBits(this.startTime);
        int startTimeHash = (cardTypeHash + ((int) (startTimeBits ^ (startTimeBits >>> 32)))) * 31;
        long endTimeBits = Double.doubleToLongBits(this.endTime);
        // Float.floatToIntBits already yields 32 bits, so priority is added without the folding
        // the doubles need.
        int priorityHash = (((startTimeHash + ((int) (endTimeBits ^ (endTimeBits >>> 32)))) * 31) + Float.floatToIntBits(this.priority)) * 31;
        String source = this.source;
        int sourceHash = (priorityHash + (source != null ? source.hashCode() : 0)) * 31;
        String contentTitle = this.contentTitle;
        int titleHash = (sourceHash + (contentTitle != null ? contentTitle.hashCode() : 0)) * 31;
        String contentSubtitle = this.contentSubtitle;
        int subtitleHash = (titleHash + (contentSubtitle != null ? contentSubtitle.hashCode() : 0)) * 31;
        String contentDescription = this.contentDescription;
        int descriptionHash = (subtitleHash + (contentDescription != null ? contentDescription.hashCode() : 0)) * 31;
        String actionImageUrl = this.actionImageUrl;
        int imageUrlHash = (descriptionHash + (actionImageUrl != null ? actionImageUrl.hashCode() : 0)) * 31;
        String actionDeeplink = this.actionDeeplink;
        int deeplinkHash = (imageUrlHash + (actionDeeplink != null ? actionDeeplink.hashCode() : 0)) * 31;
        String actionImageInfo = this.actionImageInfo;
        int imageInfoHash = (deeplinkHash + (actionImageInfo != null ? actionImageInfo.hashCode() : 0)) * 31;
        String actionSubDescription = this.actionSubDescription;
        // An if is used here instead of the ternary, but the rule is the same: a null
        // actionSubDescription leaves subDescriptionHash at its initial 0.
        if (actionSubDescription != null) {
            subDescriptionHash = actionSubDescription.hashCode();
        }
        // The last three ints are added unchanged. Each is followed by *31 except serviceAreaId,
        // which ends the fold.
        return ((((((imageInfoHash + subDescriptionHash) * 31) + this.cardPosition) * 31) + this.cardTiles) * 31) + this.serviceAreaId;
    }

    @Override
    public final String toString() {
        // Fields print in constructor order. A String field that is null prints as "null", because
        // StringBuilder.append does that.
        StringBuilder sb = new StringBuilder("CardSelectedEvent(shuffleChannel=");
        sb.append(this.shuffleChannel);
        sb.append(", cardId=");
        sb.append(this.cardId);
        sb.append(", templateId=");
        sb.append(this.templateId);
        sb.append(", cardType=");
        sb.append(this.cardType);
        sb.append(", startTime=");
        sb.append(this.startTime);
        sb.append(", endTime=");
        sb.append(this.endTime);
        sb.append(", priority=");
        sb.append(this.priority);
        sb.append(", source=");
        sb.append(this.source);
        sb.append(", contentTitle=");
        sb.append(this.contentTitle);
        sb.append(", contentSubtitle=");
        sb.append(this.contentSubtitle);
        sb.append(", contentDescription=");
        sb.append(this.contentDescription);
        sb.append(", actionImageUrl=");
        sb.append(this.actionImageUrl);
        sb.append(", actionDeeplink=");
        sb.append(this.actionDeeplink);
        sb.append(", actionImageInfo=");
        sb.append(this.actionImageInfo);
        sb.append(", actionSubDescription=");
        sb.append(this.actionSubDescription);
        sb.append(", cardPosition=");
        sb.append(this.cardPosition);
        sb.append(", cardTiles=");
        sb.append(this.cardTiles);
        sb.append(", serviceAreaId=");
        sb.append(this.serviceAreaId);
        sb.append(")");
        return sb.toString();
    }

    /**
     * The eleven String arguments are passed to Intrinsics.checkParameterIsNotNull with their own names before anything is
     * stored. The numeric arguments are primitives and are not checked.
     */
    public CardSelectedEvent(String shuffleChannel, String cardId, String templateId, int cardType, double startTime, double endTime, float priority, String source, String contentTitle, String contentSubtitle, String contentDescription, String actionImageUrl, String actionDeeplink, String actionImageInfo, String actionSubDescription, int cardPosition, int cardTiles, int serviceAreaId) {
        // super runs before the checks below, so BaseEvent's constructor has already run by the
        // time any check throws.
        super("Card Clicked");
        // Each check throws when its argument is null, so no instance gets a null String field. If
        // several arguments are null, the first failing check hides the later ones.
        Intrinsics.checkParameterIsNotNull(shuffleChannel, "shuffleChannel");
        Intrinsics.checkParameterIsNotNull(cardId, "cardId");
        Intrinsics.checkParameterIsNotNull(templateId, "templateId");
        Intrinsics.checkParameterIsNotNull(source, "source");
        Intrinsics.checkParameterIsNotNull(contentTitle, "contentTitle");
        Intrinsics.checkParameterIsNotNull(contentSubtitle, "contentSubtitle");
        Intrinsics.checkParameterIsNotNull(contentDescription, "contentDescription");
        Intrinsics.checkParameterIsNotNull(actionImageUrl, "actionImageUrl");
        Intrinsics.checkParameterIsNotNull(actionDeeplink, "actionDeeplink");
        Intrinsics.checkParameterIsNotNull(actionImageInfo, "actionImageInfo");
        Intrinsics.checkParameterIsNotNull(actionSubDescription, "actionSubDescription");
        // Every field is final and assigned only here, so the values read by equals, hashCode and
        // toString never change after construction.
        this.shuffleChannel = shuffleChannel;
        this.cardId = cardId;
        this.templateId = templateId;
        this.cardType = cardType;
        this.startTime = startTime;
        this.endTime = endTime;
        this.priority = priority;
        this.source = source;
        this.contentTitle = contentTitle;
        this.contentSubtitle = contentSubtitle;
        this.contentDescription = contentDescription;
        this.actionImageUrl = actionImageUrl;
        this.actionDeeplink = actionDeeplink;
        this.actionImageInfo = actionImageInfo;
        this.actionSubDescription = actionSubDescription;
        this.cardPosition = cardPosition;
        this.cardTiles = cardTiles;
        this.serviceAreaId = serviceAreaId;
    }
}
