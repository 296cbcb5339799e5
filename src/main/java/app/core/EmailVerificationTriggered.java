/*
 * Event describing an email-verification trigger, carrying the source, booking number, old email,
 * the email typed in the UI and a changed flag. register posts the object itself on the given
 * EventBus, first copying the UI email into newEmail when the email was not changed. toJson then
 * flattens the fields into a JSONObject. equals, hashCode and toString use the five constructor
 * fields and ignore newEmail.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public final class EmailVerificationTriggered extends BaseEventSubscriber implements EventBusRegistrar
{
    /**
     * Assigned only in register and only when emailChanged is false; otherwise it stays null.
     */
    private String newEmail;
    private final String source;
    private final String bookingNumber;
    private final String oldEmail;
    private final String emailFromUI;
    private final boolean emailChanged;

    @Override
    public final void register(EventBus eventBus)
    {
        Intrinsics.checkParameterIsNotNull(eventBus, "eventBus");
        // An unchanged email means the UI value is the new one; when the email was changed,
        // newEmail remains null.
        if (!emailChanged) {
            newEmail = emailFromUI;
        }
        // Posting comes after the assignment so subscribers see the final newEmail.
        eventBus.post(this);
    }

    /**
     * Keys are display labels with spaces and a question mark. A JSONException is logged, and the
     * partly filled object is still returned.
     */
    public final JSONObject toJson()
    {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Source", source);
            jsonObject.put("Booking Number", bookingNumber);
            jsonObject.put("Old Email", oldEmail);
            jsonObject.put("New Email", newEmail);
            jsonObject.put("Email Changed?", emailChanged);
        } catch (JSONException e) {
            Logger.error("MAIN_APP", (Throwable)e);
        }
        return jsonObject;
    }

    /**
     * Fills every field with null or false; the public no-argument constructor delegates here.
     */
    private EmailVerificationTriggered(byte b) {
        this(null, null, false, null, null);
    }

    public EmailVerificationTriggered(String source, String bookingNumber, boolean emailChanged, String oldEmail, String emailFromUI) {
        this.source = source;
        this.bookingNumber = bookingNumber;
        this.emailChanged = emailChanged;
        this.oldEmail = oldEmail;
        this.emailFromUI = emailFromUI;
    }

    public EmailVerificationTriggered() {
        this((byte) 0);
    }

    @Override
    public final boolean equals(Object o) {
        boolean b = false;
        if (this != o) {
            if (!(o instanceof EmailVerificationTriggered)) {
                return b;
            }
            final EmailVerificationTriggered other = (EmailVerificationTriggered)o;
            // Equal when all five constructor fields match, so the same event compares equal
            // before and after register.
            if (!Intrinsics.areEqual(source, other.source) || !Intrinsics.areEqual(bookingNumber, other.bookingNumber) || emailChanged != other.emailChanged || !Intrinsics.areEqual(oldEmail, other.oldEmail) || !Intrinsics.areEqual(emailFromUI, other.emailFromUI)) {
                return b;
            }
        }
        b = true;
        return b;
    }

    @Override
    public final int hashCode() {
        final String source = this.source;
        // Uses a 31-multiplier chain over the same five fields, with null counting as 0. For
        // example, all strings null and emailChanged true gives 961.
        int result = (source != null ? source.hashCode() : 0) * 31;
        final String bookingNumber = this.bookingNumber;
        result = ((bookingNumber != null ? bookingNumber.hashCode() : 0) + result) * 31;
        final int changed = this.emailChanged ? 1 : 0;
        result = (changed + result) * 31;
        final String oldEmail = this.oldEmail;
        result = ((oldEmail != null ? oldEmail.hashCode() : 0) + result) * 31;
        final String emailFromUI = this.emailFromUI;
        return result + (emailFromUI != null ? emailFromUI.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "EmailVerificationTriggered(source=" + this.source + ", bookingNumber=" + this.bookingNumber + ", emailChanged=" + this.emailChanged + ", oldEmail=" + this.oldEmail + ", emailFromUI=" + this.emailFromUI + ")";
    }
}
