/*
 * Shows a list of string tags as pills that toggle on tap. setTags creates a CheckOutContract
 * around the listener and inflates one TextView per tag. Each tap flips the tag's membership in
 * contract.tags, updates the view's selected state and passes the full selected list to the
 * listener.
 */
package app.core

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.obvaria.asphalt.utils.DebounceClickListener
import com.obvaria.food.ui.checkout.CheckOutContract
import com.obrivia.app.R

class TagsView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : PillContainer(context, attrs), CheckOutView {
    var contract: CheckOutContract? = null

    /** Shows the tags as pills; listener gets the selected tags after every toggle. */
    fun setTags(tags: List<String>, listener: (List<String>) -> Unit) {
        // Each call replaces the contract, so later taps go to the newest listener.
        contract = CheckOutContract(this, listener)
        tags.forEach { addTag(it) }
    }

    override fun addTag(tag: String) {
        val itemView = LayoutInflater.from(context).inflate(R.layout.bullet_item_tag, this, false) as TextView
        itemView.text = tag
        addView(itemView)
        itemView.setOnClickListener(object : DebounceClickListener() {
            override fun onClick(view: View) {
                // A tap before setTags has created a contract does nothing.
                contract?.run {
                    val updateSelectedState: (Boolean) -> Unit = { view.isSelected = it }
                    // Toggle the tag and mark the view selected when it was added
                    val isSelected = this.tags.contains(tag)
                    // With ["a"] selected, tapping "b" adds it to give ["a","b"] and marks that
                    // view selected; tapping "a" removes it.
                    if (isSelected) this.tags.remove(tag) else this.tags.add(tag)
                    updateSelectedState(!isSelected)
                    this.onTagsSelectionChangeListener(this.tags)
                }
            }
        })
    }
}
