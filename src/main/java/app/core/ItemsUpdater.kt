package app.core

/** Puts a new item list into a LifeAdapter and redraws it. */
class ItemsUpdater<T>(private val adapter: LifeAdapter<T, *>, private val items: List<T>) : () -> Unit {
  override fun invoke() {
    adapter.items = items
    adapter.notifyDataSetChanged()
  }
}
