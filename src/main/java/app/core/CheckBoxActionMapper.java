/*
 * Turns each emitted value, which it ignores, into a choice action that carries the choice's id
 * and section key.
 */
package app.core;

import rx.functions.Func1;

public final class CheckBoxActionMapper<T, R> implements Func1<T, R> {
    private TextCheckBox checkBox;
    private ChoiceViewModel choice;

    @Override
    public final R call(T value) {
        // The check box is read when each value arrives: a checked box gives a deselect action, an
        // unchecked one gives a select action.
        return (R) (this.checkBox.isChecked()
                ? new DeselectChoiceAction(choice.getChoiceId(), choice.getSectionKey())
                : new SelectChoiceAction(choice.getChoiceId(), choice.getSectionKey()));
    }

    public CheckBoxActionMapper(final TextCheckBox checkBox, final ChoiceViewModel choice) {
        this.checkBox = checkBox;
        this.choice = choice;
    }
}
