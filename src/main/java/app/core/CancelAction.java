/*
 * A stateless user action shared as one instance; the private constructor blocks other instances.
 */
package app.core;

public final class CancelAction implements UserAction {
    public static final CancelAction INSTANCE = new CancelAction();

    private CancelAction() {
    }
}
