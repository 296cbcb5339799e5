/*
 * Holds a private State whose map pairs extension messages with shareable restaurant info and
 * starts out empty.
 */
package app.core

import com.obvaria.conversations.extensions.ExtensionMessage
import com.obvaria.food.conversations.ShareableRestaurantInfo
import javax.inject.Inject

class ShareStateHolder @Inject constructor() {

    data class State(
            val messagesMap: Map<ExtensionMessage, ShareableRestaurantInfo> = mapOf()
    )

    private var state = State()
}
