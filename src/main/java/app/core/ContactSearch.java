/*
 * Filters a fixed contact list by search terms pushed into searchTerms. init subscribes once: each
 * term passes through ContactSearchMatcher, and the matches arrive on the main thread to refill
 * the adapter and toggle the no-results label. Errors go to ContactSearchErrorLogger, and cleanUp
 * ends the subscription. Because a PublishSubject does not replay earlier items, terms emitted
 * before init are lost.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.conversations.database.chats.ConversationsUser;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

public final class ContactSearch {
    final CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * May be null; the matcher then yields an empty list.
     */
    public final List<ConversationsUser> contacts;
    public final PublishSubject<String> searchTerms;
    public final ContactPickerView2 view;

    public ContactSearch(ContactPickerView2 contactPickerView2, List<ConversationsUser> contacts) {
        Intrinsics.checkParameterIsNotNull(contactPickerView2, "view");
        this.view = contactPickerView2;
        this.contacts = contacts;
        PublishSubject<String> subject = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(subject, "PublishSubject.create()");
        this.searchTerms = subject;
    }

    /**
     * Each search term is matched against the contacts by name or number, and the matches are
     * shown on the main thread under the search-results title.
     */
    public final void init() {
        subscriptions.add(searchTerms
                .flatMap(new ContactSearchMatcher<String, List<ConversationsUser>>(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object results) {
                        List<ConversationsUser> users = (List<ConversationsUser>) results;
                        view.setSearchTitle();
                        view.getAdapter().setItems(users);
                        // The no-results label is visible exactly when the match list is empty.
                        view.findViewById(com.obrivia.app.R.id.contactListNoResults).setVisibility(users.isEmpty() ? android.view.View.VISIBLE : android.view.View.GONE);
                    }
                }, ContactSearchErrorLogger.INSTANCE));
    }

    public final void cleanUp() {
        // clear unsubscribes but leaves the composite usable, so init may subscribe again.
        subscriptions.clear();
    }

    public final void onContactSelected(ConversationsUser user) {
        // Selection is passed straight to the view's own callback.
        view.getOnContactSelected().invoke(user);
    }
}
