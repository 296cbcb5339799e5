/*
 * A vertical LinearLayout that turns a dish-list card into one DishView per shown dish and merges
 * the user actions of all of them into one stream. Each bind rebuilds the children and their
 * subscriptions from scratch, while the same PublishSubject is returned every time, so subscribers
 * keep receiving actions across rebinds.
 */
package app.core;

import rx.subscriptions.CompositeSubscription;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

import rx.functions.Func1;

import rx.Observable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obvaria.asphalt.keyboard.KeyboardHiderKt;
import com.obvaria.food.ui.components.dish.DishView;
import com.obvaria.food.viewmodels.DishListItem;

import java.util.Iterator;

import rx.subjects.PublishSubject;

public final class DishListView2 extends LinearLayout implements CardViewFactory {
    public DishListView2(Context context) {
        this(context, null, 6, (byte) 0);
    }

    public DishListView2(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4, (byte) 0);
    }

    // Bit 2 of defaultsMask means the attribute set was left out by the caller.
    private DishListView2(Context context, AttributeSet attributeSet, int defaultsMask, byte marker) {
        // Example: the one-argument constructor passes 6, and 6 & 2 = 2 drops the attribute set;
        // the two-argument one passes 4, and 4 & 2 = 0 keeps the caller's set. Either way the
        // default style is 0.
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, 0);
    }

    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private final PublishSubject<ShuffleUserAction> itemClickSubject = PublishSubject.create();

    public DishListView2(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkParameterIsNotNull(context, "context");
        setOrientation(LinearLayout.VERTICAL);
    }

    @Override
    public final Observable<? extends ShuffleUserAction> bind(int i, ShuffleModel.AnalyticsTracker2 baseShuffleModel) {
        Intrinsics.checkParameterIsNotNull(baseShuffleModel, "baseShuffleModel");
        // Clearing the views and unsubscribing the previous DishView streams first keeps old rows
        // from forwarding actions after a rebind.
        removeAllViews();
        subscriptions.clear();
        // The model must be a ShuffleCardItem.DishListCard, otherwise this cast throws
        // ClassCastException.
        DishListCardViewModel cardModel = ((ShuffleCardItem.DishListCard) baseShuffleModel).model;
        // take keeps at most noOfItemShown items: with 8 items and 3 shown, three rows are built;
        // a limit above the list size uses every item, and a negative limit makes take throw.
        for (Iterator iterator = ((Iterable) kotlin.collections.CollectionsKt.take(cardModel.menuItems, cardModel.noOfItemShown)).iterator(); iterator.hasNext();) {
            DishListItem.DishItem item = (DishListItem.DishItem) iterator.next();
            Object dishType = DishView.getDishType();
            Context context = getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            DishView view = new DishView(context);
            subscriptions.add(view.bind(item).map(new Func1() {
                @Override
                public final Object call(Object value) {
                    UserAction action = (UserAction) value;
                    Intrinsics.checkExpressionValueIsNotNull(action, "it");
                    return new DishUserAction(item, action);
                }
            }).doOnNext(new Action1() {
                @Override
                public final void call(Object value) {
                    // The keyboard is hidden before the action reaches subscribers, since doOnNext
                    // runs ahead of subscribe.
                    KeyboardHiderKt.hideKeyboard(view);
                }
            }).subscribe(new Action1() {
                @Override
                public final void call(Object value) {
                    DishUserAction action = (DishUserAction) value;
                    itemClickSubject.onNext(action);
                }
            }, new Action1() {
                @Override
                public final void call(Object value) {
                    Throwable e = (Throwable) value;
                    // An error from any dish stream is passed to the shared subject, which by
                    // RxJava subject rules then stays terminated for all later binds.
                    itemClickSubject.onError(e);
                }
            }));
            addView(view, generateDefaultLayoutParams());
        }
        PublishSubject<ShuffleUserAction> subject = itemClickSubject;
        Intrinsics.checkExpressionValueIsNotNull(subject, "itemClickSubject");
        return subject;
    }
}
