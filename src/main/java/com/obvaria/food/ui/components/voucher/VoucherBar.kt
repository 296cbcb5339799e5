/*
 * Defines a FrameLayout bar that shows a voucher summary through an injected VoucherPresenter.
 * Building the bar clears the stored voucher info. On attach, the bar routes its clicks to the
 * presenter and renders the current voucher info, followed by each later state change. bindSummary
 * shows or hides the bar and tells the single visibility listener. createActionStream binds the
 * bar to its presenter and returns a stream that loads vouchers.
 */
package com.obvaria.food.ui.components.voucher


import rx.Observable
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import app.core.InvokeAction3
import app.core.NoOpAction
import com.obvaria.food.deps.GoFoodDepsProvider
import app.core.VoucherBarView
import app.core.VoucherListView
import app.core.VoucherPresenter
import app.core.VoucherState
import app.core.VoucherSummary
import app.core.rxClick
import app.core.getDrawableCompat
import com.obvaria.food.viewmodels.VoucherSource
import com.obrivia.app.R
import kotlinx.android.synthetic.main.v_use_voucher_bar.view.txtSwitch
import kotlinx.android.synthetic.main.v_use_voucher_bar.view.txtTitle
import app.core.Inject
import rx.Emitter
import rx.functions.Action1
import app.core.VoucherPresenter.EmptyDealsMapper
import app.core.VoucherPresenter.VoucherInfoRenderAction
import app.core.VoucherPresenter.VoucherLoadAction

class VoucherBar @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), VoucherBarView {

  @Inject
  lateinit var presenter: VoucherPresenter

  private var visibilityListener: ((Boolean) -> Unit)? = null

  init {
    ((context as Activity).application as GoFoodDepsProvider)
      .foodBaseComponent()
      .injectVoucherBar(this)

    visibility = View.GONE
    isClickable = true
    isFocusable = false
    isFocusableInTouchMode = false
    View.inflate(context, R.layout.v_use_voucher_bar, this)
    background = context.getDrawableCompat(R.drawable.bg_top_divider_plum)

    // The side padding is 2dp on the left and 12dp on the right, converted with the system display
    // metrics. At a density of 2.0 this gives 4px and 24px.
    setPadding(
      TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, Resources.getSystem().displayMetrics).toInt(),
      0,
      TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics).toInt(),
      0
    )

    // Each new bar clears the store's voucher info, so it does not start from state left by an
    // earlier bar.
    presenter.voucherWorkflow.store.resetVoucherInfo()
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    presenter.view = this
    presenter.barClickSubscription =
      presenter.view.rxClick()
        .map(EmptyDealsMapper())
        .subscribe(InvokeAction3(presenter::onUserAction))

    // The merge first emits the current voucherInfo and then every later state emission, so the
    // bar renders as soon as it is attached instead of waiting for a change.
    presenter.displaySummarySubscription =
      Observable
        .merge(
          Observable.just(presenter.voucherWorkflow.store.voucherInfo),
          presenter.voucherWorkflow.store.stateSubject
        )
        .subscribe(
          VoucherInfoRenderAction(presenter),
          Action1<Throwable> { }
        )
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // This cancels all four presenter subscriptions, and any that are null are skipped.
    presenter.traySubscription?.unsubscribe()
    presenter.displaySummarySubscription?.unsubscribe()
    presenter.barClickSubscription?.unsubscribe()
    presenter.apiSubscription?.unsubscribe()
  }

  /**
   * The state is compared by identity against the EmptyVoucher singleton. Any other state shows
   * the bar. The listener gets the same flag, so an empty state gives GONE and false.
   */
  fun bindSummary(summary: VoucherSummary) {
    val shouldShow = summary.state !== VoucherState.EmptyVoucher.instance
    visibility = if (shouldShow) View.VISIBLE else View.GONE
    visibilityListener?.invoke(shouldShow)
    txtTitle.text = summary.state.getDescription(context)
    txtSwitch.text = summary.state.getActionLabel(context)
  }

  internal lateinit var voucherList: VoucherListView

  override val isActive: Boolean
    get() = presenter.unsubscribeTray()

  companion object {
    @JvmStatic
    fun setVisibilityListener(
      bar: VoucherBar,
      listener: (Boolean) -> Unit
    ) {
      bar.visibilityListener = listener
    }

    @JvmStatic
    fun createActionStream(
      bar: VoucherBar,
      restaurantId: String? = null,
      selectedDealsTags: String? = null,
      orderTime: String? = null,
      source: VoucherSource
    ): Observable<*> {
      return bar
        .also { it.presenter.view = it }
        .presenter
        .also { it.view.isClickable = false }
        .run {
          Observable.create(
            VoucherLoadAction(
              this,
              source,
              restaurantId,
              selectedDealsTags,
              orderTime
            ),
            Emitter.BackpressureMode.LATEST
          )
        }
    }
  }
}
