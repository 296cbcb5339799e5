/*
 * Immutable two-value holder with null-safe equality and hashing on both components.
 */
package app.core;

public final class SimplePair<F, S> {
    public final F first;
    public final S second;

    public SimplePair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    public final boolean equals(Object o) {
        if (!(o instanceof SimplePair)) {
            return false;
        }
        SimplePair p = (SimplePair) o;
        // Two nulls count as equal. Otherwise equals is called on the argument's component, first
        // and then second.
        if (p.first == this.first || (p.first != null && p.first.equals(this.first))) {
            return p.second == this.second || (p.second != null && p.second.equals(this.second));
        } else {
            return false;
        }
    }

    public final int hashCode() {
        int i = 0;
        int hashCode = this.first == null ? 0 : this.first.hashCode();
        if (this.second != null) {
            i = this.second.hashCode();
        }
        // XOR of the two hashes with null as 0, so (a, b) and (b, a) hash alike and equal
        // components cancel to 0.
        return i ^ hashCode;
    }

    public final String toString() {
        return "Pair{" + String.valueOf(this.first) + " " + String.valueOf(this.second) + "}";
    }
}
