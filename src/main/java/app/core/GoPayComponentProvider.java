/*
 * Exposes one accessor that returns the GoPayInjector2 callers inject through.
 */
package app.core;

public interface GoPayComponentProvider {
    GoPayInjector2 component();
}
