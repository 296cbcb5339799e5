/*
 * Single accessor that returns the OrderServiceHost, which bundles the Application and shared
 * components.
 */
package app.core;

public interface LauncherProvider {
  OrderServiceHost getLauncher();
}
