/*
 * Static helpers over payment options. They hold a fixed list of four supported cardType strings,
 * test a model for membership in it, and find the first option flagged as default.
 */
package app.core;

import com.obvaria.gopay.sdk.widget.network.response.PaymentOption;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class PaymentOptionsKt {

    /**
     * Built by Arrays.asList, so the list is fixed-size: add and remove throw
     * UnsupportedOperationException.
     */
    private static final List<String> paymentTypes;

    static {
        String[] types = {"GOPAY_WALLET", "PAY_LATER", "CARD", "PAYLAH"};
        Intrinsics.checkParameterIsNotNull(types, "elements");
        Intrinsics.checkParameterIsNotNull(types, "$this$asList");
        List<String> list = Arrays.asList(types);
        Intrinsics.checkExpressionValueIsNotNull(list, "ArraysUtilJVM.asList(this)");
        paymentTypes = list;
    }

    public static final List<String> getPaymentTypes() {
        return paymentTypes;
    }

    public static final boolean isSupported(GoPayPaymentModel goPayPaymentModel) {
        Intrinsics.checkParameterIsNotNull(goPayPaymentModel, "paymentOption");
        // Exact, case-sensitive match. "CASH" and "ADD_NEW_CARD" return false even though the
        // adapter has holders for them.
        return paymentTypes.contains(goPayPaymentModel.cardType);
    }

    /**
     * Returns the first option whose isDefault is set and ignores any later ones. It returns null
     * for a null list, an empty list, or a list with no default.
     */
    public static final PaymentOption findDefaultOption(List<PaymentOption> list) {
        PaymentOption found = null;
        if (list != null) {
            Iterator<PaymentOption> iterator = list.iterator();
            while (iterator.hasNext()) {
                PaymentOption option = iterator.next();
                if (option.isDefault) {
                    found = option;
                    break;
                }
            }
        }
        return found;
    }
}
