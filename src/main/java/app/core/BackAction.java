/*
 * Data-free user action; the private constructor leaves INSTANCE as its only value.
 */
package app.core;

public final class BackAction implements UserAction {
    public static final BackAction INSTANCE = new BackAction();

    private BackAction() {
    }
}
