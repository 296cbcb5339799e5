/*
 * Page of cards mapped from JSON with page_title and cards keys. A new instance starts with
 * pageTitle null and cards as Kotlin's empty list, and equals, hashCode and toString cover just
 * those two fields.
 */
package com.obvaria.food.network.response.shuffle;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.collections.EmptyList;

import app.core.ActivityLayout;
public final class CardsResponse implements ActivityLayout {
    @SerializedName("page_title")
    public final String pageTitle;
    @SerializedName("cards")
    public final List<CardResponse> cards;

    private CardsResponse(List<CardResponse> cards) {
        Intrinsics.checkNotNullParameter(cards, "cards");
        this.pageTitle = null;
        this.cards = cards;
    }

    /**
     * Public like the no-argument constructor and gives the same defaults; the byte value is
     * ignored.
     */
    public CardsResponse(byte unused) {
        this(EmptyList.INSTANCE);
    }

    public CardsResponse() {
        this((byte) 0);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CardsResponse) {
            CardsResponse cardsResponse = (CardsResponse) obj;
            return Intrinsics.areEqual(this.pageTitle, cardsResponse.pageTitle) && Intrinsics.areEqual(this.cards, cardsResponse.cards);
        }
        return false;
    }

    /**
     * Combines as 31 * hash(pageTitle) + hash(cards), with null counting as 0; a fresh instance
     * gives 0 * 31 + 1 = 1, since an empty list hashes to 1.
     */
    public final int hashCode() {
        String str = this.pageTitle;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        List<CardResponse> list = this.cards;
        if (list != null) {
            i = list.hashCode();
        }
        return hashCode + i;
    }

    public final String toString() {
        return "CardsResponse(pageTitle=" + this.pageTitle + ", cards=" + this.cards + ")";
    }
}
