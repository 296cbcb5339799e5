package app.core

import com.obvaria.conversations.database.contacts.ContactDetailsForList

object RecipientMapper {
    // ── Map raw CDs → Conversation.Individual ─────────────────────
    @JvmStatic
    fun mapContacts(contacts: List<ContactDetailsForList>): List<Conversation.Individual> {
        // Device contacts have no chat user id, and a missing name falls back to "No name".
        return contacts.map { cd ->
            Conversation.Individual(
                userId = cd.profileId,
                chatUserId = null,
                name = cd.name ?: "No name",
                photoUrl = cd.photoUri,
                phoneNumber = cd.devicePhoneNumber
            )
        }
    }

    @JvmStatic
    fun mapConversations(
        ownProfileId: OptionalValue<String>,
        convos: List<ConversationsChatDialogWithUsers>
    ): List<Conversation.Group> {
        // An empty OptionalValue gives a null self id, so no member is marked as self.
        return convos.map { mapConversation(ownProfileId.orNull(), it) }
    }

    // ── Map raw conversation data → Conversation.Group ────────────

    @JvmStatic
    fun mapConversation(
        selfUserId: String?,
        convo: ConversationsChatDialogWithUsers
    ): Conversation.Group {
        return Conversation.Group(
            dialogId = convo.dialog.dialogId,
            title = convo.dialog.chatDialogName,
            users = convo.members.map { u ->
                Conversation.Individual(
                    userId = u.chatId,
                    chatUserId = u.chatUserId,
                    name = u.userName,
                    photoUrl = u.avatarImage,
                    phoneNumber = u.phoneNumber,
                    isSelf = selfUserId != null && selfUserId == u.userId
                )
            },
            conversation = convo.dialog
        )
    }

    @JvmStatic
    fun sortRecipients(recipients: List<Conversation>): List<ContactViewModel> {
        // Names are upper-cased before sorting so case does not change the order, e.g. "bob" sorts
        // before "Carl".
        return recipients.map { toRecipientItem(it) }.sortedBy { it.displayName.toUpperCase() }
    }

    @JvmStatic
    fun mapFilteredRecipients(filteredRecipients: FilteredRecipients): List<ContactViewModel.FilteredItem> {
        // Every item carries the same keyword from the filter result.
        return filteredRecipients.recipients.map { recipient ->
            ContactViewModel.FilteredItem(filteredRecipients.keyword, toRecipientItem(recipient))
        }
    }

    @JvmStatic
    private fun toRecipientItem(recipient: Conversation): ContactViewModel {
        // Channel2 maps to the single Channel item and carries none of its own data.
        return when (recipient) {
            is Conversation.Individual -> ContactViewModel.Contact(
                recipient.phoneNumber,recipient.photoUrl,recipient.userId,
                recipient.name
            )
            is Conversation.Channel2 ->               ContactViewModel.Channel

            is Conversation.Group -> ContactViewModel.Group(
                collectLetterNames(recipient.users),recipient.dialogId,
                recipient.title
            )
        }
    }

    // Names of the other members: those starting with a letter first, then the rest.
    @JvmStatic
    private fun collectLetterNames(list: List<Conversation.Individual>): List<String> {
        // allNames is a lazy sequence read twice, and each group keeps the members' original
        // order.
        val allNames = list.asSequence().filterNot { it.isSelf }.map { it.name }
        val letters = allNames.filter { it.first().isLetter() }.toMutableList()
        letters.addAll(allNames.filterNot { it.first().isLetter() })
        return letters
    }

    @JvmStatic
    fun createFilteredRecipients(keyword: String, recipients: List<Conversation>): FilteredRecipients {
        return FilteredRecipients(keyword, recipients)
    }

}
