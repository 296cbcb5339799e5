package app.core;

import android.app.Service;

/** Interface to represent a entity which has the ability to inject service's members. */
public interface HasServiceInjector {
  /** Returns a service injector. */
  Injector<Service> serviceInjector();
}
