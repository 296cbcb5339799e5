/*
 * Holds the injected DealsApi that deal requests go through.
 */
package app.core

import com.obvaria.food.network.api.DealsApi
import javax.inject.Inject

class DealsRepository @Inject constructor(val api: DealsApi)
