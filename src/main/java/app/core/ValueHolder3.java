/*
 * Holds a mutable value of type T together with its own Transition instance and an optional
 * KeyframeAnimation reference.
 */
package app.core;

public final class ValueHolder3<T> {
    public KeyframeAnimation<?, ?> subscriber;
    public final Transition<T> listeners;
    public T value;

    public ValueHolder3() {
        this.listeners = new Transition<>();
        this.value = null;
    }

    public ValueHolder3(T value) {
        this.listeners = new Transition<>();
        this.value = null;
        this.value = value;
    }
}
