/*
 * Like Event, but it returns whether the listener handled the call, for dispatchUntilHandled.
 */
package com.google.android.libraries.ridesharing.consumer.view;

interface ListenerPredicate<C> {
  boolean test(C listener);
}
