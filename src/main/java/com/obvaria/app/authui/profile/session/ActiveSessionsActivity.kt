/*
 * Shows the devices currently logged in to the account. Lists them through a DeviceListAdapter and
 * lets a SessionListPresenter drive the screen by calling back into the view methods: showItems,
 * showEmptyState, showDialog, showLoading, hideLoading and dismiss. onCreate must inject
 * dependencies before it builds the presenter, because the presenter receives coreAuth and
 * eventQueue. The companion helpers back the call and help buttons; each posts a click event with
 * the presenter's sessionCount before starting an intent. The nested CardViewHolder inflates and
 * binds a ProductCard row.
 */
package com.obvaria.app.authui.profile.session

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.obvaria.app.shuffle.extensions.FitMode
import com.obrivia.app.R

import app.core.ActiveSessionClickListener
import app.core.AuthApp
import app.core.BaseActivityView
import app.core.CardHolderContract
import app.core.CoreAuthService
import app.core.CvvImageView
import app.core.DeviceInfo3
import app.core.DeviceListAdapter
import app.core.EventQueue2
import app.core.HelpIntents
import app.core.Inject
import app.core.LauncherProvider
import app.core.LoggedInDevicesCtaClickEvent
import app.core.LoggedInDevicesSelectedEvent
import app.core.ProductCard
import app.core.RetryLayout
import app.core.SessionClickListener
import app.core.SessionListPresenter
import android.text.TextUtils as TextUtils2
import app.core.loadImage
import app.core.loadResizedIfPossible
import app.core.measureText
import app.core.summarize

class ActiveSessionsActivity : AppCompatActivity(), BaseActivityView {

  /**
   * Lets code that holds this only as a BaseActivityView reach the hosting Activity.
   */
  override fun getActivity(): Activity {
    return this
  }

  companion object {

    /**
     * Posts the "Call" event first and only then opens the dialer, so the event carries the
     * session count at the moment of the click.
     */
    private fun callCustomerService(activity: ActiveSessionsActivity) {
      with(getPresenter(activity)) {
        eventQueue.post(LoggedInDevicesCtaClickEvent("Call", sessionCount))
      }

      // The support number is chosen by the app name of the app type read from the application
      // context.
      val supportNumber = SessionListPresenter.getSupportPhone(
          com.obvaria.app.kilatrewrite.getAppType(activity.applicationContext as LauncherProvider as android.content.Context).appName)
      val intent = Intent(Intent.ACTION_DIAL, Uri.parse(supportNumber))
      activity.startActivity(intent)
    }

    /**
     * Mirrors callCustomerService, but posts "Help" and opens the help screen tagged
     * "active-sessions".
     */
    private fun openHelp(activity: ActiveSessionsActivity) {
      with(getPresenter(activity)) {
        eventQueue.post(LoggedInDevicesCtaClickEvent("Help", sessionCount))
      }
      activity.startActivity(HelpIntents.Companion.createHelpIntent(activity, "Service:" + "logged in devices", true, "active-sessions"))
    }

    /**
     * Reads the private lateinit presenter, so it throws UninitializedPropertyAccessException if a
     * helper runs before onCreate assigns it.
     */
    private fun getPresenter(activity: ActiveSessionsActivity): SessionListPresenter {
      return activity.presenter
    }
  }

  /**
   * Filled by AuthApp.getAuthUiComponent().inject in onCreate; reading either field earlier
   * throws.
   */
  @Inject
  lateinit var coreAuth: CoreAuthService
  @Inject
  lateinit var eventQueue: EventQueue2

  private lateinit var presenter: SessionListPresenter
  /**
   * Created with the Activity so the RecyclerView has an adapter before the presenter delivers any
   * items.
   */
  private val adapter = DeviceListAdapter()

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Must run before the presenter is built, since coreAuth and eventQueue are passed into it.
    AuthApp.getAuthUiComponent().inject(this)
    setContentView(R.layout.cs_activity_sessions)
    setSupportActionBar(findViewById(R.id.tool_bar))
    val deviceListRecyclerView: RecyclerView = findViewById(R.id.device_list)

    deviceListRecyclerView.setAdapter(adapter)

    // The source comes from the "source" extra and is null when the launching intent did not set
    // it.
    presenter = SessionListPresenter(view = this,
        coreAuth = coreAuth,
        source = intent.getStringExtra("source"),
        eventQueue = eventQueue)
    presenter.showLoading()

    // Runs after the presenter exists because the event reads presenter.source.
    presenter.eventQueue.post(LoggedInDevicesSelectedEvent(presenter.source))

