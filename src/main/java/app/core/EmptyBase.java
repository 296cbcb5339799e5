/*
 * An empty class with no members that is left open for subclassing.
 */
package app.core;

public class EmptyBase {
}
