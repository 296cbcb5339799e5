/*
 * Contract that holds a shared network client and error handler, takes auth hooks, and can create
 * further clients from a config.
 */
package app.core;

public interface NetworkComponent {
   void setAuthenticator(PushRegistration authenticator);

   void setAuthListener(HeaderSource listener);

   NetworkClient getClient();

   Gate getErrorHandler();

   NetworkConfig getConfig();

   NetworkClient createClient(NetworkConfig config);

   void reset();
}
