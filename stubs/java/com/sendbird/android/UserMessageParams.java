// Stand-in for the SendBird chat SDK (not served by any registry): only the members this app calls.
package com.sendbird.android;

/** Parameters of a user message to send: text, custom type, data, push option. */
public class UserMessageParams extends BaseMessageParams {
    String message;

    public UserMessageParams(String message) {
        this.message = message;
    }

    public UserMessageParams setPushNotificationDeliveryOption(PushNotificationDeliveryOption option) {
        this.pushNotificationDeliveryOption = option;
        return this;
    }

    public UserMessageParams setCustomType(String customType) {
        this.customType = customType;
        return this;
    }

    public UserMessageParams setData(String data) {
        this.data = data;
        return this;
    }
}
