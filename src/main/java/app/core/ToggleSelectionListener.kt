/*
 * Turns a ToggleCardView's new selected state into a SelectChoiceAction or DeselectChoiceAction
 * for the model's choice and section, and pushes it into that card's actions subject.
 */
package app.core

class ToggleSelectionListener(private val toggleCardView: ToggleCardView,
                              private val model: ChoiceViewModel) : (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
        if (selected) {
            toggleCardView
                .actions
                .onNext(SelectChoiceAction(model.choiceId, model.sectionKey))
        } else {
            toggleCardView
                .actions
                .onNext(DeselectChoiceAction(model.choiceId, model.sectionKey))
        }
    }
}
