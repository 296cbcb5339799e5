// Stand-in for a piece of the protobuf-lite runtime, which the app bundles under renamed classes (not served in this form): only the members this app calls.
package app.core;

import java.util.Collection;
import java.util.List;

/** Appends the values of a repeated-field setter; a null value throws NullPointerException. */
public final class ListHelpers {
    private ListHelpers() {
    }

    public static <T> void addAll(Iterable<T> values, List<? super T> list) {
        if (values instanceof Collection) {
            for (T value : values) {
                if (value == null) {
                    throw new NullPointerException();
                }
            }
            list.addAll((Collection<T>) values);
            return;
        }
        for (T value : values) {
            if (value == null) {
                throw new NullPointerException();
            }
            list.add(value);
        }
    }
}
