/*
 * Groups the checkout screen's contract: the view-state type handed to views, the abstract
 * presenter, the View commands it drives, and ViewDelegate, which forwards every BaseView call to
 * a wrapped view. The outer object carries the selected tags and a listener for tag changes.
 * Inside ViewDelegate, ShuffleCardMapper rebuilds shuffle cards so that each action's liked flag
 * reflects ids held in a CardSessionStore. Data goes from presenter to view as ViewState values,
 * and comes back as UserAction streams returned by the view's methods.
 */
package com.obvaria.food.ui.checkout;

import app.core.ReOpenTray;

import app.core.UserAction;

import app.core.TextPair;

import android.os.Bundle;

import com.obvaria.food.navigation.Page;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import rx.Single;

import rx.Completable;

import rx.Observable;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.food.cart.CartRestaurant;
import com.obvaria.food.model.Discovery;
import com.obvaria.food.ui.arch.BaseDelegatingView;
import com.obvaria.food.ui.arch.BaseView;
import com.obvaria.food.viewmodels.DishListItem;
import com.obvaria.shuffle.api.Action;
import com.obvaria.shuffle.api.Card;
import com.obvaria.shuffle.api.Content;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.core.BasePresenter;
import app.core.CardSessionStore;
import app.core.CheckOutView;
import app.core.DishActionPresenter;
import app.core.Inject;
import app.core.PaymentLabel;
import app.core.PaymentOptionViewModel;
import app.core.PaymentSummaryDetailV2;
import app.core.PaymentSummaryRow;
import app.core.RatingLocaleSpec;

public final class CheckOutContract {
    public CheckOutView view;
    /**
     * Starts as an empty mutable list in the two-argument constructor; with the no-argument
     * constructor it stays null until assigned.
     */
    public List<String> tags;
    public Function1<List<String>, Unit> onTagsSelectionChangeListener;

    /**
     * Leaves view, tags and the listener null.
     */
    public CheckOutContract() {
    }

    public CheckOutContract(CheckOutView checkOutView, Function1<? super List<String>, Unit> function1) {
        Intrinsics.checkParameterIsNotNull(checkOutView, "view");
        Intrinsics.checkParameterIsNotNull(function1, "onTagsSelectionChangeListener");
        this.view = checkOutView;
        // The cast only narrows the wildcard: a listener that accepts any supertype of
        // List<String> also accepts a List<String>.
        this.onTagsSelectionChangeListener = (Function1<List<String>, Unit>) function1;
        // Each instance gets its own list, so selections are not shared between contracts.
        this.tags = new ArrayList<>();
    }

    /**
     * Closed base for checkout view states: the private constructor lets only nested subclasses
     * extend it, and they reach it through the byte constructor, whose argument is ignored.
     */
    public abstract static class ViewState {
        private ViewState() {
        }

        public ViewState(byte b) {
            this();
        }

        /**
         * Value object holding the cart items, restaurant, discovery, both price strings and a
         * price-changed flag; equality and hashing use all six fields, so two states with the same
         * content compare equal.
         */
        public static final class ItemsViewState extends ViewState {
            final List<DishListItem> items;
            final CartRestaurant restaurant;
            private final Discovery discovery;
            private final String originalPrice;
            private final String sellingPrice;
            /**
             * Supplied by the caller; nothing here derives it by comparing the two prices.
             */
            final boolean isPriceChanged;

            /**
             * Every reference argument is rejected if null, and the fields are final, so the null
             * branches in hashCode are never taken for these instances.
             */
            public ItemsViewState(List<? extends DishListItem> list, CartRestaurant cartRestaurant, Discovery discovery, String originalPrice, String sellingPrice, boolean isPriceChanged) {
                super((byte) 0);
                Intrinsics.checkParameterIsNotNull(list, "items");
                Intrinsics.checkParameterIsNotNull(cartRestaurant, "restaurant");
                Intrinsics.checkParameterIsNotNull(discovery, "discovery");
                Intrinsics.checkParameterIsNotNull(originalPrice, "originalPrice");
                Intrinsics.checkParameterIsNotNull(sellingPrice, "sellingPrice");
                // The list is stored as given, not copied, so later changes made by the caller
                // show through in this state and in its equality.
                this.items = (List<DishListItem>) list;
                this.restaurant = cartRestaurant;
                this.discovery = discovery;
                this.originalPrice = originalPrice;
                this.sellingPrice = sellingPrice;
                this.isPriceChanged = isPriceChanged;
            }

