/*
 * Entries of the ride menu. Each pairs a string resource for its label with a drawable resource
 * for its icon, and the constructor takes the label first and the icon second.
 */
package com.obvaria.app.ride.menuflow;

import com.obvaria.app.ride.R;

public enum MenuItem {
    ACCOUNT(R.string.my_account, 2131233072),
    ORDERS_HISTORY(R.string.order_history, R.drawable.ic_resume_sharepoint),
    MY_VOUCHERS(R.string.my_vouchers, R.drawable.ic_filter_folder),
    HELP(R.string.help, R.drawable.ic_note_multiple_outline),
    PAYMENTS(R.string.my_payment, R.drawable.ic_authorizations);

    private final int nameRes;

    public final int getIconRes() {
        return iconRes;
    }

    private final int iconRes;

    public final int getNameRes() {
        return nameRes;
    }

    MenuItem(int nameRes, int iconRes) {
        this.nameRes = nameRes;
        this.iconRes = iconRes;
    }

}
