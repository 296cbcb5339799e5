/*
 * Declares one accessor that supplies a SafetyInjector for auth information.
 */
package app.core;

public interface AuthStateProvider {

    SafetyInjector getAuthInfo();
}
