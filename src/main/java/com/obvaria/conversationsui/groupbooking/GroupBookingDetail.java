/*
 * Carries the order and driver details for a group-booking chat and can be passed between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel share one fixed field
 * order, so changing either means changing both. Equality and hashing cover all seven fields. The
 * nested BillSplitter divides a total amount among chat users. Its splitAmount yields one share
 * per user, and buildChatUsers pairs those shares with the users by index to build ChatUser rows,
 * with the current user first.
 */
package com.obvaria.conversationsui.groupbooking;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.obvaria.gopay.chat.model.Amount;
import com.obvaria.gopay.chat.model.ChatUser;
import com.obvaria.gopay.chat.model.GoPayChatUser;
import com.obvaria.gopay.transfer.confirmation.ConfirmationDataModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.core.AppUtils;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import app.core.KycUploadProgressStore;
import app.core.SelectedUsersListModel;
import app.core.SplitBillContract;

public final class GroupBookingDetail implements Parcelable {
    /**
     * Android looks up this field by the name CREATOR when unmarshalling instances, so it must
     * stay public and static.
     */
    public static final Parcelable.Creator<GroupBookingDetail> CREATOR = new ParcelCreator();
    public final String driverLicensePlateNumber;
    public final String driverName;
    private final String driverPhone;
    public final String driverPhoto;
    private final String driverId;
    public final String orderId;
    /**
     * The six-argument constructor sets this to -1.
     */
    public final int serviceType;

    public GroupBookingDetail(String orderId, String driverId, String driverPhone, String driverName, String driverPhoto, String driverLicensePlateNumber) {
        this(orderId, driverId, driverPhone, driverName, driverPhoto, driverLicensePlateNumber, -1);
    }

    public GroupBookingDetail(String orderId, String driverId, String driverPhone, String driverName, String driverPhoto, String driverLicensePlateNumber, int serviceType) {
        // Only orderId is null-checked; every driver field may be null.
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        this.orderId = orderId;
        this.driverId = driverId;
        this.driverPhone = driverPhone;
        this.driverName = driverName;
        this.driverPhoto = driverPhoto;
        this.driverLicensePlateNumber = driverLicensePlateNumber;
        this.serviceType = serviceType;
    }

    public GroupBookingDetail(Parcel parcel) {
        // Java evaluates these arguments left to right, so readOrderId consumes the first string.
        // The rest follow the order writeToParcel uses: driverId, driverPhone, driverName,
        // driverPhoto, driverLicensePlateNumber, then serviceType.
        this(readOrderId(parcel), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt());
    }

    // Reads the first value of the parcel, which must be a non-null order id
    private static String readOrderId(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        String readString = parcel.readString();
        // A null first string throws here instead of producing an instance with a null order id.
        Intrinsics.checkNotNullExpressionValue(readString, "parcel.readString()");
        return readString;
    }

    public final int describeContents() {
        // This returns 0 because no file descriptor is written to the parcel.
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The write order here is the read order of the Parcel constructor; a field added, removed
        // or moved must change in both places.
        parcel.writeString(this.orderId);
        parcel.writeString(this.driverId);
        parcel.writeString(this.driverPhone);
        parcel.writeString(this.driverName);
        parcel.writeString(this.driverPhoto);
        parcel.writeString(this.driverLicensePlateNumber);
        parcel.writeInt(this.serviceType);
    }

    public final String toString() {
        return "GroupBookingDetail(orderId=" + this.orderId + ", driverId=" + this.driverId + ", driverPhone=" + this.driverPhone + ", driverName=" + this.driverName + ", driverPhoto=" + this.driverPhoto + ", driverLicensePlateNumber=" + this.driverLicensePlateNumber + ", serviceType=" + this.serviceType + ')';
    }

