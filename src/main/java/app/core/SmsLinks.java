/*
 * Static getters for fixed strings: an SMS send intent action, the "smsto:" scheme and a source
 * tag.
 */
package app.core;

public final class SmsLinks {
    private static String sendAction = "android.intent.action.SENDTO";
    private static String smsScheme = "smsto:";
    private static String sourceTag = "blue-bird";

    public static final String getSendAction() {
        return sendAction;
    }

    public static final String getSmsScheme() {
        return smsScheme;
    }

    public static final String getSourceTag() {
        return sourceTag;
    }
}
