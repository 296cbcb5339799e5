/*
 * Immutable value holding a payment method's name and two int resources, with toString, equals and
 * hashCode all based on those three fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentMethod3 {
    public final String paymentMethodName;
    public final int paymentMethodIcon;
    public final int paymentMethodLogo;

    public PaymentMethod3(String paymentMethodName, int paymentMethodIcon, int paymentMethodLogo) {
        // Throws at construction when the name is null, so every instance has a non-null name.
        Intrinsics.checkParameterIsNotNull(paymentMethodName, "paymentMethodName");
        this.paymentMethodName = paymentMethodName;
        this.paymentMethodIcon = paymentMethodIcon;
        this.paymentMethodLogo = paymentMethodLogo;
    }


    @Override
    public String toString() {
        return "PaymentMethod(paymentMethodName=" + this.paymentMethodName + ", paymentMethodIcon=" + this.paymentMethodIcon + ", paymentMethodLogo=" + this.paymentMethodLogo + ")";
    }

    @Override
    public int hashCode() {
        String name = this.paymentMethodName;
        // Combines the three fields with multiplier 31; for name "a" (hash 97), icon 1 and logo 2
        // this gives (97*31+1)*31+2 = 93250.
        return ((name != null ? name.hashCode() : 0) * 31 + Integer.valueOf(this.paymentMethodIcon).hashCode()) * 31 + Integer.valueOf(this.paymentMethodLogo).hashCode();
    }

    @Override
    public boolean equals(Object other) {
        boolean result;
        // The same reference is equal at once. Otherwise control breaks out of the labelled block,
        // reaching the true result, only when the type, name, icon and logo all match; any
        // mismatch falls through to false.
        if (this != other) {
            fieldsMatch:
            {
                if (other instanceof PaymentMethod3) {
                    PaymentMethod3 that = (PaymentMethod3) other;
                    if (Intrinsics.areEqual(this.paymentMethodName, that.paymentMethodName)) {
                        if (this.paymentMethodIcon == that.paymentMethodIcon) {
                            if (this.paymentMethodLogo == that.paymentMethodLogo) {
                                break fieldsMatch;
                            }
                        }
                    }
                }

                result = false;
                return result;
            }
        }

        result = true;
        return result;
    }


}
