package app.core

import com.obvaria.gopay.chat.model.GoPayChatUser
import rx.functions.Func1

/**
 * A search term to the picker's members whose name contains it (ignoring case) or whose number
 * contains it as typed, in list order; with no member list the result is empty.
 */
class ContactSearchMapper(private val model: ContactSearchModel) : Func1<String, List<GoPayChatUser>> {
    override fun call(term: String): List<GoPayChatUser> =
        model.users?.filter {
            it.name?.contains(term, ignoreCase = true) == true || it.number?.contains(term) == true
        } ?: emptyList()
}
