/*
 * Shows each category as a card in a RecyclerView, setting its name and loading its image, and
 * turns a click on a card into an ActionCategoryClicked carrying that category's code. The action
 * goes to whichever listener setActionListener set last, and clicks made before any listener is
 * set are dropped.
 */
package app.core

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.widget.TextView
import com.obvaria.app.gohostutils.DarkRoomFitType
import com.obrivia.app.R

class CategoryAdapter(
    private val categories: MutableList<CategoryCardViewModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stays null until setActionListener is called, and invokeAction does nothing while it is
     * null.
     */
    private var actionListener: ((action: ShuffleUserAction) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = CategoryCardView(parent.context)
        return CategoryViewHolder(view, 0)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as CategoryViewHolder
        // A recycled holder still has the click subscription for the category it showed before, so
        // ending it first stops a click from reporting the old code.
        holder.state?.unsubscribe()
        val view = holder.view
        val category = categories[position]
        val categoryNameTextView : TextView = view.findViewById<TextView>(R.id.txtCategoryName)
        categoryNameTextView.text = category.name
        val categoryImageView : AspectRatioImageView = view.findViewById<AspectRatioImageView>(R.id.imgCategory)
        val categoryBackgroundUrl = category.imageUrl
        // Both the result and any failure of the load are ignored, and the subscription is kept on
        // the view.
        view.loadImageSubscription = ImageLoader.loadImage(
            categoryImageView,
            categoryBackgroundUrl,
            view.findViewById<AspectRatioImageView>(R.id.imgCategory).width,
            view.findViewById<AspectRatioImageView>(R.id.imgCategory).height,
            DarkRoomFitType.CROP,
            R.drawable.bg_banner_full_bleed,
            0
        ).subscribe(IgnoreImageResult, { IgnoreImageError.call(it) })
        holder.state = view.rxClick()
                .map {
                    ActionCategoryClicked(category.code)
                }.subscribe(this::invokeAction)
    }

    override fun getItemCount() = categories.size

    internal fun setActionListener(listener: (ShuffleUserAction) -> Unit) {
        actionListener = listener
    }

    private fun invokeAction(action: ShuffleUserAction) {
        actionListener?.invoke(action)
    }
}
