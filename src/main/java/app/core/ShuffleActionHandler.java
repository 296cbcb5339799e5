package app.core;

import android.view.View;
import android.view.ViewGroup;

import com.obvaria.food.ui.components.shuffle.ShuffleCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds two view managers and the callback that user actions are sent to; all three are required
 * non-null.
 */
public final class ShuffleActionHandler {

    final CardAdapter2 homeShuffleViewManager;

    final PaymentSummary.ContextHolder shuffleViewManager;

    final Function1<UserAction, Unit> onUserAction;

    public ShuffleActionHandler(CardAdapter2 homeShuffleViewManager, PaymentSummary.ContextHolder shuffleViewManager, Function1<? super UserAction, Unit> onUserAction) {
        Intrinsics.checkParameterIsNotNull(homeShuffleViewManager, "homeShuffleViewManager");
        Intrinsics.checkParameterIsNotNull(shuffleViewManager, "shuffleViewManager");
        Intrinsics.checkParameterIsNotNull(onUserAction, "onUserAction");
        this.homeShuffleViewManager = homeShuffleViewManager;
        this.shuffleViewManager = shuffleViewManager;
        // The cast narrows the wildcard; it is sound because the function only consumes its
        // argument.
        this.onUserAction = (Function1<UserAction, Unit>) onUserAction;
    }

    /**
     * Food shuffle card types get their card view (built with the held context) in a
     * ShuffleListViewHolder; every other type is a home product card from the home view manager.
     */
    public final CannedMessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        for (ShuffleCard shuffleCard : ShuffleCard.values()) {
            if (shuffleCard.getType() == viewType) {
                Class<? extends View> viewClass = ShuffleCard.ShuffleCardCompanion.findViewClass(viewType);
                try {
                    View view = viewClass.getConstructor(android.content.Context.class).newInstance(shuffleViewManager.context);
                    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    return new ShuffleListViewHolder(view, (byte) 0);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create the view of shuffle card type " + viewType, e);
                }
            }
        }
        return homeShuffleViewManager.createViewHolder(parent, viewType);
    }

    /**
     * Home product cards are bound by the home view manager. A food card's view is bound to its
     * model and its actions go to onUserAction; the previous binding of the holder is dropped.
     */
    public final void bindViewHolder(CannedMessageViewHolder holder, int position, int size, HomeItem item) {
        if (item instanceof HomeItem.HomeCard) {
            homeShuffleViewManager.bindViewHolder((ShuffleCardViewHolder3) holder, position, size, ((HomeItem.HomeCard) item).card);
        } else if (item instanceof HomeItem.FoodCard) {
            ShuffleListViewHolder foodHolder = (ShuffleListViewHolder) holder;
            if (foodHolder.shuffleItem != null) {
                foodHolder.shuffleItem.unsubscribe();
            }
            foodHolder.shuffleItem = ((CardViewFactory) foodHolder.itemView).bind(position, ((HomeItem.FoodCard) item).card)
                    .subscribe(new rx.functions.Action1<UserAction>() {
                        @Override
                        public void call(UserAction action) {
                            onUserAction.invoke(action);
                        }
                    });
        }
    }
}
