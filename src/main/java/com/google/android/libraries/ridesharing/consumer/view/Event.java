/*
 * ListenerHolder.dispatch uses this callback shape to deliver one event to one listener.
 */
package com.google.android.libraries.ridesharing.consumer.view;

interface Event<C> {
  void dispatch(C listener);
}
