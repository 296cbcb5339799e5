/*
 * Holds one order's summary as read from JSON under the SerializedName keys: status and time,
 * driver, pickup and drop text, line items, a payment breakdown and several monetary amounts. The
 * constructor takes all 23 values in an order that equals, hashCode and toString follow, and
 * rejects null for eight of the reference parameters. equals and hashCode reach into
 * DriverDetails, OrderDetail and PaymentDetail through their own value-based versions, so nested
 * objects and lists compare by content. Six fields are final; the rest are public and mutable, so
 * changing one after the object is stored as a hash key changes its hashCode.
 */
package com.obvaria.launchpad.launcher;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;


public final class OrderSummaryData {
    @SerializedName("cancellationFee")
    public double cancellationFee;
    @SerializedName("cashAmount")
    public double cashAmount;
    @SerializedName("cashback")
    public double cashback;
    @SerializedName("currencyCode")
    public final String currencyCode;
    @SerializedName("distanceInKms")
    public final double distanceInKms;
    @SerializedName("dropLocationText")
    public String dropLocationText;
    @SerializedName("driverDetails")
    public DriverDetails driverDetails;
    @SerializedName("goPayAmount")
    public double goPayAmount;
    @SerializedName("goPayPaymentToken")
    public final String goPayPaymentToken;
    @SerializedName("maskedCardNumber")
    public String maskedCardNumber;
    @SerializedName("orderDetails")
    public ArrayList<OrderDetail> orderDetails;
    @SerializedName("orderNumber")
    public String orderNumber;
    /**
     * Checked for null at construction; hashCode uses the enum's identity-based hashCode, which
     * can differ between runs of the program.
     */
    @SerializedName("orderStatus")
    public OrderStatus orderStatus;
    /**
     * Compared through Date.equals, which matches on the millisecond value; Date is itself
     * mutable, so changing it in place also changes this object's hash.
     */
    @SerializedName("orderTime")
    public Date orderTime;
    /**
     * Each element's equality covers only its type and amount, not its shouldShow flag.
     */
    @SerializedName("paymentDetails")
    public ArrayList<PaymentDetail> paymentDetails;
    @SerializedName("paymentType")
    public PaymentType paymentType;
    @SerializedName("payLaterAmount")
    public double payLaterAmount;
    @SerializedName("pickUpLocationText")
    public String pickUpLocationText;
    /**
     * Included in equals and hashCode as a plain int; no range is enforced.
     */
    @SerializedName("rating")
    public int rating;
    @SerializedName("receiverName")
    public final String receiverName;
    @SerializedName("senderName")
    public final String senderName;
    /**
     * Boxed, so it may be null, unlike the int serviceType of UnratedBooking; null hashes to 0.
     */
    @SerializedName("serviceType")
    public final Integer serviceType;
    @SerializedName("totalAmount")
    public double totalAmount;

