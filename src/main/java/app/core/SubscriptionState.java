/*
 * Represents a subscription state as one of three variants: Idle, a stateless singleton;
 * Subscribed, which holds one SubscriptionInfo; and NotSubscribed, which holds the list of
 * SubscriptionInfo options. The private base constructor means only subclasses that go through the
 * byte-tagged constructor can exist. Each data-holding variant compares, hashes and prints by its
 * single field.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class SubscriptionState {
    private SubscriptionState() {
    }

    // Constructor used by the nested subclasses.
    public SubscriptionState(byte b) {
        this();
    }

    public static final class Idle extends SubscriptionState {
        /**
         * Shared instance. It has no fields and keeps the default equals, so identity is its only
         * equality.
         */
        public static final Idle INSTANCE = new Idle();

        private Idle() {
            super((byte) 0);
        }
    }

    public static final class Subscribed extends SubscriptionState {
        private final SubscriptionInfo subscriptionInfo;

        public final boolean equals(Object obj) {
            if (this != obj) {
                // Equal to any other Subscribed that holds an equal SubscriptionInfo.
                return (obj instanceof Subscribed) && Intrinsics.areEqual(this.subscriptionInfo, ((Subscribed) obj).subscriptionInfo);
            }
            return true;
        }

        public final int hashCode() {
            SubscriptionInfo subscriptionInfo = this.subscriptionInfo;
            if (subscriptionInfo != null) {
                return subscriptionInfo.hashCode();
            }
            return 0;
        }

        public final String toString() {
            StringBuilder sb = new StringBuilder("Subscribed(subscriptionInfo=");
            sb.append(this.subscriptionInfo);
            sb.append(")");
            return sb.toString();
        }


        public Subscribed(SubscriptionInfo subscriptionInfo2) {
            super((byte) 0);
            Intrinsics.checkNotNullParameter(subscriptionInfo2, "subscriptionInfo");
            this.subscriptionInfo = subscriptionInfo2;
        }

    }

    public static final class NotSubscribed extends SubscriptionState {
        public final List<SubscriptionInfo> subscriptionsInfo;

        /**
         * Precondition: at least one entry is selected. The loop keeps the selected entries in
         * list order and returns the first, so when several are selected the earliest wins. When
         * none is selected, get(0) on the empty ArrayList throws IndexOutOfBoundsException.
         */
        public final SubscriptionInfo getActiveSubscription() {
            Iterable<SubscriptionInfo> iterable = this.subscriptionsInfo;
            Collection arrayList = new ArrayList();
            for (SubscriptionInfo subscriptionInfo : iterable) {
                if (subscriptionInfo.isSelected) {
                    arrayList.add(subscriptionInfo);
                }
            }
            return (SubscriptionInfo) ((List) arrayList).get(0);
        }

        public final boolean equals(Object obj) {
            if (this != obj) {
                // Lists are compared element by element in order, so the same options in a
                // different order are not equal.
                return (obj instanceof NotSubscribed) && Intrinsics.areEqual(this.subscriptionsInfo, ((NotSubscribed) obj).subscriptionsInfo);
            }
            return true;
        }

        public final int hashCode() {
            List<SubscriptionInfo> list = this.subscriptionsInfo;
            if (list != null) {
                // Matches equals, since List.hashCode depends on each element and its position.
                return list.hashCode();
            }
            return 0;
        }

        public final String toString() {
            StringBuilder sb = new StringBuilder("NotSubscribed(subscriptionsInfo=");
            sb.append(this.subscriptionsInfo);
            sb.append(")");
            return sb.toString();
        }


        public NotSubscribed(List<SubscriptionInfo> list) {
            super((byte) 0);
            Intrinsics.checkNotNullParameter(list, "subscriptionsInfo");
            this.subscriptionsInfo = list;
        }

    }
}
