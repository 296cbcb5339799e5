/*
 * Interface for any object that can hand out the GoPayInjector used for member injection.
 */
package app.core;

public interface InjectorProvider {
   GoPayInjector getInjector();
}
