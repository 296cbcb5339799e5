package com.obvaria.app.kilatrewrite.reverse_geocode_flow.v2;

import com.obvaria.app.kilatrewrite.Receiver;
import com.obvaria.app.kilatrewrite.Sender;

/**
 * Ways in which the reverse geocode flow can be started.
 */
public abstract class InitiatedBy {

    /**
     * Constructor used when user has selected from home screen or search poi.
     *
     * @param receiver Selected receiver details from either home screen or search poi.
     */
    public static final class HOME extends InitiatedBy {
        private final Receiver receiver;

        public HOME() {
            // The no-argument form leaves the receiver null, so callers of getReceiver must handle
            // a flow started without a chosen receiver.
            this(null);
        }

        public HOME(final Receiver receiver) {
            this.receiver = receiver;
        }

        public final Receiver getReceiver() {
            return receiver;
        }
    }

    /**
     * Constructor used when user has selected through confirm destination flow.
     *
     * @param receiver Selected receiver details from confirm destination flow.
     * @see Receiver
     */
    public static final class DESTINATION_CONFIRMED extends InitiatedBy {
        private final Sender sender;
        private final Receiver receiver;

        /**
         * The pickup and the destination are both carried here because both are already known once
         * the destination is confirmed.
         */
        public DESTINATION_CONFIRMED(final Sender sender, final Receiver receiver) {
            this.sender = sender;
            this.receiver = receiver;
        }

        public final Receiver getReceiver() {
            return receiver;
        }

        public final Sender getSender() {
            return sender;
        }
    }

    /**
     * Constructor used when user has selected to edit receiver details from confirm destination flow.
     *
     * @param receiver Selected receiver details from confirm destination flow to start edit receiver.
     * @see Receiver
     */
    public static final class EDIT_DESTINATION extends InitiatedBy {
        private final Receiver receiver;

        public EDIT_DESTINATION(final Receiver receiver) {
            this.receiver = receiver;
        }

        public final Receiver getReceiver() {
            return receiver;
        }
    }

    /**
     * The private constructor limits subclasses to the nested cases below, so code that switches
     * on InitiatedBy only has to handle these four.
     */
    private InitiatedBy() {
    }

    /**
     * Constructor used when user has selected to edit sender details from confirm destination flow.
     *
     * @param sender Selected sender details from confirm destination flow to start edit sender.
     * @see Sender
     */
    public static final class EDIT_PICKUP extends InitiatedBy {
        private final Sender sender;

        public EDIT_PICKUP(final Sender sender) {
            this.sender = sender;
        }

        public final Sender getSender() {
            return sender;
        }
    }
}
