/*
 * Gson model for one linked service: its name, id, image URL and unlink URL, an unlink flag and
 * its linked accounts. Equality and hashing cover all six fields, and they reach into the nested
 * account items through the list.
 */
package com.obvaria.linkedapps.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LinkedServicesItem {
    @SerializedName("allow_service_unlink")
    private boolean allowServiceUnlink;
    @SerializedName("linked_accounts")
    private List<LinkedAccountsItem> linkedAccounts;
    @SerializedName("service_id")
    private String serviceId;
    @SerializedName("service_image_url")
    private String serviceImageUrl;
    @SerializedName("service_name")
    private String serviceName;
    @SerializedName("unlink_service_url")
    private String unlinkServiceUrl;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof LinkedServicesItem)) {
                return false;
            }
            LinkedServicesItem linkedServicesItem = (LinkedServicesItem) obj;
            // The list comparison uses List.equals, which is element by element and
            // order-sensitive and relies on LinkedAccountsItem.equals. The same accounts in a
            // different order are therefore not equal.
            if (!Intrinsics.areEqual(this.serviceImageUrl, linkedServicesItem.serviceImageUrl) || !Intrinsics.areEqual(this.serviceName, linkedServicesItem.serviceName) || !Intrinsics.areEqual(this.serviceId, linkedServicesItem.serviceId) || !Intrinsics.areEqual(this.unlinkServiceUrl, linkedServicesItem.unlinkServiceUrl) || !(this.allowServiceUnlink == linkedServicesItem.allowServiceUnlink) || !Intrinsics.areEqual(this.linkedAccounts, linkedServicesItem.linkedAccounts)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fold runs in the order serviceImageUrl, serviceName, serviceId, unlinkServiceUrl,
        // allowServiceUnlink, linkedAccounts, matching equals. Example: all references null and
        // the flag true gives 0 through the four strings, then (0 + 1) × 31 = 31, and the null
        // list adds 0, so the result is 31.
        String serviceImageUrl = this.serviceImageUrl;
        int i = 0;
        int hashCode = (serviceImageUrl != null ? serviceImageUrl.hashCode() : 0) * 31;
        String serviceName = this.serviceName;
        int hashCode2 = (hashCode + (serviceName != null ? serviceName.hashCode() : 0)) * 31;
        String serviceId = this.serviceId;
        int hashCode3 = (hashCode2 + (serviceId != null ? serviceId.hashCode() : 0)) * 31;
        String unlinkServiceUrl = this.unlinkServiceUrl;
        int hashCode4 = (hashCode3 + (unlinkServiceUrl != null ? unlinkServiceUrl.hashCode() : 0)) * 31;
        boolean allowServiceUnlink = this.allowServiceUnlink;
        int unlinkHash = allowServiceUnlink ? 1 : 0;
        int hashCode5 = (hashCode4 + unlinkHash) * 31;
        List<LinkedAccountsItem> list = this.linkedAccounts;
        if (list != null) {
            // List.hashCode combines each account's hashCode, so changing any nested account field
            // changes this value.
            i = list.hashCode();
        }
        return hashCode5 + i;
    }

    @Override
    public final String toString() {
        // linkedAccounts prints through each LinkedAccountsItem.toString.
        return "LinkedServicesItem(serviceImageUrl=" + this.serviceImageUrl + ", serviceName=" + this.serviceName + ", serviceId=" + this.serviceId + ", unlinkServiceUrl=" + this.unlinkServiceUrl + ", allowServiceUnlink=" + this.allowServiceUnlink + ", linkedAccounts=" + this.linkedAccounts + ")";
    }
}
