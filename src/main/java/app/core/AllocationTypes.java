package app.core;

/**
 * Allocation strategies of a ride order. value is the strategy name carried in the
 * allocationStrategy field of the fare estimate and of the order status.
 */
public final class AllocationTypes {

    public static abstract class Strategy {
        public final String value;

        Strategy(String value) {
            this.value = value;
        }

        /** The nearest driver is assigned right away. */
        public static final class InstantAllocation extends Strategy {
            public InstantAllocation() {
                super("instant_allocation");
            }

            /** The byte argument only selects this constructor and carries no value. */
            public InstantAllocation(byte b) {
                this();
            }
        }

        /** Bookings wait in a managed pickup queue. */
        public static final class ManagedQueueMode extends Strategy {
            public ManagedQueueMode() {
                super("managed_queue_mode");
            }

            public ManagedQueueMode(byte b) {
                this();
            }
        }

        /** Drivers bid for the order. */
        public static final class Bid extends Strategy {
            public Bid() {
                super("bid");
            }
        }
    }
}
