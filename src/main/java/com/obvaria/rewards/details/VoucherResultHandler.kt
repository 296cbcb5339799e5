/*
 * Reacts to the outcome of applying a voucher, bound to the activity and to the voucher id that
 * was applied. Failure results hide the loading state, show a dialog and record a failure
 * analytics event. The no-network and server error dialogs retry by calling applyVoucher again
 * with the same id, while the generic error dialog's action does nothing. A deeplink result opens
 * the link inside this app's package and finishes the details screen. A Back result shows the
 * progress layout.
 */
package com.obvaria.rewards.details

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import app.core.AnalyticsEvent
import app.core.AnalyticsEvent2
import app.core.CurrencyFormatter3
import app.core.ErrorPayload
import app.core.VoucherResult
import com.obrivia.app.R
import com.obvaria.rewards.batch.PromoApplyvoucherData

internal class VoucherResultHandler(private val activity: VoucherDetailsV2Activity, private val voucherId: String) : Function1<VoucherResult, Unit> {

    override fun invoke(it: VoucherResult) {
        when (it) {
            is VoucherResult.NoNetworkResult     -> {
                activity.hideLoading()
                // Retry calls applyVoucher with the id this handler was built with.
                CurrencyFormatter3.showNoNetworkDialogWithRequestCode(activity, -1, {
                    activity.applyVoucher(voucherId)
                }, null)
                // The no-network event sends an empty error code and uses the dialog's title and
                // description strings as its message.
                activity.eventTracker.eventTracker.track(AnalyticsEvent2("GPTS Voucher Purchased Failure", ErrorPayload("", activity.getString(com.obvaria.asphalt.R.string.asphalt_dialog_no_network_title), activity.getString(com.obvaria.asphalt.R.string.asphalt_dialog_no_network_description)).toMap()))
            }
            VoucherResult.Back.INSTANCE          -> (activity.findViewById<View>(R.id.layout_progress) as FrameLayout).visibility = View.VISIBLE
            is VoucherResult.DeeplinkResult      -> {
                // Staging deeplinks are rewritten to the production scheme and resolved in-app
                if (it.deepLink.contains("examplestaging")) {
                    val deeplink = it.deepLink.replace("examplestaging", "example")
                    val intents = activity.deeplinkParser.resolveIntents("MPP", activity, deeplink, Bundle())
                    // The success event records the original, unrewritten link, not the rewritten
                    // one.
                    val successEvent = PromoApplyvoucherData(it.deepLink)
                    val properties = LinkedHashMap<String, Any>()
                    properties["Source"] = "MPP"
                    properties["deeplink"] = successEvent.deeplink
                    activity.eventTracker.eventTracker.track(AnalyticsEvent2("GPTS Voucher Purchased Successfully", properties))
                    // If no intents resolve, nothing is started and the screen stays open, though
                    // loading is still hidden below.
                    if (intents != null) {
                        // Only the first resolved intent is used, pinned to this app's package.
                        val intent = intents.first()
                        intent.setPackage(activity.packageName)
                        activity.startActivity(intent)
                        activity.finish()
                    }
                } else {
                    // Non-staging links skip the parser and the success event, and are opened
                    // directly as a VIEW intent limited to this app's package.
                    val deepLinkUri = Uri.parse(it.deepLink)
                    val intent = Intent(Intent.ACTION_VIEW, deepLinkUri)
                    intent.setPackage(activity.packageName)
                    activity.startActivity(intent)
                    activity.finish()
                }
                // Runs on both branches, even after the screen has been asked to finish.
                activity.hideLoading()
            }
            is VoucherResult.ServerErrorResult   -> {
                activity.hideLoading()
                // Server errors show the server's own title and message with a retry button.
                activity.showServerErrorDialog(it.body.messageTitle, it.body.message, activity.getString(com.obvaria.asphalt.R.string.asphalt_dialog_button_text_retry)) {
                    activity.applyVoucher(voucherId)
                }
                // This event carries the server's error code, while the no-network and generic
                // cases send an empty code.
                activity.eventTracker.eventTracker.track(AnalyticsEvent2("GPTS Voucher Purchased Failure", ErrorPayload(it.body.code, it.body.messageTitle, it.body.message).toMap()))
            }
            VoucherResult.GenericErrorResult.INSTANCE -> {
                activity.hideLoading()
                // The generic case uses fixed resource texts and a hard-coded button label, and
                // its button callback is empty, so there is no retry.
                activity.showServerErrorDialog(activity.getString(com.obvaria.app.initgps.R.string.common_dialog_server_error_title), activity.getString(com.obvaria.app.initgps.R.string.common_dialog_server_error_description), "OK, Got It") {
                }
                activity.eventTracker.eventTracker.track(AnalyticsEvent2("GPTS Voucher Purchased Failure", ErrorPayload("", activity.getString(com.obvaria.app.initgps.R.string.common_dialog_server_error_title), activity.getString(com.obvaria.app.initgps.R.string.common_dialog_server_error_description)).toMap()))
            }
        }
    }
}
