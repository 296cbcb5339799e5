/*
 * When invoked, opens the terms screen class supplied by GoPayNavigation from the given activity,
 * with the "Source" extra set to "Topup".
 */
package com.obvaria.gopay.topup

import android.content.Intent
import app.core.GoPayNavigation

internal class TopUpConfirmationDescriptionClickAction(private val topUpActivity: TopUpActivityNew) : () -> Unit {
    override fun invoke() {
        topUpActivity.startActivity(Intent(topUpActivity, GoPayNavigation.getTermsConditionActivityClass()).putExtra("Source", "Topup"))
    }
}
