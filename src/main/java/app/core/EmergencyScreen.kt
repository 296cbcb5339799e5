/*
 * Drives the ride-safety screens of a SafetyActivity through one ViewFlipper. The safety toolkit
 * page is added at construction, and the emergency page is rebuilt on each call to
 * showEmergencyContent. The toolkit page switches among loading, list and error states. The
 * emergency page shows driver details, quick call numbers and a location panel, whose states cover
 * loading, address found, permission missing, location off and address not found. Small listener
 * and function classes wrap callbacks from the activity, and Glide loads icons behind shimmer
 * placeholders. The emergency-page methods read emergencyActivatedContainerView, so
 * showEmergencyContent must run before them.
 */
package app.core

import android.Manifest
import android.animation.ValueAnimator
import android.content.Intent
import android.net.Uri
import android.support.v4.app.ActivityCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import android.widget.ViewFlipper
import afu.plume.RegexUtil
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.target.Target
import com.obvaria.app.ridesafety.SafetyActivity
import com.obvaria.app.ridesafety.adapter.SafetyContentsAdapter
import com.obvaria.app.ridesafety.data.PhoneNumberResponse
import com.obvaria.app.ridesafety.data.ReverseGeocodeResponse
import com.obvaria.asphalt.buttons.AsphaltButton
import com.obvaria.asphalt.dialog.DialogCard
import com.obvaria.asphalt.dialog.SingleActionDialogCard
import com.obvaria.asphalt.indicators.AsphaltShimmer
import com.obvaria.asphalt.theming.Illustration
import com.obrivia.app.R

/**
 * Fields are initialized in declaration order and the init block runs last, so the activity's
 * layout must already be set when this is built. contentFlipper and activityContentContainer are
 * looked up at once, and the toolkit child views are found inside safetyToolkitContentsView, which
 * is inflated before them.
 */
internal class EmergencyScreen(val activity: SafetyActivity) {

    /**
     * Set only by showEmergencyContent. Reading it earlier throws, which isEmergencyContainerShown
     * avoids by checking isInitialized first.
     */
    lateinit var emergencyActivatedContainerView: LinearLayout
    val errorCard: SingleActionDialogCard
    val contentFlipper = activity.findViewById<ViewFlipper>(R.id.safety_content_container)
    /**
     * Inflated without a parent, so it takes no layout params from the flipper; the init block
     * adds it as a page.
     */
    val safetyToolkitContentsView = LayoutInflater.from(activity)
            .inflate(R.layout.safety_toolkit_contents, null, false) as LinearLayout
    internal val activityContentContainer = activity
            .findViewById<ViewGroup>(R.id.safety_activity_content_container)
    private val placeholderResId = R.drawable.ic_noicon
    /**
     * A read-only alias that returns the same instance as contentFlipper.
     */
    val viewFlipper: ViewFlipper get() = contentFlipper
    private val toolkitItems = safetyToolkitContentsView.findViewById<RecyclerView>(R.id.safety_toolkit_items)
    private val toolkitLoading = safetyToolkitContentsView.findViewById<View>(R.id.safety_toolkit_loading)
    private val toolkitError = safetyToolkitContentsView.findViewById<View>(R.id.safety_toolkit_error)

    /**
     * Handles the button shown when location is off: it starts the resolution held in the
     * Satisfied state, and the outcome returns to the activity's onActivityResult under request
     * code 94.
     */
    class ResolutionClickListener(
            private val screen: EmergencyScreen,
            private val locationResult: LocationSettingsState.Satisfied) : View.OnClickListener {
        override fun onClick(v: View
        ) = locationResult.result.status.startResolutionForResult(
                screen.activity,
                94
        )
    }

    class BackPressClickListener(private val screen: EmergencyScreen) : View.OnClickListener {

        override fun onClick(v: View) = screen.activity.onBackPressed()
    }

