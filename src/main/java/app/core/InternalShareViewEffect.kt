package app.core

/** One-shot effects the share screen (InternalShareView) carries out. */
sealed class InternalShareViewEffect {
    object ContactPermission : InternalShareViewEffect()

    object Close : InternalShareViewEffect()

    object NoNetwork : InternalShareViewEffect()

    object OpenCreateGroup : InternalShareViewEffect()

    data class OpenChat(val conversation: Conversation) : InternalShareViewEffect()
}