            @Override
            public final boolean equals(Object other) {
                // The same instance skips the field checks and falls through to true; an object of
                // another type returns false.
                boolean equal = false;
                if (this != other) {
                    if (!(other instanceof ViewState.ItemsViewState)) {
                        return false;
                    }
                    ViewState.ItemsViewState itemsViewState = (ViewState.ItemsViewState) other;
                    if (!Intrinsics.areEqual(this.items, itemsViewState.items) || !Intrinsics.areEqual(this.restaurant, itemsViewState.restaurant) || !Intrinsics.areEqual(this.discovery, itemsViewState.discovery) || !Intrinsics.areEqual(this.originalPrice, itemsViewState.originalPrice) || !Intrinsics.areEqual(this.sellingPrice, itemsViewState.sellingPrice) || this.isPriceChanged != itemsViewState.isPriceChanged) {
                        return false;
                    }
                }
                equal = true;
                return equal;
            }

            @Override
            public final int hashCode() {
                List<DishListItem> list = this.items;
                int i = 0;
                // Each field's hash is added to the running total, which is then multiplied by 31
                // before the next field; the boolean adds 1 or 0 at the end.
                int hashCode = (list != null ? list.hashCode() : 0) * 31;
                CartRestaurant cartRestaurant = this.restaurant;
                int hashCode2 = (hashCode + (cartRestaurant != null ? cartRestaurant.hashCode() : 0)) * 31;
                Discovery discovery2 = this.discovery;
                int hashCode3 = (hashCode2 + (discovery2 != null ? discovery2.hashCode() : 0)) * 31;
                String originalPrice = this.originalPrice;
                int hashCode4 = (hashCode3 + (originalPrice != null ? originalPrice.hashCode() : 0)) * 31;
                String sellingPrice = this.sellingPrice;
                if (sellingPrice != null) {
                    i = sellingPrice.hashCode();
                }
                int result = (hashCode4 + i) * 31;
                boolean isPriceChanged = this.isPriceChanged;
                if (isPriceChanged) {
                    isPriceChanged = true;
                }
                return result + (isPriceChanged ? 1 : 0);
            }

            @Override
            public final String toString() {
                StringBuilder sb = new StringBuilder("ViewState(items=");
                sb.append(this.items);
                sb.append(", restaurant=");
                sb.append(this.restaurant);
                sb.append(", discovery=");
                sb.append(this.discovery);
                sb.append(", originalPrice=");
                sb.append(this.originalPrice);
                sb.append(", sellingPrice=");
                sb.append(this.sellingPrice);
                sb.append(", isPriceChanged=");
                sb.append(this.isPriceChanged);
                sb.append(")");
                return sb.toString();
            }
        }

    }

    /**
     * Checkout presenter, typed on ViewState and View through BasePresenter; concrete subclasses
     * decide what each hook does and when it runs.
     */
    public abstract static class Presenter extends BasePresenter<ViewState, View> {
        public abstract void onViewAttached();

        public abstract void onViewDetached();

        public abstract void onPlaceOrder();

        public abstract DishActionPresenter createViewState();

        /** The listener the cart list reports its dish actions to. */
        public abstract DishActionPresenter dishListListener();

        public abstract void onAttach(View view);

        public abstract void onDetach();

        /** The view is gone for good. */
        public abstract void onDestroyView();
    }

    /**
     * getView is called afresh on every forwarded call, so changing what it returns redirects all
     * later calls.
     */
    public interface ViewDelegate extends BaseDelegatingView<ViewState> {
        // Everything a view does is done by the view this delegate hands out.
        @Override
        default Observable<? extends UserAction> getLifecycleState() {
            return getView().getLifecycleState();
        }

        @Override
        default Observable<? extends UserAction> onActionSelected(TextPair textPair) {
            return getView().onActionSelected(textPair);
        }

        @Override
        default void onDestroyView2() {
            getView().onDestroyView2();
        }

        @Override
        default Observable<? extends UserAction> onModelChanged(ViewState viewState) {
            // Overriding onModelChanged directly skips this delegate's own bindModel, render,
            // renderModel and bindViewModel chain; that chain runs on the wrapped view instead, so
            // overriding those methods on the delegate has no effect on models the presenter
            // sends.
            return getView().onModelChanged(viewState);
        }

        @Override
        default void onRefresh() {
            getView().onRefresh();
        }

        @Override
        default void navigateToPage(Page page, Function1<? super Bundle, Unit> function1, int i) {
            getView().navigateToPage(page, function1, i);
        }

        /**
         * Sets which card actions are liked by checking them against ids kept in a
         * CardSessionStore.
         */
        final class ShuffleCardMapper {

            public final CardSessionStore shuffleStorage;

