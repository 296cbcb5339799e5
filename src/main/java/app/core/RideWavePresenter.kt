/*
 * Drives the ride wave screen for one order. When a wave response, an order status and a chat
 * channel url arrive together, it shows or hides a wave button, and a tap on that button lays a
 * colored detail view over the activity's content root. Screen changes made for that view are
 * pushed as Command objects onto actionStack, so dismiss and reset can undo them newest first.
 * completionSignal holds subscriptions that are cancelled once data has loaded, on reset or when
 * the wave is finished, and a preference flag keyed by order number lets the driver message go out
 * once per order.
 */
package app.core

import android.support.constraint.ConstraintLayout
import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.provider.Settings
import android.support.v4.widget.ImageViewCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.obvaria.app.ride.api.Data
import com.obvaria.app.ride.api.OrderStatusResponse
import com.obvaria.app.ride.api.RideAPI
import com.obvaria.app.ride.api.WaveResponse
import com.obvaria.conversations.ConversationsRepository
import com.obrivia.app.R
import java.util.Stack
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription
import app.core.StreamErrorLogger
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import rx.functions.Action1
import rx.functions.Func3
import rx.subjects.BehaviorSubject

class RideWavePresenter(orderNumber: String, analyticsTracker: AnalyticsTracker2, rideAPI: RideAPI, activity: Activity, ridePreference: RidePreference) {
    private val activity: Activity
    /**
     * Looked up on first access, then reused for the presenter's lifetime.
     */
    internal val activityRootView: ViewGroup by lazy { activity.findViewById<ViewGroup>(android.R.id.content) }
    private val analyticsTracker: AnalyticsTracker2
    val orderNumber: String
    /**
     * onWaveDataLoaded, reset and finishWave all cancel this; an unsubscribed
     * CompositeSubscription also cancels anything added to it later, unless the field is replaced.
     */
    var completionSignal: CompositeSubscription = CompositeSubscription()
    /**
     * A BehaviorSubject replays the latest status to each new subscriber; it is completed after
     * the first successful load.
     */
    var orderStatusSubject: BehaviorSubject<OrderStatusResponse>
    // Preference key remembering that the driver message was already sent for this order
    val waveSentKey: String
    val rideAPI: RideAPI
    val ridePreference: RidePreference
    /**
     * Shown in the detail view only if it is set before the button is tapped.
     */
    var plateNumber: String? = null
    var actionStack: ActionStack = ActionStack()

    init {
        this.orderStatusSubject = BehaviorSubject.create()
        this.orderNumber = orderNumber
        this.analyticsTracker = analyticsTracker
        this.rideAPI = rideAPI
        this.activity = activity
        this.ridePreference = ridePreference
        // For example, order "A12" gives the key "A12_rideWaveMsgSent".
        this.waveSentKey = orderNumber + "_rideWaveMsgSent"
    }

    /** Bundles the wave response, the order status and the chat channel url of one update. */
    val waveDataZipper = Func3<WaveResponse, OrderStatusResponse, String, Triple<WaveResponse, OrderStatusResponse, String>> { waveResponse, orderStatus, channelUrl ->
        Triple(waveResponse, orderStatus, channelUrl)
    }

    /** Shows the wave button, then completes the order status stream and the subscriptions. */
    val onWaveDataLoaded = Action1<Triple<WaveResponse, OrderStatusResponse, String>> { waveInfo ->
        showWaveButton(waveInfo)
        // Completing the subject means a zip waiting on it can produce no further triples.
        orderStatusSubject.onCompleted()
        completionSignal.unsubscribe()
    }

    /**
     * Errors are passed on to StreamErrorLogger and never reach showWaveButton, so the button keeps its previous
     * visibility.
     */
    val onWaveDataFailed = Action1<Throwable> { error -> StreamErrorLogger.log(error) }

    /** Undoes what the wave screen changed on the activity and stops its pending updates. */
    fun reset() {
        // Popping from the top reverts the newest change first, so stacked changes to the same
        // window attribute end at the oldest saved value.
        while (actionStack.commands.isNotEmpty()) {
            actionStack.commands.pop().revert()
        }
        completionSignal.unsubscribe()
    }

    /**
     * A reversible screen change: apply makes the change and saves what it replaced, and revert
     * puts that saved value back.
     */
    interface Command {
        fun revert()

        fun apply()
    }

    inner class ActionStack {
        val commands: Stack<Command> = Stack()
    }

    inner class MaxBrightnessAction : Command {
        private var originalBrightness: Int?
        private var originalWindowBrightness: Float = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        /**
         * Saves the current window override and then forces full brightness; only the window
         * attribute changes, not the system setting, and nothing happens when the activity has no
         * window.
         */
        override fun apply() {
            var attributes: WindowManager.LayoutParams?
            var window: Window? = activity.getWindow()
            if (window != null) {
                attributes = window.getAttributes()
                if (attributes != null) {
                    originalWindowBrightness = attributes.screenBrightness
                    attributes.screenBrightness = 1.0f
                }
                // Setting the attributes again is what makes the window take the edited
                // brightness.
                window.setAttributes(attributes)
            }
        }

        override fun revert() {
            var attributes: WindowManager.LayoutParams?
            var window: Window? = activity.getWindow()
            if (window != null) {
                attributes = window.getAttributes()
                if (attributes != null) {
                    // Restores the window attribute from before apply (negative means default)
                    attributes.screenBrightness = this.originalWindowBrightness
                }
                window.setAttributes(attributes)
            }
        }

        init {
            // Captured once when the action is built, as the system level from before this
            // wave screen, not any later change. -1 means the setting could not be read.
            this.originalBrightness = Settings.System.getInt(this@RideWavePresenter.activity.getContentResolver(), "screen_brightness", -1)
        }
    }