    /**
     * Asks for fine location only; the answer reaches the activity's onRequestPermissionsResult
     * with request code 95.
     */
    class LocationPermissionClickListener(private val screen: EmergencyScreen) : View.OnClickListener {
        override fun onClick(v: View) {
            ActivityCompat.requestPermissions(screen.activity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    95)
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in as a tel: URI and needs no call
     * permission; the user still places the call.
     */
    fun callNumber(number: String) {
        val dialIntent = Intent(Intent.ACTION_DIAL).apply {
            // NO_HISTORY keeps the dialer out of the back stack once the user leaves it.
            addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            data = Uri.parse("tel:$number")
        }
        // Without this check startActivity would throw ActivityNotFoundException on a device with
        // no dialer; a toast is shown instead.
        if (dialIntent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(dialIntent)
        } else {
            Toast.makeText(activity, "Cannot launch dialer", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Shows the shimmer in place of the location text; INVISIBLE keeps the text's space, so the
     * panel keeps its size while loading.
     */
    fun showLocationLoading() = emergencyActivatedContainerView.findViewById<ViewGroup>(R.id.emergency_activated_current_location_container)
            .run {
                (findViewById<AsphaltShimmer>(R.id.location_shimmer) to findViewById<TextView>(R.id.location)).swapVisibilityToShimmer()
                findViewById<TextView>(R.id.location_description).text = "LOADING LOCATION..."
            }

    /**
     * Dropping repeatCount to 0 ends the looping without cancelling the running animation;
     * LocationAnimationRunnable sets it back to INFINITE and plays again.
     */
    fun stopLocationAnimation() = emergencyActivatedContainerView.findViewById<ViewGroup>(R.id.emergency_activated_current_location_container)
            .run {
                findViewById<LottieAnimationView>(R.id.location_icon).repeatCount = 0
            }

    /**
     * A Runnable so the restart can be posted, for example to a view or Handler; it needs the
     * emergency page to exist.
     */
    class LocationAnimationRunnable(private val screen: EmergencyScreen) : Runnable {

        override fun run() = screen.emergencyActivatedContainerView.findViewById<ViewGroup>(R.id.emergency_activated_current_location_container)
            .run {
                this.findViewById<LottieAnimationView>(R.id.location_icon).run {
                    repeatCount = ValueAnimator.INFINITE
                    playAnimation()
                }
            }
    }

    private class LocationRetryClickListener(
            private val screen: EmergencyScreen,
            private val action: () -> Unit) : View.OnClickListener {

        override fun onClick(v: View) {
            // Loading is shown before action runs, so the panel reflects the retry at once even if
            // action works asynchronously.
            screen.showLocationLoading()
            action()
        }

    }

    /**
     * Function object given to the toolkit adapter for row icons; ShimmerIconLoadAction below does
     * the same for quick call rows, and both call loadIcon.
     */
    private class IconLoadAction(private val screen: EmergencyScreen) : (String, ImageView, View) -> Unit {

        override fun invoke(iconURL: String, iconView: ImageView, shimmerView: View) = loadIcon(screen, iconURL, iconView, shimmerView)
    }

    private class ShimmerIconLoadAction(private val screen: EmergencyScreen) : (String, ImageView, View) -> Unit {

        override fun invoke(iconURL: String, iconView: ImageView, shimmerView: View
        ) = loadIcon(screen, iconURL, iconView, shimmerView)
    }

    /**
     * Swaps the shimmer for the icon whether the load succeeds or fails; on failure the error
     * drawable set in loadIcon is what becomes visible.
     */
    private class GlideIconListener(
            private val screen: EmergencyScreen,
            private val shimmerView: View,
            private val iconView: ImageView) : ResourceReadyListener<String, GlideDrawable> {
        override fun onResourceReady(resource: GlideDrawable?, model: String?, target: Target<GlideDrawable>?,
                                     isFromMemoryCache: Boolean, isFirstResource: Boolean
        ): Boolean {
            (shimmerView to iconView).swapVisibilityToContent()
            // Returning false leaves Glide to put the resource into the target itself.
            return false
        }

        override fun onException(e: Exception?, model: String?,
                                 target: Target<GlideDrawable>?, isFirstResource: Boolean
        ): Boolean {
            (shimmerView to iconView).swapVisibilityToContent()
            // Returning false lets Glide show the error drawable as usual.
            return false
        }
    }

    /**
     * Passes code and number through unchanged to the callback given to showQuickCallNumbers.
     */
    private class QuickCallHandler(
            private val handleEmergencyQuickCallNumberClick: (String, String) -> Unit) : (String, String) -> Unit {

        override fun invoke(code: String, number: String) = handleEmergencyQuickCallNumberClick(code, number)
    }

    private class ActionClickListener(private val action: () -> Unit) : View.OnClickListener {

        override fun onClick(v: View) = action()
    }

    private class RetryClickListener(private val card: DialogCard, private val action: () -> Unit
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            // The card is dismissed before action runs, so it is already gone when action starts.
            card.dismiss()
            action()
        }
    }

    /**
     * Hands retryAction to the card's dismiss instead of calling it here.
     */
    private class DismissErrorAction(private val errorCard: DialogCard, private val retryAction: () -> Unit
    ) : () -> Unit {

        override fun invoke() {
            errorCard.dismiss(retryAction)
        }
    }

    private companion object {

        /**
         * The pair is (placeholder, content): the first becomes visible, and the second turns
         * INVISIBLE so its space is kept.
         */
        fun Pair<View, View>.swapVisibilityToShimmer() {
            this.first.visibility = View.VISIBLE
            this.second.visibility = View.INVISIBLE
        }

        /**
         * The reverse of swapVisibilityToShimmer: placeholder hidden, content shown.
         */
        fun Pair<View, View>.swapVisibilityToContent() {
            this.first.visibility = View.INVISIBLE
            this.second.visibility = View.VISIBLE
        }

        fun showLocation(container: ViewGroup, location: String, locationDescription: String) = container.run {
            // Both texts are set before the swap, so the location never shows with old text.
            findViewById<TextView>(R.id.location_description).text = locationDescription
            findViewById<TextView>(R.id.location).text = location
            (findViewById<AsphaltShimmer>(R.id.location_shimmer) to findViewById<TextView>(R.id.location)).swapVisibilityToContent()
        }

        fun loadIcon(screen: EmergencyScreen, iconURL: String, iconView: ImageView,
                     shimmerView: View) {
            // The shimmer shows first, and GlideIconListener hides it when the request ends.
            // Glide.with(activity) ties the request to the activity's lifecycle, and
            // DiskCacheStrategy.ALL caches both source and transformed images. The same
            // placeholder drawable serves while loading and on error, and dontAnimate makes the
            // icon appear at once as the shimmer goes.
            shimmerView.visibility = View.VISIBLE
            iconView.visibility = View.INVISIBLE
            Glide.with(screen.activity)
                    .load(iconURL)
                    .listener(GlideIconListener(screen, shimmerView, iconView))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .bitmapTransform(CornerRadiusTransformation(screen.activity, Int.MAX_VALUE))
                    .placeholder(RegexUtil.loadDrawable(screen.activity, screen.placeholderResId))
                    .error(RegexUtil.loadDrawable(screen.activity, screen.placeholderResId))
                    .dontAnimate()
                    .into(iconView)
        }

        /**
         * Fills an error card view and wires its button to errorAction; showToolkitError uses it.
         */
        fun bindErrorCard(errorCardView: View, errorAction: () -> Unit,
                          errorTitle: String, errorDescription: String, buttonText: String) = errorCardView.run {
            findViewById<TextView>(R.id.title).text = errorTitle
            findViewById<TextView>(R.id.description).text = errorDescription
            findViewById<AsphaltButton>(R.id.button).text = buttonText
            findViewById<AsphaltButton>(R.id.button).setOnClickListener(ActionClickListener(errorAction))
        }

    }

    /**
     * The three toolkit states exclude each other: each method makes one of loading, list and
     * error VISIBLE and the other two GONE, so the hidden ones take no space.
     */
    fun showToolkitLoading() {
        toolkitLoading.visibility = View.VISIBLE
        toolkitItems.visibility = View.GONE
        toolkitError.visibility = View.GONE
    }

    fun showToolkitContent() {
        toolkitLoading.visibility = View.GONE
        toolkitError.visibility = View.GONE
        toolkitItems.visibility = View.VISIBLE
    }

    fun showToolkitError() {
        toolkitLoading.visibility = View.GONE
        toolkitItems.visibility = View.GONE
        toolkitError.visibility = View.VISIBLE
        // The toolkit error card's button finishes the activity; this card offers no retry.
        bindErrorCard(toolkitError, { activity.finish() }, "Safety toolkit unavailable",
                "We couldn't load the safety options right now. Please try again later.", "OK")
    }

    /**
     * Each call replaces the list by setting a new adapter; the callbacks reach the rows through
     * SafetyContentsAdapter, and icons load through IconLoadAction.
     */
    fun addSafetyContents(contents: List<Any>, onShareTripClick: (String) -> Unit,
                          onRaiseEmergencyClick: (String) -> Unit, onLinkClick: (String, String) -> Unit,
                          onPhoneNumberClick: (String, String) -> Unit) {
        toolkitItems.layoutManager = LinearLayoutManager(activity)
        toolkitItems.adapter = SafetyContentsAdapter(contents, activity, onShareTripClick, onRaiseEmergencyClick,
                onLinkClick, onPhoneNumberClick, IconLoadAction(this))
    }

    /** Covers the screen with the full-screen loader; afu.plume.RegexUtil.removeFullScreenLoader removes it again. */
    fun showLiveTrackingLoading() {
        // attachToRoot is true, so the loader is added on top of the activity's content view; each
        // call adds another copy.
        LayoutInflater.from(activity).inflate(R.layout.send_rewrite_full_screen_loader,
                activity.findViewById<ViewGroup>(android.R.id.content), true)
    }

    fun shareTrackingLink(link: String) {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, link)
        }
        // createChooser shows the app picker every time, even if the user has set a default for
        // plain text.
        activity.startActivity(Intent.createChooser(shareIntent, "Share your trip"))
    }

    fun showLiveTrackingError() {
        Toast.makeText(activity, "Cannot share your trip right now", Toast.LENGTH_SHORT).show()
    }

    /**
     * Sends a plain ACTION_VIEW intent for link; when no app can open it, the call does nothing
     * and shows no message.
     */
    fun openCustomTab(link: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        }
    }

