/*
 * Chooses the bar's logo and its row of action tiles, and turns balance results into display text,
 * passing all of it to a GoPayHomeListener instead of touching views. load picks one of two tile
 * sets by the app type's name. In the four-tile set, the second tile comes from
 * getPayLaterPerkItem, which reads flags from payLaterSdk and remoteConfig and a stored counter.
 * BalanceCallback sends a successful balance, or the last known one after a failure, back to the
 * listener as formatted text.
 */
package app.core

import rx.subscriptions.CompositeSubscription

import com.obvaria.gopay.sdk.network.GoPayError
import com.obvaria.gopay.widget.GoPayAction
import com.obrivia.app.R

class GoPayBarPresenter(
  goPay: ContactsStore,
  listener: GoPayHomeListener,
  remoteConfig: GoPayNavigation,
  currencyFormatter: CurrencyFormatter2,
  appType: AppType,
  goPayPreferences: KycUploadProgressStore,
  payLaterSdk: PayLaterHomeTilePresenter
) {

  val goPay: ContactsStore = goPay
  private val listener: GoPayHomeListener = listener
  private val currencyFormatter: CurrencyFormatter2 = currencyFormatter
  private val appType: AppType = appType
  private val goPayPreferences: KycUploadProgressStore = goPayPreferences
  private val payLaterSdk: PayLaterHomeTilePresenter = payLaterSdk
  val subscriptions: CompositeSubscription = CompositeSubscription()
  val remoteConfig: GoPayNavigation = remoteConfig

  /**
   * Only the two exact names below are handled. Any other app type name sends nothing, so the
   * listener keeps whatever logo and items it already had.
   */
  fun load() {
    when (appType.name) {
      "Get" -> {
        listener.onIndexChanged(R.drawable.ic_gosend_logo)
        listener.onItemsLoaded(getGoTasksGoPayActions())
      }
      "Gojek" -> {
        listener.onIndexChanged(R.drawable.ic_gojek_logo)
        listener.onItemsLoaded(getGojekGoPayActions())
      }
    }
  }

  /**
   * Always returns four tiles in this fixed order: pay, the tile chosen by getPayLaterPerkItem,
   * top up, and more.
   */
  private fun getGojekGoPayActions(): List<GoPayItem> {
    val actions: MutableList<GoPayItem> = arrayListOf()
    actions.add(
        GoPayItem(
            R.string.go_pay_tile_pay, R.drawable.ic_gopay_pay, GoPayAction.TRANSFER
        )
    )

    val paylaterPerkItem = getPayLaterPerkItem()
    actions.add(paylaterPerkItem)

    actions.add(
        GoPayItem(R.string.go_pay_top_up, R.drawable.ic_gopay_top_up, GoPayAction.TOP_UP)
    )
    actions.add(GoPayItem(R.string.go_pay_home, R.drawable.ic_gopay_see_more, GoPayAction.MORE))
    return actions
  }

  private fun getGoTasksGoPayActions(): List<GoPayItem> {
    return mutableListOf(
        GoPayItem(R.string.go_pay_top_up, R.drawable.ic_gopay_top_up_blue, GoPayAction.TOP_UP),
        GoPayItem(R.string.go_pay_transaction, R.drawable.ic_gopay_history, GoPayAction.HISTORY),
        GoPayItem(R.string.go_pay_support, R.drawable.ic_gopay_help, GoPayAction.HELP)
    )
  }

  /**
   * Picks one tile by priority. The pay-later tile comes first when its use case reports enabled.
   * Next is a promo tile, when the nearby banner is on and promos exist. Otherwise the tile is
   * nearby or receive. Only the six-argument items carry an animation file name and a secondary
   * label for the grid to play.
   */
  private fun getPayLaterPerkItem(): GoPayItem {
    return if (payLaterSdk.isPayLaterHomeTileEnabledUseCase.update(true)) {
      if (payLaterSdk.shouldRenderPayLaterHomeAnimationUseCase.isDismissed()) {
        GoPayItem(
            R.string.go_pay_pay_later, PayLaterHomeTilePresenter.getLogoDrawableRes(),
            GoPayAction.PAYLATER, PayLaterHomeTilePresenter.getAnimationFileName(),
            R.string.go_pay_pay_later, 0
        )
      } else {
        GoPayItem(
            R.string.go_pay_pay_later, PayLaterHomeTilePresenter.getLogoDrawableRes(),
            GoPayAction.PAYLATER
        )
      }
    } else if (remoteConfig.isNearbyGoPayBannerEnabled && remoteConfig.hasPromos()) {
      // The animated promo tile is picked while the stored count, read with a default of 0, is
      // below the configured count. With a configured count of 3 and nothing stored, 0 < 3 selects
      // it. Each time it is picked, incrementPromoAnimationCount is called before the item is
      // built.
      if (goPayPreferences.preferences
              .getInt(GoPayBarPresenter.PROMO_ANIMATION_COUNT, 0) < remoteConfig.promoAnimationCount) {
        goPayPreferences.incrementPromoAnimationCount()
        GoPayItem(
            R.string.go_pay_promo, R.drawable.ic_gopay_promo, GoPayAction.PROMO,
            GoPayBarPresenter.PROMO_ANIMATION_FILE_NAME, R.string.go_pay_near_by, 0
        )
      } else {
        GoPayItem(
            R.string.go_pay_promo, R.drawable.ic_gopay_promo, GoPayAction.PROMO
        )
      }
    } else {
      if (remoteConfig.isNearbyGoPayBannerEnabled) {
        GoPayItem(
            R.string.go_pay_near_by, R.drawable.ic_nearby_gopay, GoPayAction.NEAR_BY
        )
      } else {
        GoPayItem(R.string.go_pay_receive, R.drawable.ic_gopay_receive, GoPayAction.RECEIVE)
      }
    }
  }

  inner class BalanceCallback : ResponseCallback<Long> {
    override fun onSuccess(balance: Long) {
      listener.onError(currencyFormatter.format(balance))
      val balStr = balance.toString()
      // The balance is also sent as a string property for the listener's onStateChanged, so 15000
      // becomes "15000".
      val event = mutableMapOf("user_gopay_balance" to balStr)
      listener.onStateChanged(event)
    }

    /**
     * @return always false.
     */
    override fun onError(error: GoPayError): Boolean {
      error.isAuthFailure()
      val result = error.getLastKnown()
      if (result != null) {
        // Only a non-null last known value is shown. The cast expects a GoPayLastKnownBalance and
        // throws a ClassCastException for any other type.
        listener.onError(currencyFormatter.format((result as GoPayLastKnownBalance).balance))
      }
      return false
    }
  }

  companion object {

    private const val PROMO_ANIMATION_FILE_NAME = "promo_animation.json"

    private const val PROMO_ANIMATION_COUNT = "PROMO_ANIMATION_COUNT"
  }
}
