/*
 * Implemented by whatever can hand out the WebActivityComponent used to inject a WebActivity.
 */
package app.core;

public interface WebActivityComponentProvider {
    WebActivityComponent webActivityComponent();
}
