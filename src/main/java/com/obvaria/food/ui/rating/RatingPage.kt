/*
 * Hosts the rating flow, in which a card tray shows an order rating form and then a list of
 * favourite dishes. Dependencies are injected in onViewCreated, after which the presenter is
 * attached and started and drives the page through the RatingContract.View calls. showTray creates
 * the tray and its FeedbackRatingView, and the bind, loading and tray methods below all work on
 * that view, so showTray must run first. Tray events go through actionSubject, and bind merges
 * them with the clicks, likes and reason picks of the content currently shown.
 */
package com.obvaria.food.ui.rating

import afu.org.checkerframework.checker.regex.RegexUtil
import android.content.Intent
import android.net.UrlQuerySanitizer
import android.os.Bundle
import android.provider.Settings
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.obvaria.asphalt.buttons.AsphaltButton
import com.obvaria.asphalt.indicators.AsphaltShimmer
import com.obvaria.asphalt.keyboard.hideKeyboard
import com.obvaria.food.deps.GoFoodDepsProvider
import com.obvaria.food.navigation.Page
import com.obrivia.app.R
import app.core.ProductCard
import app.core.ChoicePillView
import app.core.ColorResolver
import app.core.ErrorDialogState
import app.core.FeedbackRatingView
import app.core.HeartToggleView
import app.core.InflatedCachedFrameLayout
import app.core.Inject
import app.core.LocalConfig
import app.core.NoImagePlaceholderView
import app.core.NoticeBar
import app.core.PaymentParams
import app.core.PillContainer
import app.core.ProductImageView
import app.core.ProductImageView.Companion.bindImage
import app.core.NoImagePlaceholderView.Companion.bindImage
import app.core.RatingPrompt
import app.core.ReOpenTray
import app.core.SnapCardTray
import app.core.StarRatingBar
import app.core.TextPair
import app.core.TrayAction
import app.core.UserAction
import app.core.ScreenAction
import app.core.DishAction
import app.core.rxClick
import app.core.createTray
import app.core.hide
import app.core.setPaddingInDp
import app.core.show
import app.core.asDate
import rx.Observable
import rx.Subscription
import rx.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicReference

/**
 * Every UI event reaches the presenter as a UserAction stream returned from bind, onActionSelected
 * or getLifecycleState.
 */
class RatingPage : Fragment(), RatingContract.View {

  @Inject lateinit var presenter: RatingContract.RatingPresenter
  @Inject lateinit var localConfig: LocalConfig

