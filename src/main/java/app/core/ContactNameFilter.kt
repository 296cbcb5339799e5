/*
 * Keeps a contact when its name or device number contains the query, ignoring case; e.g. "ann"
 * keeps "Joanne". A null number never matches, and the name must be non-null.
 */
package app.core

import com.obvaria.conversations.database.contacts.ContactDetailsForList
import rx.functions.Func1

// RxJava filter
class ContactNameFilter(private val query: String) :
    Func1<Pair<ContactDetailsForList, Boolean>, Boolean> {
    override fun call(pair: Pair<ContactDetailsForList, Boolean>): Boolean {
        return pair.first.name!!.contains(query, ignoreCase = true) ||
                pair.first.devicePhoneNumber?.contains(query, ignoreCase = true) ?: false
    }
}
