/*
 * Binds a fixed list of cuisines to rounded card views, showing each cuisine's name and cropped
 * image and turning taps on a card into UserAction values handed to actionListener. Each holder
 * keeps the click subscription from its latest bind, and that subscription is ended before the
 * holder is bound again. The nested EmitterAction points actionListener at an Rx emitter and
 * clears it on cancellation, which is how a stream receives the clicks.
 */
package app.core

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.obrivia.app.R
import com.obvaria.app.gohostutils.DarkRoomFitType
import com.obvaria.food.ui.home.cuisine.CuisineContract
import kotlinx.android.synthetic.main.layout_7f0c0182.view.*
import rx.Emitter
import rx.functions.Action1

class CuisineAdapter(private val cuisines: List<CuisineContract.Cuisine>) :
        RecyclerView.Adapter<CuisineViewHolder>() {

    /**
     * Stays null until set; while it is null, invokeAction drops every click.
     */
    internal var actionListener: ((UserAction) -> Unit)? = null

    override fun onBindViewHolder(holder: CuisineViewHolder, i: Int) {
        // Ending the previous bind's click subscription first keeps a recycled card from also
        // sending actions for the cuisine it showed before.
        holder.s?.unsubscribe()
        with(holder.view) {
            val cuisine = cuisines[i]
            // Render data
            itemName.text = cuisine.name
            // Load image
            itemImage.loadImage(
                    cuisine.imageUrl,
                    itemImage.width,
                    itemImage.height,
                    R.drawable.darkroom_content_placeholder_1_1,
                    DarkRoomFitType.CROP)
            // Forward clicks to the action listener
            val clicks = rxClick().map(CuisineItemMapper<Void, UserAction>(cuisine))
            holder.s = clicks.subscribe { invokeAction(it) }
        }
    }

    /**
     * The view type is ignored, so every row is a new RoundedCardView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int) =
            CuisineViewHolder(RoundedCardView(parent.context), 0)

    override fun getItemCount() = cuisines.size

    private fun invokeAction(action: UserAction) {
        actionListener?.invoke(action)
    }

    /** Sends the adapter's cuisine clicks to the emitter until the subscription ends. */
    class EmitterAction(private val adapter: CuisineAdapter) : Action1<Emitter<UserAction>> {
        override fun call(emitter: Emitter<UserAction>) {
            adapter.actionListener = { emitter.onNext(it) }
            // When the consumer unsubscribes, the listener is removed, so later clicks are no
            // longer forwarded to a finished emitter.
            emitter.setCancellation { adapter.actionListener = null }
        }
    }
}
