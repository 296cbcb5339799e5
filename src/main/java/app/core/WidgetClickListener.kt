package app.core

/** Told which conversation widget was tapped in the extensions grid. */
interface WidgetClickListener {
    fun onWidgetSelected(conversationsExtensionWidget: ConversationWidget)
}
