/*
 * Links each way a promotion can be applied to the string resource shown for it; callers read the
 * id through getDisplayStringRes.
 */
package com.obvaria.app.ride.estimateV2;

public enum AppliedBy {
    MANUAL(com.obvaria.app.ride.R.string.manually_applied_promotion),
    AUTO_APPLIED(com.obvaria.app.ride.R.string.auto_applied_promotion);

    private final int displayStringRes;

    AppliedBy(int displayStringRes) {
        this.displayStringRes = displayStringRes;
    }

    public final int getDisplayStringRes() {
        return displayStringRes;
    }
}
