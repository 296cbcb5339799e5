/*
 * Pairs an order number with the raw JSON of its order summary and parses that JSON on demand into
 * OrderSummaryData with Gson. A single static Gson instance is shared through getGson, and
 * equality, hashing and toString cover both fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.launchpad.launcher.OrderSummaryData;
import com.google.gson.Gson;

public final class OrderSummaryCache {
    public static final Companion Companion = new Companion((byte) 0);
    private static final Gson gson = new Gson();
    String json;
    String orderNumber;

    public static final Gson getGson() {
        return gson;
    }

    /**
     * Any exception from Gson, such as malformed JSON, yields null, so callers must handle a null
     * summary as well as a parsed one.
     */
    public final OrderSummaryData parseSummary(Gson gson) {
        Intrinsics.checkParameterIsNotNull(gson, "gson");
        try {
            return gson.fromJson(this.json, OrderSummaryData.class);
        } catch (Exception e) {
            return null;
        }
    }

    public OrderSummaryCache(String orderNumber, String data) {
        Intrinsics.checkParameterIsNotNull(orderNumber, "orderNumber");
        Intrinsics.checkParameterIsNotNull(data, "data");
        this.orderNumber = orderNumber;
        this.json = data;
    }

    /**
     * The no-arg constructor routes through here, leaving both order number and JSON as empty
     * strings.
     */
    private OrderSummaryCache(byte b) {
        this("", "");
    }

    public OrderSummaryCache() {
        this((byte) 0);
    }

    /**
     * Two caches are equal only when both the order number and the JSON text match exactly.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof OrderSummaryCache) {
                OrderSummaryCache oscDaoModel = (OrderSummaryCache) obj;
                if (Intrinsics.areEqual(this.orderNumber, oscDaoModel.orderNumber)) {
                    if (Intrinsics.areEqual(this.json, oscDaoModel.json)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String orderNumber = this.orderNumber;
        int i = 0;
        int hashCode = (orderNumber != null ? orderNumber.hashCode() : 0) * 31;
        String json = this.json;
        if (json != null) {
            i = json.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        // The JSON is labelled "data", matching the constructor parameter name.
        return "OrderSummaryCache(orderNumber=" + this.orderNumber + ", data=" + this.json + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }
}
