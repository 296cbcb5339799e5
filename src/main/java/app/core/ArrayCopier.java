/*
 * Copies a range of length bytes starting at offset.
 */
package app.core;

public interface ArrayCopier {
    byte[] copyRange(byte[] bytes, int offset, int length);
}
