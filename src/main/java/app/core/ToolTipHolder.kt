package app.core

import android.app.Activity
import com.obvaria.asphalt.tooltip.AsphaltToolTip
import com.obvaria.asphalt.tooltip.ToolTipData
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.obrivia.app.R

// Tooltip that introduces GoCar (L) on the vehicle selector.
class ToolTipHolder(private val activity: Activity, private val ridePreference: RidePreference) {

    @JvmField
    var toolTip: AsphaltToolTip? = null
    @JvmField
    var tooltipShown: Boolean = false

    fun createToolTip(): AsphaltToolTip {
        val data = ToolTipData(
            "Introducing GoCar (L)!",
            "Going out with more than 4 people? Tap the bar to change to GoCar (L).",
            2131233024,
            activity.getString(2131887084)
        )
        // The action and the dismissal both record the same key, so either one stops the tooltip
        // from showing again.
        return AsphaltToolTip(activity, R.id.rl_change_vehicle, null, data,
            { markTooltipShown("did_tour_more_options_toolTip") }, true,
            skipButtonClickListener = { markTooltipShown("did_tour_more_options_toolTip") })
    }

    /** Builds the tooltip and shows it over the change-vehicle row. */
    fun show() {
        toolTip = createToolTip().apply { show() }
        tooltipShown = true
    }

    /** The change-vehicle row the tooltip points at, or null when it is not on screen. */
    fun findGoCarLargeView(): android.view.View? = activity.findViewById(R.id.rl_change_vehicle)

    fun markTooltipShown(key: String) {
        // apply() writes to disk asynchronously, but later reads through the same preferences see
        // the new value at once.
        ridePreference.preferences.edit().putBoolean(key, true).apply()
        tooltipShown = false
    }

    companion object {
        private const val GO_CAR_TOOLTIP_KEY = "did_tour_more_options_toolTip"
        private const val TAG = "GoCarLargeTooltip"

        // Shown only in supported service areas and only until the user has seen it once.
        fun shouldShowTooltip(ridePreference: RidePreference, remoteConfigService: RemoteConfigService, serviceAreaId: Int): Boolean {
            if (!isServiceAreaSupported(remoteConfigService, serviceAreaId)) return false
            // This key matches the one createToolTip records, so seeing that tooltip once disables
            // it.
            return !ridePreference.preferences.getBoolean(GO_CAR_TOOLTIP_KEY, false)
        }

        private fun isServiceAreaSupported(remoteConfigService: RemoteConfigService, serviceAreaId: Int): Boolean {
            // With the "[0]" fallback, only service area 0 counts as supported.
            val json = remoteConfigService.firebaseConfig.getString("go_car_large_service_area_list", "[0]")
            return try {
                val serviceAreaList: Array<Int> = Gson().fromJson(json, Array<Int>::class.java)
                serviceAreaList.contains(serviceAreaId)
            } catch (e: JsonSyntaxException) {
                Logger.debug(TAG, "The service area is not supported")
                false
            }
        }
    }
}
