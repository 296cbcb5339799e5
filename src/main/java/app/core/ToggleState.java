/*
 * A mutable holder for one boolean flag, which is false until set.
 */
package app.core;

public class ToggleState {
    public boolean enabled;

    public ToggleState(){}
}
