package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.conversations.database.chats.ConversationsUser;

import java.util.List;

import rx.subjects.PublishSubject;

public final class ContactSearch {
    final CompositeSubscription subscriptions = new CompositeSubscription();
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
}
