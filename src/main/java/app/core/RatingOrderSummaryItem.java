/*
 * List item for the rating row, holding the order's rating value.
 */
package app.core;

import com.obvaria.app.kilatrewrite.R;

public final class RatingOrderSummaryItem extends OrderSummaryAdapter.OrderSummaryItem {
    final int rating;

    public RatingOrderSummaryItem(int i) {
        super(R.layout.list_item_order_summary_rating);
        this.rating = i;
    }

    /**
     * Two items are equal when their ratings match. hashCode returns the rating itself, so a
     * rating of 4 hashes to 4.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof RatingOrderSummaryItem)) {
                return false;
            }
            if (this.rating != ((RatingOrderSummaryItem) obj).rating) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.rating;
    }

    @Override
    public final String toString() {
        return "RatingOrderSummaryItem(rating=" + this.rating + ")";
    }
}
