/*
 * Single query that reports whether the segment named by the string is enabled.
 */
package app.core;

public interface SegmentationDelegate {
    boolean isSegmentEnabled(String segment);
}
