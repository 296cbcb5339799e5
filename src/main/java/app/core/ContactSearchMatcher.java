/*
 * Maps one search term to an Observable that emits the matching contacts once. The filtering runs
 * synchronously over ContactSearch.contacts when the term arrives.
 */
package app.core;

import rx.Observable;
import rx.functions.Func1;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.conversations.database.chats.ConversationsUser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

final class ContactSearchMatcher<T, R> implements Func1 {
    private ContactSearch this$0;

    ContactSearchMatcher(ContactSearch contactSearch) {
        this.this$0 = contactSearch;
    }

    @Override
    public final Object call(Object input) {
        String term = (String) input;
        ContactSearch contactSearch = this.this$0;
        Intrinsics.checkExpressionValueIsNotNull(term, "term");
        List results = new ArrayList();
        List<ConversationsUser> contacts = contactSearch.contacts;
        // A null contact list gives an empty result instead of an error.
        if (contacts != null) {
            Iterable<ConversationsUser> iterable = contacts;
            Collection matches = new ArrayList();
            for (Object next : iterable) {
                ConversationsUser conversationsUser = (ConversationsUser) next;
                // The name match ignores case and the phone match does not. For example, "an"
                // matches "Andi", and "0812" matches any number containing it. An empty term
                // matches every contact, since every string contains "".
                int matched = (StringsKt.contains(conversationsUser.userName, term, true) || StringsKt.contains(conversationsUser.phoneNumber, term, false)) ? 1 : 0;
                if (matched != 0) {
                    matches.add(next);
                }
            }
            results.addAll(matches);
        }
        // The single-item Observable completes right away, so flatMap delivers exactly one list
        // per term.
        Observable observable = Observable.just(results);
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.just(results)");
        return observable;
    }
}
