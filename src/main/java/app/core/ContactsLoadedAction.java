/*
 * Rx success action that refills the presenter's contacts list in place with the loaded result and
 * passes the same result to the card view.
 */
package app.core;

import rx.functions.Action1;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

final class ContactsLoadedAction<T> implements Action1 {
    @Override
    public final void call(Object item) {
        List result = (List) item;
        // Clearing and refilling keeps the presenter's list object the same. A null result fails
        // at addAll before the view is reached.
        this.presenter.contacts.clear();
        this.presenter.contacts.addAll(result);
        SnapCardView snapCardView = this.presenter.view;
        Intrinsics.checkExpressionValueIsNotNull(result, "result");
        snapCardView.setCards(result);
    }

    ContactsLoadedAction(ContactListPresenter presenter) {
        this.presenter = presenter;
    }

    private ContactListPresenter presenter;
}