    fun showEmergencyConfirmation(onConfirm: () -> Unit) {
        // A new card is built and shown on every call, with onConfirm as its single action.
        SingleActionDialogCard(activity, "Raise an emergency?",
                "Our emergency team will be alerted and will contact you right away.",
                "YES, I NEED HELP", onConfirm).show()
    }

    /**
     * Builds the emergency page and appends it to the flipper; the caller flips to it. The
     * callbacks fill the driver details and the quick call numbers.
     */
    fun showEmergencyContent(onDriverDetails: (String) -> Unit, onQuickCallNumbers: () -> Unit,
                             onDismiss: () -> Unit) {
        // Removing the old page first keeps repeated calls from stacking emergency pages in the
        // flipper.
        if (this::emergencyActivatedContainerView.isInitialized) {
            contentFlipper.removeView(emergencyActivatedContainerView)
        }
        // Inflated with the flipper as parent but not attached, so it gets the flipper's layout
        // params; addView then attaches it.
        emergencyActivatedContainerView = LayoutInflater.from(activity)
                .inflate(R.layout.safety_emergency_activated, contentFlipper, false) as LinearLayout
        contentFlipper.addView(emergencyActivatedContainerView)
        // The field is already set here, so these callbacks may call showDriverDetails or
        // showQuickCallNumbers, which read it. onDriverDetails receives the fixed string Your
        // driver.
        onDriverDetails("Your driver")
        onQuickCallNumbers()
        // The dismiss button's text and listener are set after both callbacks have run.
        emergencyActivatedContainerView.findViewById<AsphaltButton>(R.id.emergency_dismiss).run {
            text = "I'M SAFE NOW"
            setOnClickListener(ActionClickListener(onDismiss))
        }
    }

