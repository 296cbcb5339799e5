/*
 * Loads contacts from the view, normalizes their numbers, groups them under initial-letter header
 * rows and hands the list and section offsets to the view. It also filters the cached contacts
 * against debounced search text and highlights the matched part of each result. getItems starts
 * both flows. Both subscriptions go into subscriptions, so unsubscribing it stops loading and
 * search together. Searches filter only the cached list, so a query typed before the first load
 * returns at most the entry for the typed number.
 */
package app.core

import afu.org.checkerframework.checker.regex.RegexUtil
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import java.util.TreeMap
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.schedulers.Schedulers
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription

class ContactsPresenter(val view: PinPadView,
                        private val remoteConfigService: GoPayNavigation) {

    /**
     * Holds the load and search subscriptions; unsubscribing it ends both streams.
     */
    val subscriptions = CompositeSubscription()
    /**
     * Queries pushed here reach filterContacts only after observeSearch has subscribed, because a
     * PublishSubject does not replay earlier values.
     */
    val searchSubject = PublishSubject.create<String>()

    /**
     * Last non-empty grouped list, header rows included; it stays empty until a load returns
     * contacts.
     */
    private var contacts: List<GoPayContact> = emptyList()

    /**
     * observeSearch runs on both branches, so each call adds one more search subscription.
     */
    fun getItems() {
        if (view.isEnabled()) {
            loadItems()
            view.enableInput()
        } else {
            // A disabled view gets no load at all, only the progress and keypad changes.
            view.showProgress()
            view.hideKeypad()
        }
        observeSearch()
    }

    private fun loadItems() {
        // With no cache the view is released before loading; with a cache the cached list is shown
        // at once and then refreshed.
        if (contacts.isEmpty()) {
            view.release()
            loadContacts()
        } else {
            view.showItems(contacts)
            view.onBack()
            loadContacts()
        }
    }

    private fun loadContacts() {
        // Normalizes numbers with showItems, then inserts headers with groupContacts; failures go
        // to ContactsErrorLogger.
        subscriptions.add(Observable.fromCallable { view.getItems() }.bindSchedulers()
                .map { showItems(it) }
                .map { groupContacts(it) }
                .subscribe({
                    // Contacts are updated before sections, so the list is in place when the
                    // section keys are rendered.
                    updateContacts(it.first)
                    updateSections(it.second)
                }, ContactsErrorLogger))
    }

    private fun observeSearch() {
        subscriptions.add(searchSubject
                .asObservable()
                .debounce(250, TimeUnit.MILLISECONDS, Schedulers.io())
                .distinctUntilChanged()
                .bindSchedulers()
                .flatMap(this::filterContacts)
                .subscribe({ (query, contacts) ->
                    showSearchResults(query, contacts)
                }, SearchErrorLogger))
    }

    private fun showSearchResults(query: String, contacts: List<GoPayContact>) {
        // A blank query resets through clearPin and leaves the shown list untouched.
        if (query.isBlank()) {
            clearPin()
        } else {
            view.submit()
            view.setItems(contacts)
            when {
                // Only a non-numeric query with no matches takes this branch. A numeric query
                // always gets its own typed-number entry, so it goes to disableInput.
                contacts.isEmpty().and(isPhoneNumber(query).not()) ->
                    if (view.isEnabled()) {
                        view.setTitle(query)
                    } else {
                        view.hideProgress()
                        view.showKeypad()
                        view.showProgress()
                    }
                else -> view.disableInput()
            }
        }
    }

    /**
     * An empty load changes nothing but the keypad, and the previous cache stays.
     */
    private fun updateContacts(contacts: List<GoPayContact>) {
        with(this.view) {
            showKeypad()
            if (contacts.isNotEmpty()) {
                // Qualified because the parameter shadows the field. The first non-empty load
                // calls showItems, and later ones call showErrorState.
                if (this@ContactsPresenter.contacts.isEmpty())
                    showItems(contacts)
                else
                    showErrorState()
                this@ContactsPresenter.contacts = contacts
            }

        }

    }

    /**
     * Only entries whose type is 1 are searched. Numeric queries are matched against the number
     * after AppUtils.removeNonDigits on both sides, and other queries against the name, ignoring
     * case.
     */
    private fun filterContacts(query: String): Observable<Pair<String, List<GoPayContact>>> {
        val newContacts = mutableListOf<GoPayContact>()
        if (contacts.isNotEmpty()) {
            contacts.filter {
                it.type == 1 &&
                        if (isPhoneNumber(query))
                            AppUtils.removeNonDigits(it.number).contains(AppUtils.removeNonDigits(query))
                        else
                            it.name.contains(query, ignoreCase = true)
            }.map { contact ->
                when {
                    // An empty query counts as numeric, since TextUtils.isDigitsOnly is true for
                    // an empty string. Every type-1 contact then matches and is returned here
                    // unchanged.
                    query.isBlank().or(query.isEmpty()) -> contact
                    isPhoneNumber(query) -> {
                        val formattedQuery = AppUtils.formatPhoneNumber(query)
                        val spannable = SpannableStringBuilder(contact.formattedNumber)
                        // The formatted query is looked up in formattedNumber. When it is missing,
                        // the copy carries no spannable.
                        val index = spannable.indexOf(formattedQuery, ignoreCase = true)
                        when (index) {
                            -1 -> GoPayContact.copy(contact, null, null, null, null, null, 0, 63)
                            else -> {
                                // The returned end is treated as inclusive, hence endAt + 1 in
                                // setSpan.
                                val (startAt, endAt) = RegexUtil.buildSelectionRange(contact.formattedNumber, query, index)
                                when {
                                    startAt == -1 || endAt == -1 -> GoPayContact.copy(contact, null, null, null, null, null, 0, 63)
                                    else -> {
                                        // The span colour is whatever view.getPinLength() returns.
                                        val highlightColor = view.getPinLength()
                                        spannable.setSpan(
                                                ForegroundColorSpan(highlightColor),
                                                startAt, endAt + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                        GoPayContact.copy(contact, null, null, null, spannable, null, 0, 55)
                                    }
                                }
                            }
                        }
                    }
                    else -> {
                        val spannable = SpannableStringBuilder(contact.name)
                        // Example: name "Diana" and query "an" give startAt 2 and endAt 4, so the
                        // span covers the "an" at characters 2 and 3.
                        val startAt = contact.name.indexOf(query, ignoreCase = true)
                        val endAt = startAt + query.length
                        if (startAt == -1)
                            GoPayContact.copy(contact, null, null, null, null, null, 0, 63)
                        else {
                            val highlightColor = view.getPinLength()
                            spannable.setSpan(
                                    ForegroundColorSpan(highlightColor),
                                    startAt, endAt, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            GoPayContact.copy(contact, spannable, null, null, null, null, 0, 62)
                        }
                    }
                }
            }.let(newContacts::addAll)
        }

        // A number-like query is also offered as a directly entered number
        if (isPhoneNumber(query))
            // Appended after all matches, so the typed number is always the last row.
            newContacts.add(GoPayContact("", view.formatPin(AppUtils.formatPhoneNumber(query)),
                    null, AppUtils.formatPhoneNumber(query), "", 2, 16))

        return Observable.just(Pair(query, newContacts))
    }

    /**
     * Accepts digits with an optional leading '+'. For example, "+6281" passes and "0812-3" fails.
     * A lone "+" also passes, because its rest is empty.
     */
    private fun isPhoneNumber(query: String): Boolean {
        return TextUtils.isDigitsOnly(query) ||
                (query.startsWith("+") && TextUtils.isDigitsOnly(query.substring(1)))
    }


    /**
     * The progress indicator is shown only when the view is disabled.
     */
    internal fun clearPin() {
        view.hideProgress()
        view.showKeypad()
        if (!view.isEnabled())
            view.showProgress()
    }

    /**
     * The TreeMap puts keys in ContactOrderComparator order, so {'#','B','A'} becomes A, B, #. The
     * view also gets the unsorted map for the offsets.
     */
    private fun updateSections(sections: Map<Char, Int>) {
        val sortedSections = TreeMap<Char, Int>(ContactOrderComparator)
        sortedSections.putAll(sections)
        view.renderKeys(sortedSections.keys.toTypedArray(), sections)
    }

    companion object {
        /**
         * Strips spaces from each number and formats the result. Name, image and phoneType are
         * kept, and the last two arguments are fixed.
         */
        internal fun showItems(contacts: List<GoPayContact>): List<GoPayContact> {
            val modified = contacts.map {
                val cleanedPhoneNumber = it.number.replace(" ", "")
                val formattedPhoneNumber = AppUtils.formatPhoneNumber(cleanedPhoneNumber)
                GoPayContact(it.name, cleanedPhoneNumber, it.image, formattedPhoneNumber, it.phoneType, 0, 32)
            }
            return modified
        }

        // Inserts a header entry before each new initial letter; other names go last under '#'
        internal fun groupContacts(sortableContacts: List<GoPayContact>): Pair<List<GoPayContact>, Map<Char, Int>> {
            // Initial of the current section. It starts as NUL so the first lettered name opens a
            // section.
            var keys: Char = '\u0000'
            val letters = mutableListOf<GoPayContact>()
            val digits = mutableListOf<GoPayContact>()
            var index = 0
            val sections = hashMapOf<Char, Int>()

            sortableContacts.forEach {
                when {
                    // An empty name has no initial and goes under '#'.
                    it.name.isNotEmpty() && it.name[0].isLetter() -> {
                        // Compared ignoring case, so "adam" after "Alan" stays under the header
                        // 'A'. One header per letter assumes the input is sorted by name.
                        if (!it.name[0].equals(keys, ignoreCase = true)) {
                            keys = it.name[0]
                            letters.add(GoPayContact("$keys", "", null, null, null, 0, 24))
                            // Points at the row after the header. For example, "Alan" then "Bob"
                            // give headers at 0 and 2, with A→1 and B→3.
                            sections[Character.toUpperCase(keys)] = index + 1
                            index += 1
                        }
                        letters.add(it)
                        index += 1
                    }
                    else -> {
                        // A '#' header is added whenever a non-letter name follows a lettered one.
                        if (keys != '#') {
                            keys = '#'
                            digits.add(GoPayContact("$keys", "", null, null, null, 0, 24))
                        }
                        digits.add(it)
                    }
                }
            }
            // Set even when there are no '#' rows. For example, two lettered sections of one name
            // each give index 4, so '#' maps to 5.
            sections['#'] = index + 1
            // Non-letter rows go after every lettered section.
            letters.addAll(digits)

            return Pair(letters, sections)
        }
    }
}