  private lateinit var parentView: View
  private var subscription: Subscription? = null
  private var nextClickSubscription: Subscription? = null
  private lateinit var ratingView: FeedbackRatingView
  /**
   * The AtomicReference lets dismissTray take and clear the holder in one step, so the tray is
   * dismissed at most once.
   */
  private val trayRef = AtomicReference<SnapCardTray.Holder>(null)
  /**
   * Created once per fragment and merged into every bind result, so tray events keep flowing while
   * the content is rebound.
   */
  private var actionSubject = PublishSubject.create<TrayAction>()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // A bare View is enough here because the tray is its own window; parentView only anchors the
    // NoticeBar in showParentView.
    parentView = View(context)
    return parentView
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    // Injection has to come before attach and onStart, since presenter and localConfig are
    // lateinit and would throw if read first.
    super.onViewCreated(view, savedInstanceState)
    (activity!!.application as GoFoodDepsProvider)
        .foodBaseComponent()
        .ratingComponent(RatingModule())
        .showRatingPage(this)
    presenter.attach(this)
    presenter.onStart()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Stopping here pairs with the onStart call in onViewCreated, so each view creation gets one
    // start and one stop.
    presenter.onStop()
  }

  override fun navigateToPage(
    page: Page,
    extras: ((Bundle) -> Unit)?,
    flags: Int
  ) {
  }

  override fun getNavigationTarget(): PaymentParams {
    // Throws if the fragment was created without arguments; a missing deep_link_uri key falls
    // through to Invalid at the end.
    val deepLinkUri = arguments!!.getString("deep_link_uri")
    return deepLinkUri?.let { uri ->
      return@let UrlQuerySanitizer(uri)
          .takeIf {
            // All four query keys must be present, otherwise takeIf yields null and the result is
            // Invalid.
            it.run {
              hasParameter("order_no") && hasParameter("card_template") &&
                  hasParameter("hide_on_use") && hasParameter("hide_on_use_for_seconds")
            }
          }
          ?.run {
            val orderNo = getValue("order_no")
            val cardTemplate = getValue("card_template")
            val hideOnUse = getValue("hide_on_use") ?: ""
            // The bare return leaves getNavigationTarget itself, so a non-numeric value such as
            // hide_on_use_for_seconds=abc yields Invalid. For example,
            // hide_on_use=true&hide_on_use_for_seconds=30 gives true and 30, and any hide_on_use
            // value other than "true" ignoring case gives false.
            val hideOnUseDuration = getValue("hide_on_use_for_seconds")?.toLongOrNull()
                ?: return PaymentParams.Invalid.INSTANCE
            // Only the hide-on-use values and the template are set; the other fields take their defaults.
            return@run PaymentParams.ValidParams(orderNo, ProductCard("", 0, 0.0, 0.0, 0f, "", hideOnUse.toBoolean(),
                hideOnUseDuration.toLong(), 0, cardTemplate, 0, null, null, "", 15676))
          }
    } ?: PaymentParams.Invalid.INSTANCE
  }

  override fun getLifecycleState(): Observable<out UserAction> {
    // Never emits, so the presenter gets no lifecycle actions from this view.
    return Observable.never()
  }

  override fun onActionSelected(error: TextPair): Observable<out UserAction> {
    // Only an ErrorDialogState produces a dialog, and the tray is dismissed as soon as that dialog
    // stream is subscribed; any other TextPair produces nothing.
    return when (error) {
      is ErrorDialogState -> error.createErrorObservable(activity!!).doOnSubscribe { dismissTray() }
      else -> Observable.never()
    }
  }

  override fun close() {
    // The tray is dismissed before the activity finishes so its subscription is released.
    dismissTray()
    activity?.finish()
  }

  override fun showParentView() {
    NoticeBar.from(parentView).show()
  }

  override fun openNetworkSettings() {
    val intent = Intent(Settings.ACTION_SETTINGS)
    // Opens the general settings screen with request code 1; the result comes back to the
    // activity.
    activity!!.startActivityForResult(intent, 1)
  }

  override fun showTray() {
    ratingView = FeedbackRatingView(context!!)
    // createTray returns the holder and the stream of tray events as a pair.
    val (partialHeight, trayObservable) = createTray(
        activity!!,
        ratingView,
        ReOpenTray.Never
    )
    trayRef.set(partialHeight)
    // Both values and errors are forwarded, so an error from the tray also ends actionSubject.
    subscription = trayObservable.subscribe({ actionSubject.onNext(it) }, { actionSubject.onError(it) })
  }

  override fun expandTray() {
    trayRef.get()?.expand()
  }

  override fun dismissTray() {
    // A second call finds null and does nothing, which makes close after an error dialog harmless.
    trayRef.getAndSet(null)
        ?.let {
          subscription?.unsubscribe()
          it.dismiss()
        }
  }

  override fun showLoading() {
    // Requires showTray to have run; otherwise ratingView is uninitialised and this throws.
    ratingView.findViewById<AsphaltButton>(R.id.btnNext).showLoader()
  }

  override fun hideLoading() {
    ratingView.findViewById<AsphaltButton>(R.id.btnNext).hideLoader()
  }

  override fun hideKeyboard() {
    activity!!.hideKeyboard()
  }

  override fun onRefresh() {
  }

  override fun onReset() {
  }

  override fun onBackPressed(): Boolean {
    // Always returns true so the fragment consumes back, and the presenter decides whether to
    // close.
    presenter.onBackPressed()
    return true
  }

  override fun bind(model: RatingPrompt): Observable<out UserAction> {
    // A model of any other type contributes only the tray events.
    return Observable.merge<UserAction>(actionSubject, when (model) {
      is RatingPrompt.PromptViewModel -> bindRatingPage(model)
      is RatingPrompt.ContentState.HasContent -> bindFavDishesPage(model)
      else -> Observable.never<UserAction>()
    })
  }

  private fun bindFavDishesPage(model: RatingPrompt.ContentState.HasContent): Observable<out UserAction> {
    return with(ratingView) {
      findViewById<AsphaltButton>(R.id.btnNext).text = context.getText(2131886858)
      // The earlier click subscription is dropped first, so rebinding does not stack several close
      // actions on one click.
      nextClickSubscription?.unsubscribe()
      nextClickSubscription = findViewById<AsphaltButton>(R.id.btnNext).rxClick()
          .map { ScreenAction.ActionClose.INSTANCE }
          .subscribe({
            feedbackSubject.onNext(it)
          }, {
            feedbackSubject.onError(it)
          })
      // The rating form sections are hidden so that only the favourite dishes list shows in the
      // same tray.
      findViewById<LinearLayout>(R.id.ratingContainer).hide()
      findViewById<LinearLayout>(R.id.otherRatingInfoContainer).hide()

      val title = model.title
      with(findViewById<TextView>(R.id.txtDishFavTitle)) {
        text = title
        // An empty title hides the heading entirely instead of leaving a blank line.
        visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
      }
      with(findViewById<LinearLayout>(R.id.dishesContainer)) {
        // The container is cleared only when it is already visible, that is, after a previous dish
        // bind.
        if (visibility == View.VISIBLE) removeAllViews()
      }
      model.dishes.forEach { dishViewModel ->
        with(findViewById<LinearLayout>(R.id.dishesContainer)) {
          // Builds one row per dish and adds it to the dishes container.
          addView(InflatedCachedFrameLayout(context).apply {
            findViewById<TextView>(R.id.txtName).text = dishViewModel.name
            findViewById<TextView>(R.id.txtInfo).text = dishViewModel.info
            findViewById<NoImagePlaceholderView>(R.id.dishImage)
                .bindImage(dishViewModel.imgUrl)
            findViewById<TextView>(R.id.txtSocialInfo).text = dishViewModel.likesInfo
                .getLikesText(context)
            val primaryFriend = dishViewModel.likesInfo.primaryFriend
            // The social line shows only when a primary friend exists and has a non-blank display
            // name.
            findViewById<View>(R.id.txtSocialInfo).visibility =
                if (primaryFriend != null && !primaryFriend.displayName.isBlank()) View.VISIBLE else View.GONE
            findViewById<HeartToggleView>(R.id.btnLove).visibility =
                if (dishViewModel.likeAble) View.VISIBLE else View.GONE
            // Each like toggle emits the new state, which is wrapped with its dish into
            // ActionDishLiked.
            findViewById<HeartToggleView>(R.id.btnLove)
                .observeLikeClicks(dishViewModel.likesInfo.isLiked)
                .map { DishAction.ActionDishLiked(dishViewModel, it) }
                .subscribe({
                  feedbackSubject.onNext(it)
                }, {
                  feedbackSubject.onError(it)
                })
          })
          // The container is shown when a dish is added, so an empty dishes list leaves it as it
          // was.
          show()
        }
      }
      return@with feedbackSubject
    }
  }

  private fun bindRatingPage(model: RatingPrompt.PromptViewModel): Observable<out UserAction> {
    return with(ratingView) {
      // The loading shimmer is replaced by the header once real data arrives.
      findViewById<AsphaltShimmer>(R.id.shimmerRatingTray).hide()
      findViewById<LinearLayout>(R.id.headerContainer).show()
      findViewById<LinearLayout>(R.id.headerContainer2).show()

      with(findViewById<TextView>(R.id.txtOrderDate)) {
        // The date is parsed with the UTC ISO pattern and shown as, for example, "Monday, 05 Feb
        // 2024, 13:45"; a null from asDate leaves the text empty.
        text = model.dateString.asDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            ?.let { RegexUtil.formatDate(it, "EEEE, dd MMM yyyy, HH:mm") }
            ?: ""
      }
      with(findViewById<TextView>(R.id.txtOrderNumber)) {
        text = model.orderId
      }
      findViewById<RelativeLayout>(R.id.restaurantContainer).show()
      findViewById<LinearLayout>(R.id.ratingContainer).show()
      with(findViewById<TextView>(R.id.txtRatingPrompt)) {
        text = model.title
      }
      findViewById<ImageView>(R.id.ivFoodLogo).setImageDrawable(ColorResolver.getDrawable(context, localConfig.brand.logo))

      val orderInfo = model.orderInfoViewModel
      with(findViewById<ProductImageView>(R.id.restaurantImage)) {
        findViewById<FrameLayout>(R.id.imgContainer)
            .setPaddingInDp(0, 0, 16, 8)
        bindImage(orderInfo.restaurantImageUrl, true)
      }
      with(findViewById<TextView>(R.id.txtRestaurantName)) {
        text = orderInfo.restaurantName
      }
      with(findViewById<TextView>(R.id.txtRestaurantCuisine)) {
        text = orderInfo.cuisines
      }
      with(findViewById<TextView>(R.id.txtRestaurantDistance)) {
        text = orderInfo.distanceViewModel
      }

      val reasons = model.reasonsViewModel
      // clear existing views
      findViewById<PillContainer>(R.id.cannedReasonsFlowContainer).apply {
        show()
        removeAllViews()
      }
      // Old pill subscriptions are cleared together with the old pill views, so stale pills stop
      // emitting.
      subscriptions.clear()
      reasons.reasons.forEach { reasonViewModel ->
        val pillView = ChoicePillView(context).apply {
          bind(reasonViewModel)
        }
        // Each pill's actions are subscribed directly into feedbackSubject, which this method
        // returns.
        subscriptions.add(pillView.actionStream.subscribe(feedbackSubject))
        findViewById<PillContainer>(R.id.cannedReasonsFlowContainer).addView(pillView)
      }

      val score = model.ratingScoreViewModel
      // A rating of 0 means no stars are chosen, so the score details are skipped; otherwise the
      // rating is used as a 1-based index into both tables, so 3 stars reads index 2.
      if (score.currRating != 0) {
        with(findViewById<StarRatingBar>(R.id.ratingBar)) {
          rating = score.currRating.toFloat()
        }
        with(findViewById<EditText>(R.id.feedbackField)) {
          setText(score.currFeedback)
        }
        with(findViewById<TextView>(R.id.txtRatingDescription)) {
          text = score.title
          visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
          setTextColor(ColorResolver.getColor(context, ratingColors[score.currRating - 1]))
        }
        findViewById<ProductImageView>(R.id.restaurantImage).setRatingIcon(ratingIcons[score.currRating - 1])
        with(findViewById<TextView>(R.id.txtReasonPrompt)) {
          text = score.reasonsPrompt
        }
        with(findViewById<TextView>(R.id.txtFeedbackPrompt)) {
          text = score.feedbackPrompt
        }
        with(findViewById<EditText>(R.id.feedbackField)) {
          hint = score.feedbackHint
        }
        val otherRatingInfoContainer = findViewById<LinearLayout>(R.id.otherRatingInfoContainer)
        // The extra rating info and the Next button are revealed only on the first rating that
        // isn't zero; later binds leave them as they are.
        if (otherRatingInfoContainer.visibility != View.VISIBLE) {
          otherRatingInfoContainer.show()
          findViewById<AsphaltButton>(R.id.btnNext).show()
        }
      }
      return@with feedbackSubject
    }
  }
}
