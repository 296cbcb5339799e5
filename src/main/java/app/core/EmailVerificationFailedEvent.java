/*
 * Event describing a failed email verification: source, booking number, old email, UI-entered
 * email and whether the email changed. register fills newEmail from the UI email when the email
 * did not change, then posts the event on the given EventBus. toJson turns the fields into a
 * JSONObject keyed by display names. equals, hashCode and toString cover the constructor fields
 * but not newEmail, and error is always null.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public final class EmailVerificationFailedEvent extends BaseEventSubscriber implements EventBusRegistrar {
    private final String bookingNumber;
    private final boolean emailChanged;
    private final String emailFromUI;
    /**
     * Set to null in the constructor that every other constructor leads to, so it is always null.
     */
    private final String error;
    /**
     * Written only by register, and only when emailChanged is false; otherwise it stays null.
     */
    private String newEmail;
    private final String oldEmail;
    private final String source;

    public EmailVerificationFailedEvent() {
        // Mask 63 sets bits 1, 2, 4, 8, 16 and 32, so every argument falls back to its default:
        // null for the strings and false for emailChanged.
        this(null, null, false, null, null, 63);
    }

    public EmailVerificationFailedEvent(String source, String bookingNumber, boolean emailChanged, String oldEmail, String emailFromUI) {
        this.source = source;
        this.bookingNumber = bookingNumber;
        this.emailChanged = emailChanged;
        this.oldEmail = oldEmail;
        this.emailFromUI = emailFromUI;
        this.error = null;
    }

    // Each set bit of the mask replaces the matching argument with its default.
    public EmailVerificationFailedEvent(String source, String bookingNumber, boolean emailChanged, String oldEmail, String emailFromUI, int mask) {
        // For example, mask 6 sets bits 2 and 4, so source, oldEmail and emailFromUI are kept
        // while bookingNumber becomes null and emailChanged false.
        this((mask & 1) != 0 ? null : source, (mask & 2) != 0 ? null : bookingNumber, (mask & 4) != 0 ? false : emailChanged, (mask & 8) != 0 ? null : oldEmail, (mask & 16) != 0 ? null : emailFromUI);
    }

    @Override
    public final void register(EventBus eventBus) {
        Intrinsics.checkParameterIsNotNull(eventBus, "eventBus");
        // When the email did not change, the UI value is copied into newEmail so subscribers and
        // toJson see it.
        if (!this.emailChanged) {
            this.newEmail = this.emailFromUI;
        }
        // The post happens after the assignment, so subscribers read the updated newEmail.
        eventBus.post(this);
    }

    public final JSONObject toJson() {
        JSONObject obj = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key, so null fields, including Error,
            // are left out of the result.
            obj.put("Source", this.source);
            obj.put("Booking Number", this.bookingNumber);
            obj.put("Old Email", this.oldEmail);
            obj.put("New Email", this.newEmail);
            obj.put("Email Changed?", this.emailChanged);
            obj.put("Error", this.error);
        } catch (JSONException e) {
            String tag = "SAMPLE_APP";
            Logger.error(tag, e);
        }
        return obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof EmailVerificationFailedEvent) {
                EmailVerificationFailedEvent emailVerificationFailedEvent = (EmailVerificationFailedEvent) obj;
                if (Intrinsics.areEqual(this.source, emailVerificationFailedEvent.source) && Intrinsics.areEqual(this.bookingNumber, emailVerificationFailedEvent.bookingNumber)) {
                    // The last check compares two nulls and always passes, so newEmail and error
                    // take no part in equality.
                    if ((this.emailChanged == emailVerificationFailedEvent.emailChanged) && Intrinsics.areEqual(this.oldEmail, emailVerificationFailedEvent.oldEmail) && Intrinsics.areEqual(this.emailFromUI, emailVerificationFailedEvent.emailFromUI) && Intrinsics.areEqual((Object) null, (Object) null)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String sourceValue = this.source;
        int emailFromUIHash = 0;
        // Each field's hash, 0 for null, is added and the sum multiplied by 31, in field order.
        // emailChanged adds 1 when true and 0 when false, and a final 0 is added at the end.
        int hashCode = (sourceValue != null ? sourceValue.hashCode() : 0) * 31;
        String bookingNumberValue = this.bookingNumber;
        int hashCode2 = (hashCode + (bookingNumberValue != null ? bookingNumberValue.hashCode() : 0)) * 31;
        boolean changed = this.emailChanged;
        if (changed) {
            changed = true;
        }
        hashCode2 = (hashCode2 + (changed ? 1 : 0)) * 31;
        String text = this.oldEmail;
        hashCode2 = (hashCode2 + (text != null ? text.hashCode() : 0)) * 31;
        text = this.emailFromUI;
        if (text != null) {
            emailFromUIHash = text.hashCode();
        }
        return ((hashCode2 + emailFromUIHash) * 31) + 0;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("EmailVerificationFailed(source=");
        stringBuilder.append(this.source);
        stringBuilder.append(", bookingNumber=");
        stringBuilder.append(this.bookingNumber);
        stringBuilder.append(", emailChanged=");
        stringBuilder.append(this.emailChanged);
        stringBuilder.append(", oldEmail=");
        stringBuilder.append(this.oldEmail);
        stringBuilder.append(", emailFromUI=");
        stringBuilder.append(this.emailFromUI);
        stringBuilder.append(", error=");
        // The error part is always printed as null.
        stringBuilder.append((String) null);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
