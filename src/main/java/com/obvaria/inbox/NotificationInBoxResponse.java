/*
 * Top-level inbox response read by Gson, holding message data, a success flag and an error list,
 * with value-based equals, hashCode and toString over those three fields.
 */
package com.obvaria.inbox;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

import java.util.List;


public final class NotificationInBoxResponse
{
    @SerializedName(value = "data")
    private Data notificationData;
    @SerializedName(value = "success")
    private boolean success;
    @SerializedName(value = "errors")
    private List<? extends Error> errors;

    @Override
    public final boolean equals(Object o) {
        // The same reference is equal at once; otherwise the other object must be this type with
        // equal data, success and errors, where data and errors are compared null-safely.
        if (this != o) {
            if (o instanceof NotificationInBoxResponse) {
                final NotificationInBoxResponse notificationInBoxResponse = (NotificationInBoxResponse)o;
                if (Intrinsics.areEqual(this.notificationData, notificationInBoxResponse.notificationData) && new Boolean(this.success).equals(notificationInBoxResponse.success) && Intrinsics.areEqual(this.errors, notificationInBoxResponse.errors)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the three fields as (data*31 + success)*31 + errors, counting null as 0 and
        // true as 1; for example, null data, a true success and null errors give (0*31+1)*31+0 =
        // 31.
        final Data notificationData = this.notificationData;
        int hashCode = 0;
        int hashCode2;
        if (notificationData != null) {
            hashCode2 = notificationData.hashCode();
        }
        else {
            hashCode2 = 0;
        }
        final int n = hashCode2 * 31;
        final boolean success = this.success;
        int hashCode3;
        if ((hashCode3 = (success ? 1 : 0)) != 0) {
            hashCode3 = 1;
        }
        int n2 = (n + hashCode3) * 31;
        final List<? extends Error> errors = this.errors;
        if (errors != null) {
            hashCode = errors.hashCode();
        }
        return n2 + hashCode;
    }

    @Override
    public final String toString() {
        return "NotificationInBoxResponse(notificationData=" + this.notificationData + ", success=" + this.success + ", errors=" + this.errors + ")";
    }
}
