package app.core;

/**
 * Where a PIN flow stands: its kind (type 1 set, 2 and 6 verify, 3 update, 4 reset, 5 other), the
 * screen shown (mode, 10 to 16) and, for an update, the step (17 after the old PIN, 18 when
 * cancelled).
 */
public final class PinModeConfig {
    public final int type;
    public int mode;
    public int step;

    public PinModeConfig(int type, int mode) {
        this.type = type;
        this.mode = mode;
    }
}
