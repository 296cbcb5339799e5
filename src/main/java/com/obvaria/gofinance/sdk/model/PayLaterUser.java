/*
 * A Gson-mapped PayLater profile response that can also be written to and rebuilt from an Android
 * Parcel. PayLaterUser holds one Data and adds nothing of its own to the parcel: its writer hands
 * the parcel to Data.writeToParcel, and its creator reads through Data.CREATOR, so both share one
 * layout. Data writes its sixteen fields in a fixed order and its creator reads them back in that
 * same order. The nullable list and the nullable Boolean are each preceded by a presence int.
 * equals, hashCode and toString in both classes compare or print every field by value.
 */
package com.obvaria.gofinance.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import com.obvaria.gofinance.sdk.network.models.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class PayLaterUser extends BaseResponse implements Parcelable {

    /**
     * Gson fills this from the response's data key; the constructor rejects null, so a user built
     * through it has a payload.
     */
    @SerializedName("data")
    public final Data data;

    public PayLaterUser(Data data) {
        super((byte) 0);
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only the Data fields are written, and the flags are replaced by 0. Anything BaseResponse
     * holds does not survive a round trip, so a rebuilt user has only what its constructor sets.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        this.data.writeToParcel(parcel, 0);
    }

    /**
     * Android finds the creator through a static field with exactly the name CREATOR. The field's
     * type is a raw Creator, so createFromParcel returns Object.
     */
    public final static Creator CREATOR = new PayLaterUserCreator();

    public final static class PayLaterUserCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Reads no header of its own, which matches the writer. The cast is needed because
            // Data.CREATOR is raw as well.
            return new PayLaterUser((PayLaterUser.Data) PayLaterUser.Data.CREATOR.createFromParcel(parcel));
        }

        @Override
        public final Object[] newArray(int size) {
            return new PayLaterUser[size];
        }
    }
    /**
     * Amounts, balances, statuses and dates are kept as the strings received. Only the two day
     * counts and the unpaid-transaction count are ints, so Gson must find integer values in those
     * keys.
     */
    public final static class Data implements Parcelable {

        @SerializedName("balance_status")
        public final String balanceStatus;

        @SerializedName("current_balance")
        public final String currentBalance;

        @SerializedName("user_status")
        public final String userStatus;

        @SerializedName("days_past_due")
        private final int daysPastDue;

        @SerializedName("days_applicable_for_late_fees")
        private final int daysApplicableForLateFees;

        @SerializedName("late_fees_amount")
        private final String lateFeeAmount;

        @SerializedName("plan")
        public final Plan plan;

        @SerializedName("total_principal")
        private final String totalPrinciple;

        @SerializedName("total_outstanding_amount")
        private final String totalOutstandingAmount;

        @SerializedName("number_of_unpaid_transactions")
        private final int totalUnpaidTransactions;

        @SerializedName("due_date")
        public final String dueDate;

        /**
         * May be null. It is parceled behind a presence flag so that null and an empty list stay
         * distinct after a round trip.
         */
        @SerializedName("available_services")
        public final List<Integer> availableServices;

        @SerializedName("credit_nonfraud_eligible")
        private final String creditEligibleStatus;

        @SerializedName("kyc_compliant")
        private final String kycCompliantStatus;

        @SerializedName("consent_given_at")
        public final String consentGivenAt;

        /**
         * Boxed so that an absent value stays null instead of becoming false.
         */
        @SerializedName("is_subscription_fee_paid")
        private final Boolean isSubScriptionFeePaid;

        /**
         * Identity returns true at once. Otherwise the other object must be a Data that matches on
         * all sixteen fields: ints are compared with ==, and everything else with
         * Intrinsics.areEqual, which treats two nulls as equal. Any mismatch falls through to the
         * shared false return.
         */
        public final boolean equals(Object obj) {
            boolean areEqual;
            if (this != obj) {
                if (obj instanceof Data) {
                    Data data = (Data) obj;
                    if (Intrinsics.areEqual(this.balanceStatus, data.balanceStatus) && Intrinsics.areEqual(this.currentBalance, data.currentBalance) && Intrinsics.areEqual(this.userStatus, data.userStatus)) {
                        if ((this.daysPastDue == data.daysPastDue) && (this.daysApplicableForLateFees == data.daysApplicableForLateFees) && Intrinsics.areEqual(this.lateFeeAmount, data.lateFeeAmount) && Intrinsics.areEqual(this.plan, data.plan) && Intrinsics.areEqual(this.totalPrinciple, data.totalPrinciple) && Intrinsics.areEqual(this.totalOutstandingAmount, data.totalOutstandingAmount)) {
                            // The last group is tested inverted: any difference sets false and
                            // drops out, and only a full match returns true from here.
                            if (!(this.totalUnpaidTransactions == data.totalUnpaidTransactions) || !Intrinsics.areEqual(this.dueDate, data.dueDate) || !Intrinsics.areEqual(this.availableServices, data.availableServices) || !Intrinsics.areEqual(this.creditEligibleStatus, data.creditEligibleStatus) || !Intrinsics.areEqual(this.kycCompliantStatus, data.kycCompliantStatus) || !Intrinsics.areEqual(this.consentGivenAt, data.consentGivenAt) || !Intrinsics.areEqual(this.isSubScriptionFeePaid, data.isSubScriptionFeePaid)) {
                                areEqual = false;
                            } else {
                                areEqual = true;
                                return areEqual;
                            }
                        }
                    }
                }
                areEqual = false;
                return areEqual;
            }
            areEqual = true;
            return areEqual;
        }

        /**
         * Folds the same sixteen fields in declaration order with a multiplier of 31. A null
         * counts as 0 and ints are added directly, so objects equal under equals hash alike, and
         * int overflow simply wraps. Example: with the first three strings null, daysPastDue 2 and
         * daysApplicableForLateFees 5, the running value after the day counts is
         * ((0*31+2)*31+5)*31 = 2077.
         */
        public final int hashCode() {
            int result = (this.balanceStatus != null ? this.balanceStatus.hashCode() : 0) * 31;
            result = (result + (this.currentBalance != null ? this.currentBalance.hashCode() : 0)) * 31;
            result = (((((result + (this.userStatus != null ? this.userStatus.hashCode() : 0)) * 31) + this.daysPastDue) * 31) + this.daysApplicableForLateFees) * 31;
            result = (result + (this.lateFeeAmount != null ? this.lateFeeAmount.hashCode() : 0)) * 31;
            result = (result + (this.plan != null ? this.plan.hashCode() : 0)) * 31;
            result = (result + (this.totalPrinciple != null ? this.totalPrinciple.hashCode() : 0)) * 31;
            result = (((result + (this.totalOutstandingAmount != null ? this.totalOutstandingAmount.hashCode() : 0)) * 31) + this.totalUnpaidTransactions) * 31;
            result = (result + (this.dueDate != null ? this.dueDate.hashCode() : 0)) * 31;
            result = (result + (this.availableServices != null ? this.availableServices.hashCode() : 0)) * 31;
            result = (result + (this.creditEligibleStatus != null ? this.creditEligibleStatus.hashCode() : 0)) * 31;
            result = (result + (this.kycCompliantStatus != null ? this.kycCompliantStatus.hashCode() : 0)) * 31;
            result = (result + (this.consentGivenAt != null ? this.consentGivenAt.hashCode() : 0)) * 31;
            return result + (this.isSubScriptionFeePaid != null ? this.isSubScriptionFeePaid.hashCode() : 0);
        }

        /**
         * Prints every field in declaration order; a null field appears as the text null.
         */
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Data(balanceStatus=");
            sb.append(this.balanceStatus);
            sb.append(", currentBalance=");
            sb.append(this.currentBalance);
            sb.append(", userStatus=");
            sb.append(this.userStatus);
            sb.append(", daysPastDue=");
            sb.append(this.daysPastDue);
            sb.append(", daysApplicableForLateFees=");
            sb.append(this.daysApplicableForLateFees);
            sb.append(", lateFeeAmount=");
            sb.append(this.lateFeeAmount);
            sb.append(", plan=");
            sb.append(this.plan);
            sb.append(", totalPrinciple=");
            sb.append(this.totalPrinciple);
            sb.append(", totalOutstandingAmount=");
            sb.append(this.totalOutstandingAmount);
            sb.append(", totalUnpaidTransactions=");
            sb.append(this.totalUnpaidTransactions);
            sb.append(", dueDate=");
            sb.append(this.dueDate);
            sb.append(", availableServices=");
            sb.append(this.availableServices);
            sb.append(", creditEligibleStatus=");
            sb.append(this.creditEligibleStatus);
            sb.append(", kycCompliantStatus=");
            sb.append(this.kycCompliantStatus);
            sb.append(", consentGivenAt=");
            sb.append(this.consentGivenAt);
            sb.append(", isSubScriptionFeePaid=");
            sb.append(this.isSubScriptionFeePaid);
            sb.append(")");
            return sb.toString();
        }

        /**
         * Only the eight values checked below must be non-null. The list, the eligibility and KYC
         * strings, consentGivenAt and the fee flag may be null. The parcel creator also goes
         * through this constructor, so a parcel that carries null in a required slot fails here.
         */
        public Data(String balanceStatus, String currentBalance, String userStatus, int daysPastDue, int daysApplicableForLateFees, String lateFeeAmount, Plan plan, String totalPrinciple, String totalOutstandingAmount, int totalUnpaidTransactions, String dueDate, List<Integer> availableServices, String creditEligibleStatus, String kycCompliantStatus, String consentGivenAt, Boolean isSubScriptionFeePaid) {
            Intrinsics.checkNotNullParameter(balanceStatus, "balanceStatus");
            Intrinsics.checkNotNullParameter(currentBalance, "currentBalance");
            Intrinsics.checkNotNullParameter(userStatus, "userStatus");
            Intrinsics.checkNotNullParameter(lateFeeAmount, "lateFeeAmount");
            Intrinsics.checkNotNullParameter(plan, "plan");
            Intrinsics.checkNotNullParameter(totalPrinciple, "totalPrinciple");
            Intrinsics.checkNotNullParameter(totalOutstandingAmount, "totalOutstandingAmount");
            Intrinsics.checkNotNullParameter(dueDate, "dueDate");
            this.balanceStatus = balanceStatus;
            this.currentBalance = currentBalance;
            this.userStatus = userStatus;
            this.daysPastDue = daysPastDue;
            this.daysApplicableForLateFees = daysApplicableForLateFees;
            this.lateFeeAmount = lateFeeAmount;
            this.plan = plan;
            this.totalPrinciple = totalPrinciple;
            this.totalOutstandingAmount = totalOutstandingAmount;
            this.totalUnpaidTransactions = totalUnpaidTransactions;
            this.dueDate = dueDate;
            this.availableServices = availableServices;
            this.creditEligibleStatus = creditEligibleStatus;
            this.kycCompliantStatus = kycCompliantStatus;
            this.consentGivenAt = consentGivenAt;
            this.isSubScriptionFeePaid = isSubScriptionFeePaid;
        }

        public final int describeContents() {
            return 0;
        }

        /**
         * The layout is: three strings, two ints, a string, the Plan, two strings, an int, a
         * string, the flagged list, three strings, then the flagged Boolean. The creator must read
         * in this same order, so adding or moving a field means changing both sides together.
         */
        public final void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            parcel.writeString(this.balanceStatus);
            parcel.writeString(this.currentBalance);
            parcel.writeString(this.userStatus);
            parcel.writeInt(this.daysPastDue);
            parcel.writeInt(this.daysApplicableForLateFees);
            parcel.writeString(this.lateFeeAmount);
            // writeParcelable records the class name so the reader can find Plan through a class
            // loader; the caller's flags are passed on.
            parcel.writeParcelable(this.plan, flags);
            parcel.writeString(this.totalPrinciple);
            parcel.writeString(this.totalOutstandingAmount);
            parcel.writeInt(this.totalUnpaidTransactions);
            parcel.writeString(this.dueDate);
            List<Integer> availableServices = this.availableServices;
            // Writes presence flag 1, then the size, then each element: [3, 7] writes 1, 2, 3, 7,
            // and null writes a single 0. Each element is unboxed, so a null element throws here.
            if (availableServices != null) {
                parcel.writeInt(1);
                parcel.writeInt(availableServices.size());
                for (Integer service : availableServices) {
                    parcel.writeInt(service.intValue());
                }
            } else {
                parcel.writeInt(0);
            }
            parcel.writeString(this.creditEligibleStatus);
            parcel.writeString(this.kycCompliantStatus);
            parcel.writeString(this.consentGivenAt);
            Boolean isSubScriptionFeePaid = this.isSubScriptionFeePaid;
            // true writes 1, 1; false writes 1, 0; null writes a single 0. The early return keeps
            // the null marker from also being written after a value.
            if (isSubScriptionFeePaid != null) {
                parcel.writeInt(1);
                parcel.writeInt(isSubScriptionFeePaid.booleanValue() ? 1 : 0);
                return;
            }
            parcel.writeInt(0);
        }

        public final static Creator CREATOR = new PayLaterDataCreator();

        public final static class PayLaterDataCreator implements Creator {
            @Override
            public final Object createFromParcel(Parcel parcel) {
                ArrayList availableServices;
                Intrinsics.checkNotNullParameter(parcel, "in");
                String balanceStatus = parcel.readString();
                String currentBalance = parcel.readString();
                String userStatus = parcel.readString();
                int daysPastDue = parcel.readInt();
                int daysApplicableForLateFees = parcel.readInt();
                String lateFeeAmount = parcel.readString();
                // Resolves Plan through Data's class loader. A null read here is then rejected by
                // the constructor.
                Plan plan = (Plan) parcel.readParcelable(Data.class.getClassLoader());
                String totalPrinciple = parcel.readString();
                String totalOutstandingAmount = parcel.readString();
                int totalUnpaidTransactions = parcel.readInt();
                String dueDate = parcel.readString();
                // Mirrors the writer: a zero flag means null. Otherwise it reads a size followed
                // by that many ints into a list presized to that size.
                if (parcel.readInt() != 0) {
                    int size = parcel.readInt();
                    availableServices = new ArrayList(size);
                    for (int i = 0; i < size; i++) {
                        availableServices.add(Integer.valueOf(parcel.readInt()));
                    }
                } else {
                    availableServices = null;
                }
                String creditEligibleStatus = parcel.readString();
                String kycCompliantStatus = parcel.readString();
                String consentGivenAt = parcel.readString();
                // The condition runs first, so the flag is consumed before the value. A zero flag
                // reads one int and yields null; otherwise a second int gives true when it is
                // non-zero.
                Boolean isSubScriptionFeePaid = parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null;
                return new Data(balanceStatus, currentBalance, userStatus, daysPastDue, daysApplicableForLateFees, lateFeeAmount, plan, totalPrinciple, totalOutstandingAmount, totalUnpaidTransactions, dueDate, availableServices, creditEligibleStatus, kycCompliantStatus, consentGivenAt, isSubScriptionFeePaid);
            }

            @Override
            public final Object[] newArray(int size) {
                return new Data[size];
            }
        }
    }

    /**
     * Equal when it is the same object, or another PayLaterUser whose Data is equal; anything
     * BaseResponse holds is not compared.
     */
    public final boolean equals(Object obj) {
        boolean areEqual;
        if (this != obj) {
            if ((obj instanceof PayLaterUser) && Intrinsics.areEqual(this.data, ((PayLaterUser) obj).data)) {
                areEqual = true;
                return areEqual;
            }
            areEqual = false;
            return areEqual;
        }
        areEqual = true;
        return areEqual;
    }

    /**
     * Delegates to Data so that equal users hash alike, and uses 0 for a null payload.
     */
    public final int hashCode() {
        Data data = this.data;
        if (data != null) {
            return data.hashCode();
        }
        return 0;
    }

    /**
     * Nests Data's text, giving PayLaterUser(data=Data(balanceStatus=..., ...)).
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PayLaterUser(data=");
        sb.append(this.data);
        sb.append(")");
        return sb.toString();
    }
}