    /**
     * Makes the driver block visible and fills both lines. A null or empty photoUrl sets the
     * placeholder directly; any other URL goes through Glide, with the same placeholder while
     * loading and on error.
     */
    fun showDriverDetails(photoUrl: String?, serviceType: Int, firstLine: String, secondLine: String) =
            emergencyActivatedContainerView.findViewById<ViewGroup>(R.id.emergency_activated_driver_details_container).run {
                visibility = View.VISIBLE
                findViewById<TextView>(R.id.emergency_driver_first_line).text = firstLine
                findViewById<TextView>(R.id.emergency_driver_second_line).text = secondLine
                val photoView = findViewById<ImageView>(R.id.emergency_driver_photo)
                if (photoUrl.isNullOrEmpty()) {
                    photoView.setImageResource(placeholderResId)
                } else {
                    Glide.with(activity).load(photoUrl).placeholder(placeholderResId).error(placeholderResId).into(photoView)
                }
            }

    /**
     * Sets a new SafetyContentsAdapter on each call; row clicks reach onNumberClick through
     * QuickCallHandler.
     */
    fun showQuickCallNumbers(numbers: List<PhoneNumberResponse>, onNumberClick: (String, String) -> Unit) =
            emergencyActivatedContainerView.findViewById<RecyclerView>(R.id.emergency_activated_quick_call_numbers).run {
                layoutManager = LinearLayoutManager(activity)
                adapter = SafetyContentsAdapter(numbers, activity, QuickCallHandler(onNumberClick),
                        ShimmerIconLoadAction(this@EmergencyScreen))
            }

