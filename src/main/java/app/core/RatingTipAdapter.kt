/*
 * Shows tip amounts as one inflated text row each, marking the row whose value equals
 * selectedRating. The tips and selectedRating setters only store the value and do not notify the
 * RecyclerView.
 */
package app.core

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.obvaria.app.kilatrewrite.R

class RatingTipAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var listener: ItemSelectionListener? = null
    var tips: List<Float> = emptyList()
        set(value) {
            field = value
        }

    var selectedRating = 0f
        set(value) {
            field = value
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The item layout's root must be a TextView, or this cast throws.
        val textView = LayoutInflater.from(parent.context).inflate(R.layout.order_rating_tip_item, parent, false) as TextView
        return SelectableViewHolder(textView, listener)
    }

    override fun getItemCount(): Int {
        return tips.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val tipHolder = holder as SelectableViewHolder?
        val rating = tips[position]
        // The mark uses exact Float equality, so 5.0 matches only a tip of exactly 5.0.
        tipHolder?.setRating(rating, rating == selectedRating)
    }
}
