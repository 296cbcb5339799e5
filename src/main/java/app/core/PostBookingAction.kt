package app.core

import com.obvaria.food.network.response.CancelReasonResponse

/** What the user does on the post-booking screen. */
sealed class PostBookingAction : UserAction {
  /** The order was flagged; it is cancelled without a reason. */
  object ActionFlagged : PostBookingAction()

  /** Cancel after a driver was assigned, with the reason picked (null: none). */
  class ActionCancelAfterDriver(@JvmField val cancelReason: CancelReasonResponse?) : PostBookingAction()

  class ActionCall(@JvmField val phoneNumber: String) : PostBookingAction()

  class ActionChat(@JvmField val phoneNumber: String) : PostBookingAction()

  object ActionBackToHome : PostBookingAction()

  object ActionNeedHelp : PostBookingAction()

  object ActionOrderCancelled : PostBookingAction()

  object ActionHideLoading : PostBookingAction()
}
