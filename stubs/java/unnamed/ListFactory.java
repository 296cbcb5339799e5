// Stand-in for an obfuscated outside library's list factory: only the members this app calls.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListFactory {
    private ListFactory() {}

    /** A new empty, mutable list with room for the given number of elements. */
    public static <T> List<T> withCapacity(int capacity) {
        return new ArrayList<>(capacity);
    }
}
