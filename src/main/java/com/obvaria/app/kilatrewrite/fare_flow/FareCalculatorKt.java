/*
 * Derives payable amounts, discounts and flags from a FareResponse for the chosen delivery type:
 * INSTANT reads getInstant(), SAMEDAY reads getSameDay(), and any other value throws
 * NoWhenBranchMatchedException. For each payment block (Cash or GoPay), a voucher that passes
 * isValidVoucher takes precedence over the block's own figures. A missing price or payment block
 * yields 0 for totals and null for discounts. getInstant() and getSameDay() are dereferenced
 * without checks, so they must be non-null. The methods keep no state, so they can be called in
 * any order.
 */
package com.obvaria.app.kilatrewrite.fare_flow;

import com.obvaria.app.kilatrewrite.DeliveryType;
import com.obvaria.app.kilatrewrite.api.Cash;
import com.obvaria.app.kilatrewrite.api.FareResponse;
import com.obvaria.app.kilatrewrite.api.GoPay;
import com.obvaria.app.kilatrewrite.api.Price;
import com.obvaria.app.kilatrewrite.api.Voucher;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

public final class FareCalculatorKt {
    /**
     * The balance must be non-null, strictly positive and at least the price. A balance of 5000
     * covers a price of 5000. A balance of 0 gives false even for a price of 0, and a null balance
     * always gives false.
     */
    public static final boolean isGoPayBalanceSufficient(Double isGoPayBalanceSufficient, double d) {
        return isGoPayBalanceSufficient != null && isGoPayBalanceSufficient.doubleValue() > 0.0d && isGoPayBalanceSufficient.doubleValue() >= d;
    }

