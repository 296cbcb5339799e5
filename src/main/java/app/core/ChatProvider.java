/*
 * Contract for objects that supply an AppComponent3 through getSession.
 */
package app.core;

public interface ChatProvider {
    AppComponent3 getSession();
}
