package app.core

import com.obvaria.food.analytics.properties.SourceOfDiscovery

/** Actions raised on the restaurant profile page itself: the section FAB, the options menu and the discovery header. */
sealed class RestaurantProfileAction : UserAction {
    object FabClicked : RestaurantProfileAction()
    data class OptionSelected(val option: RestaurantOption) : RestaurantProfileAction()
    object DiscoveryClicked : RestaurantProfileAction()
    /** The "make order manually" button of the menu was tapped. */
    object ManualOrderClicked : RestaurantProfileAction()
    /** A section was picked from the section FAB's list. */
    data class SectionSelected(val sectionId: String) : RestaurantProfileAction()
}

/** Entries of the restaurant options menu; every entry except CHANGE_RESTAURANT opens its [link]. */
enum class RestaurantOption(val link: String) {
    CHANGE_RESTAURANT("")
}

/** A dish's details were opened from [viewSource]. */
sealed class SkuAction : UserAction {
    data class DetailsViewed(val dishName: String, val skuUuid: String, val viewSource: SourceOfDiscovery) : SkuAction()
}

/** The info tray of an item that cannot be ordered: its search button, or the tray being closed. */
sealed class DisabledItemAction : UserAction {
    object SearchClicked : DisabledItemAction()
    object Closed : DisabledItemAction()
}

/** The share coach mark became visible. */
object ShareCoachMarkShown : UserAction

/** The cart tray finished loading, with the vouchers it shows. */
sealed class CartTrayAction : UserAction {
    data class Loaded(val voucherProperties: VoucherProperties) : CartTrayAction()
}
