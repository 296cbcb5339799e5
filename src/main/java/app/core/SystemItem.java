/*
 * Chat item that carries a date string.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class SystemItem extends ChatItem {
    public String date;

    private SystemItem(byte marker) {
        this("");
    }

    public SystemItem(String date) {
        super();
        // A null date throws here, including when it is passed through the chained constructors.
        Intrinsics.checkParameterIsNotNull(date, "date");
        this.date = date;
    }

    public SystemItem() {
        this((byte) 0);
    }
}
