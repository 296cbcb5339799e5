/*
 * Hands out the conversations dependency-injection component to code that needs injection.
 */
package app.core;

public interface ComponentProvider {

    public ConversationsComponent getComponent();
}
