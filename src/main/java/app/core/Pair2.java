/*
 * Mutable pair of two values of one type, with value equality, hashing and a readable string.
 */
package app.core;

public final class Pair2<T> {

    public T first;
    public T second;

    /**
     * Equality is null-safe per slot: each slot matches if both are null or equals holds on the
     * other pair's value.
     */
    @Override
    public boolean equals(final Object o) {
        if (o instanceof Pair2) {
            final Pair2 p = (Pair2) o;
            return (p.first == first || (p.first != null && p.first.equals(first)))
                   && (p.second == second || (p.second != null && p.second.equals(
                        second)));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // XOR of the slot hashes, so (a, b) and (b, a) collide and a pair of equal values hashes
        // to 0.
        return (first == null ? 0 : first.hashCode())
               ^ (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "Pair{"
               + String.valueOf(first)
               + " "
               + String.valueOf(second)
               + "}";
    }

}
