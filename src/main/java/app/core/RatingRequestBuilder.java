/*
 * Callable that builds a rating submission from the order store's current state: the order id from
 * the spec response, the current rating as text, the codes of the selected reasons and the current
 * feedback. It reads the rating and reasons when call runs, so they must be set in the store
 * first.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import com.obvaria.food.network.request.RatingRequest;
import com.obvaria.food.network.response.RatingOptionResponseV2;
import com.obvaria.food.network.response.ReasonResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.collections.EmptyList;

public final class RatingRequestBuilder implements Callable {
    private RatingFlowDependencies dependencies;

    public RatingRequestBuilder(RatingFlowDependencies ratingFlowDependencies) {
        this.dependencies = ratingFlowDependencies;
    }

    @Override
    public final Object call() {
        OrderStore orderStore = this.dependencies.store;
        String id = orderStore.state.specResponse.orderResponse.id;
        // The rating is sent as text; for example, rating 4 becomes "4".
        String valueOf = String.valueOf(orderStore.state.currRating);
        RatingOptionResponseV2 findRatingOption = orderStore.findRatingOption(orderStore.state.currRating);
        Set selectedReasons = orderStore.getSelectedReasons();
        List list = null;
        if (findRatingOption != null) {
            // Each reason of the option whose index is selected is sent by its code, in the
            // option's order.
            list = new ArrayList();
            List<ReasonResponse> reasons = findRatingOption.reasonResponses;
            for (int index = 0; index < reasons.size(); index++) {
                // Selected indices beyond the reason list are never visited; with three reasons
                // and selected {0, 2, 5}, the codes of reasons 0 and 2 are sent.
                if (selectedReasons.contains(index)) {
                    list.add(reasons.get(index).code);
                }
            }
        }
        // With no option for the current rating, an empty list is sent instead of null.
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        return new RatingRequest(id, valueOf, list, orderStore.state.currFeedback);
    }
}
