package app.core

/** Reports a toggled choice card: a select action when it became selected, else a deselect action. */
class ToggleListener(private val card: ToggleCardView, private val choice: ChoiceViewModel) : (Boolean) -> Unit {
    override fun invoke(isSelected: Boolean) {
        card.actions.onNext(
            if (isSelected) SelectChoiceAction(choice.choiceId, choice.sectionKey)
            else DeselectChoiceAction(choice.choiceId, choice.sectionKey))
    }
}
