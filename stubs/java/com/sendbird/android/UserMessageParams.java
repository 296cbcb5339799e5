// Stand-in for the SendBird chat SDK (not served by any registry): only the members this app calls.
// Obfuscated member names (ˊ ˋ ˎ ˏ ॱ ...) are the ones the app calls; the readable ones are the SDK's.
package com.sendbird.android;

/** Parameters of a user message to send: text, custom type, data, push option. */
public class UserMessageParams extends BaseMessageParams {
    String message;

    public UserMessageParams(String message) {
        this.message = message;
    }

    /** set push notification delivery option */
    public UserMessageParams ˊ(PushNotificationDeliveryOption option) {
        this.pushNotificationDeliveryOption = option;
        return this;
    }

    /** set custom type */
    public UserMessageParams ˊ(String customType) {
        this.customType = customType;
        return this;
    }

    /** set data */
    public UserMessageParams ˏ(String data) {
        this.data = data;
        return this;
    }
}
