package com.obvaria.app.kilatrewrite.notification;

/**
 * Constants used to model the payload while sending the send notification payload.
 */
public final class SendRewriteNotificationHandlerKt {

    /**
     * Title of the notification.
     */
    private static final String KEY_TITLE = "title";

    /**
     * Body of the notification.
     */
    private static final String KEY_MESSAGE = "message";

    /**
     * Deeplink to open the respective screen.
     */
    private static final String KEY_DEEPLINK = "deeplink";

    /**
     * Identifier for the notification handler.
     */
    private static final String KEY_HANDLER = "handler";

    /**
     * Booking id of the send booking.
     */
    private static final String KEY_BOOKING_ID = "booking_id";

    /**
     * Order id of the send booking.
     */
    private static final String KEY_ORDER_ID = "order_id";

    /**
     * Status of the booking.
     */
    private static final String KEY_BOOKING_STATUS = "booking_status";

    /**
     * Actions of the notification.
     */
    private static final String KEY_ACTIONS = "actions";

    /**
     * Notification handler type.
     */
    private static final String SEND_HANDLER = "gosend";

    /**
     * Send redesign enabled flag.
     */
    public static final String SEND_REDESIGN_ENABLED = "send_redesign_enabled";
}
