/*
 * Immutable value holding what a bubble needs: its message model, a payment method code, a string
 * resource id for the method's display name and an optional saved amount. Equality, hash and text
 * form all cover the four fields, so two descriptions built from equal parts compare equal and
 * hash alike.
 */
package app.core;

import com.obvaria.gopay.sdk.widget.v2.components.bubble.BubbleDescriptionDetailsDataModel;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentWidgetBubbleDescription {
    public final BubbleDescriptionDetailsDataModel bubbleMessages;
    private final String paymentMethod;
    /**
     * A string resource id. The bubble view resolves it with Resources.getString to get the name
     * it highlights.
     */
    final int paymentMethodNameId;
    /**
     * May be null; in that case the view highlights no saved amount.
     */
    final String savedAmount;

    public PaymentWidgetBubbleDescription(BubbleDescriptionDetailsDataModel bubbleMessages, String paymentMethod, int paymentMethodNameId, String savedAmount) {
        Intrinsics.checkParameterIsNotNull(bubbleMessages, "bubbleMessages");
        Intrinsics.checkParameterIsNotNull(paymentMethod, "paymentMethod");
        this.bubbleMessages = bubbleMessages;
        this.paymentMethod = paymentMethod;
        this.paymentMethodNameId = paymentMethodNameId;
        this.savedAmount = savedAmount;
    }

    /**
     * Compares the object fields with null-tolerant equality, so two null saved amounts match.
     */
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PaymentWidgetBubbleDescription)) {
            return false;
        }
        PaymentWidgetBubbleDescription other = (PaymentWidgetBubbleDescription) object;
        return Intrinsics.areEqual(this.bubbleMessages, other.bubbleMessages) && Intrinsics.areEqual(this.paymentMethod, other.paymentMethod) && this.paymentMethodNameId == other.paymentMethodNameId && Intrinsics.areEqual(this.savedAmount, other.savedAmount);
    }

    /**
     * Multiplies by 31 over the four fields in declaration order, and a null field counts as 0.
     * For example, object hashes of 0 and an id of 5 give ((0*31+0)*31+5)*31+0 = 155.
     */
    public final int hashCode() {
        int hashCode;
        int i = 0;
        BubbleDescriptionDetailsDataModel bubbleDescriptionDetailsDataModel = this.bubbleMessages;
        if (bubbleDescriptionDetailsDataModel != null) {
            hashCode = bubbleDescriptionDetailsDataModel.hashCode();
        } else {
            hashCode = 0;
        }
        int i2 = hashCode * 31;
        String paymentMethod = this.paymentMethod;
        if (paymentMethod != null) {
            hashCode = paymentMethod.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (((hashCode + i2) * 31) + this.paymentMethodNameId) * 31;
        String savedAmount = this.savedAmount;
        if (savedAmount != null) {
            i = savedAmount.hashCode();
        }
        return hashCode + i;
    }

    public final String toString() {
        StringBuilder append = new StringBuilder("PaymentWidgetBubbleDescription(bubbleMessages=").append(this.bubbleMessages).append(", paymentMethod=").append(this.paymentMethod).append(", paymentMethodNameId=").append(this.paymentMethodNameId).append(", savedAmount=");
        return append.append(this.savedAmount).append(")").toString();
    }
}