            /**
             * Builds a new list of cards in the same order, with each card's action list rebuilt
             * and every action's liked flag taken from the stored ids. The ids are read once per
             * call, so one snapshot serves all cards.
             */
            public final List<Card> markActionsSelected(List<Card> list) {
                Intrinsics.checkParameterIsNotNull(list, "cards");
                List<String> cardIds = this.shuffleStorage.getCardIds();
                Iterable<Card> iterable = list;
                // Presizes to the input size; the 10 fallback applies only to an iterable that is
                // not a Collection.
                Collection<Card> arrayList = new ArrayList<>(iterable instanceof Collection ? ((Collection<Card>) iterable).size() : 10);
                for (Card card : iterable) {
                    Content content = card.content;
                    List<Action> list2 = card.content.action;
                    List actions;
                    // Cards with no action list keep a null list rather than getting an empty one.
                    if (list2 != null) {
                        Iterable<Action> iterable2 = list2;
                        Collection arrayList2 = new ArrayList(iterable2 instanceof Collection ? ((Collection<Action>) iterable2).size() : 10);
                        int index = 0;
                        for (Action action : iterable2) {
                            int nextIndex = index + 1;
                            // The index goes negative only after passing Integer.MAX_VALUE; that
                            // case is raised as an error instead of wrapping around.
                            if (index < 0) {
                                throw new ArithmeticException("Index overflow has happened.");
                            }
                            // An action is selected when its card id followed by its position is stored
                            Object cardId = card.cardId;
                            // For a card whose id prints as c7, the first action checks the key
                            // c70 and the third checks c72; String.valueOf turns a null id into
                            // the text null.
                            arrayList2.add(Action.copyWithLiked(action, cardIds.contains(String.valueOf(cardId) + index)));
                            index = nextIndex;
                        }
                        actions = (List) arrayList2;
                    } else {
                        actions = null;
                    }
                    // The rebuilt action list replaces the card's original one inside its content.
                    arrayList.add(Card.copyWithContent(card, Content.withActions(content, actions)));
                }
                return (List<Card>) arrayList;
            }

            /**
             * Built by injection with the store that holds the liked keys.
             */
            @Inject
            public ShuffleCardMapper(CardSessionStore cardSessionStore) {
                Intrinsics.checkParameterIsNotNull(cardSessionStore, "shuffleStorage");
                this.shuffleStorage = cardSessionStore;
            }
        }
    }

    /**
     * Commands the presenter sends to the checkout screen. Methods returning Observable give back
     * a stream of UserAction from the element they show, so the presenter learns what the user did
     * there; void methods are one-way updates.
     */
    public interface View extends BaseView<ViewState> {
        void clearCart();

        Observable<? extends UserAction> showVoucherBar(CartRestaurant cartRestaurant);

        void hideProgress();

        void renderDishes(List<DishListItem.DishItem> list);

        void resetCart();

        void setPlaceOrderEnabled(boolean enabled);

        void showDishesLoaded();

        /**
         * The parameters the screen was opened with, as carried by CheckOutParams.
         */
        CheckOutParams getCheckOutParams();

        Observable<? extends UserAction> showDishNotFound(String restaurantId, Discovery discovery, boolean isRestoOpen);

        Observable<? extends UserAction> showDishSearchNotFound(String restaurantId, Discovery discovery, boolean isRestoOpen);

        Observable<? extends UserAction> showPaymentOptionsList(List<PaymentSummaryRow.PaymentMethodRow> list);

        Observable<? extends UserAction> showHighDemandTray(ReOpenTray reOpenTray);

        Observable<? extends UserAction> showPaymentInfo(PaymentSummaryRow paymentSummaryRow);

        Observable<? extends UserAction> showCartSummary(RatingLocaleSpec ratingLocaleSpec);

        Observable<? extends UserAction> showCartEvent(PaymentLabel paymentLabel);

        Observable<? extends UserAction> showPaymentSummaryV2(PaymentSummaryDetailV2 paymentSummaryDetailV2);

        Observable<? extends UserAction> showPaymentOptions(PaymentOptionViewModel paymentOptionViewModel);

        Observable<? extends UserAction> showPaymentSummary(PaymentLabel.PaymentBreakdown paymentBreakdown);

        Observable<? extends UserAction> showDisclaimerTray();

        Observable<? extends UserAction> showVoucherUnavailableTray();

        /**
         * Signals only completion or an error; no value comes back.
         */
        Completable showAddressPicker(String restaurantId);

        boolean isCartEditable();

        void scrollToItem(DishListItem.DishItem dishItem);

        void scrollToBottom();

        void setLoading(boolean loading);

        Observable<? extends UserAction> showNoNetwork();

        void showPriceChanged();

        void showSettings();

        void navigateToTopUp();

        void showLoadingState();

        void showLoadingList();

        void hideLoadingList();

        void setButtonsEnabledOn();

        void setButtonsEnabledOff();

        void clearDeepLinkExtras();

        Single<Boolean> observePaymentSelection();
    }
}
