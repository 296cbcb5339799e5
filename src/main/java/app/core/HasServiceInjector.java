package app.core;

import dagger.android.AndroidInjector;

import android.app.Service;

/** Interface to represent a entity which has the ability to inject service's members. */
public interface HasServiceInjector {
  /** Returns a service injector. */
  AndroidInjector<Service> serviceInjector();
}