    /**
     * True only when the detail container is a direct child of the content root; a container found
     * deeper down gives -1 from indexOfChild and counts as not showing.
     */
    fun isWaveShowing(): Boolean {
        var rootView: ViewGroup = this.activityRootView
        var waveDetailContainer: ConstraintLayout? = rootView.findViewById(R.id.wave_detail_container)
        return (if (waveDetailContainer != null) rootView.indexOfChild(waveDetailContainer) else -1) != -1
    }

    /**
     * Reverts every pushed command even when no detail view is showing; the dismissal event and
     * the view removal happen only when it is showing.
     */
    fun dismiss() {
        var actionStack: ActionStack = this.actionStack
        do {
            // Checking inside the loop keeps pop from running on an empty stack, which the
            // do-while would otherwise reach once.
            if (!actionStack.commands.isEmpty()) {
                actionStack.commands.pop().revert()
            }
        } while (!actionStack.commands.isEmpty())
        var rootView: ViewGroup = this.activityRootView
        if (isWaveShowing()) {
            analyticsTracker.trackWaveScreenDismissed()
            rootView.removeView(rootView.findViewById<ConstraintLayout>(R.id.wave_detail_container))
        }
    }

    /**
     * Tracks the reblast event and dismisses only while the detail view is up, but cancels pending
     * subscriptions in every case.
     */
    fun finishWave() {
        var presenter: RideWavePresenter?
        if (isWaveShowing()) {
            presenter = this
        } else {
            presenter = null
        }
        if (presenter != null) {
            presenter.analyticsTracker.trackWaveColorReblasted()
            presenter.dismiss()
        }
        this.completionSignal.unsubscribe()
    }

    /**
     * Visibility depends only on waveData: when it is present the button shows and gets a click
     * handler, and when it is absent the button is hidden. Each call replaces the previous click
     * listener.
     */
    private fun showWaveButton(waveInfo: Triple<WaveResponse, OrderStatusResponse, String>) {
        val (waveResponse, orderStatus, channelUrl) = waveInfo
        activityRootView.findViewById<RelativeLayout>(R.id.rl_wave_btn_container)
        val waveButtonContainer = activityRootView.findViewById<RelativeLayout>(R.id.rl_wave_btn_container)
        val waveData = waveResponse.waveData
        if (waveData != null) {
            waveButtonContainer.visibility = View.VISIBLE
            // A tap logs an analytics event with the order number and service type, then opens the
            // detail view with the values from this update.
            waveButtonContainer.setOnClickListener {
                val properties = JSONObject()
                properties.put("OrderNumber", analyticsTracker.orderNumber)
                properties.put("ServiceType", analyticsTracker.getServiceTypeName(analyticsTracker.serviceType))
                analyticsTracker.eventTracker.logEvent("Wave Button Clicked", properties, EventTrackCallback())
                showWaveDetail(waveData, orderStatus, channelUrl)
            }
        } else {
            waveButtonContainer.visibility = View.GONE
        }
    }

    private fun showWaveDetail(waveData: Data, orderStatus: OrderStatusResponse, channelUrl: String) {
        // Attaches the inflated layout straight into the content root, unless a detail view is
        // already shown.
        if (isWaveShowing()) return
        LayoutInflater.from(activity).inflate(2131494183, activityRootView, true)
        val rootView: ViewGroup = this.activityRootView
        val colorHash = waveData.colorHash
        // The driver message, plate, name, close handler and brightness steps below all run only
        // when a color hash is present; without one, the inflated layout keeps its default look
        // and has no close handler.
        if (colorHash != null) {
            WaveColorUtils.applyColorHash(rootView, colorHash)
            // parseColor throws IllegalArgumentException on a malformed hash, so a bad value stops
            // the work here, before the message and brightness steps.
            rootView.findViewById<ConstraintLayout>(R.id.wave_detail_container).setBackgroundColor(Color.parseColor(colorHash))
            ImageViewCompat.setImageTintList(rootView.findViewById<ImageView>(R.id.ivLogo), ColorStateList.valueOf(Color.parseColor(colorHash)))
            // The driver message is sent only once per order
            if (!ridePreference.preferences.getBoolean(waveSentKey, false)) {
                val driverMsg = waveData.driverMsg
                if (driverMsg != null) {
                    val repository = ConversationsRepository.getInstance()
                    if (repository != null) {
                        repository.sendBirdClient.sendTextMessage(channelUrl, driverMsg)
                    }
                    // The flag is set even when no repository instance exists, so a message
                    // skipped that way is not tried again for this order.
                    ridePreference.preferences.edit().putBoolean(waveSentKey, true).apply()
                }
            }
            val plate = plateNumber
            if (plate != null) {
                rootView.findViewById<TextView>(R.id.tvPlate).text = plate
            }
            val driverName = orderStatus.driverName
            if (driverName != null) {
                rootView.findViewById<TextView>(R.id.tvName).text = driverName
            }
            // A close tap runs dismiss, which reverts the brightness and removes this view.
            rootView.findViewById<ImageView>(R.id.ivClose).setOnClickListener { dismiss() }
            // Building the action reads the system brightness before apply changes the window;
            // pushing it before apply lets dismiss or reset undo it.
            val brightnessAction = MaxBrightnessAction()
            actionStack.commands.push(brightnessAction)
            brightnessAction.apply()
        }
    }

    /**
     * An injectable holder for an EventBus.
     */
    class Dependencies @Inject constructor(var analyticsBus: EventBus)
}
