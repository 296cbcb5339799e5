/*
 * Builds the error dialog cards shown when an API call fails: one for network failures and one
 * that shows a title and message sent by the server. Each function inflates its own layout, wraps
 * it in a DialogCard, sets the optional onDismiss as the user-dismiss listener, and returns the
 * card without showing it. Each retry button dismisses the card first and runs retryAction only as
 * the dismiss callback.
 */
package com.obvaria.app.ridesendcommon.apierrordialogs

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.obvaria.app.ridesendcommon.R
import com.obvaria.asphalt.dialog.DialogCard
import com.obvaria.asphalt.utils.DebounceClickListener
import com.obvaria.network.apierror.Error

fun createNetworkErrorDialogWithRetry(
  activity: Activity,
  retryAction: () -> Unit,
  onDismiss: (() -> Unit)? = null
): DialogCard {

  val errorDialogCard = LayoutInflater.from(activity)
    .inflate(R.layout.dialog_network_error, null)
  val dialogCard = DialogCard(activity, errorDialogCard)
  dialogCard.userDismissListener = onDismiss

  // The retry row is shown and the network-settings button is hidden, so this dialog always offers
  // retry instead of only pointing to settings.
  errorDialogCard.findViewById<View>(R.id.retry_container).apply {
    visibility = View.VISIBLE
  }

  errorDialogCard.findViewById<View>(R.id.btn_check_network_settings).apply {
    visibility = View.GONE
  }

  errorDialogCard.findViewById<View>(R.id.btn_check_network).setOnClickListener(object : DebounceClickListener() {
    override fun doClick(v: View) {
      val intent = Intent(Settings.ACTION_SETTINGS)
      // Settings open only when some activity can handle the intent, since startActivity with no
      // handler throws ActivityNotFoundException.
      if (intent.resolveActivity(activity.packageManager) != null) activity.startActivity(intent)
      else IllegalStateException("Can't launch network settings")
    }
  })

  errorDialogCard.findViewById<View>(R.id.btn_retry).setOnClickListener(object : DebounceClickListener() {
    override fun doClick(v: View) {
      dialogCard.dismiss { retryAction() }
    }
  })

  return dialogCard
}

fun createServerDefinedErrorDialog(
  activity: Activity,
  errors: List<Error>,
  retryAction: () -> Unit,
  onDismiss: (() -> Unit)? = null
): DialogCard {

  val errorDialogCard = LayoutInflater.from(activity)
    .inflate(R.layout.dialog_server_defined_error, null)
  val dialogCard = DialogCard(activity, errorDialogCard)
  dialogCard.userDismissListener = onDismiss

  errorDialogCard.findViewById<TextView>(R.id.dialog_error_message).apply {
    // Only the first error is shown, so errors must be non-empty or indexing throws
    // IndexOutOfBoundsException.
    text = errors[0].message
  }

  errorDialogCard.findViewById<TextView>(R.id.tvDialogTitle).apply {
    text = errors[0].title
  }


  errorDialogCard.findViewById<View>(R.id.btn_retry).setOnClickListener(object : DebounceClickListener() {
    override fun doClick(v: View) {
      dialogCard.dismiss { retryAction() }
    }
  })

  return dialogCard
}
