/*
 * Declares an empty interface whose only member is an empty nested Placeholder class.
 */
package app.core;

public interface ActionHolder {

    final class Placeholder {
    }
}