    findViewById<CvvImageView>(R.id.tool_bar_back).setOnClickListener { finish() }
    findViewById<TextView>(R.id.call_cs).setOnClickListener { callCustomerService(this) }
    findViewById<TextView>(R.id.need_help).setOnClickListener { openHelp(this) }
  }

  /**
   * Replaces the whole list and redraws every row rather than diffing.
   */
  override fun showItems(items: List<DeviceInfo3>) {
    adapter.items = items
    adapter.notifyDataSetChanged()
  }

  /**
   * Reveals both contact actions, which lets the user reach support when no devices are listed.
   */
  override fun showEmptyState() {
    (findViewById<TextView>(R.id.call_cs)).visibility = View.VISIBLE
    findViewById<TextView>(R.id.need_help).visibility = View.VISIBLE
  }

  override fun dismiss() {
    findViewById<RelativeLayout>(R.id.device_list_loading_shimmer).visibility = View.VISIBLE
  }

  override fun showLoading() {
    findViewById<RelativeLayout>(R.id.device_list_loading_shimmer).visibility = View.GONE
  }

  /**
   * The first call inflates the stub, which removes it from the hierarchy. Later calls therefore
   * find null and just re-show the already inflated retry layout. Text and image are set after
   * either branch because those views exist only once the stub is inflated.
   */
  override fun showDialog(title: String?, description: String?, imageResId: Int) {
    if (findViewById<ViewStub>(R.id.error_view_stub) == null) {
      findViewById<RetryLayout>(R.id.retry_layout).visibility = View.VISIBLE
    } else {
      findViewById<ViewStub>(R.id.error_view_stub).inflate()
    }

    findViewById<TextView>(R.id.error_title).text = title
    findViewById<TextView>(R.id.error_description).text = description
    findViewById<CvvImageView>(R.id.error_image).setImageResource(imageResId)

    // Retry asks the presenter to show loading again.
    findViewById<TextView>(R.id.retry).setOnClickListener {
      presenter.showLoading()
    }
  }

  override fun hideLoading() {
    // Before the stub is inflated there is no retry layout to hide, so nothing happens.
    if (findViewById<ViewStub>(R.id.error_view_stub) == null) {
      findViewById<RetryLayout>(R.id.retry_layout).visibility = View.GONE
    }
  }


  public override fun onDestroy() {
    // Drops the presenter's subscriptions so no callback reaches this Activity after it is
    // destroyed.
    presenter.subscriptions.clear()
    super.onDestroy()
  }

  /**
   * The private no-argument constructor leaves every lateinit view unset; only the parent/listener
   * constructor below makes an instance usable.
   */
  class CardViewHolder private constructor() : CardHolderContract {
    private var placeholderResId: Int = 0

    val containerView: View
      get() = itemView

    lateinit var binder: (ProductCard, Int) -> Unit

    override lateinit var itemView: View
    private lateinit var productLogo: ImageView

    private lateinit var titleView: TextView
    private lateinit var descView: TextView
    private lateinit var articleImage: ImageView
    private lateinit var gradient: View
    private lateinit var cardContainer: View
    private lateinit var actionContainer: LinearLayout
    private lateinit var positiveButton: TextView

    override fun bind(card: ProductCard, index: Int, productLogoVisible: Boolean) {
      if (productLogoVisible) {
        productLogo.loadResizedIfPossible(card.goLogoUrl, FitMode.CROP)
        gradient.visibility = View.VISIBLE
      }

      // The same params object is given to the image and the gradient, so both take the card's
      // size; for example 300 by 200 makes both 300 by 200.
      val layoutParams = articleImage.layoutParams
      layoutParams.width = card.content.imageWidth
      layoutParams.height = card.content.imageHeight

      articleImage.layoutParams = layoutParams
      gradient.layoutParams = layoutParams

      titleView.text = card.content.title
      articleImage.loadImage(card.content.imageUrl, card.content.imageWidth, card.content.imageHeight, placeholderResId, null)

      val desc = card.content.subTitle
      if (!TextUtils2.isEmpty(desc)) {
        // Example: a description width of 400, plus action text 150 and padding 16 on each side,
        // gives 582. A 720-pixel screen minus margins of 16 and 16 and item padding of 24 and 24
        // leaves 640, so the row stays as is. A description of 480 would give 662, which is at
        // least 640, so the container switches to vertical.
        val linkTextActionOrNull = card.content.actions.summarize().linkTextAction
        val descWidth = descView.measureText(desc)
        val actionWidth = positiveButton.measureText(linkTextActionOrNull) + positiveButton.paddingLeft
        val totalWidth = descWidth + actionWidth + positiveButton.paddingRight
        val displayMetrics = itemView.context.resources.displayMetrics
        val linearLayoutParams = actionContainer.layoutParams as LinearLayout.LayoutParams

        // Stack description and action vertically when they do not fit side by side
        if (totalWidth >= displayMetrics.widthPixels - linearLayoutParams.leftMargin - linearLayoutParams.rightMargin
            - itemView.paddingRight - itemView.paddingLeft) {
          actionContainer.orientation = LinearLayout.VERTICAL
        }
        descView.text = desc
        descView.visibility = View.VISIBLE
      } else {
        descView.visibility = View.GONE
      }

      // Only the first action is used. Click listeners are set only when it has a deep link, and
      // the button is shown only when it has a description.
      val cardAction = card.content.actions.firstOrNull()
      if (cardAction != null) {
        if (!TextUtils2.isEmpty(cardAction.deepLink)) {
          positiveButton.setOnClickListener(ActiveSessionClickListener(this, card, index))
          cardContainer.setOnClickListener(SessionClickListener(this, card, index))
        }
        if (!TextUtils2.isEmpty(cardAction.description)) {
          positiveButton.text = cardAction.description
          positiveButton.visibility = View.VISIBLE
        }
      }
    }

    /**
     * Inflates with attachToRoot false so the caller can add the view later. It then resolves
     * every child view once, so bind never has to look them up.
     */
    constructor(parent: ViewGroup, listener: (ProductCard, Int) -> Unit) : this() {
      binder = listener
      placeholderResId = R.drawable.av_promo_ovo
      val inflater = LayoutInflater.from(parent.context)
      itemView = inflater.inflate(R.layout.cs_cs_profile_list_item, parent, false)
      productLogo = itemView.findViewById(R.id.product_logo)
      titleView = itemView.findViewById(R.id.article_title_view)
      descView = itemView.findViewById(R.id.article_desc_view)
      articleImage = itemView.findViewById(R.id.article_image_view)
      gradient = itemView.findViewById(R.id.gradient)
      cardContainer = itemView.findViewById(R.id.card_container)
      actionContainer = itemView.findViewById(R.id.action_container)
      positiveButton = itemView.findViewById(R.id.card_positive_button)
    }
  }
}
