/*
 * Base type for Gson-mapped card objects that carry the card_id, card_type and card_template keys;
 * the card subclasses in this package each add a content field on top.
 */
package com.obvaria.food.network.response.shuffle;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import app.core.ActivityLayout;
public class CardTypeResponse implements ActivityLayout {
    @SerializedName(value = "card_id")
    public final String cardId;
    @SerializedName(value = "card_type")
    public final int cardType;
    @SerializedName(value = "card_template")
    public final String cardTemplate;

    private CardTypeResponse(String cardId, String cardTemplate) {
        Intrinsics.checkNotNullParameter(cardId, "cardId");
        Intrinsics.checkNotNullParameter(cardTemplate, "cardTemplate");
        this.cardId = cardId;
        this.cardType = 0;
        this.cardTemplate = cardTemplate;
    }

    private CardTypeResponse(byte unused) {
        this("", "");
    }

    /**
     * Chains through the byte constructor, so a fresh instance has cardId "", cardTemplate "" and
     * cardType 0, and Gson keeps these for any key the JSON leaves out.
     */
    public CardTypeResponse() {
        this((byte) 0);
    }
}
