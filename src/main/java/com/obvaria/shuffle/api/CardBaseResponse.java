/*
 * Wraps the card response body: the Cards payload under data, a success flag, an optional
 * CardError list under the error key, and a source string. copyWithSource is the only caller of
 * the private constructor here, and that constructor rejects a null data, so copying a response
 * whose data is null throws. equals and hashCode cover all four fields.
 */
package com.obvaria.shuffle.api;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

import java.util.List;


public final class CardBaseResponse {
    @SerializedName("data")
    public final Cards data;
    @SerializedName("success")
    private final boolean success;
    @SerializedName("error")
    private final List<CardError> errors;
    @SerializedName("source")
    private String source;

    private CardBaseResponse(Cards cards, boolean success, List<CardError> errors, String source) {
        Intrinsics.checkNotNullParameter(cards, "data");
        this.data = cards;
        this.success = success;
        this.errors = errors;
        this.source = source;
    }

    /**
     * Shallow copy: data and the errors list are the same instances as in the source response, and
     * only source differs.
     */
    public static CardBaseResponse copyWithSource(CardBaseResponse response, String source) {
        return new CardBaseResponse(response.data, response.success, response.errors, source);
    }

    @Override
    public final String toString() {
        return "CardBaseResponse(data=" + this.data + ", success=" + this.success + ", errors=" + this.errors + ", source=" + this.source + ")";
    }

    @Override
    public final int hashCode() {
        // Computes ((data hash times 31 plus success) times 31 plus errors hash) times 31 plus
        // source hash, using 0 for each null and 1 for a true success. With only success set to
        // true, this gives 0, then 31, then 961, and 961 is returned.
        Cards cards = this.data;
        int i = 0;
        int hashCode = (cards != null ? cards.hashCode() : 0) * 31;
        boolean success = this.success;
        if (success) {
            success = true;
        }
        int result = (hashCode + (success ? 1 : 0)) * 31;
        List<CardError> list = this.errors;
        int hashCode2 = (result + (list != null ? list.hashCode() : 0)) * 31;
        String source = this.source;
        if (source != null) {
            i = source.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CardBaseResponse)) {
            return false;
        }
        CardBaseResponse response = (CardBaseResponse) obj;
        return Intrinsics.areEqual(this.data, response.data) && this.success == response.success && Intrinsics.areEqual(this.errors, response.errors) && Intrinsics.areEqual(this.source, response.source);
    }
}
