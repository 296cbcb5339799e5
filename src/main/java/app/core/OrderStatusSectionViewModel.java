/*
 * Value holder for an order status section: a required illustration plus an optional title and
 * message, each held as a nullable Integer. Equality, hashing and text all use these three fields.
 * The no-argument constructor gives the food-on-the-way illustration with no title and no message.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import com.obvaria.asphalt.theming.Illustration;

public final class OrderStatusSectionViewModel {
    /**
     * May be null, as in the default instance; equals and hashCode accept null here.
     */
    public final Integer statusMessage;

    public final Illustration statusImg;

    public final Integer statusTitle;

    public OrderStatusSectionViewModel(Illustration statusImg, Integer num, Integer num2) {
        // A null illustration throws here; title and message are not checked and may be null.
        Intrinsics.checkParameterIsNotNull(statusImg, "statusImg");
        this.statusImg = statusImg;
        this.statusTitle = num;
        this.statusMessage = num2;
    }

    private OrderStatusSectionViewModel(byte b) {
        // Default instance used by the public no-argument constructor.
        this(Illustration.FOOD_DRIVER_STATUS_FOOD_ON_THE_WAY, null, null);
    }

    public OrderStatusSectionViewModel() {
        this((byte) 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof OrderStatusSectionViewModel) {
                OrderStatusSectionViewModel orderStatusSectionViewModel = (OrderStatusSectionViewModel) obj;
                if (Intrinsics.areEqual(this.statusImg, orderStatusSectionViewModel.statusImg) && Intrinsics.areEqual(this.statusTitle, orderStatusSectionViewModel.statusTitle) && Intrinsics.areEqual(this.statusMessage, orderStatusSectionViewModel.statusMessage)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i;
        Illustration illustration = this.statusImg;
        int i2 = 0;
        // Multiply-by-31 hash over image, title and message, with 0 for a null field. With title
        // and message both null, the result is the image hash times 961.
        i = (illustration != null ? illustration.hashCode() : 0) * 31;
        Integer num = this.statusTitle;
        i = (i + (num != null ? num.hashCode() : 0)) * 31;
        Integer num2 = this.statusMessage;
        return i + (num2 != null ? num2.hashCode() : i2);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("OrderStatusSectionViewModel(statusImg=");
        stringBuilder.append(this.statusImg);
        stringBuilder.append(", statusTitle=");
        stringBuilder.append(this.statusTitle);
        stringBuilder.append(", statusMessage=");
        stringBuilder.append(this.statusMessage);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
