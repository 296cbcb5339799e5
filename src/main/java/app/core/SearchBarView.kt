/*
 * Wraps an EditText and a clear button, inflated from a layout, into a search bar. Text changes go
 * to searchListener as the current query and show the clear button only while there is text. The
 * focus listener is set in init. Both listeners are set again on attach and removed on detach, so
 * the bar sends no callbacks while it is off the window.
 */
package app.core

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import com.obvaria.app.kilatrewrite.R
import kotlinx.android.synthetic.main.asphalt_search_view.view.*

class SearchBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    lateinit var edit_text: EditText
    var clearText: View
    var searchListener: SearchListener? = null

    // The layout must be inflated before the listeners below look up its views.
    init {
        View.inflate(context, R.layout.asphalt_search_view, this)
        edit_text = search_edit_text
        clearText = clear_text
    }

    // Focus decides visibility here, so losing focus hides the button even when text remains.
    private val focusListener = OnFocusChangeListener { v, hasFocus ->
        if (hasFocus && (search_edit_text.text.isNotEmpty())) clear_text.visibility = View.VISIBLE
        else
            clear_text.visibility = View.GONE
    }

    // Every change passes the new text to searchListener, if one is set, before the button is
    // updated.
    private val textWatcher =
        AppUtils.addTextChangedCallback(search_edit_text) {
            searchListener?.onQueryChanged(it)
            if (it.isNotEmpty()) clear_text.visibility = View.VISIBLE else clear_text.visibility =
                View.GONE
        }

    // This runs after the properties above are initialized, so focusListener already exists when
    // it is assigned.
    init {
        search_edit_text.onFocusChangeListener = focusListener
        // Clearing sets empty text, which the watcher then reports as an empty query while it
        // hides the button.
        clear_text.setOnClickListener { search_edit_text.setText("") }
    }

    // Attaching restores both listeners, without adding the watcher twice.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        search_edit_text.onFocusChangeListener = focusListener
        search_edit_text.removeTextChangedListener(textWatcher)
        search_edit_text.addTextChangedListener(textWatcher)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Dropping both links leaves the bar ready for onAttachedToWindow to set them again.
        search_edit_text.onFocusChangeListener = null
        search_edit_text.removeTextChangedListener(textWatcher)
    }

    override fun isInEditMode() = true

    // Implemented by callers that want the raw query text on every edit.
    interface SearchListener {
        fun onQueryChanged(query: String)
    }

}
