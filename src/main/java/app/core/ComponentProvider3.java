/*
 * Exposes a single getter that returns a BaseRequest component.
 */
package app.core;

public interface ComponentProvider3 {

    BaseRequest getComponent();
}
