/*
 * Holds the injected booking response store in a package-private field, so classes in this
 * package, such as the callable, can reach it.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class BookingResponseHolder {
    final BookingResponseStore store;

    @Inject
    public BookingResponseHolder(BookingResponseStore store) {
        Intrinsics.checkNotNullParameter(store, "store");
        this.store = store;
    }
}
