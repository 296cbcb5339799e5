/*
 * Holds one Gate, fixed at construction, in the public location field.
 */
package app.core;

public class ZoneHolder {

    public final Gate location;

    public ZoneHolder(Gate gate) {
        this.location = gate;
    }
}
