/*
 * Single-method contract for any object that can supply a String label.
 */
package app.core;

public interface StringSupplier {
    String getLabel();
}
