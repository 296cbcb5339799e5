/*
 * Binds a suggestion-chips chat item in a recycler list.
 */
package app.core

import android.view.View
import com.obvaria.chatassistant.model.FullfillmentMessage
import com.obvaria.chatassistant.model.Session
import com.obvaria.chatassistant.model.SuggestionChipsFullfillmentMessage

class SuggestionChipsViewHolder(itemView: View, private val clickListener: (text: String, parentMessageId: String, parentMessage: Session) -> Unit) : BaseRecyclerAdapter.BaseViewHolder(itemView) {

    override fun bind(item: Any?) {
        // item must be a non-null SuggestionChipsFullfillmentMessage, because null or another
        // message type makes the second cast throw; null data skips the block.
        val suggestions = item as FullfillmentMessage?
        (suggestions as SuggestionChipsFullfillmentMessage).data?.apply {

            // The item is hidden once suggestions are present
            if (this.suggestions != null)
                itemView.visibility = View.GONE

        }
    }
}
