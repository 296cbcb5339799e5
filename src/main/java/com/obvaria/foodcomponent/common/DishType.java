/*
 * Enumerates nine dish-list item kinds, each carrying a fixed integer from 1 to 9 that getType
 * returns.
 */
package com.obvaria.foodcomponent.common;

public enum DishType {
    DISH(1),
    SECTION(2),
    RESTAURANT_INFORMATION(3),
    VOUCHER_BAR(4),
    GUTTER_BTN_ORDER_MANUALLY(5),
    EMPTY_DISH(6),
    BTN_ORDER_MANUALLY(7),
    DISH_PROMO(8),
    EMPTY_MENU_TYPE(9);

    private final int type;

    DishType(int i) {
        this.type = i;
    }

    public final int getType() {
        return this.type;
    }
}
