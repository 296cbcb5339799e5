/*
 * Stores a total range that accepts an assignment only when the value changes.
 */
package app.core

import kotlin.properties.Delegates

class RangeConfig(defaultRange: Int) {

    var totalRange: Int by Delegates.vetoable(defaultRange) {
        _, oldValue, newValue ->
        newValue != oldValue
    }
    private val spare: Float = 2.0f

}
