/*
 * Receives each location settings state and starts resolution with the state's result only when
 * that state is Satisfied.
 */
package app.core

class LocationSettingsStateHandler(private val resolver: LocationSettingsResolver) : (LocationSettingsState) -> Unit {

    override fun invoke(state: LocationSettingsState) {
        if (state is LocationSettingsState.Satisfied) {
            LocationSettingsResolver.startResolution(resolver, state.result)
        }
    }
}
