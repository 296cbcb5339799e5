/*
 * Merges two recipient repositories into one view. Listing recipients waits for each contacts
 * list, then fetches the groups list and emits the groups followed by those contacts. Looking up
 * one recipient tries contacts first and asks the groups repository only when contacts returns no
 * value. Both operations use RxJava flatMap, so every upstream emission starts its own inner
 * query.
 */
package app.core;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CombinedContactsRepository implements RecipientRepository {
    private final RecipientRepository contactsRepository;
    private final RecipientRepository groupsRepository;

    public CombinedContactsRepository(RecipientRepository contactsRepository, RecipientRepository groupsRepository) {
        Intrinsics.checkParameterIsNotNull(contactsRepository, "contactsRepository");
        Intrinsics.checkParameterIsNotNull(groupsRepository, "groupsRepository");
        this.contactsRepository = contactsRepository;
        this.groupsRepository = groupsRepository;
    }

    @Override
    public final Observable<List<Conversation>> getRecipients() {
        // The flatMap has no concurrency limit. If contacts emits several lists, each keeps its
        // own groups subscription alive, so combined lists may arrive interleaved. An error from
        // either source ends the stream.
        Observable<List<Conversation>> merged = this.contactsRepository.getRecipients().flatMap(
                new Function<List<Conversation>, Observable<List<Conversation>>>() {
                    @Override
                    public Observable<List<Conversation>> apply(final List<Conversation> contacts) {
                        Intrinsics.checkParameterIsNotNull(contacts, "contacts");
                        // The groups query is subscribed again for every contacts emission, so the
                        // groups list is fetched anew each time contacts emits.
                        Observable<List<Conversation>> groups = CombinedContactsRepository.getGroupsRepository(CombinedContactsRepository.this).getRecipients();
                        // Groups first, then the contacts appended after them
                        Function<List<Conversation>, List<Conversation>> mapper = new Function<List<Conversation>, List<Conversation>>() {
                            @Override
                            public List<Conversation> apply(List<Conversation> it) {
                                Intrinsics.checkParameterIsNotNull(it, "it");
                                Collection<Conversation> collection = it;
                                Intrinsics.checkParameterIsNotNull(collection, "$this$toMutableList");
                                // A fresh list is built on each emission, so neither source's list
                                // is modified. For example, groups [g1] and contacts [c1, c2] give
                                // [g1, c1, c2].
                                List<Conversation> combined = new ArrayList<>(collection);
                                Intrinsics.checkExpressionValueIsNotNull(contacts, "contacts");
                                combined.addAll(contacts);
                                return combined;
                            }
                        };
                        ObjectHelper.requireNonNull(mapper, "mapper is null");
                        ObservableMap<List<Conversation>, List<Conversation>> mapped = new ObservableMap<>(groups, mapper);
                        Scheduler scheduler = Schedulers.io();
                        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
                        // Subscribing to the groups query happens on the io scheduler, while the
                        // contacts source keeps whatever threading it already has.
                        return new ObservableSubscribeOn<>(mapped, scheduler);
                    }
                }, false, Integer.MAX_VALUE, Observable.bufferSize());
        Intrinsics.checkExpressionValueIsNotNull(merged, "contactsRepository.getRe\u2026lers.io())\n             }");
        return merged;
    }

    @Override
    public final Observable<Optional<Conversation>> getRecipient(final String uid) {
        Intrinsics.checkParameterIsNotNull(uid, "uid");
        Observable<Optional<Conversation>> found = this.contactsRepository.getRecipient(uid).flatMap(
                new Function<Optional<Conversation>, Observable<Optional<Conversation>>>() {
                    @Override
                    public Observable<Optional<Conversation>> apply(Optional<Conversation> it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        Observable<Optional<Conversation>> next;
                        // A Some result from contacts is emitted as it is, and groups is not
                        // queried for that emission. Any other Optional falls through to a groups
                        // lookup with the same uid.
                        if (it instanceof Some) {
                            next = Observable.just(it);
                            Intrinsics.checkExpressionValueIsNotNull(next, "Observable.just(it)");
                        } else {
                            next = CombinedContactsRepository.getGroupsRepository(CombinedContactsRepository.this).getRecipient(uid);
                        }
                        return next;
                    }
                }, false, Integer.MAX_VALUE, Observable.bufferSize());
        Intrinsics.checkExpressionValueIsNotNull(found, "contactsRepository.getRe\u2026          }\n            }");
        return found;
    }


    /**
     * Static accessor for the groups repository, used by the anonymous functions above.
     */
    public static final RecipientRepository getGroupsRepository(CombinedContactsRepository combinedContactsRepository) {
        return combinedContactsRepository.groupsRepository;
    }
}
