/*
 * Immutable Gson-mapped record of one recent peer-to-peer transfer contact, holding a name, a
 * phone number, a QR id and a date. Identity rests on the phone number and QR id alone. Two
 * entries that differ only in name or date count as the same contact in sets and maps.
 */
package com.obvaria.gopay.transfer.selectContact.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class RecentP2PContact {
    @SerializedName("name")
    public final String name;
    @SerializedName("phoneNumber")
    public final String phoneNumber;
    @SerializedName("qrId")
    private final String qrId;
    @SerializedName("date")
    private final Date date;

    /**
     * Each argument is checked for null before any field is assigned, so an instance never holds a
     * null and equals and hashCode can dereference fields without guards.
     */
    public RecentP2PContact(String name, String phoneNumber, String qrId, Date date) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(qrId, "qrId");
        Intrinsics.checkNotNullParameter(date, "date");
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.qrId = qrId;
        this.date = date;
    }

    @Override
    public final boolean equals(Object obj) {
        // Name and date are ignored here, so a later entry for the same phone and QR id equals an
        // older one.
        if ((obj instanceof RecentP2PContact) && this.phoneNumber.equals(((RecentP2PContact) obj).phoneNumber) && this.qrId.equals(((RecentP2PContact) obj).qrId)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Only the fields compared in equals take part in the hash
        return this.phoneNumber.hashCode() + this.qrId.hashCode();
    }

    @Override
    public final String toString() {
        // Unlike equals, the text includes all four fields, so two equal contacts can print
        // differently.
        return "RecentP2PContact(name=" + this.name + ", phoneNumber=" + this.phoneNumber + ", qrId=" + this.qrId + ", date=" + this.date + ")";
    }
}
