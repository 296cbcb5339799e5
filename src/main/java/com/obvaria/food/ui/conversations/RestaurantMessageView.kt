/*
 * Shows a restaurant summary inside a conversation and uses a ViewFlipper to switch between child
 * 0 (reset), 1 (loaded details) and 2 (error). The dependencies are injected and the presenter is
 * attached once, in the constructor. Both click areas emit UserAction values into one
 * PublishSubject, and render, onActionSelected and getLifecycleState all return that same subject.
 * Click subscriptions and the image load exist only while the view is attached.
 */
package com.obvaria.food.ui.conversations




import app.core.UserAction
import rx.Subscription
import rx.Observable
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ViewFlipper
import rx.subscriptions.CompositeSubscription
import app.core.FoodRouter
import com.obvaria.food.deps.GoFoodDepsProvider
import app.core.Inject
import app.core.TextPair
import app.core.rxClick
import app.core.loadImage
import app.core.ImageLoader
import com.obvaria.app.gohostutils.DarkRoomFitType
import com.obvaria.food.navigation.Page
import com.obrivia.app.R
import rx.subjects.PublishSubject

class RestaurantMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), RestaurantMessageViewContract.View {

    /**
     * Set by component.bind in init, which runs before presenter.attach.
     */
    @Inject lateinit var presenter: RestaurantMessageViewContract.RestaurantMessagePresenter
    @Inject lateinit var router: FoodRouter

    /**
     * The current image load, kept so that a newer URL or a detach can cancel it; it stays null
     * until the first URL is rendered.
     */
    private var pendingSubscription: Subscription? = null
    /**
     * As a PublishSubject, it drops clicks that happen before anyone subscribes.
     */
    private val actionsSubject: PublishSubject<UserAction> = PublishSubject.create()
    /**
     * Emptied with clear rather than unsubscribe, so that the same composite still accepts new
     * subscriptions when the view is reattached.
     */
    private val subscriptions = CompositeSubscription()

    init {
        // The context must be an Activity whose application implements GoFoodDepsProvider, or
        // these casts throw.
        val component = ((this.context as Activity).application as GoFoodDepsProvider)
            .foodBaseComponent()
            .restaurantSharingComponent(RestaurantSharingModule())
        component.bind(this)

        layoutParams = generateDefaultLayoutParams().apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        // Inflated before the presenter is attached, so that view lookups made from presenter
        // callbacks find the children.
        inflate(context, R.layout.restaurant_message_view, this)
        presenter.attach(this)
    }

    override fun render(viewState: RestaurantMessageViewContract.RestaurantMessageViewModel): Observable<out UserAction> {
        val renderedViewState = viewState as RestaurantMessageViewContract.RestaurantMessageViewModel
        val vFlipper = findViewById<ViewFlipper>(R.id.viewFlipper)

        // Show the loaded restaurant details
        vFlipper.displayedChild = 1

        // A null URL keeps the previous image and its load.
        renderedViewState.restaurantImageUrl?.run {
            // Cancels the older load so that its result cannot overwrite the newer image.
            pendingSubscription?.unsubscribe()
            val imgRestaurant = findViewById<ImageView>(R.id.imgRestaurant)
            // The empty error handler means a failed load leaves the image as it was.
            pendingSubscription = ImageLoader.loadImage(imgRestaurant, this, -1, -1, DarkRoomFitType.NOTHING, null, 0x2 or 0x4 or 0x8 or 0x10).subscribe({}, {})
        }

        val txtName = findViewById<TextView>(R.id.txtName)
        txtName.text = renderedViewState.restaurantName

        // Null cuisines leave the previous text in place.
        renderedViewState.restaurantCuisines?.run {
            val txtCuisines = findViewById<TextView>(R.id.txtCuisines)
            txtCuisines.text = this
        }

        return actionsSubject
    }

    override fun getLifecycleState(): Observable<out UserAction> = actionsSubject

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val vSummary = findViewById<RelativeLayout>(R.id.vSummary)
        val summaryClickedSubscription = vSummary
            .rxClick()
            .map { RestaurantMessageViewContract.RestaurantMessageType.GroupMessageType.INSTANCE }
            .subscribe(actionsSubject)

        val errorClickedSubscription = findViewById<RelativeLayout>(R.id.vError)
            .rxClick()
            .map { RestaurantMessageViewContract.RestaurantMessageType.DirectMessageType.INSTANCE }
            .subscribe(actionsSubject)

        // New subscriptions are made on each attach and cleared on detach, so reattaching never
        // doubles the emitted actions.
        subscriptions.addAll(
            summaryClickedSubscription,
            errorClickedSubscription
        )
    }

    override fun onDetachedFromWindow() {
        subscriptions.clear()
        pendingSubscription?.unsubscribe()
        super.onDetachedFromWindow()
    }

    override fun onRefresh() = Unit

    /**
     * Resets the flipper to its first child.
     */
    override fun onDestroyView2() {
        val vFlipper = findViewById<ViewFlipper>(R.id.viewFlipper)
        vFlipper.displayedChild = 0
    }

    override fun navigateToPage(page: Page, or: (Bundle) -> Unit, flags: Int) = Unit

    /**
     * Child 2 holds vError; clicking it emits DirectMessageType through the subscription set up in
     * onAttachedToWindow.
     */
    override fun onActionSelected(error: TextPair): Observable<out UserAction> {
        val vFlipper = findViewById<ViewFlipper>(R.id.viewFlipper)
        // Show the error state
        vFlipper.displayedChild = 2
        return actionsSubject
    }
}
