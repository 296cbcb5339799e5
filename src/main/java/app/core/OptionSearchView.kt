/*
 * Lists InstructionStep options with a search box that filters them and highlights matches. Each
 * attach builds the default list: options with a positive seq sorted by seq, then a row holding
 * the section title, then every option, so pinned entries appear twice. Blank search text restores
 * that list directly; other text goes through a PublishSubject, is matched case-insensitively
 * against names in filterOptions, and showResults displays the matches or an empty state whose
 * button reports the search text. The subscription is created on each attach and dropped on
 * detach.
 */
package app.core

import android.support.v4.content.ContextCompat

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.obvaria.gopay.instructions.model.InstructionStep
import com.obvaria.gopay.instructions.model.SearchData
import com.obrivia.app.R
import com.obvaria.app.kilatrewrite.extensions.setDebounceClickListener
import kotlinx.android.synthetic.main.gopay_option_view.view.*
import rx.Subscription
import rx.subjects.PublishSubject

@SuppressLint("ViewConstructor")
class OptionSearchView(
    context: Context,
    private val options: List<InstructionStep>,
    private val searchData: SearchData,
    onClickListener: ((InstructionStep?) -> Unit),
    private val onNotifyClickListener: (String) -> Unit,
    private val baseUrl: String
) : FrameLayout(context) {

    /**
     * Resolves a clicked position against whatever list the adapter holds at that moment, the
     * default list or search results; adapter is read only when a click happens, after
     * construction.
     */
    private val onItemClickListener: (Int) -> Unit = { onClickListener(adapter.items?.get(it) as InstructionStep?) }

    private var adapter: OptionsAdapter = OptionsAdapter(baseUrl, onItemClickListener)

    private val searchSubject = PublishSubject.create<String>()

    private var searchSubscription: Subscription? = null

    private val displayedOptions: MutableList<InstructionStep> = mutableListOf()

    /**
     * Set once pinned options exist and never cleared; it makes updateSectionTitle hide the header
     * title.
     */
    private var hasPinnedItems: Boolean = false

    /**
     * Guards inflation and the TextWatcher so a second attach does not add a duplicate layout or
     * listener.
     */
    private var isLayoutInflated: Boolean = false

    init {
        this.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (!isLayoutInflated) {
            isLayoutInflated = true
            inflate(context, R.layout.gopay_option_view, this)
            topupOptionList.adapter = adapter

            topupOptionSearch.hint = searchData.placeholder

            topupOptionSearch.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    onSearchTextChanged(s.toString())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // do Nothing
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // do Nothing
                }
            })
        }

        // A new subscription is made per attach; distinctUntilChanged drops a term equal to the
        // previous one sent through the subject.
        searchSubscription = RxUtils.applySchedulers(searchSubject.asObservable().distinctUntilChanged())
            .map { filterOptions(it) }
            .subscribe({ showResults(it) }, { Logger.error(it) })

        // Clearing first keeps repeated attaches from appending the options again. For seq values
        // X=0, Y=2, Z=1 the list becomes Z, Y, title row, X, Y, Z.
        displayedOptions.clear()
        // Options with a positive seq are pinned on top, followed by the section title and the full list
        val pinnedOptions = options.filter { it.seq > 0 }.sortedBy { it.seq }
        if (pinnedOptions.isNotEmpty()) {
            displayedOptions.addAll(pinnedOptions)
            hasPinnedItems = true
            displayedOptions.add(InstructionStep(searchData.sectionTitle, listOf(), listOf()))
        }
        displayedOptions.addAll(options)
        hideEmptyState()
        updateSectionTitle()
        // The adapter receives a copy, so its changes do not touch displayedOptions.
        adapter.items?.clear()
        adapter.notifyDataSetChanged()
        adapter.setItems(ArrayList(displayedOptions))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        if (searchSubscription != null && searchSubscription?.isUnsubscribed == false) {
            searchSubscription?.unsubscribe()
        }
    }

    /**
     * Blank text bypasses the subject and restores the default list immediately.
     */
    private fun onSearchTextChanged(searchTerm: String) {
        if (searchTerm.isBlank()) {
            hideEmptyState()
            updateSectionTitle()
            adapter.items?.clear()
            adapter.notifyDataSetChanged()
            adapter.setItems(ArrayList(displayedOptions))
        } else {
            searchSubject.onNext(searchTerm)
        }
    }

    private fun hideEmptyState() {
        searchResultNotFound.visibility = View.GONE
        topupInstructionNotify.visibility = View.GONE
    }

    private fun filterOptions(searchTerm: String): List<InstructionStep> {
        // Filters the original options, so results never contain the title row or pinned
        // duplicates.
        return options.filter {
            it.name.contains(searchTerm, true)
        }.map {
            val highlightedTerm = SpannableString(it.name)
            // Never -1 here, because the filter kept only names containing the term; for "bank" in
            // "Mobile Banking" the span runs from index 7 up to 11.
            val spanStartPosition = it.name.indexOf(searchTerm, ignoreCase = true)
            val highlightColour = ContextCompat.getColor(context, R.color.asphalt_blue_normal)
            highlightedTerm.setSpan(
                ForegroundColorSpan(highlightColour),
                spanStartPosition, spanStartPosition + searchTerm.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            // Rebuilds the step with every field copied and the highlighted name as the final
            // argument.
            InstructionStep(it.name, it.tags, it.steps, it.imageUrl, it.headerTitle, it.identifier, it.seq, it.moreInfo, highlightedTerm)
        }
    }

    private fun showResults(filteredOptions: List<InstructionStep>) {
        if (filteredOptions.isEmpty()) {
            searchResultNotFound.visibility = View.VISIBLE
            notFoundText.text = searchData.noResult.title
            notFoundDescription.text = searchData.noResult.message
            topupInstructionNotify.visibility = View.VISIBLE
            // The notify button is armed only in the empty state and sends the search box's
            // current text.
            topupInstructionNotify.setDebounceClickListener { notifyWithSearchText() }
            adapter.items?.clear()
            adapter.notifyDataSetChanged()
        } else {
            hideEmptyState()
            topupOptionsListTitle.text = context.getString(R.string.search_results)
            adapter.items?.clear()
            adapter.notifyDataSetChanged()
            adapter.setItems(filteredOptions)
        }
    }

    private fun updateSectionTitle() {
        // With pinned items the section title already sits in the list as a row, so the header is
        // hidden; a blank title is hidden too.
        if (hasPinnedItems) {
            topupOptionsListTitle.gone()
        } else if (searchData.sectionTitle.isBlank()) {
            topupOptionsListTitle.gone()
        } else {
            topupOptionsListTitle.apply {
                text = searchData.sectionTitle
                visible()
            }
        }
    }

    private fun notifyWithSearchText() {
        onNotifyClickListener.invoke(topupOptionSearch.text.toString())
    }
}
