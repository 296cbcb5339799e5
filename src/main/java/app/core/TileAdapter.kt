/*
 * Binds a list of TileItem values to rows built from a layout chosen by the caller. Each row gets
 * the tile's title, its launcher icon and a shared background for the logo. A tap first passes the
 * tile and its position to tileClickCallback, then launches the tile using the context as an
 * Activity.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.support.annotation.LayoutRes
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

class TileAdapter(val context: Context,
                  @LayoutRes private val itemLayoutId: Int,
                  val tiles: List<TileItem>,
                  private val tileType: Int,
                  val tileClickCallback: (tile: TileItem, position: Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder is cast to a nullable type, so every access below uses a safe call.
        with(holder as HomeProductViewHolder?) {
            this?.titleView?.text = tiles[position].title
            this?.logoView?.setImageDrawable(ColorResolver.getDrawable(context, tiles[position].launcherIcon))
            this?.logoContainer?.background = ColorResolver.getDrawable(context, 2131233099)
            this?.itemView?.setOnClickListener {
                with(tiles[position]) {
                    // The callback runs before tileLaunch, so tracking happens ahead of
                    // navigation.
                    tileClickCallback(this, position)
                    tileLaunch(context as Activity)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(itemLayoutId, parent, false)
        return HomeProductViewHolder(view, tileType)
    }

    override fun getItemCount(): Int  = tiles.size
}
