/*
 * Abstract Widget base passing the fixed string "ACTIVE_SESSION_WIDGET" and byte 0.
 */
package app.core;

public abstract class ActiveSessionWidget extends Widget {
    public ActiveSessionWidget() {
        super("ACTIVE_SESSION_WIDGET", (byte) 0);
    }
}
