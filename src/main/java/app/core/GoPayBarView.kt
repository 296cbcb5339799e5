/*
 * Builds the bar's view by inflating the layout, creating a GoPayBarPresenter with itself as the
 * listener, and letting the presenter fill the logo and a shared tile list before the grid adapter
 * is attached. The listener callbacks route presenter output to widgets. onError sets the balance
 * text, onIndexChanged sets the logo, onStateChanged sends a tracking event and onItemsLoaded
 * replaces the tiles. GoPayGridAdapter and its view holder draw each tile. For tiles not yet
 * marked complete, they play an animation and swap the secondary label back to the primary one.
 */
package app.core

import android.animation.Animator
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.obvaria.gopay.widget.GoPayAction
import com.obrivia.app.R

class GoPayBarView(
  parent: ViewGroup,
  goPay: ContactsStore,
  remoteConfig: GoPayNavigation,
  eventTracker: EventTracker,
  payLaterSdk: PayLaterHomeTilePresenter,
  appType: AppType,
  currencyFormatter: CurrencyFormatter2,
  listener: GoPayWidget.Listener?
) : GoPayHomeListener {
  val goPay: ContactsStore = goPay
  private val eventTracker: EventTracker = eventTracker
  val payLaterSdk: PayLaterHomeTilePresenter = payLaterSdk
  val goPayBarView: View
  val presenter: GoPayBarPresenter
  private val listener: GoPayWidget.Listener? = listener
  val goPayPreferences: KycUploadProgressStore
  /**
   * This same list instance is later handed to the adapter, so onItemsLoaded changes what the grid
   * shows. The grid only redraws after notifyDataSetChanged.
   */
  private val payActions: MutableList<GoPayItem>
  lateinit var adapter: GoPayGridAdapter
  private val gridView: ExpandableGridView
  private val balanceView: TextView
  private val logoView: ImageView

  init {
    val context = parent.context

    goPayPreferences =
        KycUploadProgressStore(context.getSharedPreferences("gopayPref", Context.MODE_PRIVATE))

    goPayBarView = LayoutInflater.from(context).inflate(R.layout.edit_my_saved_address, parent, false)

    presenter = GoPayBarPresenter(
      goPay,
      this,
      remoteConfig,
      currencyFormatter,
      appType,
      goPayPreferences,
      payLaterSdk
    )

    payActions = mutableListOf()

    gridView = goPayBarView.findViewById(R.id.go_pay_grid_view)
    balanceView = goPayBarView.findViewById(R.id.go_pay_balance)
    logoView = goPayBarView.findViewById(R.id.go_pay_logo_view)

    // This runs before the adapter exists. payActions and logoView must already be assigned,
    // because load calls onIndexChanged and onItemsLoaded directly.
    presenter.load()

    adapter = GoPayGridAdapter(payActions) { _, _ -> }

    // The column count comes from the list that load filled, so a single row holds every tile.
    // That is four or three tiles, or zero when the app type name matched neither case.
    gridView.setNumColumns(payActions.size)
    gridView.adapter = adapter
    gridView.setExpanded(true)
    adapter.notifyDataSetChanged()
  }

  override fun onError(localisedBalance: String) {
    balanceView.setText(localisedBalance)
  }

  override fun onStateChanged(properties: Map<String, Any>) {
    val event = MapTrackerEvent(properties)
    eventTracker.track(event)
  }

  override fun onIndexChanged(resId: Int) {
    val drawable: Drawable? = DrawableUtils.getDrawable(goPayBarView.context, resId)
    logoView.setImageDrawable(drawable)
  }

  /**
   * Tiles without a secondary label are marked completed up front, so bind shows only their static
   * icon. Tiles with one start uncompleted and animate when they are bound.
   */
  override fun onItemsLoaded(payActions: List<GoPayItem>) {
    this.payActions.clear()
    payActions.forEach {
      it.animationCompleted = it.secondaryLabel == null
    }
    this.payActions.addAll(payActions)
  }

  class GoPayGridAdapter(
    val itemList: List<GoPayItem>,
    internal val listener: (GoPayAction, Int) -> Unit
  ) : BaseAdapter() {

    override fun getItem(position: Int): Any = itemList[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getCount(): Int = itemList.size

    /**
     * Reuses a recycled view's holder from its tag and rebinds it. The click handler is replaced
     * each time, so a recycled view reports the current item's action and label.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
      val item = itemList[position]
      val view: View
      val holder: GridItemViewHolder
      if (convertView == null) {
        // grid item layout
        view = LayoutInflater.from(parent.context).inflate(2131493477, parent, false)
        holder = GridItemViewHolder(view)
      } else {
        view = convertView
        holder = view.tag as GridItemViewHolder
      }
      holder.bind(item)
      view.tag = holder
      view.setOnClickListener { listener(item.action, item.label) }
      return view
    }

    class GridItemViewHolder(view: View) {
      val imageView: LottieAnimationView =
          view.findViewById<View>(R.id.gopay_bar_image) as LottieAnimationView
      internal val labelView: TextView = view.findViewById<View>(R.id.gopay_bar_label) as TextView
      internal val notifDotView = view.findViewById<View>(R.id.gopay_bar_notif_dot)

      fun bind(item: GoPayItem) {
        labelView.setText(item.label)
        notifDotView.visibility = if (item.hasNotification) View.VISIBLE else View.GONE
        if (!item.animationCompleted) {
          item.secondaryLabel?.let { secondaryLabel ->
            labelView.setText(secondaryLabel)
            // Clearing first matters for recycled holders. A listener left from a previous item
            // would otherwise mark that item complete or animate its label.
            imageView.removeAllAnimatorListeners()
            imageView.addAnimatorListener(object : Animator.AnimatorListener {
              override fun onAnimationRepeat(animator: Animator) {}

              // End or cancel marks the item complete, so a later bind of the same item shows only
              // its static icon.
              override fun onAnimationEnd(animator: Animator) {
                item.animationCompleted = true
              }

              override fun onAnimationCancel(animator: Animator) {
                item.animationCompleted = true
              }

              // Starting the label swap here times it against the animation's own duration.
              override fun onAnimationStart(animator: Animator) {
                animateLabel(this@GridItemViewHolder, item)
              }
            })
          }
          // A file name selects the animated path. Without one, the static icon is shown even for
          // an uncompleted item.
          val animationFile = item.animationFileName
          if (animationFile != null) {
            imageView.setAnimation(animationFile)
            // falls back to the static icon when the animation cannot be started
            if (SafeExecutor.execute({ imageView.playAnimation() }, 1000L) == null) {
              imageView.setImageResource(item.icon)
            }
          } else {
            imageView.setImageResource(item.icon)
          }
        } else {
          imageView.setImageResource(item.icon)
        }
      }

      companion object {
        /**
         * Fades the secondary label out, restores the primary label, fades it back in
         * and finally shows the static icon.
         */
        fun animateLabel(holder: GridItemViewHolder, item: GoPayItem) {
          // The timing uses four equal steps, each a quarter of the animation's duration. For a
          // 2000 ms animation each step is 500 ms. The fade-out runs from 500 to 1000, and then
          // the primary label returns. The fade-in runs from 1500 to 2000, and the static icon is
          // set when it ends.
          val stepDuration = holder.imageView.duration / 4L
          holder.labelView.animate().alpha(0.0f).setDuration(stepDuration)
              .setInterpolator(DecelerateInterpolator())
              .withEndAction {
                holder.labelView.setText(item.label)
                holder.labelView.animate().alpha(1.0f).setDuration(stepDuration)
                    .setInterpolator(AccelerateInterpolator()).setStartDelay(stepDuration)
                    .withEndAction { holder.imageView.setImageResource(item.icon) }
                    .start()
              }
              .setStartDelay(stepDuration)
              .start()
        }
      }
    }
  }

}
