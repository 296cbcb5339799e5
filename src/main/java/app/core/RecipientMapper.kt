/*
 * Converts contact and chat records into Conversation values, then turns those into
 * ContactViewModel list items. Contacts become Individuals with no second id, and chat dialogs
 * become Groups whose members are flagged when their userId matches the caller's own profile id.
 * sortRecipients and mapFilteredRecipients share toRecipientItem, which turns each Conversation
 * into a Person, a Group or the Channel item. Group items list the member names other than self,
 * with letter-initial names first.
 */
package app.core

import com.obvaria.conversations.database.contacts.ContactDetailsForList

object RecipientMapper {
    // ── Map raw CDs → Conversation.Individual ─────────────────────
    @JvmStatic
    fun mapContacts(contacts: List<ContactDetailsForList>): List<Conversation.Individual> {
        // A missing name becomes "No name" and a missing phone number or photo URI becomes an
        // empty string; the second field is always null.
        return contacts.map { cd ->
            Conversation.Individual(
                cd.profileId,
                null,
                cd.name ?: "No name",
                cd.devicePhoneNumber.orEmpty(),
                cd.photoUri.orEmpty()
            )
        }
    }

    @JvmStatic
    fun mapConversations(
        ownProfileId: Optional<String>,
        convos: List<ConversationsChatDialogWithUsers>
    ): List<Conversation.Group> {
        // An empty Optional gives a null self id, so no member is marked as self.
        return convos.map { mapConversation(ownProfileId.unwrap(), it) }
    }

    // ── Map raw conversation data → Conversation.Group ────────────

    @JvmStatic
    fun mapConversation(
        selfUserId: String?,
        convo: ConversationsChatDialogWithUsers
    ): Conversation.Group {
        // Self matching compares selfUserId with each member's userId, not with chatId.
        return Conversation.Group(
            convo.dialog.dialogId,
            convo.dialog.chatDialogName,
            convo.members.map { u ->
                Conversation.Individual(
                    u.chatId,
                    u.sendbirdId,
                    u.userName,
                    u.phoneNumber,
                    u.avatarImage,
                    selfUserId != null && selfUserId == u.userId
                )
            },
            convo.dialog
        )
    }

    @JvmStatic
    fun sortRecipients(recipients: List<Conversation>): List<ContactViewModel> {
        // Sorting compares upper-cased titles and is stable, so "bob" and "Bob" keep their input
        // order.
        return recipients.map { toRecipientItem(it) }.sortedBy { it.title.toUpperCase() }
    }

    @JvmStatic
    fun mapFilteredRecipients(filteredRecipients: FilteredRecipients): List<ContactViewModel.Highlighted> {
        // Every item carries the same keyword, and the output follows the input order.
        return filteredRecipients.recipients.map { recipient ->
            ContactViewModel.Highlighted(filteredRecipients.keyword, toRecipientItem(recipient))
        }
    }

    /**
     * Any other Conversation subtype throws IllegalArgumentException.
     */
    @JvmStatic
    private fun toRecipientItem(recipient: Conversation): ContactViewModel {
        // Channel maps to the single Channel item and carries none of its own data.
        return when (recipient) {
            is Conversation.Individual -> ContactViewModel.Person(
                recipient.phoneNumber,recipient.photoUrl,recipient.uid,
                recipient.name
            )
            is Conversation.Channel ->               ContactViewModel.Channel

            is Conversation.Group -> ContactViewModel.Group(
                collectLetterNames(recipient.members),recipient.uid,
                recipient.name
            )
            else -> throw IllegalArgumentException("Unknown recipient $recipient")
        }
    }

    // Names of the other members: those starting with a letter first, then the rest.
    @JvmStatic
    private fun collectLetterNames(list: List<Conversation.Individual>): List<String> {
        // The lazy sequence is walked twice, once per filter. For example, other members "2Pac",
        // "Ann" and "" give [Ann, 2Pac, ""], because an empty name fails the letter test.
        val allNames = list.asSequence().filterNot { it.isSelf }.map { it.name }
        val letters = allNames.filter { it.firstOrNull()?.isLetter() == true }.toMutableList()
        letters.addAll(allNames.filterNot { it.firstOrNull()?.isLetter() == true })
        return letters
    }

    /**
     * Does no matching on the keyword itself; the keyword and the list are only paired together.
     */
    @JvmStatic
    fun createFilteredRecipients(keyword: String, recipients: List<Conversation>): FilteredRecipients {
        return FilteredRecipients(keyword, recipients)
    }

}
