/*
 * Gson-mapped response for cards: card data, a success flag, a list of error entries, a source
 * string and tracking data, on top of PaginationResponse. The public constructors pass defaults
 * into the private full constructor, and Gson can then overwrite fields from the JSON. equals,
 * hashCode and toString cover only the five fields declared here, nothing inherited.
 */
package com.obvaria.food.network.response.shuffle;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.food.network.response.PaginationResponse;
import com.obvaria.food.network.response.TrackingResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.collections.EmptyList;

import app.core.ActivityLayout;
public final class CardBaseResponse extends PaginationResponse implements ActivityLayout {
    @SerializedName("data")
    public final CardsResponse data;
    @SerializedName("error")
    private final List<CardErrorResponse> errors;
    @SerializedName("source")
    private String source;
    @SerializedName("success")
    private final boolean success;
    @SerializedName("tracking_data")
    public final TrackingResponse tracking;

    /**
     * success is always false after construction; true can only come from a later field write such
     * as Gson's. The inherited part is built through PaginationResponse's byte constructor.
     */
    private CardBaseResponse(CardsResponse data, List<CardErrorResponse> errors, String source, TrackingResponse tracking) {
        super((byte) 0);
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(errors, "errors");
        Intrinsics.checkNotNullParameter(source, "source");
        this.data = data;
        this.success = false;
        this.errors = errors;
        this.source = source;
        this.tracking = tracking;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal = true;
        if (this != obj) {
            // success is a primitive boolean, so it is compared with != instead of areEqual; the
            // other four fields go through null-safe areEqual.
            if (!(obj instanceof CardBaseResponse) || !Intrinsics.areEqual(this.data, ((CardBaseResponse) obj).data) || this.success != ((CardBaseResponse) obj).success || !Intrinsics.areEqual(this.errors, ((CardBaseResponse) obj).errors) || !Intrinsics.areEqual(this.source, ((CardBaseResponse) obj).source) || !Intrinsics.areEqual(this.tracking, ((CardBaseResponse) obj).tracking)) {
                equal = false;
            }
            return equal;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        CardsResponse data = this.data;
        int i = 0;
        int hashCode = (data != null ? data.hashCode() : 0) * 31;
        // true contributes 1 and false 0; the if only rewrites a value that is already 1. With
        // every other field hashing to 0, a true success yields ((0 + 1) * 31) * 31 * 31 = 29791.
        int successHash = this.success ? 1 : 0;
        if (successHash != 0) {
            successHash = 1;
        }
        int hashThroughSuccess = (hashCode + successHash) * 31;
        List<CardErrorResponse> errors = this.errors;
        int hashCode2 = (hashThroughSuccess + (errors != null ? errors.hashCode() : 0)) * 31;
        String source = this.source;
        int hashCode3 = (hashCode2 + (source != null ? source.hashCode() : 0)) * 31;
        TrackingResponse tracking = this.tracking;
        if (tracking != null) {
            i = tracking.hashCode();
        }
        return hashCode3 + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CardBaseResponse(data=");
        sb.append(this.data);
        sb.append(", success=");
        sb.append(this.success);
        sb.append(", errors=");
        sb.append(this.errors);
        sb.append(", source=");
        sb.append(this.source);
        sb.append(", tracking=");
        sb.append(this.tracking);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Passes fresh CardsResponse and TrackingResponse objects, Kotlin's shared read-only EmptyList
     * for errors and the source "API"; the byte argument is ignored.
     */
    public CardBaseResponse(byte b) {
        this(new CardsResponse((byte) 0), EmptyList.INSTANCE, "API", new TrackingResponse((byte) 0));
    }

    public CardBaseResponse() {
        this((byte) 0);
    }
}
