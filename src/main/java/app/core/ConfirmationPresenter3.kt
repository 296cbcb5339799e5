/*
 * Gates and sends a person-to-person transfer from a confirmation screen, and leaves the label and
 * the success and failure hooks to subclasses. onConfirmClicked runs its checks in a fixed order:
 * KYC upload state, then P2P status, then balance. It calls submitTransfer only when all of them
 * pass. submitTransfer shows loading, copies the notes into confirmationData and sends the request
 * with pendingRequestId. The nested ConfirmationSubscriber takes the reply, updates the view,
 * calls the subclass hook and clears pendingRequestId on both success and error.
 */
package app.core

import rx.subscriptions.CompositeSubscription

import com.obvaria.gopay.sdk.network.GoPayError
import com.obvaria.gopay.transfer.confirmation.ConfirmationDataModel
import com.obvaria.gopay.transfer.model.GoPayP2PResponse
import com.obvaria.gopay.transfer.model.P2PRequestBody
import com.obvaria.gopay.utils.GoPayUtils

abstract class ConfirmationPresenter3(
    internal val view: ConfirmationView2,
    internal val confirmationData: ConfirmationDataModel,
    private val goPayService: GoPayRepository,
    private val goPaySdk: ContactsStore,
    internal val preferences: KycUploadProgressStore,
    val compositeSubscription: CompositeSubscription
) {

    /**
     * Request id sent with the next transfer; null by default and set back to null after every
     * reply. The error path uses whether it is null to decide whether onTransferFailed runs.
     */
    var pendingRequestId: String? = null

    fun onConfirmClicked() {
        // Reads a stored int that is -1 when the key is absent; only the exact value 203 counts as
        // pending, and it sends the user to KYC before any other check.
        val kycUploadState = preferences.preferences.getInt("kyc_upload_state", -1)
        val isKycPending = (kycUploadState == 203)

        if (isKycPending) {
            view.navigateToKyc()
            return
        }

        // With P2P disabled no transfer is sent from here; checkPendingStatus picks a KYC screen
        // or a status message, or does nothing.
        if (!goPaySdk.getP2pStatus().p2pEnabled) {
            checkPendingStatus()
            return
        }

        val amount = confirmationData.transferAmount
        val balance = app.core.getBalanceForAnalytics(goPaySdk)
        // The comparison is strictly greater, so an amount equal to the balance, e.g. 50000
        // against 50000, still reaches submitTransfer.
        val showInsufficientBalance = (amount > balance)

        if (showInsufficientBalance) {
            view.showInsufficientBalance()
            return
        }

        submitTransfer()
    }

    fun checkPendingStatus() {
        val lastKnownP2PStatus = goPaySdk.getP2pStatus()
        val p2pCta = lastKnownP2PStatus.p2pCta
        // Needs a non-blank CTA equal to submit_kyc in any letter case and a KYC status that
        // allows submission; otherwise it falls through to the pending check below.
        if (p2pCta.trim().length > 0 && lastKnownP2PStatus.p2pCta.equals(
                "submit_kyc",
                ignoreCase = true
            ) && goPaySdk.getLastKnownKycStatus().canSubmitKyc
        ) {
            view.navigateToKycSubmit()
            return
        }
        // A null kycStatus compares as not true, so nothing is shown; the same holds for any
        // status other than PENDING.
        if (goPaySdk.getLastKnownKycStatus().kycStatus?.equals(
                "PENDING",
                ignoreCase = true
            ) == true
        ) {
            view.showPendingStatus()
        }
    }

    private fun submitTransfer() {
        view.onLoadStart()
        // Copies the current notes into confirmationData before sending, so the success and
        // failure hooks see the text that went out.
        confirmationData.extraText = view.getNotesText()
        // The amount is sent as a rupiah-formatted string of transferAmount, and the label comes
        // from the subclass.
        val body = P2PRequestBody(
            confirmationData.receiverId,
            GoPayUtils.formatRupiah(confirmationData.transferAmount.toString()),
            getTransferLabel()
        )
        val goPayCallback = ConfirmationSubscriber(this, view)
        // The returned subscription is kept in the shared set, so it lives as long as that set
        // does.
        val wq = goPayService.transferP2P(body, pendingRequestId, goPayCallback)
        compositeSubscription.add(wq)
    }

    abstract fun getTransferLabel(): String

    abstract fun onTransferFailed(error: GoPayError)

    abstract fun onTransferSuccess()

    /**
     * The selection method Scan QR, in any letter case, maps to QR; anything else, null included,
     * gives P2P.
     */
    fun getTransferType(): String {
        return if (confirmationData.numberSelectionMethod?.equals(
                "Scan QR",
                ignoreCase = true
            ) == true
        ) "QR" else "P2P"
    }

    /**
     * Routes the transfer reply back into the presenter; the view is also handed to
     * ErrorHandlingCallback as its callback.
     */
    class ConfirmationSubscriber internal constructor(
        private val presenter: ConfirmationPresenter3,
        callback: PaymentCallback?
    ) : ErrorHandlingCallback<GoPayP2PResponse>(callback) {

        override fun onSuccess(result: GoPayP2PResponse) {
            val goPayP2PResponse = result
            // Copies the request id into pin before it is cleared further down this method, so
            // this order must stay.
            presenter.confirmationData.pin = presenter.pendingRequestId
            presenter.view.showTransferSuccess(
                presenter.confirmationData,
                goPayP2PResponse.data.transactionRef
            )
            presenter.view.onLoadEnd()
            presenter.onTransferSuccess()
            presenter.pendingRequestId = null
            // Only a launchMode of 1 with a non-empty receiver number stores the receiver as a
            // recent contact.
            if (presenter.confirmationData.launchMode == 1 && presenter.confirmationData.receiverNumber.isNotEmpty()) {
                presenter.preferences.saveRecentContact(
                    presenter.confirmationData.receiverName,
                    presenter.confirmationData.receiverNumber,
                    presenter.confirmationData.receiverId
                )
            }
        }

        override fun onError(error: GoPayError): Boolean {
            // Loading ends first, whatever the base class then does with the error.
            presenter.view.onLoadEnd()
            // When the base callback reports the error as handled, nothing else here runs.
            if (!super.onError(error)) {
                // A code that is not a plain integer, such as text, becomes 0, which matches none
                // of the codes tested below.
                val errorCode = try {
                    Integer.parseInt(error.errorCode)
                } catch (e: NumberFormatException) {
                    0
                }

                // The failure hook runs only when a request id was set and the code is not 465;
                // for 465 only the dialog below appears.
                if (!(presenter.pendingRequestId == null || errorCode == 465)) {
                    this.presenter.onTransferFailed(error)
                }
                this.presenter.pendingRequestId = null
                // The checks go in this order: a flaky network wins over any code, then 461, then
                // 465, then the GoPay-1814 code, then non-retryable or rate-limited errors.
                // Everything else gets the generic GoPay error view.
                if (error.isDueToFlakyNetworkConnection) {
                    this.presenter.view.showNetworkError()
                } else if (errorCode == 461) {
                    this.presenter.view.showLimitError()
                } else if (errorCode == 465) {
                    this.presenter.view.showErrorDialog(error.messageTitle, error.message)
                } else if ("GoPay-1814".equals(
                        error.getGoPayErrorCode(),
                        ignoreCase = true
                    )
                ) {
                    this.presenter.view.showKycError(error.getMessageTitle(), error.message)
                } else if (!error.retryOnError() || error.isRateLimitReached) {
                    this.presenter.view.showBlockingError(
                        error.getMessageTitle(),
                        error.message,
                        true
                    )
                } else {
                    this.presenter.view.showGoPayError(error)
                }
            }
            // Returns false on both the handled and the unhandled paths.
            return false
        }
    }
}
