/*
 * A tap on the terms text calls the host listener's `hideProgress`, or does nothing if no listener
 * is set.
 */
package com.obvaria.gopay.withdraw.confirmation

import android.view.View

internal class TermsClickListener(private val fragment: GoPayWithdrawConfirmationFragment) : View.OnClickListener{
    override fun onClick(v: View?) {
        fragment.listener?.hideProgress()
    }
}
