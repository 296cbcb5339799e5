/*
 * Open-addressing table with a power-of-two size and linear probing. Slots are found by masking a
 * mixed hash. backwardShift deletes an entry by pulling later members of its probe run back into
 * the gap, so a probe that stops at the first null slot still finds every entry.
 */
package app.core;

public final class HashTable<T> {
    public  int mask;
    public  T[] table;
    private float loadFactor = 0.75f;
    public int threshold;
    public int size;

    public HashTable() {
        this((byte) 0);
    }

    private HashTable(byte unused) {
        // 32 minus the leading zeros of 15 is 4, so the table has 16 slots, mask 15 and threshold
        // 12.
        int tableSize = 1 << (32 - Integer.numberOfLeadingZeros(15));
        this.mask = tableSize - 1;
        this.threshold = (int) (tableSize * 0.75f);
        this.table = (T[]) new Object[tableSize];
    }

    // Removes the entry at index by moving later entries of its probe chain back into the gap.
    public final boolean backwardShift( int index, T[] table, int mask) {
        // size drops before the search, so the caller must pass the slot of an entry that is
        // present; the method returns only true.
        this.size--;
        while (true) {
            int next = index + 1 & mask;
            while (true) {
                T entry = table[next];
                // A null slot ends the probe run, and the gap left at index is cleared.
                if (entry == null) {
                    table[index] = null;
                    return true;
                }
                // Recomputes the entry's home slot with the multiply and xor-shift mix.
                int hash = entry.hashCode() * -1640531527;
                int slot = (hash ^ hash >>> 16) & mask;
                // Moves the entry into the gap unless its home slot lies cyclically in (index,
                // next]; the two branches cover runs with and without wraparound. With index 5 and
                // next 7, slot 5 moves and slot 6 stays.
                if (index <= next ? index >= slot || slot > next : index >= slot && slot > next) {
                    table[index] = entry;
                    index = next;
                    break;
                }
                next++;
                next &= mask;
            }
        }
    }
}