    /**
     * Returns the cash amount due. If the cash block holds a valid voucher, the voucher's total
     * price is used; otherwise the cash block's own total is used. For example, a cash total of
     * 15000 with a voucher of discount 5000 and total 10000 returns 10000. If the voucher's
     * discount is 0, the method returns 15000.
     */
    public static final double computeCashPriceToBePaid(FareResponse computeCashPriceToBePaid, DeliveryType selectedDeliveryType) {
        double totalPrice;
        Price price;
        Price price2;
        Intrinsics.checkNotNullParameter(computeCashPriceToBePaid, "fareResponse");
        Intrinsics.checkNotNullParameter(selectedDeliveryType, "selectedDeliveryType");
        if (selectedDeliveryType == DeliveryType.INSTANT) {
            Cash cash = null;
            Voucher voucher = null;
            price = computeCashPriceToBePaid.getInstant().getPrice();
            // A null price, cash block or voucher collapses to null here, and isValidVoucher
            // rejects null. So the voucher branch runs only when all three exist and the discount
            // is positive.
            if (isValidVoucher((price == null || (cash = price.getCash()) == null) ? null : cash.getVoucher())) {
                // The chain is read again after the check, and throwNpe fires only if that second
                // read yields no voucher.
                price2 = computeCashPriceToBePaid.getInstant().getPrice();
                if (price2 != null && (cash = price2.getCash()) != null) {
                    voucher = cash.getVoucher();
                }
                if (voucher == null) {
                    Intrinsics.throwNpe();
                }
                totalPrice = voucher.getTotalPrice();
            } else {
                price2 = computeCashPriceToBePaid.getInstant().getPrice();
                if (price2 != null && (cash = price2.getCash()) != null) {
                    totalPrice = cash.getTotalPrice();
                } else {
                    // Having no price or no cash block counts as nothing to pay, not as an error.
                    totalPrice = 0.0d;
                }
            }
            return totalPrice;
        } else if (selectedDeliveryType == DeliveryType.SAMEDAY) {
            Cash cash3 = null;
            Voucher voucher2 = null;
            price = computeCashPriceToBePaid.getSameDay().getPrice();
            // The same-day branch repeats the instant logic against getSameDay(), so changes to
            // one branch must be mirrored in the other.
            if (isValidVoucher((price == null || (cash3 = price.getCash()) == null) ? null : cash3.getVoucher())) {
                price2 = computeCashPriceToBePaid.getSameDay().getPrice();
                if (price2 != null && (cash3 = price2.getCash()) != null) {
                    voucher2 = cash3.getVoucher();
                }
                if (voucher2 == null) {
                    Intrinsics.throwNpe();
                }
                totalPrice = voucher2.getTotalPrice();
            } else {
                price2 = computeCashPriceToBePaid.getSameDay().getPrice();
                if (price2 != null && (cash3 = price2.getCash()) != null) {
                    totalPrice = cash3.getTotalPrice();
                } else {
                    totalPrice = 0.0d;
                }
            }
            return totalPrice;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Mirrors computeCashPriceToBePaid but reads the GoPay block. It returns the voucher's total
     * when the GoPay voucher is valid, the GoPay total otherwise, and 0 when the price or GoPay
     * block is missing. Cash and GoPay vouchers are checked separately, so one payment method can
     * have a voucher price while the other does not.
     */
    public static final double computeGopayPriceToBePaid(FareResponse computeGopayPriceToBePaid, DeliveryType selectedDeliveryType) {
        double totalPrice;
        Price price;
        Price price2;
        Intrinsics.checkNotNullParameter(computeGopayPriceToBePaid, "fareResponse");
        Intrinsics.checkNotNullParameter(selectedDeliveryType, "selectedDeliveryType");
        if (selectedDeliveryType == DeliveryType.INSTANT) {
            GoPay goPay = null;
            Voucher voucher = null;
            price = computeGopayPriceToBePaid.getInstant().getPrice();
            if (isValidVoucher((price == null || (goPay = price.getGoPay()) == null) ? null : goPay.getVoucher())) {
                price2 = computeGopayPriceToBePaid.getInstant().getPrice();
                if (price2 != null && (goPay = price2.getGoPay()) != null) {
                    voucher = goPay.getVoucher();
                }
                if (voucher == null) {
                    Intrinsics.throwNpe();
                }
                totalPrice = voucher.getTotalPrice();
            } else {
                price2 = computeGopayPriceToBePaid.getInstant().getPrice();
                if (price2 != null && (goPay = price2.getGoPay()) != null) {
                    totalPrice = goPay.getTotalPrice();
                } else {
                    totalPrice = 0.0d;
                }
            }
            return totalPrice;
        } else if (selectedDeliveryType == DeliveryType.SAMEDAY) {
            GoPay goPay3 = null;
            Voucher voucher2 = null;
            price = computeGopayPriceToBePaid.getSameDay().getPrice();
            if (isValidVoucher((price == null || (goPay3 = price.getGoPay()) == null) ? null : goPay3.getVoucher())) {
                price2 = computeGopayPriceToBePaid.getSameDay().getPrice();
                if (price2 != null && (goPay3 = price2.getGoPay()) != null) {
                    voucher2 = goPay3.getVoucher();
                }
                if (voucher2 == null) {
                    Intrinsics.throwNpe();
                }
                totalPrice = voucher2.getTotalPrice();
            } else {
                price2 = computeGopayPriceToBePaid.getSameDay().getPrice();
                if (price2 != null && (goPay3 = price2.getGoPay()) != null) {
                    totalPrice = goPay3.getTotalPrice();
                } else {
                    totalPrice = 0.0d;
                }
            }
            return totalPrice;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Returns a nullable discount for GoPay. A valid voucher contributes its own discount.
     * Otherwise the GoPay block's getDiscount() is returned as is. The result is null when the
     * price or GoPay block is missing, so callers must handle null as well as zero.
     */
    public static final Double computeGoPayDiscount(FareResponse computeGoPayDiscount, DeliveryType deliveryType) {
        Intrinsics.checkNotNullParameter(computeGoPayDiscount, "fareResponse");
        Intrinsics.checkNotNullParameter(deliveryType, "deliveryType");
        if (deliveryType == DeliveryType.INSTANT) {
            Double d = null;
            GoPay goPay = null;
            Price price = computeGoPayDiscount.getInstant().getPrice();
            if (isValidVoucher((price == null || (goPay = price.getGoPay()) == null) ? null : goPay.getVoucher())) {
                Voucher voucher = null;
                price = computeGoPayDiscount.getInstant().getPrice();
                if (price != null && (goPay = price.getGoPay()) != null) {
                    voucher = goPay.getVoucher();
                }
                if (voucher == null) {
                    Intrinsics.throwNpe();
                }
                d = voucher.getDiscount();
            } else {
                // This fallback runs both when there is no voucher and when the voucher's discount
                // is 0 or below, so the block-level discount can still be non-zero here.
                price = computeGoPayDiscount.getInstant().getPrice();
                if (price != null && (goPay = price.getGoPay()) != null) {
                    d = goPay.getDiscount();
                }
            }
            return d;
        } else if (deliveryType == DeliveryType.SAMEDAY) {
            Double discount = null;
            GoPay goPay2 = null;
            Price price2 = computeGoPayDiscount.getSameDay().getPrice();
            if (isValidVoucher((price2 == null || (goPay2 = price2.getGoPay()) == null) ? null : goPay2.getVoucher())) {
                Voucher voucher2 = null;
                price2 = computeGoPayDiscount.getSameDay().getPrice();
                if (price2 != null && (goPay2 = price2.getGoPay()) != null) {
                    voucher2 = goPay2.getVoucher();
                }
                if (voucher2 == null) {
                    Intrinsics.throwNpe();
                }
                discount = voucher2.getDiscount();
            } else {
                price2 = computeGoPayDiscount.getSameDay().getPrice();
                if (price2 != null && (goPay2 = price2.getGoPay()) != null) {
                    discount = goPay2.getDiscount();
                }
            }
            return discount;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Cash counterpart of computeGoPayDiscount, with the same precedence: a valid cash voucher's
     * discount, then the cash block's discount, then null when either block is missing.
     */
    public static final Double computeCashDiscount(FareResponse computeCashDiscount, DeliveryType deliveryType) {
        Intrinsics.checkNotNullParameter(computeCashDiscount, "fareResponse");
        Intrinsics.checkNotNullParameter(deliveryType, "deliveryType");
        if (deliveryType == DeliveryType.INSTANT) {
            Double d = null;
            Cash cash = null;
            Price price = computeCashDiscount.getInstant().getPrice();
            if (isValidVoucher((price == null || (cash = price.getCash()) == null) ? null : cash.getVoucher())) {
                Voucher voucher = null;
                price = computeCashDiscount.getInstant().getPrice();
                if (price != null && (cash = price.getCash()) != null) {
                    voucher = cash.getVoucher();
                }
                if (voucher == null) {
                    Intrinsics.throwNpe();
                }
                d = voucher.getDiscount();
            } else {
                price = computeCashDiscount.getInstant().getPrice();
                if (price != null && (cash = price.getCash()) != null) {
                    d = cash.getDiscount();
                }
            }
            return d;
        } else if (deliveryType == DeliveryType.SAMEDAY) {
            Double discount = null;
            Cash cash2 = null;
            Price price2 = computeCashDiscount.getSameDay().getPrice();
            if (isValidVoucher((price2 == null || (cash2 = price2.getCash()) == null) ? null : cash2.getVoucher())) {
                Voucher voucher2 = null;
                price2 = computeCashDiscount.getSameDay().getPrice();
                if (price2 != null && (cash2 = price2.getCash()) != null) {
                    voucher2 = cash2.getVoucher();
                }
                if (voucher2 == null) {
                    Intrinsics.throwNpe();
                }
                discount = voucher2.getDiscount();
            } else {
                price2 = computeCashDiscount.getSameDay().getPrice();
                if (price2 != null && (cash2 = price2.getCash()) != null) {
                    discount = cash2.getDiscount();
                }
            }
            return discount;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Returns the voucher's monetary value, not its discount, and reads only the cash block's
     * voucher whatever the payment method. It falls back to 0.0 rather than null. For example, a
     * cash voucher with discount 3000 returns its getVoucherMonetaryValue(); a voucher with
     * discount 0 returns 0.0.
     */
    public static final double computeVoucherDiscount(FareResponse computeVoucherDiscount, DeliveryType deliveryType) {
        double d;
        Intrinsics.checkNotNullParameter(computeVoucherDiscount, "fareResponse");
        Intrinsics.checkNotNullParameter(deliveryType, "deliveryType");
        if (deliveryType == DeliveryType.INSTANT) {
            if (isValidVoucher((computeVoucherDiscount.getInstant().getPrice() == null || computeVoucherDiscount.getInstant().getPrice().getCash() == null) ? null : computeVoucherDiscount.getInstant().getPrice().getCash().getVoucher())) {
                // The chain is dereferenced unguarded here because the check above has just
                // confirmed that the price and cash block are non-null.
                Voucher voucher = computeVoucherDiscount.getInstant().getPrice().getCash().getVoucher();
                if (voucher == null) {
                    Intrinsics.throwNpe();
                }
                d = voucher.getVoucherMonetaryValue();
            } else {
                return 0.0d;
            }
        } else if (deliveryType == DeliveryType.SAMEDAY) {
            if (isValidVoucher((computeVoucherDiscount.getSameDay().getPrice() == null || computeVoucherDiscount.getSameDay().getPrice().getCash() == null) ? null : computeVoucherDiscount.getSameDay().getPrice().getCash().getVoucher())) {
                Voucher voucher2 = computeVoucherDiscount.getSameDay().getPrice().getCash().getVoucher();
                if (voucher2 == null) {
                    Intrinsics.throwNpe();
                }
                d = voucher2.getVoucherMonetaryValue();
            } else {
                return 0.0d;
            }
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return d;
    }

    /**
     * Looks only at the GoPay block's voucher; a voucher present only in the cash block is not
     * reported here. The result is true exactly when isValidVoucher accepts that voucher.
     */
    public static final boolean isVoucherApplied(FareResponse isVoucherApplied, DeliveryType deliveryType) {
        Voucher voucher;
        Intrinsics.checkNotNullParameter(isVoucherApplied, "fareResponse");
        Intrinsics.checkNotNullParameter(deliveryType, "deliveryType");
        if (deliveryType == DeliveryType.INSTANT) {
            if (isValidVoucher((isVoucherApplied.getInstant().getPrice() == null || isVoucherApplied.getInstant().getPrice().getGoPay() == null) ? null : isVoucherApplied.getInstant().getPrice().getGoPay().getVoucher())) {
                return true;
            }
            return false;
        } else if (deliveryType == DeliveryType.SAMEDAY) {
            // The same-day branch unwraps step by step instead of using a ternary, but it still
            // ends in isValidVoucher, with null for any missing link.
            Price price = isVoucherApplied.getSameDay().getPrice();
            if (price != null) {
                GoPay goPay = price.getGoPay();
                if (goPay != null) {
                    voucher = goPay.getVoucher();
                    return isValidVoucher(voucher);
                }
            }
            voucher = null;
            return isValidVoucher(voucher);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Only a strictly positive discount counts, so a voucher object with a discount of 0 or below
     * is treated as no voucher by every method above.
     */
    public static final boolean isValidVoucher(Voucher voucher) {
        return voucher != null && voucher.getDiscount() > ((double) 0);
    }

    /**
     * Zero and negative amounts both count as free: 0.0 and -500 are free, 0.01 is not.
     */
    public static final boolean isFree(double d) {
        return d <= 0.0d;
    }

    /**
     * True only when the selected price exists and has dynamic surge enabled. A missing price
     * gives false.
     */
    public static final boolean checkIfSurgeApplied(FareResponse checkIfSurgeApplied, DeliveryType selectedDeliveryType) {
        Price price;
        Intrinsics.checkNotNullParameter(checkIfSurgeApplied, "response");
        Intrinsics.checkNotNullParameter(selectedDeliveryType, "selectedDeliveryType");
        if (selectedDeliveryType == DeliveryType.INSTANT) {
            Price price2 = checkIfSurgeApplied.getInstant().getPrice();
            if (price2 != null && price2.getDynamicSurgeEnabled()) {
                return true;
            }
        } else if (selectedDeliveryType == DeliveryType.SAMEDAY) {
            price = checkIfSurgeApplied.getSameDay().getPrice();
            if (price != null && price.getDynamicSurgeEnabled()) {
                return true;
            }
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return false;
    }
}
