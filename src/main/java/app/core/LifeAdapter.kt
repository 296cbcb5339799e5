package app.core

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

/** List adapter whose holders come from viewFactory and are filled by bindItem(holder, position, item). */
class LifeAdapter<T, VH : RecyclerView.ViewHolder>(
    private val viewFactory: (ViewGroup, Int) -> VH,
    private val bindItem: (VH, Int, T) -> Unit
) : RecyclerView.Adapter<VH>() {
  var items: List<T> = emptyList()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = viewFactory(parent, viewType)

  override fun onBindViewHolder(holder: VH, position: Int) = bindItem(holder, position, items[position])

  override fun getItemCount(): Int = items.size

  /** Runs the given update, e.g. an ItemsUpdater. */
  fun updateItems(update: () -> Unit) = update()
}
