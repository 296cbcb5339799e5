/*
 * View holder that pairs a CardHolderContract with the view it was built on, and defines equality,
 * hashing and toString over that pair.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public final class ShuffleCardViewHolder3 extends CannedMessageViewHolder {
    final CardHolderContract shuffleCard;
    private final View view;

    @Override
    public final String toString() {
        return "CardViewHolder(shuffleCard=" + this.shuffleCard + ", view=" + this.view + ")";
    }

    @Override
    public final int hashCode() {
        CardHolderContract cardViewHolder4 = this.shuffleCard;
        int i = 0;
        // Combines the two hashes as card*31 + view, counting null as 0; for example, hashes 2 and
        // 5 give 67.
        int hashCode = (cardViewHolder4 != null ? cardViewHolder4.hashCode() : 0) * 31;
        View view2 = this.view;
        if (view2 != null) {
            i = view2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two holders are equal when both the card and the view are equal; the same instance
        // short-circuits to true.
        if (this != obj) {
            if (obj instanceof ShuffleCardViewHolder3) {
                ShuffleCardViewHolder3 shuffleCardViewHolder3 = (ShuffleCardViewHolder3) obj;
                if (Intrinsics.areEqual(this.shuffleCard, shuffleCardViewHolder3.shuffleCard) && Intrinsics.areEqual(this.view, shuffleCardViewHolder3.view)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public ShuffleCardViewHolder3(CardHolderContract cardViewHolder4, View view2) {
        // The view goes to the superclass first, and then a null in either argument is rejected.
        super(view2);
        Intrinsics.checkNotNullParameter(cardViewHolder4, "shuffleCard");
        Intrinsics.checkNotNullParameter(view2, "view");
        this.shuffleCard = cardViewHolder4;
        this.view = view2;
    }
}
