/*
 * Each tap of the confirm button asks the fragment's presenter to submit the withdrawal.
 */
package com.obvaria.gopay.withdraw.confirmation

import android.view.View

/**
 * Reads `presenter` only at click time, so the fragment must have finished `onViewCreated` first.
 */
internal class ConfirmClickListener(private var fragment: GoPayWithdrawConfirmationFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.presenter.submitWithdrawal()
    }
}
