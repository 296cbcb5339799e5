/*
 * Holds a cached wallet balance together with the time it was recorded; equality and hashing use
 * both values.
 */
package app.core;

public final class GoPayLastKnownBalance extends CachedValue {
    public final long timeStamp;
    public final long balance;

    public GoPayLastKnownBalance(long timeStamp, long balance) {
        super();
        this.timeStamp = timeStamp;
        this.balance = balance;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal = false;
        if (this != obj) {
            if (!(obj instanceof GoPayLastKnownBalance)) {
                return equal;
            }
            if (timeStamp != ((GoPayLastKnownBalance) obj).timeStamp || balance != ((GoPayLastKnownBalance) obj).balance) {
                return equal;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long time = timeStamp;
        long amount = balance;
        // Each long is folded to an int by XORing its high and low halves, as Long.hashCode does,
        // then the two are combined with multiplier 31. For timeStamp 1 and balance 2 the hash is
        // 1 * 31 + 2 = 33.
        return ((int) (time ^ time >>> 32) * 31) + (int) (amount ^ amount >>> 32);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GoPayLastKnownBalance(timeStamp=");
        sb.append(timeStamp);
        sb.append(", balance=");
        sb.append(balance);
        sb.append(")");
        return sb.toString();
    }
}
