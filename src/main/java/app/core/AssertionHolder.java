/*
 * Holds a flag that is true when assertions are disabled for this class.
 */
package app.core;

final class AssertionHolder {
    private AssertionHolder() {}

    static final boolean assertionsOff =  !AssertionHolder.class.desiredAssertionStatus() ;
}
