/*
 * Fetches order history from the food API and turns each response into a ReorderModel through the
 * OrderStore, then lets a single past order be copied back into the cart. reorder and
 * PopulateCartTask both call findOrder, which scans the cards the store currently holds, so an
 * order can only be reordered while the store holds its card. reorder picks one of three
 * Completables from the order's restaurant id, whether the cart service accepts that restaurant,
 * and, failing that, a caller-supplied validation result.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.food.network.response.Merchant;
import com.obvaria.food.network.response.ReorderCardResponse;
import com.obvaria.food.network.response.ReorderResponse;
import com.obvaria.food.viewmodels.ReorderModel;

import java.util.Iterator;
import java.util.concurrent.Callable;

import javax.inject.Singleton;

import rx.Completable;
import rx.Observable;
import rx.Single;
import rx.functions.Func1;

@Singleton
public final class ReorderController {
    private final PoiMetadataAdapter.FoodRepository repository;
    public final OrderStore store;
    /**
     * Package-private so PopulateCartTask can reach the cart service directly.
     */
    final CartService cartService;
    public final AnalyticsService analyticsService;

    @Inject
    public ReorderController(PoiMetadataAdapter.FoodRepository repository, OrderStore store,
            CartService cartService, AnalyticsService analyticsService) {
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        Intrinsics.checkParameterIsNotNull(store, "store");
        Intrinsics.checkParameterIsNotNull(cartService, "cartService");
        Intrinsics.checkParameterIsNotNull(analyticsService, "analyticsService");
        this.repository = repository;
        this.store = store;
        this.cartService = cartService;
        this.analyticsService = analyticsService;
    }

    /**
     * A null endpoint falls back to the default orders-history path; otherwise the two branches
     * are the same, each response being passed to store.update and its return value emitted as the
     * ReorderModel.
     */
    public final Observable<ReorderModel> loadReorders(String endPoint) {
        String noNullEndpoint;
        Observable<ReorderModel> map;
        if (endPoint == null) {
            ReorderController controller = this;
            PoiMetadataAdapter.FoodRepository repository = this.repository;
            noNullEndpoint = "myresto/consumer/v1/orders";
            Intrinsics.checkParameterIsNotNull(noNullEndpoint, "endPoint");
            map = repository.foodApi
                .getOrdersHistory(noNullEndpoint)
                .map(new Func1<ReorderResponse, ReorderModel>() {
                    @Override
                    public final ReorderModel call(ReorderResponse it) {
                        OrderStore store = controller.store;
                        Intrinsics.checkExpressionValueIsNotNull(it, "it");
                        return store.update(it);
                    }
                });
            Intrinsics.checkExpressionValueIsNotNull(map, "repository.getOrdersHist….map { store.update(it) }");
        }
        else {
            ReorderController controller = this;
            PoiMetadataAdapter.FoodRepository repository = this.repository;
            noNullEndpoint = endPoint;
            Intrinsics.checkParameterIsNotNull(noNullEndpoint, "endPoint");
            map = repository.foodApi.getOrdersHistory(noNullEndpoint)
                .map(new Func1<ReorderResponse, ReorderModel>() {
                    @Override
                    public final ReorderModel call(ReorderResponse it) {
                        OrderStore store = controller.store;
                        Intrinsics.checkExpressionValueIsNotNull(it, "it");
                        return store.update(it);
                    }
                });
            Intrinsics.checkExpressionValueIsNotNull(map, "repository.getOrdersHist….map { store.update(it) }");
        }
        return map;
    }

    /**
     * The order is looked up once here only to read its restaurant id; PopulateCartTask looks it
     * up again when the returned Completable is subscribed.
     */
    public final Completable reorder(String orderNumber, Single<Boolean> validation) {
        Intrinsics.checkParameterIsNotNull(orderNumber, "orderNumber");
        Intrinsics.checkParameterIsNotNull(validation, "validation");
        Intrinsics.checkParameterIsNotNull(orderNumber, "orderNumber");
        ReorderCardResponse findOrder = this.findOrder(orderNumber);
        Merchant merch;
        String restaurantId = null;
        if (findOrder != null && (merch = findOrder.merchant) != null) {
            restaurantId = merch.restaurantId;
        }
        final CharSequence charSequence = (CharSequence)restaurantId;
        int n;
        // n is 1 when the restaurant id is null or empty (no matching order, a null merchant, or a
        // restaurantId of ""), and 0 otherwise.
        if (charSequence != null && charSequence.length() != 0) {
            n = 0;
        }
        else {
            n = 1;
        }
        final Completable never;
        if (n != 0) {
            // With no restaurant id the result neither completes nor errors, so a subscriber waits
            // indefinitely and the validation Single is never subscribed.
            never = Completable.never();
            Intrinsics.checkExpressionValueIsNotNull(never, "Completable.never()");
        }
        else if (this.cartService.canAddFromRestaurant(restaurantId)) {
            never = Completable.fromCallable((Callable<?>)new PopulateCartTask(this, orderNumber));
            Intrinsics.checkExpressionValueIsNotNull(never, "Completable.fromCallable\u2026          }\n            }");
        }
        else {
            ReorderController controller = this;
            // Otherwise the cart is only populated if validation emits true; false becomes an
            // error with the message "Populate cart validation fail", and an error from validation
            // itself passes through.
            never = validation.flatMapCompletable(new Func1<Boolean, Completable>() {
                @Override
                public final Completable call(Boolean valid) {
                    Intrinsics.checkExpressionValueIsNotNull(valid, "valid");
                    Completable completable;
                    if (valid) {
                        completable = Completable.fromCallable((Callable<?>)new PopulateCartTask(controller, orderNumber));
                        Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.fromCallable\u2026          }\n            }");
                    }
                    else {
                        completable = Completable.error((Throwable)new Throwable("Populate cart validation fail"));
                    }
                    return completable;
                }
            });
            Intrinsics.checkExpressionValueIsNotNull(never, "validation.flatMapComple\u2026      }\n                }");
        }
        return never;
    }

    /**
     * Returns the first card whose orderNumber equals the argument, compared null-safely with
     * Intrinsics.areEqual, or null when none matches or the store holds no cards.
     */
    public final ReorderCardResponse findOrder(String orderNumber) {
        Intrinsics.checkParameterIsNotNull(orderNumber, "orderNumber");
        OrderStore store = this.store;
        Intrinsics.checkParameterIsNotNull(orderNumber, "orderNumber");
        final Iterator iterator = ((Iterable)store.getCards()).iterator();
        while (iterator.hasNext()) {
            final Object card = iterator.next();
            if (Intrinsics.areEqual(((ReorderCardResponse)card).orderNumber, orderNumber)) {
                return (ReorderCardResponse)card;
            }
        }
        return null;
    }
}
