package app.core;

/**
 * The session's recording options under the names the session controller reads them by; the
 * options parsed for a session implement it.
 */
public interface SessionConfig extends FeatureFlags {
    boolean isLogcatEnabled();

    boolean isCpuEnabled();

    boolean isNetworkEnabled();

    boolean isMemoryEnabled();

    boolean isPhoneSignalEnabled();

    boolean isWifiEnabled();

    boolean isBatteryEnabled();

    boolean isDeviceStateEnabled();

    boolean isVideoEnabled();

    boolean isShakeEnabled();

    boolean isRecordOnBackground();

    long getMaxSessionLength();

    int getJpegQuality();
}
