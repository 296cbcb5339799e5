/*
 * Orders PaymentOption items by ascending priority, so priority 2 comes before 7; elements of any
 * other type fail the cast.
 */
package app.core;

import com.obvaria.gopay.sdk.widget.network.response.PaymentOption;

import java.util.Comparator;

public final class PaymentOptionPriorityComparator<T>
implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        int firstPriority = ((PaymentOption)first).priority;
        int secondPriority = ((PaymentOption)second).priority;
        Integer firstBoxed = firstPriority;
        Integer secondBoxed = secondPriority;
        // Equal priorities return 0 either here, when cached small Integers share one instance, or
        // from compareTo below.
        if (firstBoxed == secondBoxed) {
            return 0;
        }
        if (firstBoxed == null) {
            return -1;
        }
        if (secondBoxed == null) {
            return 1;
        }
        return ((Comparable)firstBoxed).compareTo(secondBoxed);
    }
}
