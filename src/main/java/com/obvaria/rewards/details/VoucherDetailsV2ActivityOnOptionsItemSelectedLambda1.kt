/*
 * Callback that, given an ID, shares the voucher into a conversation: it packs that ID with the
 * voucher's title, sponsor name and voucher ID, serialises them to JSON with Gson inside an
 * extension message, and starts the contacts tray activity with that message. Only after the
 * activity is started does it report the share click to the event tracker with the voucher ID.
 */
package com.obvaria.rewards.details

import com.obvaria.conversations.extensions.ExtensionMessage
import com.obvaria.conversationsui.contacts.ConversationsContactsTrayActivity
import com.obvaria.food.cart.CartRestaurant
import com.obvaria.rewards.batch.VoucherBatchResponse
import com.obvaria.rewards.chat.DealsChatPayLoad
import com.google.gson.Gson

internal class VoucherDetailsV2ActivityOnOptionsItemSelectedLambda1 (private val response: VoucherBatchResponse,
                                                                     private val activity: VoucherDetailsV2Activity) :
        Function1<String, Unit> {
  override fun invoke(goplayId: String) {
    val voucherDetailData = DealsChatPayLoad(goplayId, response.title,
            response
                    .sponsorName, response
            .voucherId)
    // The first argument tags the message with the voucher sharing extension identifier, and the
    // other string arguments are left empty.
    val extensionMessage = ExtensionMessage("com.obvaria.deals.conversations.VOUCHER_DETAILS_SHARING_EXTENSION",
            "",
            1,
            Gson().toJson(voucherDetailData),
            "",
            1L,
            "")
    val intent = ConversationsContactsTrayActivity
            .createIntent(activity, "", extensionMessage, false)
    activity.startActivity(intent)
    activity.eventTracker.onVoucherShareClicked(CartRestaurant.VoucherIdHolder(
            response.voucherId))
  }
}
