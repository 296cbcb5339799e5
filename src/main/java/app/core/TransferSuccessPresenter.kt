/*
 * Decides what the continue action on the transfer-success screen shows, choosing among
 * fingerprint setup, fingerprint auth and a PIN prompt. The choice rests on authState, which is
 * computed once from the view and a stored preference. ChatMessageSubscriber receives chat send
 * results, logs success or failure analytics and tells the view the outcome. chatSubscriber and
 * the lazily built chatSendMessageToPhoneNumber are held for chat sending. The companion's
 * constants are the only values authState takes.
 */
package app.core

import com.obvaria.conversations.extensions.ConversationsContext
import com.obvaria.gopay.analytics.GoPayAnalyticsSubscriber
import com.obvaria.gopay.chat.ChatSendMessageToPhoneNumber
import com.obvaria.gopay.events.GoPayChatMessagePostedEvent
import com.obvaria.gopay.paymentSuccess.GoPayTransferSuccessModel
import rx.subjects.PublishSubject

class TransferSuccessPresenter(
    private val successModel: GoPayTransferSuccessModel,
    private val view: TransferSuccessVu,
    private val goPayUserAuthenticationUtils: FingerprintAvailability,
    private val preferences: KycUploadProgressStore,
    private val goPayRemoteConfigService: GoPayNavigation,
    private val analytics: GoPayAnalyticsSubscriber,
    private val context: ConversationsContext?) {

    /**
     * No assignment appears here; reading it before one throws
     * UninitializedPropertyAccessException.
     */
    lateinit var chatSubscriber: rx.Subscription

    /**
     * Built on first access with a fresh PublishSubject; Kotlin's default lazy is synchronized, so
     * that happens once.
     */
    private val chatSendMessageToPhoneNumber: ChatSendMessageToPhoneNumber by lazy {
        ChatSendMessageToPhoneNumber(PublishSubject.create())
    }

    /**
     * The checks run in order, so missing hardware wins over a stored denial. For example,
     * hardware present, no denial and nothing enrolled gives AUTH_STATE_DONOT_SETUP (4), and the
     * first secured continue click then offers setup.
     */
    private var authState: Int =
            if (!this.view.isFingerprintHardwareAvailable()) {
                AUTH_UNAVAILABLE
            } else if (this.preferences.preferences.getBoolean("FINGERPRINT_DENIED_BY_USER", false)) {
                AUTH_STATE_DENIED
            } else if (this.view.hasFingerprintEnrolled()) {
                AUTH_STATE_AVAILABLE
            } else {
                AUTH_STATE_DONOT_SETUP
            }

    fun hasCallbackUrl(): Boolean {
        // A callback URL counts only when it is non-null and its string form is not blank.
        return this.successModel.callbackUrl != null && !this.successModel.callbackUrl.toString().isBlank()
    }

    /**
     * Without security configured, this always shows the PIN prompt. Fingerprint setup is offered
     * at most once per presenter, because the state then moves to SETUP_COMPLETE. Later clicks get
     * fingerprint auth only when fingerprint was not denied or found unavailable, the hardware is
     * present and a message exists; otherwise they get the PIN prompt.
     */
    fun onContinueClicked() {
        if (this.view.isSecurityConfigured()) {
            if (AUTH_STATE_DONOT_SETUP == this.authState) {
                this.view.showFingerprintSetup()
                this.authState = AUTH_STATE_SETUP_COMPLETE
            } else if (AUTH_STATE_DENIED == this.authState || AUTH_UNAVAILABLE == this.authState ||
                    !this.goPayUserAuthenticationUtils.isHardwareAvailable || this.successModel.message == null) {
                this.view.showPinPrompt()
            } else {
                this.view.showFingerprintAuth(this.successModel.message)
            }
        } else {
            this.view.showPinPrompt()
        }
    }

    /**
     * The class is nested, not inner, so it takes the presenter explicitly; being inside the class
     * still lets it read the presenter's private fields.
     */
    class ChatMessageSubscriber
    (private val presenter: TransferSuccessPresenter) : BaseSubscriber<ChatSendMessageToPhoneNumber.ChatMessageModel?>() {

        override fun onCompleted() {}

        // Errors are only logged; the view gets no update.
        override fun onError(e: Throwable) {
            Logger.error(e)
        }

        // Null emissions are ignored. A result with isSuccess true but a blank channelId still
        // takes the failure branch, logging "Failure" with an empty channel id.
        override fun onNext(chatMessage: ChatSendMessageToPhoneNumber.ChatMessageModel?) {
            if (chatMessage != null) {
                if (chatMessage.isSuccess && !chatMessage.channelId.isBlank()) {
                    presenter.analytics.onGoPayChatMessagePosted(
                        GoPayChatMessagePostedEvent(
                            "Transfer",
                            "Success",
                            2,
                            presenter.successModel.footerText,
                            presenter.successModel.buttonText,
                            true,
                            chatMessage.channelId
                        )
                    )
                    presenter.view.showChatSuccess(chatMessage.channelId)
                } else {
                    // The error is shown only when present, but the failure event is logged either
                    // way.
                    if (chatMessage.error != null) {
                        presenter.view.showChatError(chatMessage.error)
                    }
                    presenter.analytics.onGoPayChatMessagePosted(
                        GoPayChatMessagePostedEvent(
                            "Transfer",
                            "Failure",
                            2,
                            presenter.successModel.footerText,
                            presenter.successModel.buttonText,
                            true,
                            ""
                        )
                    )
                }
            }
        }
    }

    /**
     * The auth constants are distinct private ints compared only by equality, so their values
     * carry no order.
     */
    companion object {

        private const val AUTH_STATE_AVAILABLE = 1

        private const val AUTH_STATE_DENIED = 2

        private const val AUTH_STATE_SETUP_COMPLETE = 3

        private const val AUTH_STATE_DONOT_SETUP = 4

        private const val AUTH_UNAVAILABLE = 5

        @JvmStatic
        fun unboxOrFalse(b: Boolean?): Boolean {
            // A null Boolean counts as false.
            return if (b == null) false else b
        }
    }

}

/** False while a PIN change (hardwareChecked, set on reset) awaits a fingerprint verification. */
private val FingerprintAvailability.isHardwareAvailable: Boolean
    get() = !hardwareChecked
