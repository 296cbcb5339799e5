/*
 * Keeps the PAYLAH entry in a shared list of payment options in step with its registration status
 * on the server. selectPayLah and syncPaymentOption look up the option id and subscribe to
 * refreshPaymentOptionStatus. Successful responses go through handleRegisterResponse and failures
 * through handleError. Both rewrite the PAYLAH entry through updatePaymentStatus and then call
 * updateViewListener. The options list belongs to the caller and is changed in place through casts
 * to MutableList. requestPayLahDeeplink works apart from that list: it asks the network service to
 * register and hands an Android URL, or a failure, back to the caller's callbacks.
 */
package app.core

import com.obvaria.gopay.sdk.network.GoPayError
import com.obvaria.gopay.sdk.network.response.BcaCardRegisterRequest
import com.obvaria.gopay.sdk.widget.network.response.PaymentWidgetRegisterCardResponse
import com.obvaria.gopay.sdk.widget.paymentMethods.model.PayLahModel
import com.obvaria.gopay.sdk.widget.paymentMethods.model.PaymentModelType
import com.obvaria.gopay.sdk.widget.network.response.Metadata
import org.json.JSONObject
import rx.functions.Action1
import rx.subscriptions.CompositeSubscription

class PayLahOptionsPresenter(
  private val paymentOptions: List<PaymentModelType>,
  private val paymentRepository: PaymentMethodRepository?,
  private val updateViewListener: () -> Unit,
  private val refreshOptions: () -> Unit,
  private val analyticsManager: PaymentContext
) {
  /**
   * Created on first use; every status subscription is added to it.
   */
  private val compositeSubscription: CompositeSubscription by lazy {
    CompositeSubscription()
  }

  /**
   * AVAILABLE drops every LINK_PAYLAH_WALLET entry, and ACTIVATION_PENDING stores the response's
   * androidUrl as the PAYLAH entry's action. A response with success false goes to handleError
   * with no throwable, so it can never trigger a reload. The view listener runs last in both
   * branches.
   */
  private fun handleRegisterResponse(paymentWidgetRegisterCardResponse: PaymentWidgetRegisterCardResponse) {
    if (paymentWidgetRegisterCardResponse.success) {
      when {
        paymentWidgetRegisterCardResponse.data.status == AVAILABLE ->
          (paymentOptions as MutableList<PaymentModelType>).removeAll { it.type == LINK_PAYLAH_WALLET }
        paymentWidgetRegisterCardResponse.data.status == ACTIVATION_PENDING -> {
          // May be null, in which case the entry's action is set to null.
          val branch = paymentWidgetRegisterCardResponse.data.action?.androidUrl
          (paymentOptions.findFirst() as? PayLahModel)
            ?.let {
              paymentOptions.replaceFirst({ it.type == PAYLAH },
                it.copy(action = branch))
            }
        }
      }
      // Runs after the action update and re-reads the PAYLAH entry, so the new action survives
      // while the checking and failed flags are cleared.
      updatePaymentStatus(isStatusChecking = false,
        isStatusCheckFailed = false,
        status = paymentWidgetRegisterCardResponse.data.status)
    } else {
      handleError(null)
    }
    updateViewListener.invoke()
  }

  /**
   * With no PAYLAH entry, nothing is requested.
   */
  fun syncPaymentOption() {
    paymentOptions.findFirst()?.let {
      val option = PaymentWidgetUtils.getPaymentOption(it)
      // A missing option gives an empty id, which is still sent.
      val paymentOptionId = option?.id.orEmpty()
      subscribeToCardRegistration(paymentOptionId)
    }
  }

  /**
   * Registers with the fixed "paylah" type and PAYLAH_DEEPLINK. If the status is AVAILABLE, the
   * options are reloaded and neither listener is called. Any other status passes androidUrl to the
   * success listener, or null to the fail listener if there is no URL. An unsuccessful response
   * also passes null, and a transport error passes the error itself.
   */
  fun requestPayLahDeeplink(payLahDeeplinkListener: (String) -> Unit, payLahDeeplinkFailListener: (GoPayError?) -> Unit) {
    paymentRepository?.networkService?.registerCard(
      BcaCardRegisterRequest("paylah", null, null, null, null, PayLahOptionsPresenter.PAYLAH_DEEPLINK, 0), object : ResponseCallback<PaymentWidgetRegisterCardResponse> {
      override fun onSuccess(it: PaymentWidgetRegisterCardResponse) {
        when {
          it.success ->
            when {
              it.data.status == AVAILABLE ->
                refreshOptions.invoke()
              else -> it.data.action?.androidUrl?.let { androidUrl ->
                payLahDeeplinkListener.invoke(androidUrl)
              } ?: payLahDeeplinkFailListener.invoke(null)
            }
          else -> payLahDeeplinkFailListener.invoke(null)
        }
      }

      override fun onError(error: GoPayError): Boolean {
        payLahDeeplinkFailListener.invoke(error)
        return false
      }
    })
  }

  /**
   * Marks the entry as checking, keeping its current status, and redraws before the request
   * starts; the response or error clears isStatusChecking later.
   */
  fun selectPayLah(paylah: PayLahModel) {
    updatePaymentStatus(isStatusChecking = true,
      isStatusCheckFailed = false,
      status = paylah.paymentOption.metadata?.status)
    updateViewListener.invoke()
    val option = PaymentWidgetUtils.getPaymentOption(paylah)
    val paymentOptionId = option?.id.orEmpty()
    subscribeToCardRegistration(paymentOptionId)
  }

  /**
   * With no repository, nothing is subscribed, so an entry marked as checking by selectPayLah
   * keeps that flag.
   */
  private fun subscribeToCardRegistration(paymentOptionId: String) {
    paymentRepository
      ?.refreshPaymentOptionStatus(paymentOptionId, PAYLAH)
      ?.subscribe(Action1 {
        handleRegisterResponse(it)
      }, Action1 {
        handleError(it)
      })
      ?.let { compositeSubscription.add(it) }
  }

  /**
   * Drops the link entries, marks PAYLAH as failed while keeping its stored status, and redraws.
   * Only a throwable can lead to a reload of the options.
   */
  private fun handleError(throwable: Throwable?) {
    (paymentOptions as MutableList<PaymentModelType>).removeAll { it.type == LINK_PAYLAH_WALLET }
    (paymentOptions.findFirst() as? PayLahModel)?.let {
      val status: String? = it.paymentOption.metadata?.status
      this.updatePaymentStatus(isStatusChecking = false,
        isStatusCheckFailed = true,
        status = status)
    }
    updateViewListener.invoke()
    if (throwable != null) {
      val gopayError = GoPayError(throwable)
      // the payment method no longer exists on the server, so reload the options
      if (gopayError.isNotFoundError() && gopayError.getGoPayErrorCode() == "GoPay-803") {
        refreshOptions.invoke()
      }
    }
  }

  /**
   * Swaps the PAYLAH entry for a copy with the new flags. If the entry's metadata is null, it
   * stays null and the status is only tracked. Tracking runs even when there is no PAYLAH entry.
   */
  private fun updatePaymentStatus(isStatusChecking: Boolean, isStatusCheckFailed: Boolean, status: String?) {
    (paymentOptions.findFirst() as? PayLahModel)?.let {
      paymentOptions.replaceFirst({ it.type == PAYLAH }, it.copy(
        paymentOption = it.paymentOption.copy(metadata = it.paymentOption.metadata?.let { m -> Metadata.withStatus(m, status) }),
        isStatusChecking = isStatusChecking,
        isStatusCheckFailed = isStatusCheckFailed
      ))
    }
    trackPaylahStatus(status.orEmpty())
  }

  private fun trackPaylahStatus(status: String) {
    // Statuses with no label in StatusLabels are not logged; a null status reaches here as an
    // empty string.
    StatusLabels.getStatusLabels()[status]?.let {
      analyticsManager.eventTracker.logEvent("PaylahStatus", JSONObject().put("Status", it))
    }
  }

  /** The PAYLAH entry of the options, if there is one. */
  private fun List<PaymentModelType>.findFirst(): PaymentModelType? = firstOrNull { it.type == PAYLAH }

  /** Puts [item] in place of the first entry matching [predicate]; the list is the caller's mutable list. */
  private fun List<PaymentModelType>.replaceFirst(predicate: (PaymentModelType) -> Boolean, item: PaymentModelType) {
    val index = indexOfFirst(predicate)
    // With no match, the list is left unchanged.
    if (index >= 0) (this as MutableList<PaymentModelType>)[index] = item
  }

  companion object {
    private const val ACTIVATION_PENDING = "ACTIVATION_PENDING"
    private const val AVAILABLE = "AVAILABLE"
    private const val LINK_PAYLAH_WALLET = "LINK_PAYLAH_WALLET"
    private const val PAYLAH = "PAYLAH"
    private const val PAYLAH_DEEPLINK = "exampleapp://paymentwidget/option/paylah"
  }
}
