/*
 * Callable that sets the current rating in the order store when the store offers a rating option
 * for that amount, then returns the feedback state for the current spec response. Any other amount
 * throws IllegalArgumentException.
 */
package app.core;

import java.util.concurrent.Callable;

public final class RateAmountSetter implements Callable {
    private RatingFlowDependencies dependencies;

    private int amount;

    public RateAmountSetter(RatingFlowDependencies ratingFlowDependencies, int i) {
        this.dependencies = ratingFlowDependencies;
        this.amount = i;
    }

    @Override
    public final Object call() {
        OrderStore orderStore = this.dependencies.store;
        int i = this.amount;
        // No rating option for the amount means it is not offered; for example, 7 gives the
        // message "Invalid rate amount: 7."
        if (orderStore.findRatingOption(i) != null) {
            // Only the current rating changes; the mask keeps the other state fields.
            orderStore.state = OrderStore.RatingState.copy(orderStore.state, null, i, null, null, null, 29);
            return orderStore.toFeedbackState(orderStore.state.specResponse);
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Invalid rate amount: ");
        stringBuilder.append(i);
        stringBuilder.append('.');
        throw new IllegalArgumentException(stringBuilder.toString());
    }
}
