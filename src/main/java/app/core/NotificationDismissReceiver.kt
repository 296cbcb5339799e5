/*
 * Dismisses chat notifications in response to broadcasts and clears their stored records, and also
 * updates the views of an order button. onReceive picks one of three paths by intent action. The
 * two dismiss-all actions load a list of dialogs, cancel each dialog's notification, clear those
 * ids in the repository and cancel a summary. Any other action dismisses the single notification
 * whose id is in the extras. OrderButtonPaymentWidget writes title, subtitle and amount into the
 * child TextViews of the order_button layout.
 */
package app.core

import android.support.v4.app.NotificationManagerCompat

import kotlinx.coroutines.GlobalScope

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import com.obvaria.conversations.ConversationsRepository
import com.obrivia.app.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class NotificationDismissReceiver : BroadcastReceiver() {
  override fun onReceive(context: Context, intent: Intent) {
    if(intent.action == "dismiss_all_chat_notifications") {
      // The dialog list is loaded synchronously with runBlocking on the database context, so the
      // cancels below run before onReceive returns; the repository clearing after them is launched
      // on GlobalScope and is not awaited.
      val groupDialogs = runBlocking {
        withContext(IoDispatchers.getDbContext()) {
          ConversationsRepository.getInstance()!!.getGroupBookingDialogs()
        }
      }.toMutableList()
      groupDialogs.forEach {
        NotificationManagerCompat.from(context).cancel(it.notificationGroup.notificationId)
      }
      GlobalScope.launch(
        IoDispatchers.getDbContext()
      ) {
        // distinct() passes each notification id once even when several dialogs share the same
        // notification group.
        ConversationsRepository.getInstance()!!.clearNotifications(groupDialogs.map { it.notificationGroup.notificationId }.distinct())
      }
      // Summaries are cancelled only on SDK levels above M. A summary's id is the String hashCode
      // of its group key, which String.hashCode keeps the same on every run.
      if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
        NotificationManagerCompat.from(context).cancel("conversations_notification_summary".hashCode())
      }
    } else if(intent.action == "dismiss_all_chat_notifications_group_booking") {
      // Same steps as the branch above, but the dialogs come from the group booking channels
      // snapshot and the group booking summary is cancelled.
      val groupDialogs = runBlocking {
        withContext(IoDispatchers.getDbContext()) {
          ConversationsRepository.getInstance()!!.getGroupBookingChannelsSnapshot()
        }
      }.toMutableList()
      groupDialogs.forEach {
        NotificationManagerCompat.from(context).cancel(it.notificationGroup.notificationId)
      }
      GlobalScope.launch(
        IoDispatchers.getDbContext()
      ) {
        ConversationsRepository.getInstance()!!.clearNotifications(groupDialogs.map { it.notificationGroup.notificationId }.distinct())
      }
      if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
        NotificationManagerCompat.from(context).cancel("conversations_notification_summary_group_bookings".hashCode())
      }
    } else {
      val extras = intent.extras
      if (extras != null) {
        // getInt returns 0 when the extra is missing, so id 0 is then cancelled and deleted.
        val notifId = extras.getInt("notification_id")
        NotificationManagerCompat.from(context).cancel(notifId)
        GlobalScope.launch(
          IoDispatchers.getDbContext()
        ) {
          val dataAccess = ConversationsRepository.getInstance()!!.dataAccess
          // The notification row and its messages are both deleted by the same id.
          dataAccess.database.notificationDao().deleteNotification(notifId)
          dataAccess.database.notificationDao().deleteNotificationMessages(notifId)
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
          // A group summary is cancelled once no other notification of its group is showing.
          val notificationManager = context.getSystemService(NotificationManager::class.java)
          // all is true on an empty list, so the summary is also cancelled when no notification of
          // the group is active; active ids [summaryId] give true, [summaryId, 42] give false.
          val noOfBookingActiveNotifications = notificationManager.activeNotifications
            .filter {
              it.notification.group == "conversations_notification_summary"
            }.all {
              it.id == "conversations_notification_summary".hashCode()
            }
          if (noOfBookingActiveNotifications) {
            notificationManager.cancel("conversations_notification_summary".hashCode())
          }
          val groupBookingNotificationManager = context.getSystemService(NotificationManager::class.java)
          val noOfNonBookingdActiveNotifications = groupBookingNotificationManager.activeNotifications
            .filter {
              it.notification.group == "conversations_notification_summary_group_bookings"
            }.all {
              it.id == "conversations_notification_summary_group_bookings".hashCode()
            }
          if (noOfNonBookingdActiveNotifications) {
            groupBookingNotificationManager.cancel("conversations_notification_summary_group_bookings".hashCode())
          }
        }
      }
    }
  }

  /**
   * Each method finds order_button under parent again instead of holding a reference, so each call
   * acts on whichever view is present at that moment.
   */
  class OrderButtonPaymentWidget(private val context: Context, private val parent: ViewGroup) : PaymentWidgetView {
    override fun hideSubtitle() {
      val orderButton = parent.findViewById<PaymentWidgetCtaLayout>(R.id.order_button)
      val subtitleView = orderButton.`_$_findCachedViewById`(R.id.paymentWidgetCTASubTitle) as TextView
      // Title size follows subtitle visibility: 14dp here with the subtitle hidden, 12dp when
      // setSubtitle shows it.
      subtitleView.hide()
      (orderButton.`_$_findCachedViewById`(R.id.paymentWidgetCTATitle) as TextView).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
    }

    override fun setTitle(action: PaymentWidgetAction?) {
      val orderButton = parent.findViewById<PaymentWidgetCtaLayout>(R.id.order_button)
      // Falls back to "ORDER NOW" when action is null.
      val title = action?.title ?: "ORDER NOW"
      val titleView = orderButton.`_$_findCachedViewById`(R.id.paymentWidgetCTATitle) as TextView
      titleView.text = title
    }

    override fun setTotalAmount(totalAmount: String) {
      val orderButton = parent.findViewById<PaymentWidgetCtaLayout>(R.id.order_button)
      val amountView = orderButton.`_$_findCachedViewById`(R.id.paymentWidgetAmount) as TextView
      amountView.text = totalAmount
    }

    override fun showFree() {
      val orderButton = parent.findViewById<PaymentWidgetCtaLayout>(R.id.order_button)
      val amountView = orderButton.`_$_findCachedViewById`(R.id.paymentWidgetAmount) as TextView
      // Writes the same amount view as setTotalAmount, so whichever of the two runs last decides
      // the text.
      amountView.text = "FREE!"
    }

    override fun setSubtitle(subtitleText: DisplayText) {
      val orderButton = parent.findViewById<PaymentWidgetCtaLayout>(R.id.order_button)
      val resources: Resources = context.resources
      val subtitle = subtitleText.resolve(resources)
      val subtitleView = orderButton.`_$_findCachedViewById`(R.id.paymentWidgetCTASubTitle) as TextView
      subtitleView.show()
      subtitleView.text = subtitle
      (orderButton.`_$_findCachedViewById`(R.id.paymentWidgetCTATitle) as TextView).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
    }
  }
}
