package app.core;

import dagger.android.AndroidInjector;

import android.app.Activity;

/** Interface to represent a entity which has the ability to inject activity's members. */
public interface HasActivityInjector extends dagger.android.HasActivityInjector {
  /** Returns an activity injector. */
  AndroidInjector<Activity> activityInjector();
}
