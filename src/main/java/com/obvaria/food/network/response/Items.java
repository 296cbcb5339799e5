/*
 * Models one menu item in a response: a numeric id, a string menu item id, name, description, note
 * and image, plus prices, quantity, stock and flag booleans, and a nested Promotion. The public
 * no-arg constructor chains to a private byte overload that passes empty strings and
 * Promotion.getDefaultPromotion() to the private constructor. That constructor zeroes every
 * numeric and boolean field. equals checks all thirteen fields, hashCode folds the same thirteen
 * in the same order, and toString prints them all. All three must be kept in step when fields
 * change.
 */
package com.obvaria.food.network.response;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class Items {
    @SerializedName(value = "active")
    public final boolean active;
    @SerializedName(value = "id")
    public final int id;
    @SerializedName(value = "image")
    public final String image;
    @SerializedName(value = "in_stock")
    public final boolean isInStock;
    @SerializedName(value = "manual")
    public final boolean manual;
    @SerializedName(value = "menu_item_description")
    public final String menuItemDescription;
    @SerializedName(value = "menu_item_id")
    public final String menuItemId;
    @SerializedName(value = "menu_item_name")
    public final String menuItemName;
    @SerializedName(value = "note")
    public final String note;
    @SerializedName(value = "old_price")
    public final int oldPrice;
    @SerializedName(value = "price")
    public final int price;
    @SerializedName(value = "promotion")
    public final Promotion promotion;
    @SerializedName(value = "quantity")
    public final int quantity;

    /**
     * Null checks cover only menuItemId, menuItemName, menuItemDescription and image; note and
     * promotion are stored as passed. id, the prices, quantity and all booleans are fixed at 0 or
     * false, so their real values can only come from deserialization.
     */
    private Items(String menuItemId, String menuItemName, String menuItemDescription, String note, Promotion promotion, String image) {
        Intrinsics.checkNotNullParameter(menuItemId, "menuItemId");
        Intrinsics.checkNotNullParameter(menuItemName, "menuItemName");
        Intrinsics.checkNotNullParameter(menuItemDescription, "menuItemDescription");
        Intrinsics.checkNotNullParameter(image, "image");
        this.id = 0;
        this.menuItemId = menuItemId;
        this.menuItemName = menuItemName;
        this.menuItemDescription = menuItemDescription;
        this.oldPrice = 0;
        this.active = false;
        this.isInStock = false;
        this.quantity = 0;
        this.note = note;
        this.manual = false;
        this.price = 0;
        this.promotion = promotion;
        this.image = image;
    }

    private Items(byte defaults) {
        // The note starts as an empty string rather than null. The promotion is whatever
        // Promotion.getDefaultPromotion() returns.
        this("", "", "", "", Promotion.getDefaultPromotion(), "");
    }

    public Items() {
        this((byte) 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Items)) {
            return false;
        }
        Items another = (Items) other;
        if (this.id == another.id && Intrinsics.areEqual(this.menuItemId, another.menuItemId) && Intrinsics.areEqual(this.menuItemName, another.menuItemName) && Intrinsics.areEqual(this.menuItemDescription, another.menuItemDescription) && this.oldPrice == another.oldPrice && this.active == another.active && this.isInStock == another.isInStock && this.quantity == another.quantity && Intrinsics.areEqual(this.note, another.note) && this.manual == another.manual && this.price == another.price && Intrinsics.areEqual(this.promotion, another.promotion) && Intrinsics.areEqual(this.image, another.image)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field. Ints are added
        // directly, booleans as 1 or 0, and null references as 0, with int overflow wrapping
        // silently. For example, id 2 contributes 62 before menuItemId's hash is added and the
        // total is multiplied again.
        int result = this.id * 31;
        String menuItemId = this.menuItemId;
        result = (result + (menuItemId != null ? menuItemId.hashCode() : 0)) * 31;
        String menuItemName = this.menuItemName;
        result = (result + (menuItemName != null ? menuItemName.hashCode() : 0)) * 31;
        String menuItemDescription = this.menuItemDescription;
        // The description hash and oldPrice fold in one expression, (r + h(description)) * 31 +
        // oldPrice, and the result is multiplied by 31 to make room for active.
        result = ((result + (menuItemDescription != null ? menuItemDescription.hashCode() : 0)) * 31 + this.oldPrice) * 31;
        result = (result + (this.active ? 1 : 0)) * 31;
        // isInStock and quantity follow the same two-field pattern, as do manual and price below.
        result = ((result + (this.isInStock ? 1 : 0)) * 31 + this.quantity) * 31;
        String note = this.note;
        result = (result + (note != null ? note.hashCode() : 0)) * 31;
        result = ((result + (this.manual ? 1 : 0)) * 31 + this.price) * 31;
        Promotion promotion = this.promotion;
        result = (result + (promotion != null ? promotion.hashCode() : 0)) * 31;
        String image = this.image;
        return result + (image != null ? image.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Items(id=" + this.id + ", menuItemId=" + this.menuItemId + ", menuItemName=" + this.menuItemName + ", menuItemDescription=" + this.menuItemDescription + ", oldPrice=" + this.oldPrice + ", active=" + this.active + ", isInStock=" + this.isInStock + ", quantity=" + this.quantity + ", note=" + this.note + ", manual=" + this.manual + ", price=" + this.price + ", promotion=" + this.promotion + ", image=" + this.image + ")";
    }
}
