/*
 * Set of payment method choices that also act as user actions. Card, none and wallet are stateless
 * singletons reached through INSTANCE. TypedOption wraps one specific payment type. No subclass
 * defines equals, so options compare by identity.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public abstract class PaymentMethodOption implements UserAction {

    public static final class CardOption extends PaymentMethodOption {
        public static final CardOption INSTANCE = new CardOption();

        private CardOption() {
            super();
        }
    }

    public static final class NoneOption extends PaymentMethodOption {
        public static final NoneOption INSTANCE = new NoneOption();

        private NoneOption() {
            super();
        }
    }

    public static final class TypedOption extends PaymentMethodOption {
        /**
         * With no equals override, two TypedOption instances holding the same payment type are
         * still unequal.
         */
        final PaymentMethod2 paymentType;

        public TypedOption(PaymentMethod2 paymentType) {
            super();
            Intrinsics.checkNotNullParameter(paymentType, "paymentType");
            this.paymentType = paymentType;
        }
    }

    public static final class WalletOption extends PaymentMethodOption {
        public static final WalletOption INSTANCE = new WalletOption();

        private WalletOption() {
            super();
        }
    }

    private PaymentMethodOption() {
    }

    /**
     * Delegates to the private constructor; the byte argument is ignored.
     */
    public PaymentMethodOption(byte b) {
        this();
    }
}
