/*
 * Shows a fixed list of contact models as rows and reports row taps as a stream of the tapped
 * model. Rows are made by ContactViewHolder.from and filled by bind. bind dispatches on the model
 * kind: a person, a group, a highlighted search hit that wraps another model, or the channel row.
 * Each bind also sends that row's clicks into one shared subject, which callers observe through
 * clicks.
 */
package app.core

import android.support.v7.widget.RecyclerView
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obrivia.app.R
import android.content.res.Resources
import com.jakewharton.rxbinding2.view.RxView
import com.obvaria.asphalt.utils.getColorCompat
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.subjects.PublishSubject
import app.core.ContactViewModel.Group
import app.core.ContactViewModel.Highlighted
import app.core.ContactViewModel.Person

class ContactListAdapter5(items: List<ContactViewModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * One subject serves all rows; clicks exposes it typed as Observable, so callers can only
     * subscribe.
     */
    private val subject: PublishSubject<ContactViewModel> = PublishSubject.create()
    private val items: List<ContactViewModel>

    val clicks: Observable<ContactViewModel> = subject

    init {
        this.items = items
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        return ContactViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ContactViewHolder.
        val viewHolder = holder as ContactViewHolder
        val item = items[position]
        viewHolder.bind(item)
        // Every click event is replaced by the item bound here, so clicks emits the tapped model.
        RxView.clicks(viewHolder.itemView)
                .map(ConstantItemMapper<Any, ContactViewModel>(item))
                .subscribe(subject)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ContactViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val avatarView by lazy { view.findViewById<AvatarView2>(R.id.image_contact_photo) }
        /**
         * Found on first use; the name label also gets 4 dp of drawable padding at that moment.
         */
        private val recipientNameLabel by lazy { view.findViewById<TextView>(R.id.text_contact_name).apply { compoundDrawablePadding = 4.toPx() } }
        private val recipientInfoLabel by lazy { view.findViewById<TextView>(R.id.text_contact_phone) }
        private val groupIcon by lazy { view.context.resources.getDrawable(com.obvaria.app.kilatrewrite.R.drawable.ic_conversations_group) }
        private val highlightColorSpan by lazy {
            ForegroundColorSpan(
                    view.context.getColorCompat(com.obvaria.app.kilatrewrite.R.color.conversations_contacts_search_highlight_color))
        }

        companion object {
            fun from(parent: ViewGroup): ContactViewHolder {
                // Inflated with parent to get layout params but not attached; the RecyclerView
                // attaches the row itself.
                val v = LayoutInflater.from(parent.context)
                        .inflate(com.obvaria.app.kilatrewrite.R.layout.layout_conversations_contact_list_item, parent, false)
                v.setPaddingRelative(v.paddingStart, v.paddingTop, 16.toPx(), v.paddingBottom)
                v.applyRippleBackground()
                return ContactViewHolder(v)
            }
        }

        fun bind(item: ContactViewModel) {
            // Set for every kind first, so bindHighlighted can color this text afterwards.
            recipientNameLabel.text = item.title
            when (item) {
                is Person -> bindPerson(item)
                is Group -> bindGroup(item)
                is Highlighted -> bindHighlighted(item)
                // The channel row shows only its title.
                ContactViewModel.Channel -> {
                    // Rows are recycled, so the avatar, group icon and subtitle left by an earlier
                    // item are cleared.
                    avatarView.setAvatar(null)
                    recipientNameLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    recipientInfoLabel.gone()
                }
            }
        }

        private fun bindPerson(person: Person) {
            avatarView.setAvatar(person.avatarName, person.avatarUrl)
            recipientNameLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

            if (person.subtitle.isBlank()) {
                recipientInfoLabel.gone()
            } else {
                recipientInfoLabel.visible()
                recipientInfoLabel.text = person.subtitle
            }
        }

        private fun bindGroup(group: Group) {
            avatarView.setAvatar(null, group.avatarUrl)
            recipientNameLabel.setCompoundDrawablesWithIntrinsicBounds(groupIcon, null, null, null)

            // For members Ann and Bo the line reads "Ann, Bo, " followed by the string resource.
            if (group.members.isEmpty()) {
                recipientInfoLabel.gone()
            } else {
                recipientInfoLabel.visible()
                recipientInfoLabel.text = "${group.members.joinToString()}, ${itemView.context.resources.getString(2131886382)}"
            }
        }

        private fun bindHighlighted(highlighted: Highlighted) {
            // Binding first matters: bind resets the label text, which would drop any span applied
            // before it.
            bind(highlighted.contact)
            // The case-insensitive contains check means indexOf never returns -1; title "Anna
            // Smith" with query "smith" colors characters 5 to 9.
            highlighted.contact
                    .title
                    .takeIf { it.isNotBlank() }
                    ?.takeIf { it.contains(highlighted.query, true) }
                    ?.let { highlightLabel -> recipientNameLabel.applyHighlight(highlightLabel.indexOf(highlighted.query, 0, true), highlighted.query.length) }

            (highlighted.contact as? Person)
                    ?.subtitle
                    ?.takeIf { it.isNotBlank() }
                    ?.takeIf { it.contains(highlighted.query, true) }
                    ?.let { sublabel -> recipientInfoLabel.applyHighlight(sublabel.indexOf(highlighted.query, 0, true), highlighted.query.length) }
        }

        /**
         * The second argument is a length: the span runs from start up to start + end, exclusive.
         */
        private fun TextView.applyHighlight(start: Int, end: Int) {
            val text = Spannable.Factory.getInstance().newSpannable(text)
            text.setSpan(highlightColorSpan, start, start + end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            this.text = text
        }
    }

    /**
     * Ignores the click value and returns the stored model through an unchecked cast to R.
     */
    private class ConstantItemMapper<T, R>(private val viewModel: ContactViewModel): Function<T, R> {
        override fun apply(t: T): R = viewModel as R
    }
}

// Converts dp to pixels with the system display density.
private fun Int.toPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()
