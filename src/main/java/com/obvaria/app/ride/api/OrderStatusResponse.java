/*
 * Holds one ride order's status as read from JSON. Each field is bound to a JSON key through
 * Gson's SerializedName, and the Java name often differs from the key. Within this class the
 * private constructor is called only from copy$default, which merges an existing instance with its
 * arguments under a bit mask. equals, hashCode and toString each cover the same 38 fields in the
 * same order, so a new field has to be added to all of them and to the constructor to keep them in
 * step.
 */
package com.obvaria.app.ride.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OrderStatusResponse {
    /**
     * Final and checked for null at construction; an empty list passes that check.
     */
    @SerializedName("addresses")
    public final List<Address> addresses;
    /**
     * One of the six trailing fields that copy$default cannot override: it is always taken from
     * the instance being copied, as are cashbacks, managedQueueDetails, driverStats, paymentOption
     * and maxDestinationEditedCount.
     */
    @SerializedName("allocation_strategy")
    public final String allocationStrategy;
    @SerializedName("bluebird_licence_plate")
    public final String bluebirdLicencePlateNumber;
    /**
     * Mutable and outside the copy mask; because hashCode reads it, reassigning it while the
     * object sits in a hash-based collection leaves the entry under a stale hash.
     */
    @SerializedName("cashbacks")
    public List<Cashback> cashbacks;
    @SerializedName("cancellation_fee")
    public double cancellationFee;
    /**
     * Read from total_price_without_discounts rather than total_price, so it can differ from
     * totalPrice; like the other primitive doubles it is compared with Double.compare and hashed
     * by its bits.
     */
    @SerializedName("total_price_without_discounts")
    public final double baseFare;
    /**
     * Read from discount_info; mutable, nullable, and compared as a list, element by element in
     * order.
     */
    @SerializedName("discount_info")
    public List<Discount> discounts;
    @SerializedName("max_destination_edited_count")
    public final int maxDestinationEditedCount;
    /**
     * Boxed and read from destination_edited_count, so it can be null, unlike the primitive
     * maxDestinationEditedCount declared just above.
     */
    @SerializedName("destination_edited_count")
    public Integer editedCount;
    @SerializedName("driver_rating")
    public Double driverRating;
    /**
     * The key driver_ETA is mixed case and Gson matches it exactly; the field is private and
     * boxed, so it may be null.
     */
    @SerializedName("driver_ETA")
    private final Integer eta;
    @SerializedName("driver_name")
    public final String driverName;
    @SerializedName("driver_phone")
    public final String driverPhone;
    @SerializedName("driver_photo")
    public final String driverPhoto;
    @SerializedName("driver_vehicle_brand")
    public final String driverVehicleBrand;
    @SerializedName("driver_vehicle_type")
    public final String driverVehicleType;
    @SerializedName("driver_stats")
    public final DriverStats driverStats;
    @SerializedName("driver_id")
    public final Long driverId;
    /**
     * Private and boxed; it still takes part in equals, hashCode and toString.
     */
    @SerializedName("driver_type")
    private final Integer driverType;
    /**
     * Read from total_distance; mutable primitive double.
     */
    @SerializedName("total_distance")
    public double distance;
    @SerializedName("gopay_payment_token")
    public final String goPayPaymentToken;
    @SerializedName("is_editable")
    public boolean isEditable;
    /**
     * Private primitive flag read from is_invoiceable; it hashes as 1 or 0.
     */
    @SerializedName("is_invoiceable")
    private final boolean isInvoiceable;
    @SerializedName("is_reblast")
    public boolean isReblast;
    @SerializedName("managed_queue_details")
    public ManagedQueueDetails managedQueueDetails;
    /**
     * Read from created_at and kept as the raw String, not parsed here; it is one of the five
     * fields checked for null.
     */
    @SerializedName("created_at")
    public final String orderCreatedAt;
    /**
     * Not final, so it can be reassigned after construction; the null check runs only when an
     * instance is built.
     */
    @SerializedName("order_no")
    public String orderNumber;
    /**
     * Read from the plain status key as a primitive int.
     */
    @SerializedName("status")
    public final int orderStatus;
    @SerializedName("payment_option")
    public final PaymentOption paymentOption;
    @SerializedName("payment_type")
    public final int paymentType;
    @SerializedName("rating")
    public final Integer rating;
    @SerializedName("service_type")
    public final int serviceType;
    /**
     * Read from pricing_currency; checked for null at construction.
     */
    @SerializedName("pricing_currency")
    public String currencyCode;
    @SerializedName("toll_amount")
    public Double tollAmount;
    @SerializedName("total_price")
    public final double totalPrice;
    /**
     * Read from tip_amount; boxed, so a missing tip (null) stays distinct from 0.0.
     */
    @SerializedName("tip_amount")
    public final Double tip;
    @SerializedName("licence_plate")
    public final String vehicleLicencePlateNumber;
    /**
     * Checked for null at construction, unlike the separate driverVehicleType, which may be null.
     */
    @SerializedName("vehicle_type")
    public final String vehicleType;

    /**
     * Takes the fields in the order toString prints them; its last six parameters are the ones
     * copy$default always fills from the instance it copies. Lists and other references are stored
     * as passed, so the caller and the new object share them.
     */
    private OrderStatusResponse(String orderNumber, int serviceType, double totalPrice, int orderStatus, List<Address> addresses, boolean isReblast, boolean isEditable, Double driverRating, Integer editedCount, Long driverId, Integer driverType, String driverPhone, String vehicleLicencePlateNumber, String driverName, String driverPhoto, String vehicleType, String driverVehicleType, String driverVehicleBrand, String bluebirdLicencePlateNumber, Integer eta, int paymentType, boolean isInvoiceable, String orderCreatedAt, double baseFare, Double tip, Integer rating, double distance, String currencyCode, Double tollAmount, double cancellationFee, List<Discount> discounts, String goPayPaymentToken, List<Cashback> cashbacks, String allocationStrategy, ManagedQueueDetails managedQueueDetails, DriverStats driverStats, PaymentOption paymentOption, int maxDestinationEditedCount) {
        // The same five fields are passed to Intrinsics.checkParameterIsNotNull in copy$default, so both ways of building an
        // instance treat them alike.
        Intrinsics.checkParameterIsNotNull(orderNumber, "orderNumber");
        Intrinsics.checkParameterIsNotNull(addresses, "addresses");
        Intrinsics.checkParameterIsNotNull(vehicleType, "vehicleType");
        Intrinsics.checkParameterIsNotNull(orderCreatedAt, "orderCreatedAt");
        Intrinsics.checkParameterIsNotNull(currencyCode, "currencyCode");
        // Assignment starts only after all five checks, so a null argument throws before any field
        // is written.
        this.orderNumber = orderNumber;
        this.serviceType = serviceType;
        this.totalPrice = totalPrice;
        this.orderStatus = orderStatus;
        this.addresses = addresses;
        this.isReblast = isReblast;
        this.isEditable = isEditable;
        this.driverRating = driverRating;
        this.editedCount = editedCount;
        this.driverId = driverId;
        this.driverType = driverType;
        this.driverPhone = driverPhone;
        this.vehicleLicencePlateNumber = vehicleLicencePlateNumber;
        this.driverName = driverName;
        this.driverPhoto = driverPhoto;
        this.vehicleType = vehicleType;
        this.driverVehicleType = driverVehicleType;
        this.driverVehicleBrand = driverVehicleBrand;
        this.bluebirdLicencePlateNumber = bluebirdLicencePlateNumber;
        this.eta = eta;
        this.paymentType = paymentType;
        this.isInvoiceable = isInvoiceable;
        this.orderCreatedAt = orderCreatedAt;
        this.baseFare = baseFare;
        this.tip = tip;
        this.rating = rating;
        this.distance = distance;
        this.currencyCode = currencyCode;
        this.tollAmount = tollAmount;
        this.cancellationFee = cancellationFee;
        this.discounts = discounts;
        this.goPayPaymentToken = goPayPaymentToken;
        this.cashbacks = cashbacks;
        this.allocationStrategy = allocationStrategy;
        this.managedQueueDetails = managedQueueDetails;
        this.driverStats = driverStats;
        this.paymentOption = paymentOption;
        this.maxDestinationEditedCount = maxDestinationEditedCount;
    }

    // Copies a response; each field whose bit is set in the mask is taken from the original instead of the argument.
    // The trailing fields (cashbacks onwards) are always taken from the original.
    public static OrderStatusResponse copy$default(OrderStatusResponse original, String orderNumber, int serviceType, double totalPrice, int orderStatus, List addresses, boolean isReblast, boolean isEditable, Double driverRating, Integer editedCount, Long driverId, Integer driverType, String driverPhone, String vehicleLicencePlateNumber, String driverName, String driverPhoto, String vehicleType, String driverVehicleType, String driverVehicleBrand, String bluebirdLicencePlateNumber, Integer eta, int paymentType, boolean isInvoiceable, String orderCreatedAt, double baseFare, Double tip, Integer rating, double distance, String currencyCode, Double tollAmount, double cancellationFee, List discounts, String goPayPaymentToken, int mask) {
        // Bit i of the mask stands for the i-th maskable parameter, counting from 0: orderNumber
        // is bit 0 (1), serviceType bit 1 (2), totalPrice bit 2 (4). With mask 5, orderNumber and
        // totalPrice come from original and every other maskable field comes from the arguments.
        orderNumber = (mask & 1) != 0 ? original.orderNumber : orderNumber;
        serviceType = (mask & 2) != 0 ? original.serviceType : serviceType;
        totalPrice = (mask & 4) != 0 ? original.totalPrice : totalPrice;
        orderStatus = (mask & 8) != 0 ? original.orderStatus : orderStatus;
        addresses = (mask & 16) != 0 ? original.addresses : addresses;
        isReblast = (mask & 32) != 0 ? original.isReblast : isReblast;
        isEditable = (mask & 64) != 0 ? original.isEditable : isEditable;
        driverRating = (mask & 128) != 0 ? original.driverRating : driverRating;
        editedCount = (mask & 256) != 0 ? original.editedCount : editedCount;
        driverId = (mask & 512) != 0 ? original.driverId : driverId;
        driverType = (mask & 1024) != 0 ? original.driverType : driverType;
        driverPhone = (mask & 2048) != 0 ? original.driverPhone : driverPhone;
        vehicleLicencePlateNumber = (mask & 4096) != 0 ? original.vehicleLicencePlateNumber : vehicleLicencePlateNumber;
        driverName = (mask & 8192) != 0 ? original.driverName : driverName;
        driverPhoto = (mask & 16384) != 0 ? original.driverPhoto : driverPhoto;
        vehicleType = (mask & 32768) != 0 ? original.vehicleType : vehicleType;
        // From here the constant is written first in the AND; the test is the same as above.
        driverVehicleType = (65536 & mask) != 0 ? original.driverVehicleType : driverVehicleType;
        driverVehicleBrand = (131072 & mask) != 0 ? original.driverVehicleBrand : driverVehicleBrand;
        bluebirdLicencePlateNumber = (262144 & mask) != 0 ? original.bluebirdLicencePlateNumber : bluebirdLicencePlateNumber;
        eta = (524288 & mask) != 0 ? original.eta : eta;
        paymentType = (1048576 & mask) != 0 ? original.paymentType : paymentType;
        isInvoiceable = (2097152 & mask) != 0 ? original.isInvoiceable : isInvoiceable;
        orderCreatedAt = (4194304 & mask) != 0 ? original.orderCreatedAt : orderCreatedAt;
        baseFare = (8388608 & mask) != 0 ? original.baseFare : baseFare;
        tip = (16777216 & mask) != 0 ? original.tip : tip;
        rating = (33554432 & mask) != 0 ? original.rating : rating;
        distance = (67108864 & mask) != 0 ? original.distance : distance;
        currencyCode = (134217728 & mask) != 0 ? original.currencyCode : currencyCode;
        tollAmount = (268435456 & mask) != 0 ? original.tollAmount : tollAmount;
        cancellationFee = (536870912 & mask) != 0 ? original.cancellationFee : cancellationFee;
        discounts = (1073741824 & mask) != 0 ? original.discounts : discounts;
        // goPayPaymentToken uses bit 31, the sign bit, Integer.MIN_VALUE. A mask of -1 therefore
        // sets all 32 bits and takes every field from original, so the result equals original.
        goPayPaymentToken = (mask & Integer.MIN_VALUE) != 0 ? original.goPayPaymentToken : goPayPaymentToken;
        // The checks run on the merged values. A null argument is harmless when its bit is set and
        // original's value replaces it, but a null that survives the merge throws here; the
        // constructor then checks the same five values again.
        Intrinsics.checkParameterIsNotNull(orderNumber, "orderNumber");
        Intrinsics.checkParameterIsNotNull(addresses, "addresses");
        Intrinsics.checkParameterIsNotNull(vehicleType, "vehicleType");
        Intrinsics.checkParameterIsNotNull(orderCreatedAt, "orderCreatedAt");
        Intrinsics.checkParameterIsNotNull(currencyCode, "currencyCode");
        // The six trailing values are read straight from original, so lists such as cashbacks end
        // up shared by both instances.
        return new OrderStatusResponse(orderNumber, serviceType, totalPrice, orderStatus, addresses, isReblast, isEditable, driverRating, editedCount, driverId, driverType, driverPhone, vehicleLicencePlateNumber, driverName, driverPhoto, vehicleType, driverVehicleType, driverVehicleBrand, bluebirdLicencePlateNumber, eta, paymentType, isInvoiceable, orderCreatedAt, baseFare, tip, rating, distance, currencyCode, tollAmount, cancellationFee, discounts, goPayPaymentToken, original.cashbacks, original.allocationStrategy, original.managedQueueDetails, original.driverStats, original.paymentOption, original.maxDestinationEditedCount);
    }

    /**
     * Returns true for the same reference, false for null or any other class, and otherwise true
     * only when all 38 fields match.
     */
    @Override
    public final boolean equals(Object obj) {
        // The same reference skips every field check and returns true at the end.
        if (this != obj) {
            // instanceof is false for null, so equals(null) returns false; the class is final, so
            // no subclass can make the comparison one-sided.
            if (obj instanceof OrderStatusResponse) {
                OrderStatusResponse orderStatusResponse = (OrderStatusResponse) obj;
                // Doubles are compared with Double.compare, not ==. Two NaN values count as equal,
                // while 0.0 and -0.0 count as different. This matches the doubleToLongBits hashing
                // below, so equal objects always hash alike. Boxed and reference fields go through
                // Intrinsics.areEqual; primitive ints and booleans use ==. Every field takes part, including the
                // six that copy$default always keeps.
                if (!Intrinsics.areEqual(this.orderNumber, orderStatusResponse.orderNumber) || (this.serviceType == orderStatusResponse.serviceType ? 1 : 0) == 0 || Double.compare(this.totalPrice, orderStatusResponse.totalPrice) != 0 || (this.orderStatus == orderStatusResponse.orderStatus ? 1 : 0) == 0 || !Intrinsics.areEqual(this.addresses, orderStatusResponse.addresses) || (this.isReblast == orderStatusResponse.isReblast ? 1 : 0) == 0 || (this.isEditable == orderStatusResponse.isEditable ? 1 : 0) == 0 || !Intrinsics.areEqual((Object) this.driverRating, (Object) orderStatusResponse.driverRating) || !Intrinsics.areEqual(this.editedCount, orderStatusResponse.editedCount) || !Intrinsics.areEqual(this.driverId, orderStatusResponse.driverId) || !Intrinsics.areEqual(this.driverType, orderStatusResponse.driverType) || !Intrinsics.areEqual(this.driverPhone, orderStatusResponse.driverPhone) || !Intrinsics.areEqual(this.vehicleLicencePlateNumber, orderStatusResponse.vehicleLicencePlateNumber) || !Intrinsics.areEqual(this.driverName, orderStatusResponse.driverName) || !Intrinsics.areEqual(this.driverPhoto, orderStatusResponse.driverPhoto) || !Intrinsics.areEqual(this.vehicleType, orderStatusResponse.vehicleType) || !Intrinsics.areEqual(this.driverVehicleType, orderStatusResponse.driverVehicleType) || !Intrinsics.areEqual(this.driverVehicleBrand, orderStatusResponse.driverVehicleBrand) || !Intrinsics.areEqual(this.bluebirdLicencePlateNumber, orderStatusResponse.bluebirdLicencePlateNumber) || !Intrinsics.areEqual(this.eta, orderStatusResponse.eta) || (this.paymentType == orderStatusResponse.paymentType ? 1 : 0) == 0 || (this.isInvoiceable == orderStatusResponse.isInvoiceable ? 1 : 0) == 0 || !Intrinsics.areEqual(this.orderCreatedAt, orderStatusResponse.orderCreatedAt) || Double.compare(this.baseFare, orderStatusResponse.baseFare) != 0 || !Intrinsics.areEqual((Object) this.tip, (Object) orderStatusResponse.tip) || !Intrinsics.areEqual(this.rating, orderStatusResponse.rating) || Double.compare(this.distance, orderStatusResponse.distance) != 0 || !Intrinsics.areEqual(this.currencyCode, orderStatusResponse.currencyCode) || !Intrinsics.areEqual((Object) this.tollAmount, (Object) orderStatusResponse.tollAmount) || Double.compare(this.cancellationFee, orderStatusResponse.cancellationFee) != 0 || !Intrinsics.areEqual(this.discounts, orderStatusResponse.discounts) || !Intrinsics.areEqual(this.goPayPaymentToken, orderStatusResponse.goPayPaymentToken) || !Intrinsics.areEqual(this.cashbacks, orderStatusResponse.cashbacks) || !Intrinsics.areEqual(this.allocationStrategy, orderStatusResponse.allocationStrategy) || !Intrinsics.areEqual(this.managedQueueDetails, orderStatusResponse.managedQueueDetails) || !Intrinsics.areEqual(this.driverStats, orderStatusResponse.driverStats) || !Intrinsics.areEqual(this.paymentOption, orderStatusResponse.paymentOption) || (this.maxDestinationEditedCount == orderStatusResponse.maxDestinationEditedCount ? 1 : 0) == 0) {
                    // Each (a == b ? 1 : 0) == 0 term just means a != b. The chain runs left to
                    // right and stops at the first field that differs. Lists are compared in
                    // order, using their elements' own equals.
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the fields by multiplying by 31 and adding, in the same order as equals, so equal
     * instances always get equal hashes. Int overflow wraps silently, which only changes the
     * spread of the values.
     */
    @Override
    public final int hashCode() {
        // A null reference field adds 0, so a null orderNumber starts the fold at 0.
        String orderNumber = this.orderNumber;
        // A double is hashed by XORing the high and low halves of its bits. For totalPrice 1.0 the
        // bits are 0x3FF0000000000000, the high half 0x3FF00000 XOR the low half 0 gives
        // 1072693248, the same value Double.hashCode returns.
        long totalPriceBits = Double.doubleToLongBits(this.totalPrice);
        int hashCode = (((((((orderNumber != null ? orderNumber.hashCode() : 0) * 31) + this.serviceType) * 31) + (int) (totalPriceBits ^ (totalPriceBits >>> 32))) * 31) + this.orderStatus) * 31;
        List<Address> addresses = this.addresses;
        int hashCode2 = (hashCode + (addresses != null ? addresses.hashCode() : 0)) * 31;
        // A boolean adds 1 for true and 0 for false, not the 1231/1237 that Boolean.hashCode uses;
        // the value only has to be consistent with equals.
        int reblastHash = this.isReblast ? 1 : 0;
        int hashCode3 = (hashCode2 + reblastHash) * 31;
        int editableHash = this.isEditable ? 1 : 0;
        int hashCode4 = (hashCode3 + editableHash) * 31;
        Double driverRating = this.driverRating;
        int hashCode5 = (hashCode4 + (driverRating != null ? driverRating.hashCode() : 0)) * 31;
        Integer editedCount = this.editedCount;
        int hashCode6 = (hashCode5 + (editedCount != null ? editedCount.hashCode() : 0)) * 31;
        Long driverId = this.driverId;
        int hashCode7 = (hashCode6 + (driverId != null ? driverId.hashCode() : 0)) * 31;
        Integer driverType = this.driverType;
        int hashCode8 = (hashCode7 + (driverType != null ? driverType.hashCode() : 0)) * 31;
        String driverPhone = this.driverPhone;
        int hashCode9 = (hashCode8 + (driverPhone != null ? driverPhone.hashCode() : 0)) * 31;
        String vehicleLicencePlateNumber = this.vehicleLicencePlateNumber;
        int hashCode10 = (hashCode9 + (vehicleLicencePlateNumber != null ? vehicleLicencePlateNumber.hashCode() : 0)) * 31;
        String driverName = this.driverName;
        int hashCode11 = (hashCode10 + (driverName != null ? driverName.hashCode() : 0)) * 31;
        String driverPhoto = this.driverPhoto;
        int hashCode12 = (hashCode11 + (driverPhoto != null ? driverPhoto.hashCode() : 0)) * 31;
        String vehicleType = this.vehicleType;
        int hashCode13 = (hashCode12 + (vehicleType != null ? vehicleType.hashCode() : 0)) * 31;
        String driverVehicleType = this.driverVehicleType;
        int hashCode14 = (hashCode13 + (driverVehicleType != null ? driverVehicleType.hashCode() : 0)) * 31;
        String driverVehicleBrand = this.driverVehicleBrand;
        int hashCode15 = (hashCode14 + (driverVehicleBrand != null ? driverVehicleBrand.hashCode() : 0)) * 31;
        String bluebirdLicencePlateNumber = this.bluebirdLicencePlateNumber;
        int hashCode16 = (hashCode15 + (bluebirdLicencePlateNumber != null ? bluebirdLicencePlateNumber.hashCode() : 0)) * 31;
        Integer eta = this.eta;
        // eta is folded in, then the primitive paymentType is added directly before the next
        // multiply.
        int hashCode17 = (((hashCode16 + (eta != null ? eta.hashCode() : 0)) * 31) + this.paymentType) * 31;
        int invoiceableHash = this.isInvoiceable ? 1 : 0;
        int hashCode18 = (hashCode17 + invoiceableHash) * 31;
        String orderCreatedAt = this.orderCreatedAt;
        long baseFareBits = Double.doubleToLongBits(this.baseFare);
        int hashCode19 = (((hashCode18 + (orderCreatedAt != null ? orderCreatedAt.hashCode() : 0)) * 31) + (int) (baseFareBits ^ (baseFareBits >>> 32))) * 31;
        Double tip = this.tip;
        int hashCode20 = (hashCode19 + (tip != null ? tip.hashCode() : 0)) * 31;
        Integer rating = this.rating;
        long distanceBits = Double.doubleToLongBits(this.distance);
        int hashCode21 = (((hashCode20 + (rating != null ? rating.hashCode() : 0)) * 31) + (int) (distanceBits ^ (distanceBits >>> 32))) * 31;
        String currencyCode = this.currencyCode;
        int hashCode22 = (hashCode21 + (currencyCode != null ? currencyCode.hashCode() : 0)) * 31;
        Double tollAmount = this.tollAmount;
        long cancellationFeeBits = Double.doubleToLongBits(this.cancellationFee);
        int hashCode23 = (((hashCode22 + (tollAmount != null ? tollAmount.hashCode() : 0)) * 31) + (int) (cancellationFeeBits ^ (cancellationFeeBits >>> 32))) * 31;
        List<Discount> discounts = this.discounts;
        int hashCode24 = (hashCode23 + (discounts != null ? discounts.hashCode() : 0)) * 31;
        String goPayPaymentToken = this.goPayPaymentToken;
        int hashCode25 = (hashCode24 + (goPayPaymentToken != null ? goPayPaymentToken.hashCode() : 0)) * 31;
        // The six fields copy$default never overrides are hashed too, so reassigning a mutable one
        // such as cashbacks or managedQueueDetails changes the result.
        List<Cashback> cashbacks = this.cashbacks;
        int hashCode26 = (hashCode25 + (cashbacks != null ? cashbacks.hashCode() : 0)) * 31;
        String allocationStrategy = this.allocationStrategy;
        int hashCode27 = (hashCode26 + (allocationStrategy != null ? allocationStrategy.hashCode() : 0)) * 31;
        ManagedQueueDetails managedQueueDetails = this.managedQueueDetails;
        int hashCode28 = (hashCode27 + (managedQueueDetails != null ? managedQueueDetails.hashCode() : 0)) * 31;
        DriverStats driverStats = this.driverStats;
        int hashCode29 = (hashCode28 + (driverStats != null ? driverStats.hashCode() : 0)) * 31;
        PaymentOption paymentOption = this.paymentOption;
        int hashCode30 = (hashCode29 + (paymentOption != null ? paymentOption.hashCode() : 0)) * 31;
        // The last field is added without a final multiply by 31, which ends the fold.
        return hashCode30 + this.maxDestinationEditedCount;
    }

    /**
     * Prints every field in constructor order, including driverPhone, driverName and
     * goPayPaymentToken, so logging the result writes those values out in full. Boxed nulls print
     * as null, and doubles go through Double.toString, so 12.5 prints as 12.5.
     */
    @Override
    public final String toString() {
        return "OrderStatusResponse(orderNumber=" + this.orderNumber + ", serviceType=" + this.serviceType + ", totalPrice=" + this.totalPrice + ", orderStatus=" + this.orderStatus + ", addresses=" + this.addresses + ", isReblast=" + this.isReblast + ", isEditable=" + this.isEditable + ", driverRating=" + this.driverRating + ", editedCount=" + this.editedCount + ", driverId=" + this.driverId + ", driverType=" + this.driverType + ", driverPhone=" + this.driverPhone + ", vehicleLicencePlateNumber=" + this.vehicleLicencePlateNumber + ", driverName=" + this.driverName + ", driverPhoto=" + this.driverPhoto + ", vehicleType=" + this.vehicleType + ", driverVehicleType=" + this.driverVehicleType + ", driverVehicleBrand=" + this.driverVehicleBrand + ", bluebirdLicencePlateNumber=" + this.bluebirdLicencePlateNumber + ", eta=" + this.eta + ", paymentType=" + this.paymentType + ", isInvoiceable=" + this.isInvoiceable + ", orderCreatedAt=" + this.orderCreatedAt + ", baseFare=" + this.baseFare + ", tip=" + this.tip + ", rating=" + this.rating + ", distance=" + this.distance + ", currencyCode=" + this.currencyCode + ", tollAmount=" + this.tollAmount + ", cancellationFee=" + this.cancellationFee + ", discounts=" + this.discounts + ", goPayPaymentToken=" + this.goPayPaymentToken + ", cashbacks=" + this.cashbacks + ", allocationStrategy=" + this.allocationStrategy + ", managedQueueDetails=" + this.managedQueueDetails + ", driverStats=" + this.driverStats + ", paymentOption=" + this.paymentOption + ", maxDestinationEditedCount=" + this.maxDestinationEditedCount + ")";
    }
}
