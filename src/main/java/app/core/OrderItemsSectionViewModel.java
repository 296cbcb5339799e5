/*
 * Immutable wrapper around a list of order item view models, compared and hashed through the
 * list's own equals and hashCode. The no-argument constructor holds Kotlin's shared empty list.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.EmptyList;

public final class OrderItemsSectionViewModel {
    public final List<OrderItemViewModel> items;

    public OrderItemsSectionViewModel() {
        this(EmptyList.INSTANCE);
    }

    public OrderItemsSectionViewModel(List<OrderItemViewModel> items) {
        Intrinsics.checkParameterIsNotNull(items, "items");
        this.items = items;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Relies on List equality, so two lists with equal elements in the same order match
        // regardless of list class.
        return ((other instanceof OrderItemsSectionViewModel) && Intrinsics.areEqual(this.items, ((OrderItemsSectionViewModel) other).items));
    }

    @Override
    public final int hashCode() {
        List<OrderItemViewModel> list = this.items;
        return list != null ? this.items.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return "OrderItemsSectionViewModel(items=" + this.items + ")";
    }
}
