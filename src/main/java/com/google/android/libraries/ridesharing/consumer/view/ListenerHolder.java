/*
 * Lets two listeners share one map callback slot. The holder keeps a first and a second listener
 * and one proxy, and binds the proxy to the map only while at least one listener is set. Map calls
 * reach the proxy and go out in slot order.
 */
package com.google.android.libraries.ridesharing.consumer.view;

abstract class ListenerHolder<C> {
  private final C proxy;
  private C first;
  private C second;

  ListenerHolder() {
    // This runs in the superclass constructor before subclass fields are assigned, so createProxy
    // must not read them; the shown proxies only store the holder.
    this.proxy = createProxy();
  }

  private boolean hasFirst() {
    return first != null;
  }

  private boolean hasSecond() {
    return second != null;
  }

  /**
   * Each set rebinds the map, and putting the same listener in both slots makes it get called
   * twice.
   */
  final void setFirst(C listener) {
    first = listener;
    update();
  }

  final void setSecond(C listener) {
    second = listener;
    update();
  }

  final void dispatch(Event<C> event) {
    if (this.hasFirst()) {
      event.dispatch(first);
    }
    if (this.hasSecond()) {
      event.dispatch(second);
    }
  }

  /**
   * Stops at the first true: if first returns true, second is never asked. With neither slot set,
   * the result is false.
   */
  final boolean dispatchUntilHandled(ListenerPredicate<C> event) {
    boolean handled = false;
    if (this.hasFirst()) {
      handled = event.test(first);
    }
    if (this.hasSecond() && !handled) {
      handled = event.test(second);
    }
    return handled;
  }

  private void update() {
    // Clearing both slots passes null, which unregisters from the map instead of leaving a proxy
    // that calls nobody.
    bindToMap((first == null && second == null) ? null : proxy);
  }

  /**
   * Registers the given listener on the map; null clears it.
   */
  abstract void bindToMap(C listener);

  abstract C createProxy();
}
