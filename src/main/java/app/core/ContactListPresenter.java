package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import rx.subscriptions.CompositeSubscription;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.asphalt.snapcard.STATE;

import java.util.ArrayList;

/**
 * Presenter for the contact snap-card list; contacts mirrors the last loaded set.
 */
public final class ContactListPresenter {
    public final SnapCardView view;
    private final GoPayNavigation remoteConfigService;
    public final CompositeSubscription subscriptions;
    ArrayList<GoPayContact> contacts;

    /**
     * Runs the callback now only when the card is COLLAPSED; otherwise it is handed to the view.
     */
    public final void runWhenExpanded(Function0<Unit> callback) {
        Intrinsics.checkParameterIsNotNull(callback, "callback");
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
}
