/*
 * Abstract user action for subscriptions. Its only constructor callable from outside takes an
 * ignored byte. ToggleApplied is a value object over one required SubscriptionInfo, with equality,
 * hashing and text all built from that info.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public abstract class SubscriptionAction implements UserAction {
    private SubscriptionAction() {
    }

    public SubscriptionAction(byte b) {
        this();
    }

    public static final class ToggleApplied extends SubscriptionAction {
        public final SubscriptionInfo subscriptionInfo;

        public ToggleApplied(SubscriptionInfo subscriptionInfo2) {
            super((byte) 0);
            Intrinsics.checkParameterIsNotNull(subscriptionInfo2, "subscriptionInfo");
            this.subscriptionInfo = subscriptionInfo2;
        }

        @Override
        public final boolean equals(Object obj) {
            // Equal when identical, or when the other object is a ToggleApplied whose info
            // compares equal. Any other type never matches.
            if (this != obj) {
                if (obj instanceof ToggleApplied) {
                    ToggleApplied toggleApplied = (ToggleApplied) obj;
                    if (Intrinsics.areEqual(this.subscriptionInfo, toggleApplied.subscriptionInfo)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            SubscriptionInfo subscriptionInfo2 = this.subscriptionInfo;
            // Hashes by the info alone, matching equals, so equal actions share a hash.
            if (subscriptionInfo2 != null) {
                return subscriptionInfo2.hashCode();
            }
            return 0;
        }

        @Override
        public final String toString() {
            return "ActionToggleApplied(subscriptionInfo=" + this.subscriptionInfo + ")";
        }
    }
}
