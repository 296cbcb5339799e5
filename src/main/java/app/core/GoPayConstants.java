/*
 * Declares an empty final class with no constants or members.
 */
package app.core;

public final class GoPayConstants {

}