    @Override
    public final int hashCode() {
        String orderId = this.orderId;
        int i = 0;
        int hashCode = orderId != null ? orderId.hashCode() : 0;
        String driverId = this.driverId;
        int hashCode2 = driverId != null ? driverId.hashCode() : 0;
        String driverPhone = this.driverPhone;
        int hashCode3 = driverPhone != null ? driverPhone.hashCode() : 0;
        String driverName = this.driverName;
        int hashCode4 = driverName != null ? driverName.hashCode() : 0;
        String driverPhoto = this.driverPhoto;
        int hashCode5 = driverPhoto != null ? driverPhoto.hashCode() : 0;
        String driverLicensePlateNumber = this.driverLicensePlateNumber;
        if (driverLicensePlateNumber != null) {
            i = driverLicensePlateNumber.hashCode();
        }
        // Each string's hash, or 0 for null, is folded in with the multiply-by-31 chain, and
        // serviceType is added last as a plain int, so objects equal under equals get the same
        // value.
        return (((((((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + i) * 31) + this.serviceType;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity returns true at once; otherwise all seven fields must match, with strings
        // compared null-safely.
        if (this != other) {
            if (!(other instanceof GroupBookingDetail)) {
                return false;
            }
            GroupBookingDetail groupBookingDetail = (GroupBookingDetail) other;
            if (!Intrinsics.areEqual(this.orderId, groupBookingDetail.orderId) || !Intrinsics.areEqual(this.driverId, groupBookingDetail.driverId) || !Intrinsics.areEqual(this.driverPhone, groupBookingDetail.driverPhone) || !Intrinsics.areEqual(this.driverName, groupBookingDetail.driverName) || !Intrinsics.areEqual(this.driverPhoto, groupBookingDetail.driverPhoto) || !Intrinsics.areEqual(this.driverLicensePlateNumber, groupBookingDetail.driverLicensePlateNumber) || this.serviceType != groupBookingDetail.serviceType) {
                return false;
            }
            return true;
        }
        return true;
    }

    /**
     * Splits a payment amount across chat users. The constructor requires non-null view,
     * confirmationModel and preferences, while users may be null; selections starts as an empty
     * list.
     */
    public static final class BillSplitter {
        public SplitBillContract view;
        public ConfirmationDataModel confirmationModel;
        private boolean groupMode;
        public List<GoPayChatUser> users;
        private KycUploadProgressStore preferences;
        public List<SelectedUsersListModel> selections;

        public BillSplitter(SplitBillContract view, ConfirmationDataModel confirmationModel, boolean groupMode, List<GoPayChatUser> users, KycUploadProgressStore preferences) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(confirmationModel, "confirmationModel");
            Intrinsics.checkNotNullParameter(preferences, "preferences");
            this.view = view;
            this.confirmationModel = confirmationModel;
            this.groupMode = groupMode;
            this.users = users;
            this.preferences = preferences;
            this.selections = new ArrayList();
        }

        public final boolean hasMultipleUsers() {
            // Group mode counts as multiple users regardless of the list; otherwise a null, empty
            // or one-element list gives false.
            if (this.groupMode) {
                return true;
            }
            List<GoPayChatUser> list = this.users;
            if (list == null || list.size() <= 1) {
                return false;
            }
            return true;
        }

        /**
         * Returns one share per user: each of the first size-1 entries holds the integer quotient,
         * and the last holds the quotient plus the remainder, so the shares add up to the parsed
         * total. A null or empty user list yields an empty list.
         */
        public final List<Long> splitAmount(String amount) {
            List list;
            Intrinsics.checkNotNullParameter(amount, "amount");
            ArrayList arrayList = new ArrayList();
            if (this.users == null || this.users.isEmpty()) {
                list = arrayList;
            } else {
                List<GoPayChatUser> list2 = this.users;
                if (list2 != null) {
                    int size = list2.size();
                    long total = AppUtils.parseDigitsToLong(amount);
                    long share = total / ((long) size);
                    // the last user also takes the remainder of the division
                    long lastShare = (share + total) - (share * ((long) size));
                    int last = this.users.size() - 1;
                    // The range covers indices 0 to size-2, one for each user but the last. With a
                    // single user it is empty, so the result is just lastShare, which then equals
                    // the whole total.
                    IntRange until = last <= Integer.MIN_VALUE ? IntRange.Companion.getEMPTY() : new IntRange(0, last - 1);
                    ArrayList arrayList2 = new ArrayList();
                    Iterator<Integer> it = until.iterator();
                    while (it.hasNext()) {
                        ((IntIterator) it).nextInt();
                        arrayList2.add(Long.valueOf(share));
                    }
                    arrayList.addAll(arrayList2);
                    // lastShare goes after the equal shares, so it lines up with the last user in
                    // list order.
                    arrayList.add(Long.valueOf(lastShare));
                }
                list = arrayList;
            }
            return list;
        }

        /**
         * Pairs each user with the amount at the same index in splitEquallyList, which must be at
         * least as long as the user list or get throws. Amounts are tagged "Rp". The current user
         * is inserted at the front and the others keep their order, so users [A, B(current), C]
         * with [333, 333, 334] become [B 333, A 333, C 334]. A null user list gives an empty list.
         */
        public final List<ChatUser> buildChatUsers(List<Long> splitEquallyList) {
            ArrayList<ChatUser> list;
            ArrayList arrayList = new ArrayList();
            List<GoPayChatUser> list2 = this.users;
            if (list2 != null) {
                Iterator<GoPayChatUser> it = list2.iterator();
                int index = 0;
                while (it.hasNext()) {
                    GoPayChatUser next = it.next();
                    ChatUser chatUser = new ChatUser(next.getUserId(), next.getNumber(), "", new Amount(splitEquallyList.get(index).longValue(), "Rp"), next.getCurrentUser(), next.getName(), next.getImage());
                    // Each current user is inserted at index 0, so if several are marked current,
                    // the last of them ends up first.
                    if (next.getCurrentUser()) {
                        list = arrayList;
                        list.add(0, chatUser);
                    } else {
                        list = arrayList;
                        list.add(chatUser);
                    }
                    arrayList = list;
                    index++;
                }
            }
            return arrayList;
        }
    }

    /**
     * Rebuilds instances through the Parcel constructor and allocates typed arrays when Android
     * unmarshals arrays of this class.
     */
    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new GroupBookingDetail(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new GroupBookingDetail[size];
        }
    }
}
