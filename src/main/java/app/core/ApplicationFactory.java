/*
 * Dagger factory for GoogleApiConnector. Each get() call asks the provider for the Application at
 * that moment and builds a new connector from it, so no connector is shared between calls.
 */
package app.core;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationFactory implements Factory<GoogleApiConnector> {
  private final Provider<Application> applicationProvider;

  @Override
  public final GoogleApiConnector get() {
    return new GoogleApiConnector(this.applicationProvider.get());
  }

  private ApplicationFactory(Provider<Application> applicationProvider) {
    // The assert runs only when JVM assertions are enabled; otherwise a null provider shows up
    // later, in get().
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  public static Factory<GoogleApiConnector> create(Provider<Application> applicationProvider) {
    return new ApplicationFactory(applicationProvider);
  }
}
