/*
 * Home-screen widget for the GoPay bar, driven by the calls getView, start and stop. getView
 * builds a GoPayBarView from the held stores, presenters and formatter. start, once that view
 * exists, fetches the balance, refreshes PayLater state, sets the notification dot on the first
 * MORE tile and redraws the grid. stop cancels the presenter's subscriptions. The view is the only
 * state the three calls share, so start and stop do nothing before getView has run.
 */
package com.obvaria.gopay.widget;

import rx.Subscription;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

import app.core.ContactsStore;
import app.core.CurrencyFormatter2;
import app.core.EventTracker;
import app.core.GoPayBarPresenter;
import app.core.GoPayBarPresenter.BalanceCallback;
import app.core.GoPayBarView;
import app.core.GoPayBarView.GoPayGridAdapter;
import app.core.GoPayItem;
import app.core.GoPayNavigation;
import app.core.Inject;
import kotlin.jvm.internal.Intrinsics;
import app.core.JourneyWidget2;
import app.core.OrderServiceHost;
import app.core.PayInstructionMethod;
import app.core.PayLaterHomeTilePresenter;
import app.core.ResponseCallback;

public final class GoPayHomeFeature implements JourneyWidget2 {
    private CurrencyFormatter2 currencyFormatter;
    private EventTracker eventTracker;
    @Inject
    public PayInstructionMethod instructionMethod;
    private ContactsStore contactsStore;
    private PayLaterHomeTilePresenter payLaterHomeTilePresenter;
    private GoPayBarView goPayBarView;
    private GoPayNavigation navigation;
    private ViewGroup parent;
    private OrderServiceHost orderServiceHost;

    @Override
    public final View getView() {
        // Each call builds a new bar view and replaces the previous one. Later start and stop
        // calls act only on the newest view.
        this.goPayBarView = new GoPayBarView(this.parent, this.contactsStore, this.navigation, this.eventTracker, this.payLaterHomeTilePresenter, com.obvaria.app.kilatrewrite.AppTypeGetterKt.getAppType(this.parent.getContext()), this.currencyFormatter, null);
        GoPayBarView barView = this.goPayBarView;
        if (barView == null) {
            Intrinsics.throwNpe();
        }
        return barView.getGoPayBarView();
    }

    @Override
    public final void start() {
        GoPayBarView barView = this.goPayBarView;
        if (barView != null) {
            GoPayBarPresenter goPayBarPresenter = barView.getPresenter();
            // The subscription is added to the presenter's set so that stop can cancel the balance
            // fetch.
            Subscription subscription = goPayBarPresenter.getGoPay().fetchBalance(0L, goPayBarPresenter.new BalanceCallback());
            goPayBarPresenter.getSubscriptions().add(subscription);
            // Both update(false) results feed the notification rule below.
            boolean inPricingSegment = barView.getPayLaterSdk().getPathState().update(false);
            boolean canUsePayLater = barView.getPayLaterSdk().getCanUserUsePayLaterlUseCase().update(false);
            GoPayGridAdapter goPayGridAdapter = barView.getAdapter();
            if (goPayGridAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
            }
            // Find the first "more" tile
            GoPayItem goPayItem = null;
            // The search stops at the first MORE item, so any later MORE tiles keep their current
            // dot state.
            Iterator iterator = ((Iterable) goPayGridAdapter.getItemList()).iterator();
            while (iterator.hasNext()) {
                GoPayItem item = (GoPayItem) iterator.next();
                if (item.action == GoPayAction.MORE) {
                    goPayItem = item;
                    break;
                }
            }
            if (goPayItem != null) {
                // The dot shows unless the user is in the pricing segment and cannot use PayLater.
                // In that case it shows only if the onboarding highlight preference is still false
                // and the remote flag is true. Example: in segment, no PayLater, preference true
                // gives no dot.
                goPayItem.hasNotification = (!inPricingSegment || canUsePayLater) ? true
                        : (!barView.getGoPayPreferences().preferences.getBoolean("JOURNEY_MORE_HIGHLIGHT_ONBOARDING", false)
                        && barView.getPresenter().getRemoteConfig().remoteConfigService.provider.getBoolean("feature_journey_flag_2", false));
            }
            if (barView.getAdapter() == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
            }
            // The whole grid is refreshed so the changed dot is drawn.
            barView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public final void stop() {
        GoPayBarView barView = this.goPayBarView;
        if (barView != null) {
            // This cancels every subscription the presenter holds, not only the balance fetch
            // added in start.
            barView.getPresenter().getSubscriptions().unsubscribe();
        }
    }
}
