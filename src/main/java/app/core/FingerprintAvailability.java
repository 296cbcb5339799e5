/*
 * Decides whether fingerprint login can be offered by combining a hardware check, a remote feature
 * switch, enrolled fingerprints and stored user state. isFingerprintLoginEnabled chains the checks
 * with short-circuit &&, so enrollment is only queried when hardware is present and the cached
 * user only when both pass. A SecurityException in the hardware check sets securityError, and
 * nothing here clears it. From then on every enrollment check on this object answers false.
 */
package app.core;

import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

public final class FingerprintAvailability {
    public final ContactsManager dataClient;
    public final PreferenceStore preferences;
    private final RemoteConfigService remoteConfig;

    /**
     * Set only by the hardware check; once true it stays true for the life of this object.
     */
    public boolean securityError;

    public int fingerprintState;

    public boolean hardwareChecked;

    public final boolean isFingerprintHardwareAvailable(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        boolean isHardwareDetected;
        try {
            // A SecurityException from the platform is caught and turned into false, so callers
            // get an answer instead of an exception.
            isHardwareDetected = FingerprintManagerCompat.from(context).isHardwareDetected();
        } catch (SecurityException e) {
            this.securityError = true;
            isHardwareDetected = false;
        }
        return isHardwareDetected;
    }

    /**
     * The hardware check runs first, so a securityError it records is seen by the enrollment check
     * that follows it in the same call.
     */
    public final boolean isFingerprintLoginEnabled(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // For example, with hardware present but no enrolled fingerprints the result is false and
        // preferences.hasCachedUser is never called.
        return isFingerprintHardwareAvailable(context) && hasFingerprintEnrolled(context) && this.preferences.hasCachedUser();
    }

    public final boolean hasFingerprintEnrolled(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        boolean hasEnrolledFingerprints;
        // With the remote feature off the answer is false without touching the fingerprint
        // service.
        if (this.remoteConfig.isFingerprintFeatureEnabled()) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            // A SecurityException recorded earlier skips the platform call and counts as no
            // fingerprints enrolled.
            if (!this.securityError) {
                FingerprintManagerCompat from = FingerprintManagerCompat.from(context);
                Intrinsics.checkExpressionValueIsNotNull(from, "FingerprintManagerCompat.from(context)");
                hasEnrolledFingerprints = from.hasEnrolledFingerprints();
            } else {
                hasEnrolledFingerprints = false;
            }
            // Enrolled fingerprints count only while dataClient reports no logged-in user; with a
            // logged-in user the result is false even when fingerprints are enrolled.
            if ((hasEnrolledFingerprints && !this.dataClient.isLoggedIn())) {
                return true;
            }
            return false;
        }
        return false;
    }

    public FingerprintAvailability(ContactsManager goPayDataClient, PreferenceStore goPayPreferences, RemoteConfigService remoteConfigService) {
        Intrinsics.checkParameterIsNotNull(goPayDataClient, "goPayDataClient");
        Intrinsics.checkParameterIsNotNull(goPayPreferences, "goPayPreferences");
        Intrinsics.checkParameterIsNotNull(remoteConfigService, "remoteConfigService");
        this.dataClient = goPayDataClient;
        this.preferences = goPayPreferences;
        this.remoteConfig = remoteConfigService;
        // fingerprintState starts at 1, while securityError and hardwareChecked keep their default
        // of false.
        this.fingerprintState = 1;
    }
}
