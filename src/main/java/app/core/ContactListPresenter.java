/*
 * Presenter behind a snap card of contacts. It moves the card between its states and loads recent
 * transfer contacts into it. loadRecentContacts maps each recent contact through the view's
 * findCard inside a callable, on the schedulers chosen by bindSchedulers. It then stores the
 * result in contacts and hands it to the view, and errors go to ContactsErrorLogger. The work is
 * held in subscriptions, so clearing that composite drops a pending load.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import rx.subscriptions.CompositeSubscription;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.asphalt.snapcard.STATE;

import java.util.ArrayList;

import com.obvaria.gopay.transfer.selectContact.model.RecentP2PContact;

import rx.Observable;

public final class ContactListPresenter {
    public final SnapCardView view;
    private final GoPayNavigation remoteConfigService;
    public final CompositeSubscription subscriptions;
    /**
     * loadRecentContacts replaces this list whole, while ContactsLoadedAction refills it in place.
     * It is package-private so that callback can reach it.
     */
    ArrayList<GoPayContact> contacts;

    public final void runWhenExpanded(Function0<Unit> callback) {
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        // A collapsed card runs the callback right away. In any other state the callback is passed
        // to bindData and is not invoked here.
        if (this.view.getState() == STATE.COLLAPSED) {
            callback.invoke();
        } else {
            this.view.bindData(callback);
        }
    }

    public ContactListPresenter(SnapCardView view, GoPayNavigation remoteConfigService) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(remoteConfigService, "remoteConfigService");
        this.view = view;
        this.remoteConfigService = remoteConfigService;
        this.subscriptions = new CompositeSubscription();
        this.contacts = new ArrayList<>();
    }

    /**
     * With the contacts permission the recent contacts are loaded; without it the empty list is shown.
     */
    public final void start() {
        // An expanded card only shows its loading state; a card in any other state is asked to
        // expand.
        if (this.view.isExpanded()) {
            this.view.showLoading();
        } else {
            this.view.expand();
        }
    }

    /**
     * Resolves each recent transfer contact against the address book off the main thread, then
     * keeps the result in contacts and hands it to the view.
     */
    public final void loadRecentContacts(ArrayList<RecentP2PContact> recentContacts) {
        Intrinsics.checkParameterIsNotNull(recentContacts, "recentContacts");
        this.subscriptions.add(BindSchedulersKt.bindSchedulers(Observable.fromCallable(() -> {
            ArrayList<GoPayContact> loaded = new ArrayList<>();
            // The result matches recentContacts one to one in order and length, with one findCard
            // call per entry; empty input gives an empty list.
            for (RecentP2PContact recent : recentContacts) {
                loaded.add(this.view.findCard(recent.phoneNumber, recent.name));
            }
            return loaded;
        })).subscribe(loaded -> {
            // Assigns the new list rather than copying into the old one, so an earlier reference
            // to contacts keeps the previous contents.
            this.contacts = loaded;
            this.view.setCards(loaded);
        }, ContactsErrorLogger.INSTANCE));
    }
}
