package app.core;

import dagger.android.AndroidInjector;

import android.support.v4.app.Fragment;

/** Interface to represent a entity which has the ability to inject fragment's members. */
public interface HasFragmentInjector {
  /** Returns a fragment injector. */
  AndroidInjector<Fragment> fragmentInjector();
}
