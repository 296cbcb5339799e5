/*
 * Value holder for whether a completed order was opened from history, with equality, hashing and
 * text based only on that flag.
 */
package app.core;

public final class OrderCompletedViewModel {
    public final boolean isFromHistory;

    private OrderCompletedViewModel(byte b) {
        this(false);
    }

    public OrderCompletedViewModel(boolean isFromHistory) {
        this.isFromHistory = isFromHistory;
    }

    public OrderCompletedViewModel() {
        // The no-argument constructor goes through the private byte constructor and ends with the
        // flag false.
        this((byte) 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof OrderCompletedViewModel) && this.isFromHistory == ((OrderCompletedViewModel) obj).isFromHistory;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        boolean isFromHistory = this.isFromHistory;
        // Hash is 1 for true and 0 for false, which agrees with equals.
        return isFromHistory ? 1 : 0;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("OrderCompletedViewModel(isFromHistory=");
        stringBuilder.append(this.isFromHistory);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
