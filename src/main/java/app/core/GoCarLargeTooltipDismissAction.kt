package app.core

// Marks the GoCar (L) vehicle type tooltip as seen.
class GoCarLargeTooltipDismissAction(private val holder: ToolTipHolder) : kotlin.jvm.functions.Function0<Unit> {
    /**
     * This key differs from GO_CAR_TOOLTIP_KEY, so shouldShowTooltip is unaffected by it.
     */
    override fun invoke(): Unit = holder.markTooltipShown("did_tour_go_car_large_vehicle_type_toolTip")
}
