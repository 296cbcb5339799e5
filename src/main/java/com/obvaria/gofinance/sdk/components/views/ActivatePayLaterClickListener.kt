/*
 * Click handler for the consent sheet's activate button. It disables the button, shows the sheet's
 * progress bar and asks the sheet's presenter to fetch the PayLater user, passing a success and an
 * error callback. On success it calls onActivated and, when the presenter holds a user, tracks an
 * activation event built from that user's plan data. On error it re-enables the button.
 */
package com.obvaria.gofinance.sdk.components.views

import android.view.View

import java.util.Calendar

import kotlinx.android.synthetic.main.paylater_consent_sheet.view.*

import afu.org.checkerframework.checker.regex.RegexUtil
import app.core.ActivatePayLaterEvent

class ActivatePayLaterClickListener(
  private val sheetView: PayLaterConsentSheetView,
  private val onActivated: () -> Unit
) : View.OnClickListener {

  override fun onClick(view: View) {
    sheetView.run {
      // The button is turned back on only in the error callback, so a tap during a running request
      // is not possible.
      activatePaylater.isEnabled = false
      presenter.run {
        val onActivate: () -> Unit = {
          onActivated()
          user?.let {
            // The timestamp is the current time formatted with the default date format.
            val activatePayLaterEvent = ActivatePayLaterEvent(introSheet = getTrackingEvent(source),
                sourceDetail = source, serviceType = serviceType,
                plActivatedTimestamp = RegexUtil.getDefaultDateFormat().format(Calendar.getInstance().time),
                segmentedPricing = if (sdk.isPayLaterEnabled()) it.data.plan.feesAmount else null,
                defaultPlanLimit = it.data.currentBalance,
                defaultPlanPrice = it.data.plan.feesAmount,
                defaultPlanName = it.data.plan.name)
            eventTracker.track(activatePayLaterEvent)
          }
        }
        val onError = { error: com.obvaria.network.apierror.ErrorResponse ->
          sheetView.activatePaylater.isEnabled = true
        }
        // Show the progress bar while the activation request runs
        viewContract.onToggle(true)
        fetchPayLaterUser(onActivate, onError)
        sdk.setLanguage(RegexUtil.getDefaultDateFormat().format(Calendar.getInstance().time))
      }
    }
  }
}
