package com.obvaria.asphalt.snapcard

/**
 * Snap card states, one per bottom sheet state (SETTLING is ANIMATING).
 */
enum class STATE {
    DRAGGING, ANIMATING, EXPANDED, COLLAPSED, HIDDEN
}
