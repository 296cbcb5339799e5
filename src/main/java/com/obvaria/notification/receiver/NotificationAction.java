package com.obvaria.notification.receiver;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationAction {
    @SerializedName("cta")
    public String cta = null;
    @SerializedName("deeplink")
    public String deepLink = null;
    @SerializedName("icon")
    private String icon = null;

    private NotificationAction(char c) {
    }

    private NotificationAction(byte b) {
        this('\u0000');
    }

    public NotificationAction() {
        this((byte) 0);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NotificationAction) {
                NotificationAction notificationAction = (NotificationAction) obj;
                if (Intrinsics.areEqual(this.cta, notificationAction.cta) && Intrinsics.areEqual(this.icon, notificationAction.icon) && Intrinsics.areEqual(this.deepLink, notificationAction.deepLink)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        String cta = this.cta;
        int i = 0;
        int hashCode = (cta != null ? cta.hashCode() : 0) * 31;
        String icon = this.icon;
        int hashCode2 = (hashCode + (icon != null ? icon.hashCode() : 0)) * 31;
        String deepLink = this.deepLink;
        if (deepLink != null) {
            i = deepLink.hashCode();
        }
        return hashCode2 + i;
    }

    public final String toString() {
        return "NotificationAction(cta=" + this.cta + ", icon=" + this.icon + ", deepLink=" + this.deepLink + ")";
    }
}
