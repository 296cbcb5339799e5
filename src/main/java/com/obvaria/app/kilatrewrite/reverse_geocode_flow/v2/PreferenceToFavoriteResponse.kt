/*
 * Wraps FavoriteResponse.fromPreference as an Rx Func1, so a stream of Preference values can be
 * mapped to FavoriteResponse values.
 */
package com.obvaria.app.kilatrewrite.reverse_geocode_flow.v2

import com.obvaria.app.kilatrewrite.api.FavoriteResponse
import com.obvaria.app.kilatrewrite.api.Preference
import rx.functions.Func1

internal object PreferenceToFavoriteResponse : Func1<Preference, FavoriteResponse> {
    override fun call(preference: Preference): FavoriteResponse {
        return FavoriteResponse.fromPreference(preference)
    }
}