    private fun locationContainer() =
            emergencyActivatedContainerView.findViewById<ViewGroup>(R.id.emergency_activated_current_location_container)

    /**
     * Shared by the three location problem states. The panel and its action button become visible,
     * description fills the small label and location the main text, and listener replaces any
     * earlier one on the button.
     */
    private fun showLocationAction(description: String, location: String, actionText: String,
                                   listener: View.OnClickListener) = locationContainer().run {
        visibility = View.VISIBLE
        showLocation(this, location, description)
        findViewById<AsphaltButton>(R.id.emergency_location_action).run {
            visibility = View.VISIBLE
            text = actionText
            setOnClickListener(listener)
        }
    }

    /**
     * An address was found, so the action button is hidden and the address shows under a fixed
     * label.
     */
    fun showEmergencyAddress(response: ReverseGeocodeResponse) = locationContainer().run {
        visibility = View.VISIBLE
        findViewById<View>(R.id.emergency_location_action).visibility = View.GONE
        showLocation(this, response.address, "YOUR CURRENT LOCATION")
    }

    /**
     * Permission missing: the ALLOW button requests fine location through
     * LocationPermissionClickListener.
     */
    fun showDisabledLocationInaccessible() = showLocationAction("LOCATION ACCESS NEEDED",
            "Allow location access to share where you are", "ALLOW", LocationPermissionClickListener(this))

    /**
     * Location settings off: the TURN ON button starts the resolution carried by state.
     */
    fun showDisabledLocation(state: LocationSettingsState.Satisfied) = showLocationAction("LOCATION IS OFF",
            "Turn on location to share where you are", "TURN ON", ResolutionClickListener(this, state))

    /**
     * No address found: the TRY AGAIN button shows loading, then calls retry.
     */
    fun showDisabledLocationNotFound(retry: () -> Unit) = showLocationAction("LOCATION NOT FOUND",
            "We couldn't find your current address", "TRY AGAIN", LocationRetryClickListener(this, retry))

    fun hideCurrentLocation() {
        // GONE removes the whole panel from the layout, unlike the INVISIBLE swaps used inside it.
        locationContainer().visibility = View.GONE
    }

    fun showSOSFallback(onCall: () -> Unit) {
        // Like the other single-action cards here, a new card is shown on every call, with onCall
        // as its action.
        SingleActionDialogCard(activity, "We couldn't reach our emergency team",
                "Please call the emergency number instead.", "CALL", onCall).show()
    }

    fun showEmergencyError(retry: () -> Unit) {
        SingleActionDialogCard(activity, "Emergency request failed",
                "We couldn't send your emergency request.", "TRY AGAIN", retry).show()
    }

    /**
     * The isInitialized check comes first, so this returns false instead of throwing before the
     * emergency page exists. The page is then compared to the flipper's current view by reference.
     */
    fun isEmergencyContainerShown(): Boolean = this::emergencyActivatedContainerView.isInitialized &&
            contentFlipper.currentView == emergencyActivatedContainerView

    init {
        safetyToolkitContentsView.findViewById<Toolbar>(R.id.safety_toolkit_toolbar)
                .run {
                    // The toolkit toolbar's button acts like the system back button.
                    findViewById<ImageButton>(R.id.safety_toolkit_toolbar_button).setOnClickListener({
                        activity.onBackPressed()
                    })
                }
        // The toolkit page is added here, after any children the flipper already had from the
        // layout.
        contentFlipper.addView(safetyToolkitContentsView)
        // This is assigned last, because the val has no initializer and must be set in init. Its
        // dismiss action closes the activity.
        // The no-network card of DialogCardFactory2: its button opens the settings, dismissing it
        // closes the activity.
        errorCard = SingleActionDialogCard(activity, activity.getString(R.string.common_dialog_no_network_title),
                activity.getString(R.string.common_dialog_no_network_description),
                Illustration.COMMON_SPOT_HERO_NO_INTERNET_CONNECTION,
                activity.getString(R.string.common_dialog_no_network_button_text).toUpperCase()) { openSettings(activity) }
                .also { it.userDismissListener = { activity.finish() } }
    }

}
