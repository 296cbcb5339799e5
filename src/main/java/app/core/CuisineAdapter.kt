package app.core

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.obrivia.app.R
import com.obvaria.app.gohostutils.DarkRoomFitType
import com.obvaria.food.ui.home.cuisine.CuisineContract

class CuisineAdapter(private val cuisines: List<CuisineContract.Cuisine>) :
        RecyclerView.Adapter<CuisineViewHolder>() {

    internal var actionListener: ((UserAction) -> Unit)? = null

    override fun onBindViewHolder(holder: CuisineViewHolder, i: Int) {
        // Recycled holders still carry the previous item's click subscription; releasing it stops
        // clicks firing for the old cuisine.
        holder.state?.unsubscribe()
        with(holder.view) {
            val cuisine = cuisines[i]
            // Render data
            itemName.text = cuisine.name
            // Load image
            disposables =
                    loadImage(
                            itemImage,
                            cuisine.imageUrl,
                            itemImage.width,
                            itemImage.height,
                            DarkRoomFitType.CROP,
                            placeHolderId = R.drawable.darkroom_content_placeholder_1_1)
                            .subscribe({}, {})
            // Forward clicks to the action listener
            val clicks = rxClick().map(CuisineItemMapper(cuisine))
            // Clicks reach nothing until actionListener is set; actions before that are dropped.
            holder.state = clicks.subscribe { invokeAction(it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int) =
            CuisineViewHolder(RoundedCardView(parent.context), 0)

    override fun getItemCount() = cuisines.size

    private fun invokeAction(action: UserAction) {
        actionListener?.invoke(action)
    }
}
