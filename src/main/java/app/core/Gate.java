/*
 * A yes-or-no check; implementers decide what isAllowed reports.
 */
package app.core;

public interface Gate {
    boolean isAllowed();
}
