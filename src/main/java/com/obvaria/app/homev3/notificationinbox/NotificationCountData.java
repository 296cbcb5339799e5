/*
 * Gson-mapped holder for a count, with value equality on that count.
 */
package com.obvaria.app.homev3.notificationinbox;

import com.google.gson.annotations.SerializedName;

public final class NotificationCountData {
    @SerializedName("count")
    private int count;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof NotificationCountData) && this.count == ((NotificationCountData) obj).count;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The count itself serves as the hash, so equal counts give equal hashes; a count of 5
        // hashes to 5.
        return count;
    }

    @Override
    public final String toString() {
        return "NotificationCountData(count=" + count + ")";
    }
}
