/*
 * Measures elapsed time as a stopwatch and groups small helpers around it. The stopwatch state is
 * running, startNanos and accumulatedNanos: start records a MonotonicClock reading, and elapsed
 * and toString add the time since that reading to accumulatedNanos while running, or report
 * accumulatedNanos alone when stopped. The nested classes cover a BKS certificate store indexed by
 * subject name, a file roll-over task, a millisecond timer that logs only when verbose logging is
 * on, a reflective advertising ID lookup and its value type, level-gated logging, and tables of
 * attribute IDs. None of the nested classes touches the stopwatch fields.
 */
package app.core;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import io.fabric.sdk.android.services.common.CommonUtils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.Principal;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public final class AppResources {
    private final MonotonicClock clock = MonotonicClock.system();
    public boolean running;
    public long startNanos;
    /**
     * Added to the current run's span in elapsed and toString; start leaves it untouched, so any
     * time it already holds carries over into the next run.
     */
    public long accumulatedNanos;

    /**
     * Fails with IllegalStateException when already running, so a running span's startNanos is
     * never overwritten; returns this so construction and start can be chained.
     */
    public final AppResources start() {
        boolean notRunning;
        if (!this.running) {
            notRunning = true;
        } else {
            notRunning = false;
        }
        if (notRunning) {
            this.running = true;
            this.startNanos = MonotonicClock.nanoTime();
            return this;
        } else {
            throw new IllegalStateException(String.valueOf("This stopwatch is already running."));
        }
    }

    /**
     * TimeUnit.convert truncates toward zero, so 2,999,999 ns read back in MILLISECONDS gives 2.
     */
    public final long elapsed(TimeUnit timeUnit) {
        return timeUnit.convert(this.running ? (MonotonicClock.nanoTime() - this.startNanos) + this.accumulatedNanos : this.accumulatedNanos, TimeUnit.NANOSECONDS);
    }

    @Override
    public final String toString() {
        // Same sum as elapsed, kept in nanoseconds so the unit can be chosen below.
        long elapsedNanos = (this.running ? (MonotonicClock.nanoTime() - this.startNanos) + this.accumulatedNanos : this.accumulatedNanos);
        TimeUnit timeUnit = TimeUnit.DAYS;
        // Picks the largest unit whose whole count is above zero, falling through to NANOSECONDS
        // when elapsedNanos is zero or negative. For 1,500,000 ns, DAYS through SECONDS all
        // convert to 0 and MILLISECONDS gives 1, so milliseconds is chosen.
        if (timeUnit.convert(elapsedNanos, TimeUnit.NANOSECONDS) > 0) {
            timeUnit = TimeUnit.DAYS;
        } else if (TimeUnit.HOURS.convert(elapsedNanos, TimeUnit.NANOSECONDS) > 0) {
            timeUnit = TimeUnit.HOURS;
        } else if (TimeUnit.MINUTES.convert(elapsedNanos, TimeUnit.NANOSECONDS) > 0) {
            timeUnit = TimeUnit.MINUTES;
        } else if (TimeUnit.SECONDS.convert(elapsedNanos, TimeUnit.NANOSECONDS) > 0) {
            timeUnit = TimeUnit.SECONDS;
        } else if (TimeUnit.MILLISECONDS.convert(elapsedNanos, TimeUnit.NANOSECONDS) > 0) {
            timeUnit = TimeUnit.MILLISECONDS;
        } else if (TimeUnit.MICROSECONDS.convert(elapsedNanos, TimeUnit.NANOSECONDS) > 0) {
            timeUnit = TimeUnit.MICROSECONDS;
        } else {
            timeUnit = TimeUnit.NANOSECONDS;
        }
        // Divides by the unit's size in nanoseconds to keep the fraction that convert would drop:
        // 1,500,000 / 1,000,000 = 1.5, which AppUtils2.formatSignificant turns into the number
        // placed before the abbreviation.
        double convert = ((double) elapsedNanos) / ((double) TimeUnit.NANOSECONDS.convert(1, timeUnit));
        String valueOf = AppUtils2.formatSignificant(convert);
        String abbreviation;
        switch (timeUnit) {
            case NANOSECONDS:
                abbreviation = "ns";
                break;
            case MICROSECONDS:
                abbreviation = "μs";
                break;
            case MILLISECONDS:
                abbreviation = "ms";
                break;
            case SECONDS:
                abbreviation = "s";
                break;
            case MINUTES:
                abbreviation = "min";
                break;
            case HOURS:
                abbreviation = "h";
                break;
            case DAYS:
                abbreviation = "d";
                break;
            default:
                // Unreachable, because the chain above assigns only the seven units covered by
                // these cases.
                throw new AssertionError();
        }
        // Capacity is exactly the length of the number, the space and the abbreviation.
        return new StringBuilder((String.valueOf(valueOf).length() + 1) + String.valueOf(abbreviation).length()).append(valueOf).append(" ").append(abbreviation).toString();
    }

    /**
     * Keeps the loaded keystore plus a map from subject name to certificate, so isTrustedRoot and
     * findTrustedIssuer each need one map lookup instead of a scan over aliases.
     */
    public static final class CertificateStore {
        public final KeyStore keyStore;
        private final HashMap<Principal, X509Certificate> certificatesBySubject;

        /**
         * Every keystore failure surfaces as AssertionError, which is unchecked, so callers handle
         * no checked exception. Aliases that hold no certificate are skipped, and when two
         * certificates share a subject name the one met later in alias order replaces the earlier
         * in the map.
         */
        public CertificateStore(InputStream inputStream, String password) {
            KeyStore keyStore2 = loadKeyStore(inputStream, password);
            HashMap<Principal, X509Certificate> hashMap = new HashMap<>();
            try {
                Enumeration<String> aliases = keyStore2.aliases();
                while (aliases.hasMoreElements()) {
                    X509Certificate x509Certificate = (X509Certificate) keyStore2.getCertificate(aliases.nextElement());
                    if (x509Certificate != null) {
                        hashMap.put(x509Certificate.getSubjectX500Principal(), x509Certificate);
                    }
                }
                this.certificatesBySubject = hashMap;
                this.keyStore = keyStore2;
            } catch (KeyStoreException e) {
                throw new AssertionError(e);
            }
        }

        /**
         * Reads the stream as a BKS keystore with the given password; a null password throws
         * NullPointerException at toCharArray before loading starts.
         */
        private static KeyStore loadKeyStore(InputStream inputStream, String password) {
            try {
                KeyStore instance = KeyStore.getInstance("BKS");
                InputStream bufferedInputStream = new BufferedInputStream(inputStream);
                try {
                    instance.load(bufferedInputStream, password.toCharArray());
                    return instance;
                } finally {
                    // Closing the buffered wrapper also closes the caller's stream, and the
                    // finally block does this even when load throws.
                    bufferedInputStream.close();
                }
            } catch (KeyStoreException e) {
                throw new AssertionError(e);
            } catch (NoSuchAlgorithmException e2) {
                throw new AssertionError(e2);
            } catch (CertificateException e3) {
                throw new AssertionError(e3);
            } catch (IOException e4) {
                throw new AssertionError(e4);
            }
        }

        /**
         * True only when a stored certificate has the same subject name and an equal public key,
         * so a certificate that merely copies a trusted name with a different key is rejected.
         */
        public final boolean isTrustedRoot(X509Certificate x509Certificate) {
            X509Certificate x509Certificate2 = this.certificatesBySubject.get(x509Certificate.getSubjectX500Principal());
            return x509Certificate2 != null && x509Certificate2.getPublicKey().equals(x509Certificate.getPublicKey());
        }

        /**
         * Returns the stored certificate named as this certificate's issuer, but only when its
         * public key verifies this certificate's signature; any other outcome gives null.
         */
        public final X509Certificate findTrustedIssuer(X509Certificate x509Certificate) {
            X509Certificate x509Certificate2 = this.certificatesBySubject.get(x509Certificate.getIssuerX500Principal());
            if (x509Certificate2 == null) {
                return null;
            }
            // A self-signed certificate has no separate issuer
            if (x509Certificate2.getSubjectX500Principal().equals(x509Certificate.getSubjectX500Principal())) {
                return null;
            }
            // A bad signature, or a missing algorithm or provider, is reported as null rather than
            // thrown.
            try {
                x509Certificate.verify(x509Certificate2.getPublicKey());
                return x509Certificate2;
            } catch (GeneralSecurityException e) {
                return null;
            }
        }
    }

    /**
     * Performs one time-based roll-over through the RollOverManager given at construction.
     */
    public static final class FileRollOverTask implements Runnable {
        private final RollOverManager rollOverManager;
        private final Context context;

        public FileRollOverTask(Context context, RollOverManager rollOverManager) {
            this.context = context;
            this.rollOverManager = rollOverManager;
        }

        @Override
        public final void run() {
            try {
                CommonUtils.logControlled(this.context, "Performing time based file roll over.");
                // A false result from rollFileOver cancels further time-based roll-overs on the
                // same manager.
                if (!this.rollOverManager.rollFileOver()) {
                    this.rollOverManager.cancelTimeBasedFileRollOver();
                }
            } catch (Exception e) {
                // Every exception is logged and swallowed, so none leaves run.
                CommonUtils.logControlledError(this.context, "Failed to roll over file");
            }
        }
    }

    /**
     * Holds a count fixed at construction; the no-argument constructor uses 1.
     */
    public static final class RetryCount {
        private final int count;

        public RetryCount() {
            this(1);
        }

        public RetryCount(int count) {
            this.count = count;
        }
    }

    /**
     * Times one span in milliseconds of SystemClock.elapsedRealtime and writes it with Log.v under
     * the given tag, prefixed by the label.
     */
    public static final class LoggableTimer {
        private final String tag;
        private final boolean disabled;
        private long elapsedMs;
        private final String label;
        private long startMs;

        public LoggableTimer(String label, String tag) {
            this.label = label;
            this.tag = tag;
            // Decided once per object: when the tag is not loggable at priority 2, the level Log.v
            // writes at, start and stop do nothing for the object's whole lifetime.
            this.disabled = !Log.isLoggable(tag, 2);
        }

        /**
         * Synchronized together with stop, so the two fields are read and written consistently
         * across threads.
         */
        public final synchronized void start() {
            if (!this.disabled) {
                this.startMs = SystemClock.elapsedRealtime();
                // Resetting to 0 re-arms stop for the new span.
                this.elapsedMs = 0;
            }
        }

        public final synchronized void stop() {
            if (!this.disabled) {
                // An elapsedMs of 0 means nothing has been recorded since start, so a second stop
                // is ignored; a span that measured exactly 0 ms, though, is measured and logged
                // again on the next stop. Without any start, startMs is 0 and the logged value is
                // the whole elapsedRealtime reading.
                if (this.elapsedMs == 0) {
                    this.elapsedMs = SystemClock.elapsedRealtime() - this.startMs;
                    Log.v(this.tag, new StringBuilder().append(this.label).append(": ").append(this.elapsedMs).append("ms").toString());
                }
            }
        }
    }

    /**
     * Reaches Google Play services classes only by reflection, so they need not be present when
     * compiling; a missing class or method, or a failing call, ends in a catch instead of a link
     * error.
     */
    public static final class AdvertisingIdProvider implements ClientSource {
        private final Context context;

        public AdvertisingIdProvider(Context context) {
            // Keeps the application Context, so the provider does not hold a shorter-lived Context
            // such as an Activity.
            this.context = context.getApplicationContext();
        }

        private static boolean isGooglePlayServicesAvailable(Context context) {
            boolean available = false;
            try {
                // Only a result code of 0 counts as available; any exception, including a missing
                // class, leaves false.
                if (((Integer) Class.forName("com.google.android.gms.common.GooglePlayServicesUtil").getMethod("isGooglePlayServicesAvailable", new Class[]{Context.class}).invoke(null, new Object[]{context})).intValue() == 0) {
                    available = true;
                }
            } catch (Exception e) {
            }
            return available;
        }

        @Override
        public final AdvertisingInfo getClient() {
            // Returns null when Play services is unavailable; otherwise the ID and the flag are
            // read by separate calls, each doing its own getAdvertisingIdInfo lookup.
            if (!isGooglePlayServicesAvailable(this.context)) {
                return null;
            }
            return new AdvertisingInfo(getAdvertisingId(), isLimitAdTrackingEnabled());
        }

        private String getAdvertisingId() {
            String advertisingId = null;
            try {
                // If getAdvertisingIdInfo returned null, invoking the instance method getId on a
                // null target throws NullPointerException, which this catch turns into a null ID.
                advertisingId = (String) Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient$Info").getMethod("getId", new Class[0]).invoke(getAdvertisingIdInfo(), new Object[0]);
            } catch (Exception e) {
                SharedLogger.get().verbose("Fabric", "Could not call getId on com.google.android.gms.ads.identifier.AdvertisingIdClient$Info");
            }
            return advertisingId;
        }

        private boolean isLimitAdTrackingEnabled() {
            try {
                // Falls back to false in the same way when the info object is null or the call
                // fails.
                return ((Boolean) Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient$Info").getMethod("isLimitAdTrackingEnabled", new Class[0]).invoke(getAdvertisingIdInfo(), new Object[0])).booleanValue();
            } catch (Exception e) {
                SharedLogger.get().verbose("Fabric", "Could not call isLimitAdTrackingEnabled on com.google.android.gms.ads.identifier.AdvertisingIdClient$Info");
                return false;
            }
        }

        private Object getAdvertisingIdInfo() {
            Object obj = null;
            try {
                // getAdvertisingIdInfo is static, so invoke receives null as its target; any
                // failure returns null, which both callers then absorb in their own catch.
                obj = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient").getMethod("getAdvertisingIdInfo", new Class[]{Context.class}).invoke(null, new Object[]{this.context});
            } catch (Exception e) {
                SharedLogger.get().verbose("Fabric", "Could not call getAdvertisingIdInfo on com.google.android.gms.ads.identifier.AdvertisingIdClient");
            }
            return obj;
        }
    }

    /**
     * Each array lists attribute IDs, and each _indexN constant equals N, the position in the
     * array with the same prefix, so an array and its constants must be edited together.
     */
    public static final class StyleableAttrs {
        public static final int[] AttrSet2130968982 = {2130968982};
        public static final int[] AsphaltAccordionPillView = {2130968921, 2130968923, 2130968937, 2130968938};
        public static final int[] AsphaltTextAppearance = {2130968922, 2130968926, 2130968927, 2130968934, 2130968935, 2130968936};
        public static final int[] AttrSet2130968987 = {2130968987};
        public static final int[] AttrSet2130968854 = {2130968854, 2130968855, 2130968856, 2130968857};
        /**
         * Twenty IDs, matching the constants AttrSet2130968949_index0 through _index19.
         */
        public static final int[] AttrSet2130968949 = {2130968949, 2130968950, 2130968951, 2130968952, 2130968953, 2130968954, 2130968955, 2130968956, 2130968957, 2130968958, 2130968959, 2130968960, 2130968961, 2130968962, 2130968963, 2130968964, 2130968965, 2130968966, 2130968967, 2130968968};
        public static final int[] AttrSet2130969126 = {2130969126};
        public static final int[] AttrSet2130968920 = {2130968920, 2130968924, 2130968925, 2130968928, 2130968929};
        public static final int[] AttrSet2130968930 = {2130968930, 2130968931, 2130968932, 2130968933};
        public static final int[] Text = {16843037};
        public static final int[] AccordionView = {2130969220, 2130969221, 2130969309, 2130969310};
        public static final int AttrSet2130968982_index0 = 0;
        public static final int AsphaltAccordionPillView_index0 = 0;
        public static final int AsphaltAccordionPillView_index1 = 1;
        public static final int AsphaltAccordionPillView_index2 = 2;
        public static final int AsphaltAccordionPillView_index3 = 3;
        public static final int AsphaltTextAppearance_index0 = 0;
        public static final int AsphaltTextAppearance_index1 = 1;
        public static final int AsphaltTextAppearance_index2 = 2;
        public static final int AsphaltTextAppearance_index3 = 3;
        public static final int AsphaltTextAppearance_index4 = 4;
        public static final int AsphaltTextAppearance_index5 = 5;
        public static final int AttrSet2130968987_index0 = 0;
        public static final int AttrSet2130968854_index0 = 0;
        public static final int AttrSet2130968854_index1 = 1;
        public static final int AttrSet2130968854_index2 = 2;
        public static final int AttrSet2130968854_index3 = 3;
        public static final int AttrSet2130968949_index0 = 0;
        public static final int AttrSet2130968949_index1 = 1;
        public static final int AttrSet2130968949_index2 = 2;
        public static final int AttrSet2130968949_index3 = 3;
        public static final int AttrSet2130968949_index4 = 4;
        public static final int AttrSet2130968949_index5 = 5;
        public static final int AttrSet2130968949_index6 = 6;
        public static final int AttrSet2130968949_index7 = 7;
        public static final int AttrSet2130968949_index8 = 8;
        public static final int AttrSet2130968949_index9 = 9;
        public static final int AttrSet2130968949_index10 = 10;
        public static final int AttrSet2130968949_index11 = 11;
        public static final int AttrSet2130968949_index12 = 12;
        public static final int AttrSet2130968949_index13 = 13;
        public static final int AttrSet2130968949_index14 = 14;
        public static final int AttrSet2130968949_index15 = 15;
        public static final int AttrSet2130968949_index16 = 16;
        public static final int AttrSet2130968949_index17 = 17;
        public static final int AttrSet2130968949_index18 = 18;
        public static final int AttrSet2130968949_index19 = 19;
        public static final int AttrSet2130969126_index0 = 0;
        public static final int AttrSet2130968920_index0 = 0;
        public static final int AttrSet2130968920_index1 = 1;
        public static final int AttrSet2130968920_index2 = 2;
        public static final int AttrSet2130968920_index3 = 3;
        public static final int AttrSet2130968920_index4 = 4;
        public static final int AttrSet2130968930_index0 = 0;
        public static final int AttrSet2130968930_index1 = 1;
        public static final int AttrSet2130968930_index2 = 2;
        public static final int AttrSet2130968930_index3 = 3;
        public static final int Text_index0 = 0;
        public static final int AccordionView_index0 = 0;
        public static final int AccordionView_index1 = 1;
        public static final int AccordionView_index2 = 2;
        public static final int AccordionView_index3 = 3;
        /** HighlightView's attributes and the index of the flag that selects the colour builder. */
        public static final int[] highlightViewAttrs = AttrSet2130968949;
        public static final int highlightViewUseAttributeBuilder = AttrSet2130968949_index4;
    }

    /**
     * Immutable holder of three strings, kept in the order passed.
     */
    public static final class DeviceInfo {
        public final String first;
        public final String second;
        public final String third;

        public DeviceInfo(String first, String second, String third) {
            this.first = first;
            this.second = second;
            this.third = third;
        }
    }

    /**
     * Writes to android.util.Log only when logLevel is at or below each method's threshold;
     * logLevel starts at 4 and nothing here changes it. Each method's threshold and Log call, not
     * its name, decide what is written and at which level.
     */
    public static final class LevelLogger implements Logger5 {
        private int logLevel = 4;

        @Override
        public final boolean isLoggable(int level) {
            // True when the requested priority is at or above logLevel.
            return this.logLevel <= level;
        }

        @Override
        public final void info(String tag, String msg, Throwable th) {
            // Threshold 3 with Log.d, so at logLevel 4 nothing is written.
            if (this.logLevel <= 3) {
                Log.d(tag, msg, th);
            }
        }

        @Override
        public final void warn(String tag, String msg, Throwable th) {
            // Threshold 5 is above 4, so the warning is written together with its throwable.
            if (this.logLevel <= 5) {
                Log.w(tag, msg, th);
            }
        }

        @Override
        public final void error(String tag, String msg, Throwable th) {
            if (this.logLevel <= 6) {
                Log.e(tag, msg, th);
            }
        }

        @Override
        public final void debug(String tag, String msg) {
            // Written through Log.d only at logLevel 3 or lower.
            if (this.logLevel <= 3) {
                Log.d(tag, msg, null);
            }
        }

        @Override
        public final void info(String tag, String msg) {
            // Writes with Log.v and needs logLevel 2 or lower.
            if (this.logLevel <= 2) {
                Log.v(tag, msg, null);
            }
        }

        @Override
        public final void warn(String tag, String msg) {
            // Writes with Log.i at threshold 4, so the starting logLevel lets it through.
            if (this.logLevel <= 4) {
                Log.i(tag, msg, null);
            }
        }

        @Override
        public final void verbose(String tag, String msg) {
            // Writes with Log.w at threshold 5.
            if (this.logLevel <= 5) {
                Log.w(tag, msg, null);
            }
        }

        @Override
        public final void error(String tag, String msg) {
            if (this.logLevel <= 6) {
                Log.e(tag, msg, null);
            }
        }

        @Override
        public final void log(int priority, String tag, String msg) {
            // Gated by the priority argument itself: at logLevel 4, priority 3 is dropped and
            // priority 4 is printed.
            if (this.logLevel <= priority) {
                Log.println(priority, tag, msg);
            }
        }

        @Override
        public final void log(int priority, String tag, String msg, boolean z) {
            // Prints regardless of logLevel.
            Log.println(priority, tag, msg);
        }
    }

    /**
     * Value object that equals and hashCode both compare by the ID and the flag.
     */
    public static final class AdvertisingInfo {
        public final boolean limitAdTrackingEnabled;
        public final String advertisingId;

        public AdvertisingInfo(String advertisingId, boolean limitAdTrackingEnabled) {
            this.advertisingId = advertisingId;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        @Override
        public final boolean equals(Object obj) {
            boolean z;
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            AdvertisingInfo advertisingInfo = (AdvertisingInfo) obj;
            if (this.limitAdTrackingEnabled != advertisingInfo.limitAdTrackingEnabled) {
                return false;
            }
            // Two null IDs count as equal.
            if (this.advertisingId != null) {
                z = this.advertisingId.equals(advertisingInfo.advertisingId);
            } else {
                z = advertisingInfo.advertisingId == null;
            }
            return z;
        }

        @Override
        public final int hashCode() {
            int i = 0;
            if (this.advertisingId != null) {
                i = this.advertisingId.hashCode();
            }
            // Example: a null ID with limitAdTrackingEnabled true hashes to 0 * 31 + 1 = 1. Equal
            // objects get equal hashes because both methods use the same two fields.
            return (i * 31) + (this.limitAdTrackingEnabled ? 1 : 0);
        }
    }

    /** One entry of a RoundedBadgeSpan.BadgeParams page; nothing reads its contents yet. */
    public static final class Entry {
    }
}
