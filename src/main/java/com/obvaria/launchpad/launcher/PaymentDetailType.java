/*
 * Kinds of payment breakdown rows, each giving its own answer to getAlwaysShow from a constant
 * field in its body. Only DELIVERY_FEE, TOLL_AMOUNT and CANCELLATION_FEE_TRIP_FARE answer true;
 * PaymentDetail then shows their rows even when the amount is zero, while the other nine are shown
 * only when nonzero.
 */
package com.obvaria.launchpad.launcher;

public enum PaymentDetailType {
    /**
     * Because every constant has a body, getClass() on a constant returns an anonymous subclass;
     * getDeclaringClass() gives PaymentDetailType.
     */
    TRIP_FARE {
        private final boolean alwaysShow = false;

        @Override
        public final boolean getAlwaysShow() {
            return this.alwaysShow;
        }
    },
    VOUCHER_DISCOUNT {
        private final boolean alwaysShow = false;

        @Override
        public final boolean getAlwaysShow() {
            return this.alwaysShow;
        }
    },
    SUBTOTAL {
        private final boolean alwaysShow = false;

        @Override
        public final boolean getAlwaysShow() {
            return this.alwaysShow;
        }
    },
    TIP {
        private final boolean alwaysShow = false;

        @Override
        public final boolean getAlwaysShow() {
            return this.alwaysShow;
        }
    },
    CASH_DISCOUNT {
        private final boolean alwaysShow = false;

        @Override
        public final boolean getAlwaysShow() {
            return this.alwaysShow;
        }
    },
    GO_PAY_DISCOUNT {
        private final boolean alwaysShow = false;

        @Override
        public final boolean getAlwaysShow() {
            return this.alwaysShow;
        }
    },
    /**
     * One of the three always-shown types.
     */
    DELIVERY_FEE {
        private final boolean alwaysShow = true;

        @Override
        public final boolean getAlwaysShow() {
            return this.alwaysShow;
        }
    },
    COST {
        private final boolean alwaysShow = false;

        @Override
        public final boolean getAlwaysShow() {
            return this.alwaysShow;
        }
    },
    SHOPPING_PRICE {
        private final boolean alwaysShow = false;

        @Override
        public final boolean getAlwaysShow() {
            return this.alwaysShow;
        }
    },
    TOLL_AMOUNT {
        private final boolean alwaysShow = true;

        @Override
        public final boolean getAlwaysShow() {
            return this.alwaysShow;
        }
    },
    CANCELLATION_FEE_TRIP_FARE {
        private final boolean alwaysShow = true;

        @Override
        public final boolean getAlwaysShow() {
            return this.alwaysShow;
        }
    },
    /**
     * Unlike CANCELLATION_FEE_TRIP_FARE above, a zero amount of this type is hidden.
     */
    CANCELLATION_FEE {
        private final boolean alwaysShow = false;

        @Override
        public final boolean getAlwaysShow() {
            return this.alwaysShow;
        }
    };

    /**
     * Abstract, so any new constant must supply a body that overrides it or the enum does not
     * compile.
     */
    public abstract boolean getAlwaysShow();

}
