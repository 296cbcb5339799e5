/*
 * Binds a simple assistant response into a list row. The row is hidden when there is no text.
 * Otherwise the text is rendered from HTML and its links are made tappable. Web addresses and
 * emails are then auto-linked while the anchors from the HTML are kept.
 */
package app.core

import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View
import android.widget.TextView
import com.obvaria.chatassistant.model.SimpleResponseFullfillmentMessage
import com.obrivia.app.R

class ChatResponseViewHolder(itemView: View)
    : BaseRecyclerAdapter.BaseViewHolder(itemView) {

    override fun bind(any: Any?) {
        // The cast throws if the adapter passes null or any other item type.
        val simpleFulfillMessage = any as SimpleResponseFullfillmentMessage
        val simpleResponse = simpleFulfillMessage.data
        if (simpleResponse == null || simpleResponse.text == null)
            itemView.visibility = View.GONE
        else {
            itemView.visibility = View.VISIBLE
            val text = simpleResponse.text

            // The flag-taking fromHtml overload exists only from API 24, so older devices use the
            // one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // for 24 api and more
                itemView.findViewById<TextView>(R.id.responseText).text = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
            } else {
                // or for older api
                itemView.findViewById<TextView>(R.id.responseText).text = Html.fromHtml(text)
            }
            // Without LinkMovementMethod, the URL spans would show but would not react to taps.
            itemView.findViewById<TextView>(R.id.responseText).movementMethod = LinkMovementMethod.getInstance()
            addLinksKeepingSpans(itemView.findViewById<TextView>(R.id.responseText), Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES)
            itemView.findViewById<TextView>(R.id.responseText).visibility = View.VISIBLE
        }

    }

    /**
     * Linkify.addLinks removes any URLSpans already in the text before adding its own. The HTML
     * anchors are therefore recorded with their start, end and flags first, then set back
     * afterwards.
     */
    private fun addLinksKeepingSpans(textView: TextView, mask: Int) {
        // Copies the displayed text into a SpannableString so its spans can be read and replaced.
        val spannable = SpannableString(textView.text)
        val spans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
        val starts = spans.map { spannable.getSpanStart(it) }
        val ends = spans.map { spannable.getSpanEnd(it) }
        val flags = spans.map { spannable.getSpanFlags(it) }
        Linkify.addLinks(spannable, mask)
        spans.forEachIndexed { i, span -> spannable.setSpan(span, starts[i], ends[i], flags[i]) }
        textView.text = spannable
    }
}
