/*
 * Two application modes, MANUAL and AUTO_APPLIED, each carrying an Android string resource id that
 * getDisplayStringRes returns to label it.
 */
package com.obvaria.app.kilatrewrite.fare_flow.v2;

import com.obvaria.app.kilatrewrite.R;

public enum AppliedBy {
    MANUAL(R.string.send_rewrite_voucher_details_dialog_manual_voucher),
    AUTO_APPLIED(R.string.send_rewrite_voucher_details_dialog_auto_apply_voucher);

    private final int displayStringRes;

    AppliedBy(int stringRes) {
        displayStringRes = stringRes;
    }

    public final int getDisplayStringRes() {
        return displayStringRes;
    }
}
