package app.core;

/**
 * Rolls the current events file over to a new one on a timer.
 */
public interface RollOverManager {
    /** Returns false when there was nothing to roll over. */
    boolean rollFileOver();

    void cancelTimeBasedFileRollOver();
}
