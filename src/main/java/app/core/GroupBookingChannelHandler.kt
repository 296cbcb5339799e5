/*
 * Serves as a channel-details callback: it looks up the current driver by sendbird id among the
 * channel's members and acts only when no member matches. In that case it clears the driver
 * details, then either shows an error or reloads the order and rebuilds the group booking card and
 * channel view.
 */
package app.core

import com.obvaria.conversations.network.data.Member
import com.obvaria.conversationsui.groupbooking.GroupBookingDetail

// Switches the screen to the group booking channel once the current driver is no longer a member.
class GroupBookingChannelHandler(
    private val presenter: ConversationsMessagesPresenter,
    private val currentDriverSendbirdId: String,
    private val serviceType: Int
) : (ChannelDetails) -> Unit {
    override fun invoke(channelDetails: ChannelDetails) {
        val isDriverRemoved: Member? =
            channelDetails.members.firstOrNull { currentDriverSendbirdId == it.sendbirdId }
        // Null means no member matched the driver's id. When the driver is still a member, nothing
        // on the view changes.
        if (isDriverRemoved == null) {
            presenter.messagesView.clearDriverDetails()
            if (channelDetails.members.size < 2) {
                presenter.messagesView.showErrorState()
            } else {
                // fetchOrderDetails passes no notification flag, so it only refills the driver
                // phone and card if the order now has a driver. The card set below carries the
                // serviceType given at construction.
                presenter.fetchOrderDetails(channelDetails.orderNumber)
                with(channelDetails) {
                    presenter.messagesView.setGroupBookingDetail(
                        GroupBookingDetail(
                            orderNumber,
                            "",
                            "",
                            driverName,
                            driverPhoto,
                            "", serviceType
                        )
                    )
                    with(channelDetails) {
                        presenter.messagesView.setChannelDetails(
                            sendbirdUrl,
                            id,
                            members,
                            type,
                            driverName,
                            createdBy,
                            driverPhoto
                        )
                    }
                }
            }
        }
    }
}
