package app.core;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import com.obvaria.food.network.request.RatingRequest;
import com.obvaria.food.network.response.RatingOptionResponseV2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.collections.EmptyList;

/**
 * Builds the rating request from the store: the order id, the current rating as text, the chosen
 * reasons and the free-text feedback.
 */
public final class RatingRequestBuilder implements Callable {
    private RatingFlowDependencies dependencies;

    public RatingRequestBuilder(RatingFlowDependencies ratingFlowDependencies) {
        this.dependencies = ratingFlowDependencies;
    }

    @Override
    public final Object call() {
        OrderStore orderStore = this.dependencies.store;
        String str = orderStore.state.specResponse.orderResponse.id;
        // The rating is sent as text; for example a current rating of 4 becomes "4".
        String valueOf = String.valueOf(orderStore.state.currRating);
        RatingOptionResponseV2 findRatingOption = orderStore.findRatingOption(orderStore.state.currRating);
        Set selectedReasons = orderStore.getSelectedReasons();
        List list = null;
        // If no option matches the current rating, the reasons list stays null and is replaced by
        // an empty list below.
        if (findRatingOption != null) {
            Iterable iterable = findRatingOption.reasonResponses;
            Intrinsics.checkParameterIsNotNull(iterable, "$this$asSequence");
            // Each reason of the option is paired with the selected set, and the pairs are then
            // mapped into request entries.
            Sequence reasonSequence = SequenceCollector.zipWith(new IterableSequence(iterable), new ReasonPairer(findRatingOption, selectedReasons));
            Function1 reasonMapper = ReasonMapper.INSTANCE;
            Intrinsics.checkParameterIsNotNull(reasonSequence, "$this$map");
            Intrinsics.checkParameterIsNotNull(reasonMapper, "transform");
            Sequence transformingSequence = new TransformingSequence(reasonSequence, reasonMapper);
            Intrinsics.checkParameterIsNotNull(transformingSequence, "$this$toList");
            Intrinsics.checkParameterIsNotNull(transformingSequence, "$this$toMutableList");
            list = GeoUtils.toList((List) SequenceCollector.toCollection(transformingSequence, (Collection) new ArrayList()));
        }
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        return new RatingRequest(str, valueOf, list, orderStore.state.currFeedback);
    }
}
