/*
 * Data-free user action; the private constructor makes INSTANCE its only value.
 */
package app.core;

public final class ClearAllAction implements UserAction {
    public static final ClearAllAction INSTANCE = new ClearAllAction();

    private ClearAllAction() {
    }
}
