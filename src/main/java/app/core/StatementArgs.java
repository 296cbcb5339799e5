/*
 * Holds typed arguments for a statement identified by a key. Each value is recorded at a one-based
 * index together with a type code, and writeTo replays the values onto another ValueWriter in
 * index order. Instances come from a static pool sorted by capacity via obtain and go back via
 * release. A caller fills the arguments with the write methods, replays them, then releases the
 * object and must not touch it afterward, since obtain may hand it to someone else.
 */
package app.core;

import com.obvaria.food.ui.filter.FilterPresentationContract;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public final class StatementArgs implements FilterPresentationContract.Empty, ValueWriter {
    /**
     * Keyed by capacity, so releasing two instances of the same capacity keeps only the later one
     * in the pool.
     */
    private static TreeMap<Integer, StatementArgs> POOL = new TreeMap<>();
    private volatile String key;
    /**
     * The number of indices writeTo replays; on reuse it can be smaller than capacity, which is
     * the array size the instance was built for.
     */
    private int argCount;
    private int capacity;
    public int[] types;
    public long[] longValues;
    private double[] doubleValues;
    public String[] stringValues;
    private byte[][] blobValues;

    public static StatementArgs obtain(String key, int argCount) {
        // Reuse the smallest pooled instance with enough capacity
        synchronized (POOL) {
            // Picks the smallest pooled capacity at or above argCount. For example, with
            // capacities 3 and 8 pooled, a request for 5 takes the 8 instance and leaves the 3
            // instance in the pool.
            Map.Entry<Integer, StatementArgs> ceilingEntry = POOL.ceilingEntry(argCount);
            if (ceilingEntry != null) {
                POOL.remove(ceilingEntry.getKey());
                StatementArgs value = ceilingEntry.getValue();
                // Type codes and values from the previous use are not cleared, so every index from
                // 1 to argCount needs a write before writeTo, or an old value is replayed.
                value.key = key;
                value.argCount = argCount;
                return value;
            }
        }
        StatementArgs statementArgs = new StatementArgs(argCount);
        statementArgs.key = key;
        statementArgs.argCount = argCount;
        return statementArgs;
    }

    /**
     * Arrays get capacity + 1 slots so that indices 1 through capacity can be used directly; slot
     * 0 is never read.
     */
    private StatementArgs(int capacity) {
        this.capacity = capacity;
        this.types = new int[capacity + 1];
        this.longValues = new long[capacity + 1];
        this.doubleValues = new double[capacity + 1];
        this.stringValues = new String[capacity + 1];
        this.blobValues = new byte[capacity + 1][];
    }

    public final void release() {
        synchronized (POOL) {
            POOL.put(Integer.valueOf(this.capacity), this);
            // Once the pool grows past 15 entries, drop the largest ones down to 10
            if (POOL.size() > 15) {
                // Number of entries to drop. For example, 16 entries give 6, so the six largest
                // capacities are removed and 10 remain.
                int size = POOL.size() - 10;
                Iterator<Integer> it = POOL.descendingKeySet().iterator();
                while (true) {
                    if (size-- <= 0) {
                        break;
                    }
                    it.next();
                    it.remove();
                }
            }
        }
    }

    @Override
    public final String getKey() {
        return this.key;
    }

    @Override
    public final void writeTo(ValueWriter valueWriter) {
        for (int i = 1; i <= this.argCount; i++) {
            // Code 0, the default for a slot never written in a new instance, matches no case, so
            // nothing is written for that index.
            switch (this.types[i]) {
                case 1:
                    valueWriter.writeNull(i);
                    break;
                case 2:
                    valueWriter.writeLong(i, this.longValues[i]);
                    break;
                case 3:
                    valueWriter.writeDouble(i, this.doubleValues[i]);
                    break;
                case 4:
                    valueWriter.writeString(i, this.stringValues[i]);
                    break;
                case 5:
                    valueWriter.writeBytes(i, this.blobValues[i]);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public final void writeNull(int index) {
        this.types[index] = 1;
    }

    @Override
    public final void writeLong(int index, long value) {
        this.types[index] = 2;
        this.longValues[index] = value;
    }

    @Override
    public final void writeDouble(int index, double value) {
        this.types[index] = 3;
        this.doubleValues[index] = value;
    }

    @Override
    public final void writeString(int index, String value) {
        this.types[index] = 4;
        this.stringValues[index] = value;
    }

    @Override
    public final void writeBytes(int index, byte[] value) {
        this.types[index] = 5;
        this.blobValues[index] = value;
    }

    @Override
    public final void close() {
    }

    public StatementArgs() {
    }
}
