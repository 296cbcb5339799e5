/*
 * Loads payee details for a transfer started from a chat and turns them into a confirmation
 * screen. fetchPayeeDetails shows loading, cancels any earlier request and asks the repository for
 * the payee. The callback then either fills the view with the header, the confirmation and the
 * payee info, or shows an error. The companion builds chat user lists from conversation members,
 * and getOtherUsers reads those members from the optional conversation context. senderName and
 * chatUsers are public vars that are read when a response arrives.
 */
package app.core

import android.net.Uri
import com.obvaria.conversations.database.chats.ConversationsUser
import com.obvaria.conversations.extensions.ConversationsContext
import com.obvaria.gopay.analytics.GoPayAnalyticsSubscriber
import com.obvaria.gopay.chat.model.GoPayChatUser
import com.obvaria.gopay.sdk.network.GoPayError
import com.obvaria.gopay.transfer.confirmation.ConfirmationDataModel
import com.obvaria.gopay.transfer.model.PayeeDetailsResponse
import com.obvaria.gopay.utils.GoPayUtils
import rx.Subscription

class TransferConfirmationPresenter(val confirmationModel: ConfirmationDataModel,
    val view: TransferConfirmationView, private val goPayService: GoPayRepository,
    val analytics: GoPayAnalyticsSubscriber, val conversationsContext: ConversationsContext?,
    val sessionId: String?,
    private val remoteConfigService: GoPayNavigation,
    val coreaAuth: CoreAuthService) {

    private var subscription: Subscription? = null

    /**
     * Passed into the confirmation model built on success; null becomes an empty string.
     */
    var senderName: String? = null
    /**
     * Searched by number on success, so the matching user's name can be replaced with the one the
     * service returns. When the list is empty, no name is updated.
     */
    var chatUsers: List<GoPayChatUser> = emptyList()

    companion object {
        // Maps each conversation member to a chat user, flagged as current when its id equals
        // ownUserId. A null list gives an empty result.
        @JvmStatic fun buildChatUsers(ownUserId: String,
            otherUsers: List<ConversationsUser>?): List<GoPayChatUser> {

            var otherList = mutableListOf<ConversationsUser>()
            if (otherUsers != null) {
                otherList = ArrayList(otherUsers)
            }

            val userList = arrayListOf<GoPayChatUser>()
            otherList.forEach {
                userList.add(
                    GoPayChatUser(
                        it.userId, it.userName, it.phoneNumber, it.avatarImage,
                        1, false, it.userId == ownUserId
                    )
                )
            }

            // Move the current user to the front of the list
            val currentUserPos = userList.indexOfFirst { it.currentUser }
            // Swaps rather than rotates: ids b, c, a with own id a give a, c, b. A current user
            // already first, or no current user at all (index -1), leaves the list as built.
            if (currentUserPos != 0 && currentUserPos >= 0) {
                val item = userList[currentUserPos]
                userList[currentUserPos] = userList[0]
                userList[0] = item
            }

            return userList
        }
    }



    /**
     * Returns null when there is no conversation context or its channel is null; otherwise returns
     * the channel's users without the own user.
     */
    fun getOtherUsers(): List<ConversationsUser>? {
        val conversationsContext = conversationsContext
        if (conversationsContext != null) {
            val otherUsers = conversationsContext.channel?.usersList

            return otherUsers?.filter { user ->
                user.userId != conversationsContext.ownUserId
            }
        }

        return null
    }

    fun fetchPayeeDetails(
        number: String,
        avatarUri: Uri?,
        userName: String?
    ) {
        var headerModel: ContactHeaderModel? = null

        view.showLoading()
        // The subscription is kept so cancelPendingRequest can drop the request; a second call
        // cancels the first before replacing it.
        cancelPendingRequest()
        // The request passes the number through formatPhoneNumber, but the chat user match, the
        // header and the confirmation all use the raw number.
        subscription = goPayService.getPayeeDetails(
            object : ErrorHandlingCallback<PayeeDetailsResponse>(view) {
                override fun onSuccess(data: PayeeDetailsResponse) {
                    // A response with success false hides the loading indicator and shows the
                    // generic error.
                    if (data.success) {
                        val chatUser: GoPayChatUser? = chatUsers.firstOrNull { it.number == number }
                        chatUser?.name = data.data.name
                        // The caller's name wins unless blank or equal to the number after
                        // normalisation; a null userName falls back to the name returned by the
                        // service.
                        val receiverName =
                            if (
                                !userName.isNullOrBlank()
                                && !app.core.isSameNormalizedValue(
                                    userName.toString(),
                                    number
                                )
                            ) {
                                userName.toString()
                            } else {
                                data.data.name
                            }

                        headerModel = ContactHeaderModel(
                            receiverName,
                            number,
                            avatarUri
                        )

                        view.hideLoading()
                        view.showPayeeDetails(
                            data.data.name,
                            headerModel as ContactHeaderModel
                        )

                        // Uses the same rule as receiverName, so both hold the same value.
                        val receiverName2 =
                            if (
                                !userName.isNullOrBlank()
                                && !app.core.isSameNormalizedValue(
                                    userName.toString(),
                                    number
                                )
                            ) {
                                userName.toString()
                            } else {
                                data.data.name
                            }

                        // This val shadows the response only after its own initializer, so
                        // data.data.kycStatus still reads the response; from showConfirmation on,
                        // data means the new model. The amount is carried over from the
                        // presenter's existing confirmationModel, and only the payee fields come
                        // from the response.
                        val data = ConfirmationDataModel(
                            4,
                            "",
                            receiverName2,
                            confirmationModel.transferAmount,
                            "",
                            senderName ?: "",
                            "Chat",
                            number,
                            avatarUri,
                            null,
                            data.data.kycStatus,
                            0
                        )
                        view.showConfirmation(data)
                        view.showPayeeInfo(
                            data.receiverName,
                            data.receiverNumber,
                            avatarUri,
                            data.receiverKycStatus
                        )
                    } else {
                        view.hideLoading()
                        view.showGenericError()
                    }
                }

                override fun onError(error: GoPayError): Boolean {
                    view.hideLoading()

                    // The shared handler gets the first chance. Only errors it does not handle
                    // reach the network-or-generic choice, and loading is hidden in either case.
                    if (!super.onError(error)) {
                        if (error.isDueToFlakyNetworkConnection()) {
                            view.showNetworkError()
                        } else {
                            view.showGenericError()
                        }
                    }

                    return false
                }
            }, GoPayUtils.formatPhoneNumber(number))
    }

    fun cancelPendingRequest() {
        // Only a live subscription is cancelled. The field is not cleared, so a later call checks
        // the same finished subscription.
        if (subscription != null && !subscription!!.isUnsubscribed) {
            subscription?.unsubscribe()
        }
    }

}
