/*
 * Finishes its activity when run; serves as the closing animation's end action.
 */
package com.obvaria.gopay.kyc.preview;

final class FinishRunnable implements Runnable {
    private GoPayKycPreviewActivity activity;

    FinishRunnable(GoPayKycPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.finish();
    }
}
