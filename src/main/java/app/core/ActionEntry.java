/*
 * Mutable pair holding an integer position and a callback whose interface declares no methods.
 */
package app.core;

public final class ActionEntry {
    public int position;
    public Callback2 callback;
    public ActionEntry(int position, Callback2 callback) {
        this.position = position;
        this.callback = callback;
    }

    public interface Callback2 {
    }

}
