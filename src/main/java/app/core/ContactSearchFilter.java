/*
 * Given a search term, emits a single list of the owner's users whose name or number matches it
 * through StringUtils.contains. If the owner has no user list, an empty list is emitted instead.
 * Results keep the order of the source list.
 */
package app.core;

import rx.Observable;
import rx.functions.Func1;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.gopay.chat.model.GoPayChatUser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

final class ContactSearchFilter<T, R> implements Func1 {
    private ContactSearchModel owner;

    @Override
    public final Object call(Object obj) {
        String term = (String) obj;
        ContactSearchModel q = owner;

        List results = new ArrayList();
        List users = q.users;
        if (users != null) {
            Iterable iterable = users;
            Collection matches = new ArrayList();
            Iterator iterator = iterable.iterator();

            while (iterator.hasNext()) {
                Object element = iterator.next();
                GoPayChatUser it = (GoPayChatUser) element;
                // The number is tested only when the name does not match; a user matching both is
                // still added once.
                boolean matched = StringUtils.contains(it.getName(), term, true) || StringUtils.contains(it.getNumber(), term);

                if (matched) {
                    matches.add(element);
                }
            }

            results.addAll((List) matches);
        }

        // Observable.just emits the whole list as one item and then completes, even when the list
        // is empty.
        Observable observable = Observable.just(results);
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.just(results)");
        return observable;
    }

    ContactSearchFilter(ContactSearchModel owner) {
        this.owner = owner;
    }
}
