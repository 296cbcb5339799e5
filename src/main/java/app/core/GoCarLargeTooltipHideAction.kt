package app.core

// Marks the GoCar (L) vehicle type tooltip as seen.
class GoCarLargeTooltipHideAction(private val holder: ToolTipHolder) : kotlin.jvm.functions.Function0<Unit> {
    /**
     * Uses the same key as the dismiss action, so hiding and dismissing are recorded identically.
     */
    override fun invoke(): Unit = holder.markTooltipShown("did_tour_go_car_large_vehicle_type_toolTip")
}
