/*
 * Value holder for push notification settings: sender id, product handler list, default deeplink
 * and title, plus two fixed integers. equals, hashCode and toString all cover the same six fields,
 * so two configs built from equal arguments compare and hash equal.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class NotificationConfig {
    public List<? extends PushHandler> productHandlers;
    private int icon;
    private int color;
    public final String senderId;
    final String defaultDeeplink;
    final String defaultTitle;

    public NotificationConfig(String senderId, List<? extends PushHandler> productHandlers, String defaultDeeplink, String defaultTitle) {
        Intrinsics.checkParameterIsNotNull(senderId, "senderId");
        Intrinsics.checkParameterIsNotNull(productHandlers, "productHandlers");
        Intrinsics.checkParameterIsNotNull(defaultDeeplink, "defaultDeeplink");
        Intrinsics.checkParameterIsNotNull(defaultTitle, "defaultTitle");
        this.senderId = senderId;
        this.productHandlers = productHandlers;
        // Fixed integers, not constructor parameters, so every instance gets the same pair; they
        // still take part in equality, hashing and toString.
        this.icon = 2131231795;
        this.color = 2131100516;
        this.defaultDeeplink = defaultDeeplink;
        this.defaultTitle = defaultTitle;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity short-cuts to true. Otherwise the fields are compared one by one, and the
        // handler lists use List equality, so element order matters.
        if (this != obj) {
            if (obj instanceof NotificationConfig) {
                NotificationConfig other = (NotificationConfig) obj;
                if (Intrinsics.areEqual(this.senderId, other.senderId)) {
                    if (Intrinsics.areEqual(this.productHandlers, other.productHandlers)) {
                        if (this.icon == other.icon) {
                            if ((this.color == other.color) && Intrinsics.areEqual(this.defaultDeeplink, other.defaultDeeplink) && Intrinsics.areEqual(this.defaultTitle, other.defaultTitle)) {
                                return true;
                            }
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String senderId = this.senderId;
        // Each field is folded in with a factor of 31, and a null field adds 0, though the
        // constructor rejects null strings and lists.
        int i = (senderId != null ? senderId.hashCode() : 0) * 31;
        List<? extends PushHandler> list = this.productHandlers;
        int hashCode = (((((i + (list != null ? list.hashCode() : 0)) * 31) + this.icon) * 31) + this.color) * 31;
        String defaultDeeplink = this.defaultDeeplink;
        int hashCode2 = (hashCode + (defaultDeeplink != null ? defaultDeeplink.hashCode() : 0)) * 31;
        String defaultTitle = this.defaultTitle;
        return hashCode2 + (defaultTitle != null ? defaultTitle.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints every field, including the fixed integers.
        return "NotificationConfig(senderId=" + this.senderId + ", productHandlers=" + this.productHandlers + ", icon=" + this.icon + ", color=" + this.color + ", defaultDeeplink=" + this.defaultDeeplink + ", defaultTitle=" + this.defaultTitle + ")";
    }
}
