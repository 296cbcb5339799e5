/*
 * Ignores its Long input and returns the contacts fetched through the activity's goPaySdk, called
 * with 0 and null.
 */
package com.obvaria.gopay.paymentSuccess

import app.core.WY

internal class ContactsFetcher(private val activity: GoPayTransferSuccessActivity) : WY<Long, ContactsList> {
    override fun call(t: Long?): ContactsList? {
        return activity.goPaySdk.fetchContacts(0, null)
    }
}
