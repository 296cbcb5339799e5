package com.obvaria.asphalt.marker

/**
 * Used to differentiate between selected and not selected state
 */
sealed class State {
    /**
     * Singletons, so each state can be compared by identity.
     */
    object NOT_SELECTED : State()

    object SELECTED : State()
}
