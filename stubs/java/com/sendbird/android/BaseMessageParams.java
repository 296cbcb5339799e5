// Stand-in for the SendBird chat SDK (not served by any registry): only the members this app calls.
package com.sendbird.android;

/** Common parameters of a message to send. */
public abstract class BaseMessageParams {
    String data;
    String customType;
    PushNotificationDeliveryOption pushNotificationDeliveryOption = PushNotificationDeliveryOption.DEFAULT;

    public enum PushNotificationDeliveryOption {
        DEFAULT,
        SUPPRESS
    }
}
