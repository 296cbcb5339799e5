/*
 * Immutable description of one payment method: an int type code, a creation time, display text, a
 * masked number and two URLs, all fixed at construction.
 */
package app.core;

public class PaymentMethodInfo {
    public final int methodType;
    public final long creationTime;
    public final String displayName;
    public final String maskedNumber;
    public final String iconUrl;
    public final String linkUrl;

    public PaymentMethodInfo(int methodType, long creationTime, String displayName, String maskedNumber, String iconUrl, String linkUrl) {
        this.methodType = methodType;
        this.creationTime = creationTime;
        this.displayName = displayName;
        this.maskedNumber = maskedNumber;
        this.iconUrl = iconUrl;
        this.linkUrl = linkUrl;
    }
}