    /**
     * The parameter order differs from the field declarations above; positional callers must
     * follow this list, in which payLaterAmount sits between paymentType and maskedCardNumber.
     */
    public OrderSummaryData(String orderNumber, OrderStatus orderStatus, Date orderTime, int rating, DriverDetails driverDetails, String pickUpLocationText, String dropLocationText, double distanceInKms, ArrayList<OrderDetail> orderDetails, ArrayList<PaymentDetail> paymentDetails, double totalAmount, double cashAmount, double goPayAmount, double cancellationFee, double cashback, PaymentType paymentType, double payLaterAmount, String maskedCardNumber, String currencyCode, Integer serviceType, String senderName, String goPayPaymentToken, String receiverName) {
        // All eight checks run before any field is set, so a null in any of them throws and no
        // object is returned.
        Intrinsics.checkParameterIsNotNull(orderNumber, "orderNumber");
        Intrinsics.checkParameterIsNotNull(orderStatus, "orderStatus");
        Intrinsics.checkParameterIsNotNull(orderTime, "orderTime");
        Intrinsics.checkParameterIsNotNull(driverDetails, "driverDetails");
        Intrinsics.checkParameterIsNotNull(pickUpLocationText, "pickUpLocationText");
        Intrinsics.checkParameterIsNotNull(dropLocationText, "dropLocationText");
        Intrinsics.checkParameterIsNotNull(orderDetails, "orderDetails");
        Intrinsics.checkParameterIsNotNull(paymentDetails, "paymentDetails");
        this.orderNumber = orderNumber;
        this.orderStatus = orderStatus;
        this.orderTime = orderTime;
        this.rating = rating;
        this.driverDetails = driverDetails;
        this.pickUpLocationText = pickUpLocationText;
        this.dropLocationText = dropLocationText;
        this.distanceInKms = distanceInKms;
        this.orderDetails = orderDetails;
        this.paymentDetails = paymentDetails;
        this.totalAmount = totalAmount;
        this.cashAmount = cashAmount;
        this.goPayAmount = goPayAmount;
        this.cancellationFee = cancellationFee;
        this.cashback = cashback;
        this.paymentType = paymentType;
        this.payLaterAmount = payLaterAmount;
        this.maskedCardNumber = maskedCardNumber;
        this.currencyCode = currencyCode;
        this.serviceType = serviceType;
        this.senderName = senderName;
        this.goPayPaymentToken = goPayPaymentToken;
        this.receiverName = receiverName;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof OrderSummaryData) {
                OrderSummaryData orderSummaryData = (OrderSummaryData) o;
                // Doubles go through Double.compare rather than ==, so NaN equals NaN and 0.0
                // differs from -0.0, which keeps equals consistent with the Double.hashCode calls
                // used below.
                if (Intrinsics.areEqual(this.orderNumber, orderSummaryData.orderNumber) && Intrinsics.areEqual(this.orderStatus, orderSummaryData.orderStatus) && Intrinsics.areEqual(this.orderTime, orderSummaryData.orderTime)
                        && this.rating == orderSummaryData.rating && Intrinsics.areEqual(this.driverDetails, orderSummaryData.driverDetails) && Intrinsics.areEqual(this.pickUpLocationText, orderSummaryData.pickUpLocationText) && Intrinsics.areEqual(this.dropLocationText, orderSummaryData.dropLocationText) && Double.compare(this.distanceInKms, orderSummaryData.distanceInKms) == 0 && Intrinsics.areEqual(this.orderDetails, orderSummaryData.orderDetails) && Intrinsics.areEqual(this.paymentDetails, orderSummaryData.paymentDetails) && Double.compare(this.totalAmount, orderSummaryData.totalAmount) == 0 && Double.compare(this.cashAmount, orderSummaryData.cashAmount) == 0 && Double.compare(this.goPayAmount, orderSummaryData.goPayAmount) == 0 && Double.compare(this.cancellationFee, orderSummaryData.cancellationFee) == 0 && Double.compare(this.cashback, orderSummaryData.cashback) == 0 && Intrinsics.areEqual(this.paymentType, orderSummaryData.paymentType) && Double.compare(this.payLaterAmount, orderSummaryData.payLaterAmount) == 0 && Intrinsics.areEqual(this.maskedCardNumber, orderSummaryData.maskedCardNumber) && Intrinsics.areEqual(this.currencyCode, orderSummaryData.currencyCode) && Intrinsics.areEqual(this.serviceType, orderSummaryData.serviceType) && Intrinsics.areEqual(this.senderName, orderSummaryData.senderName) && Intrinsics.areEqual(this.goPayPaymentToken, orderSummaryData.goPayPaymentToken) && Intrinsics.areEqual(this.receiverName, orderSummaryData.receiverName)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String orderNumber = this.orderNumber;
        // Folds each field in constructor order as result * 31 plus its hash, with null counting
        // as 0 and int overflow wrapping. Doubles use Double.hashCode, which XORs the upper and
        // lower 32 bits of the raw bits: 1.0 has bits 0x3FF0000000000000 and hashes to 1072693248,
        // while 0.0 hashes to 0.
        int result = (orderNumber != null ? orderNumber.hashCode() : 0) * 31;
        OrderStatus orderStatus = this.orderStatus;
        result = (result + (orderStatus != null ? orderStatus.hashCode() : 0)) * 31;
        Date orderTime = this.orderTime;
        // rating adds its int value directly, between orderTime and driverDetails.
        result = ((result + (orderTime != null ? orderTime.hashCode() : 0)) * 31 + this.rating) * 31;
        DriverDetails driverDetails = this.driverDetails;
        result = (result + (driverDetails != null ? driverDetails.hashCode() : 0)) * 31;
        String pickUpLocationText = this.pickUpLocationText;
        result = (result + (pickUpLocationText != null ? pickUpLocationText.hashCode() : 0)) * 31;
        String dropLocationText = this.dropLocationText;
        // distanceInKms joins right after dropLocationText in the same step.
        result = ((result + (dropLocationText != null ? dropLocationText.hashCode() : 0)) * 31 + Double.valueOf(this.distanceInKms).hashCode()) * 31;
        ArrayList<OrderDetail> orderDetails = this.orderDetails;
        result = (result + (orderDetails != null ? orderDetails.hashCode() : 0)) * 31;
        ArrayList<PaymentDetail> paymentDetails = this.paymentDetails;
        result = (result + (paymentDetails != null ? paymentDetails.hashCode() : 0)) * 31;
        // The five amounts enter in equals order: totalAmount, cashAmount, goPayAmount,
        // cancellationFee, cashback.
        result = (((((result + Double.valueOf(this.totalAmount).hashCode()) * 31 + Double.valueOf(this.cashAmount).hashCode()) * 31 + Double.valueOf(this.goPayAmount).hashCode()) * 31 + Double.valueOf(this.cancellationFee).hashCode()) * 31 + Double.valueOf(this.cashback).hashCode()) * 31;
        PaymentType paymentType = this.paymentType;
        result = (result + (paymentType != null ? paymentType.hashCode() : 0)) * 31;
        String maskedCardNumber = this.maskedCardNumber;
        // payLaterAmount follows paymentType and comes before maskedCardNumber, as in the
        // constructor.
        result = ((result + Double.valueOf(this.payLaterAmount).hashCode()) * 31 + (maskedCardNumber != null ? maskedCardNumber.hashCode() : 0)) * 31;
        String currencyCode = this.currencyCode;
        result = (result + (currencyCode != null ? currencyCode.hashCode() : 0)) * 31;
        Integer serviceType = this.serviceType;
        result = (result + (serviceType != null ? serviceType.hashCode() : 0)) * 31;
        String senderName = this.senderName;
        result = (result + (senderName != null ? senderName.hashCode() : 0)) * 31;
        String goPayPaymentToken = this.goPayPaymentToken;
        result = (result + (goPayPaymentToken != null ? goPayPaymentToken.hashCode() : 0)) * 31;
        String receiverName = this.receiverName;
        // The last field is added without a trailing * 31, so receiverName's hash goes in
        // unmultiplied.
        return result + (receiverName != null ? receiverName.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Lists all 23 fields in constructor order; nested objects and lists print through their
        // own toString, Date through Date.toString, and nulls as null.
        sb.append("OrderSummaryData(orderNumber=");
        sb.append(this.orderNumber);
        sb.append(", orderStatus=");
        sb.append(this.orderStatus);
        sb.append(", orderTime=");
        sb.append(this.orderTime);
        sb.append(", rating=");
        sb.append(this.rating);
        sb.append(", driverDetails=");
        sb.append(this.driverDetails);
        sb.append(", pickUpLocationText=");
        sb.append(this.pickUpLocationText);
        sb.append(", dropLocationText=");
        sb.append(this.dropLocationText);
        sb.append(", distanceInKms=");
        sb.append(this.distanceInKms);
        sb.append(", orderDetails=");
        sb.append(this.orderDetails);
        sb.append(", paymentDetails=");
        sb.append(this.paymentDetails);
        sb.append(", totalAmount=");
        sb.append(this.totalAmount);
        sb.append(", cashAmount=");
        sb.append(this.cashAmount);
        sb.append(", goPayAmount=");
        sb.append(this.goPayAmount);
        sb.append(", cancellationFee=");
        sb.append(this.cancellationFee);
        sb.append(", cashback=");
        sb.append(this.cashback);
        sb.append(", paymentType=");
        sb.append(this.paymentType);
        sb.append(", payLaterAmount=");
        sb.append(this.payLaterAmount);
        sb.append(", maskedCardNumber=");
        sb.append(this.maskedCardNumber);
        sb.append(", currencyCode=");
        sb.append(this.currencyCode);
        sb.append(", serviceType=");
        sb.append(this.serviceType);
        sb.append(", senderName=");
        sb.append(this.senderName);
        sb.append(", goPayPaymentToken=");
        sb.append(this.goPayPaymentToken);
        sb.append(", receiverName=");
        sb.append(this.receiverName);
        sb.append(")");
        return sb.toString();
    }

}
