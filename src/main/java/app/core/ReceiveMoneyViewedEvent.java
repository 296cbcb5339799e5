package app.core;

import com.google.gson.annotations.SerializedName;

/**
 * Analytics event posted when the receive-money QR screen is opened from the given source.
 */
public final class ReceiveMoneyViewedEvent {

    @SerializedName("Source")
    private final String source;

    public ReceiveMoneyViewedEvent(String source) {
        this.source = source;
    }
}
