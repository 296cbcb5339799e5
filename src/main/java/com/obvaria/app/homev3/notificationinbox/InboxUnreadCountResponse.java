package com.obvaria.app.homev3.notificationinbox;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class InboxUnreadCountResponse {
    @SerializedName("data")
    private NotificationCountData data;
    @SerializedName("success")
    private boolean success;
    @SerializedName("errors")
    private List<? extends Error> errors;

    /**
     * Equality covers data, success and errors together; null fields compare equal only to null.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof InboxUnreadCountResponse) && Intrinsics.areEqual(data, ((InboxUnreadCountResponse) obj).data) && success == ((InboxUnreadCountResponse) obj).success && Intrinsics.areEqual(errors, ((InboxUnreadCountResponse) obj).errors);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash follows the 31-multiplier pattern, for example data hash 0, success true, errors
        // null gives (0 + 1) * 31 + 0 = 31.
        NotificationCountData data = this.data;
        int hash = (data != null ? data.hashCode() : 0) * 31;
        boolean success = this.success;
        List<? extends Error> errors = this.errors;
        return ((hash + (success ? 1 : 0)) * 31) + (errors != null ? errors.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "InboxUnreadCountResponse(data=" + data + ", success=" + success + ", errors=" + errors + ")";
    }
}
