package app.core

/**
 * State of the custom note screen: the prefilled note (subtitle), the receiver name (title), the
 * screen title (message), the input hint (buttonText) and whether deleting closes the screen
 * (isChecked).
 */
class CustomNotesPresenter {
    lateinit var view: CustomNotesView
    var subtitle: String = ""
    var title: String = ""
    var message: String = ""
    var buttonText: String = ""
    var isChecked: Boolean = false
}
