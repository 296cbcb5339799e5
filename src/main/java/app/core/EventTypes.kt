package app.core

/**
 * Tab events that SignalListener emits for the discovery tabs: a page added at a position, and a
 * page updated or changed at an index with its data as text.
 */
sealed class EventTypes : UserAction {
    class ItemAdded(@JvmField val keyword: Int) : EventTypes()

    class ItemUpdated(@JvmField val index: Int, @JvmField val name: String) : EventTypes()

    class ItemChanged(@JvmField val index: Int, @JvmField val name: String) : EventTypes()
}
