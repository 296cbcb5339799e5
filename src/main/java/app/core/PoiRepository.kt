/*
 * Holds the POI API and language resolver used by the PoiRepository call objects.
 */
package app.core

import com.obvaria.food.network.api.PoiApi
import javax.inject.Inject

class PoiRepository @Inject constructor(val poiApi: PoiApi, val userService: LanguageResolver)
