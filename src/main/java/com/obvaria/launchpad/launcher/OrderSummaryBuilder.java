package com.obvaria.launchpad.launcher;

import java.util.ArrayList;
import java.util.Date;

/**
 * Collects the parts of an OrderSummaryData step by step; build() fails on a missing order id,
 * status, date, driver or location text, as the OrderSummaryData constructor does.
 */
public final class OrderSummaryBuilder {
    private String orderNumber;
    private OrderStatus orderStatus;
    private Date orderTime;
    private int rating;
    private DriverDetails driverDetails;
    private double distanceInKms;
    private String pickUpLocationText;
    private String dropLocationText;
    private final ArrayList<OrderDetail> orderDetails = new ArrayList<>();
    private final ArrayList<PaymentDetail> paymentDetails = new ArrayList<>();
    private PaymentType paymentType;
    private Integer serviceType;
    private String senderName;
    private String receiverName;
    public double totalAmount;
    public double cashAmount;
    public double goPayAmount;
    public double payLaterAmount;
    public double cancellationFee;
    public double cashback;
    public String maskedCardNumber;
    public String currencyCode;
    public String goPayPaymentToken;

    public final OrderSummaryBuilder withOrderId(String orderNumber) {
        this.orderNumber = orderNumber;
        return this;
    }

    public final OrderSummaryBuilder withOrderStatus(OrderStatus orderStatus) {
        this.orderStatus = orderStatus;
        return this;
    }

    public final OrderSummaryBuilder withDate(Date orderTime) {
        this.orderTime = orderTime;
        return this;
    }

    public final OrderSummaryBuilder withRating(int rating) {
        this.rating = rating;
        return this;
    }

    public final OrderSummaryBuilder withDriverDetails(DriverDetails driverDetails) {
        this.driverDetails = driverDetails;
        return this;
    }

    public final OrderSummaryBuilder withDistance(double distanceInKms) {
        this.distanceInKms = distanceInKms;
        return this;
    }

    public final OrderSummaryBuilder withSourceLocation(String pickUpLocationText) {
        this.pickUpLocationText = pickUpLocationText;
        return this;
    }

    public final OrderSummaryBuilder withDestinationLocation(String dropLocationText) {
        this.dropLocationText = dropLocationText;
        return this;
    }

    public final OrderSummaryBuilder addOrderDetail(OrderDetail orderDetail) {
        this.orderDetails.add(orderDetail);
        return this;
    }

    public final OrderSummaryBuilder addPaymentDetail(PaymentDetail paymentDetail) {
        this.paymentDetails.add(paymentDetail);
        return this;
    }

    public final OrderSummaryBuilder withPaymentType(PaymentType paymentType) {
        this.paymentType = paymentType;
        return this;
    }

    public final OrderSummaryBuilder withService(int serviceType) {
        this.serviceType = serviceType;
        return this;
    }

    public final OrderSummaryBuilder withSender(String senderName) {
        this.senderName = senderName;
        return this;
    }

    public final OrderSummaryBuilder withReceiver(String receiverName) {
        this.receiverName = receiverName;
        return this;
    }

    public final OrderSummaryData build() {
        return new OrderSummaryData(orderNumber, orderStatus, orderTime, rating, driverDetails, pickUpLocationText,
                dropLocationText, distanceInKms, orderDetails, paymentDetails, totalAmount, cashAmount, goPayAmount,
                cancellationFee, cashback, paymentType, payLaterAmount, maskedCardNumber, currencyCode, serviceType, senderName,
                goPayPaymentToken, receiverName);
    }
}
