/*
 * Gson-mapped record of a chat's channel URL, driver id, order id, error codes, license plate and
 * phone number. equals and hashCode both cover exactly these six fields with null-safe
 * comparisons, so equal objects always hash alike in hash-based collections.
 */
package com.obvaria.app.chat.utils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChatCacheObject {
    @SerializedName("channelUrl")
    public String channelUrl;
    @SerializedName("driverId")
    public String driverId;
    @SerializedName("errorCodes")
    public List<String> errorCodes;
    @SerializedName("licensePlateNumber")
    public String licensePlateNumber;
    @SerializedName("orderId")
    public String orderId;
    @SerializedName("phoneNumber")
    public String phoneNumber;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass is used rather than instanceof, so a subclass instance is never equal to a
        // plain ChatCacheObject.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ChatCacheObject that = (ChatCacheObject) o;
        if (this.channelUrl != null ? this.channelUrl.equals(that.channelUrl) : that.channelUrl == null) {
            if (this.driverId != null ? this.driverId.equals(that.driverId) : that.driverId == null) {
                if (this.orderId != null ? this.orderId.equals(that.orderId) : that.orderId == null) {
                    // List equality compares element by element and in order, so the same codes in
                    // another order make the objects unequal.
                    if (this.errorCodes != null ? this.errorCodes.equals(that.errorCodes) : that.errorCodes == null) {
                        if (this.licensePlateNumber != null ? this.licensePlateNumber.equals(that.licensePlateNumber) : that.licensePlateNumber == null) {
                            return this.phoneNumber == null ? that.phoneNumber == null : this.phoneNumber.equals(that.phoneNumber);
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // A standard 31-based polynomial over the fields in equals order, a null field counting 0.
        // With only phoneNumber set to "a" the result is 97, while a lone channelUrl hash h is
        // multiplied by 31 five times, wrapping on int overflow.
        int i;
        int driverIdHash = 0;
        if (this.channelUrl != null) {
            i = this.channelUrl.hashCode();
        } else {
            i = 0;
        }
        i *= 31;
        if (this.driverId != null) {
            driverIdHash = this.driverId.hashCode();
        }
        return ((((((((driverIdHash + i) * 31) + (this.orderId != null ? this.orderId.hashCode() : 0)) * 31) + (this.errorCodes != null ? this.errorCodes.hashCode() : 0)) * 31) + (this.licensePlateNumber != null ? this.licensePlateNumber.hashCode() : 0)) * 31) + (this.phoneNumber != null ? this.phoneNumber.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Strings are quoted, errorCodes uses List's toString, and the phone number is printed in
        // full.
        return "ChatCacheObject{channelUrl='" + this.channelUrl + '\'' + ", driverId='" + this.driverId + '\'' + ", orderId='" + this.orderId + '\'' + ", errorCodes=" + this.errorCodes + ", licensePlateNumber='" + this.licensePlateNumber + '\'' + ", phoneNumber='" + this.phoneNumber + '\'' + '}';
    }
}
