package app.core

import com.obvaria.conversations.network.data.Member
import com.obvaria.conversationsui.groupbooking.GroupBookingDetail

/** The conversation screen as ConversationsMessagesPresenter drives it. */
interface ConversationsMessagesView {
    fun setChannelDetails(
        channelUrl: String,
        channelId: String,
        members: List<Member>,
        type: String,
        name: String,
        createdBy: String,
        photoUrl: String?
    )

    fun setGroupBookingDetail(groupBookingDetail: GroupBookingDetail)

    /** -1 when the order's service type could not be fetched. */
    fun setServiceType(serviceType: Int)

    /** The driver's phone with a leading "+", or "" when the order has none. */
    fun setDriverPhone(phone: String)

    fun showDriverDetails()

    /** Drops the shown driver, when the driver has left the group booking channel. */
    fun clearDriverDetails()

    fun showDriverPhoneRetry()

    fun showNoDriverPhone()

    fun showErrorState()

    fun hideLoading()

    fun hideError()

    /** The quick replies offered for the order's service type. */
    fun showCannedMessages(messages: List<String>)
}
