/*
 * Carries the properties of an "SMS Clicked" analytics event as eight string fields, each tagged
 * with the JSON key Gson uses for it. The constructor rejects null for four of them and then
 * stores all eight unchanged. equals, hashCode and toString read the same eight fields in the same
 * order, so two events are equal exactly when every field matches, nulls included.
 */
package com.obvaria.food.analytics.events;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class SMSClickedEvent extends BaseEvent {
    @SerializedName("SMSClickSource")
    private final String smsClickSource;
    @SerializedName("Type")
    private final String type;
    /**
     * OrderStatus, DeviceToken, ChatId and ChatToken are the four fields the constructor does not
     * check, so these may be null; areEqual treats two nulls as a match, and the hash counts a
     * null as 0.
     */
    @SerializedName("OrderStatus")
    private final String orderStatus;
    @SerializedName("DeviceToken")
    private final String deviceToken;
    @SerializedName("ChatId")
    private final String chatId;
    @SerializedName("ChatToken")
    private final String chatToken;
    @SerializedName("OrderNumber")
    private final String orderNumber;
    @SerializedName("ChatVersion")
    private final String chatVersion;

    @Override
    public final boolean equals(Object other) {
        // Returns true at once for the same instance. Otherwise the other object must be an
        // SMSClickedEvent, and each field is compared with the null-safe areEqual, stopping at the
        // first mismatch; because the class is final, instanceof admits only this exact type.
        return this != other ? (other instanceof SMSClickedEvent ? (Intrinsics.areEqual(this.smsClickSource, ((SMSClickedEvent)other).smsClickSource) && Intrinsics.areEqual(this.type, ((SMSClickedEvent)other).type) && Intrinsics.areEqual(this.orderStatus, ((SMSClickedEvent)other).orderStatus) && Intrinsics.areEqual(this.deviceToken, ((SMSClickedEvent)other).deviceToken) && Intrinsics.areEqual(this.chatId, ((SMSClickedEvent)other).chatId) && Intrinsics.areEqual(this.chatToken, ((SMSClickedEvent)other).chatToken) && Intrinsics.areEqual(this.orderNumber, ((SMSClickedEvent)other).orderNumber) && Intrinsics.areEqual(this.chatVersion, ((SMSClickedEvent)other).chatVersion)) : false) : true;
    }

    @Override
    public final int hashCode() {
        String value = this.smsClickSource;
        // Each step adds a field's hash and then multiplies the running value by 31, so field
        // order matters: swapping the values of type and orderStatus changes the hash even though
        // the same strings are present.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.type;
        result = ((value != null ? value.hashCode() : 0) + result) * 31;
        value = this.orderStatus;
        result = ((value != null ? value.hashCode() : 0) + result) * 31;
        value = this.deviceToken;
        result = ((value != null ? value.hashCode() : 0) + result) * 31;
        value = this.chatId;
        result = ((value != null ? value.hashCode() : 0) + result) * 31;
        value = this.chatToken;
        result = ((value != null ? value.hashCode() : 0) + result) * 31;
        value = this.orderNumber;
        result = ((value != null ? value.hashCode() : 0) + result) * 31;
        value = this.chatVersion;
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "SMSClickedEvent(smsClickSource=" + this.smsClickSource + ", type=" + this.type + ", orderStatus=" + this.orderStatus + ", deviceToken=" + this.deviceToken + ", chatId=" + this.chatId + ", chatToken=" + this.chatToken + ", orderNumber=" + this.orderNumber + ", chatVersion=" + this.chatVersion + ")";
    }

    public SMSClickedEvent(String smsClickSource, String type, String orderStatus, String deviceToken, String chatId, String chatToken, String orderNumber, String chatVersion) {
        // The fixed event name goes to BaseEvent first. All the null checks then run before any
        // field is assigned, so a null smsClickSource, type, orderNumber or chatVersion throws and
        // no event is built.
        super("SMS Clicked");
        Intrinsics.checkParameterIsNotNull(smsClickSource, "smsClickSource");
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(orderNumber, "orderNumber");
        Intrinsics.checkParameterIsNotNull(chatVersion, "chatVersion");
        this.smsClickSource = smsClickSource;
        this.type = type;
        this.orderStatus = orderStatus;
        this.deviceToken = deviceToken;
        this.chatId = chatId;
        this.chatToken = chatToken;
        this.orderNumber = orderNumber;
        this.chatVersion = chatVersion;
    }
}
