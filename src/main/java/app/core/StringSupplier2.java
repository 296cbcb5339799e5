/*
 * Supplies a single String on demand, which StringSupplierFactory passes into a
 * SessionHeaderProvider.
 */
package app.core;

public interface StringSupplier2 {
    String getValue();
}
