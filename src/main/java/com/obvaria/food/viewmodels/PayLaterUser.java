/*
 * Maps a pay-later account JSON response through Gson: the top-level data object holds balances,
 * due date, late-fee details, status strings and a nested plan. Gson fills fields from the
 * SerializedName keys, so Java field names may differ from the JSON, as with totalPrinciple, which
 * comes from total_principal. Amounts arrive as strings, and counts of days and transactions as
 * ints. Each class defines equals, hashCode and toString over all its fields, so whole responses
 * compare by value.
 */
package com.obvaria.food.viewmodels;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class PayLaterUser {
    /**
     * Stays null when the response has no data key; hashCode then returns 0 and toString prints
     * null.
     */
    @SerializedName(value = "data")
    public Data data;

    public static final class Data {
        @SerializedName(value = "total_principal")
        private String totalPrinciple;
        @SerializedName(value = "total_outstanding_amount")
        private String totalOutstandingAmount;
        @SerializedName(value = "number_of_unpaid_transactions")
        private int totalUnpaidTransactions;
        @SerializedName(value = "due_date")
        private String dueDate;
        @SerializedName(value = "current_balance")
        public String currentBalance;
        @SerializedName(value = "days_applicable_for_late_fees")
        private int daysApplicableForLateFees;
        @SerializedName(value = "days_past_due")
        private int daysPastDue;
        @SerializedName(value = "late_fees_amount")
        private String lateFeeAmount;
        @SerializedName(value = "balance_status")
        private String balanceStatus;
        /**
         * The nested JSON object is deserialized into Plan and compared through Plan.equals.
         */
        @SerializedName(value = "plan")
        public Plan plan;
        @SerializedName(value = "user_status")
        public String userStatus;

        /**
         * Lists fields in the same order hashCode and equals use, which is not declaration order.
         */
        public String toString() {
            return "Data(balanceStatus=" + this.balanceStatus + ", currentBalance=" + this.currentBalance + ", userStatus=" + this.userStatus + ", daysPastDue=" + this.daysPastDue + ", daysApplicableForLateFees=" + this.daysApplicableForLateFees + ", lateFeeAmount=" + this.lateFeeAmount + ", plan=" + this.plan + ", totalPrinciple=" + this.totalPrinciple + ", totalOutstandingAmount=" + this.totalOutstandingAmount + ", totalUnpaidTransactions=" + this.totalUnpaidTransactions + ", dueDate=" + this.dueDate + ")";
        }

        public int hashCode() {
            // Folds eleven fields in the order balanceStatus, currentBalance, userStatus,
            // daysPastDue, daysApplicableForLateFees, lateFeeAmount, plan, totalPrinciple,
            // totalOutstandingAmount, totalUnpaidTransactions, dueDate, multiplying by 31 between
            // each; a null string or plan adds 0.
            String text = this.balanceStatus;
            int result = (text != null ? text.hashCode() : 0) * 31;
            text = this.currentBalance;
            result = (result + (text != null ? text.hashCode() : 0)) * 31;
            text = this.userStatus;
            result = ((result + (text != null ? text.hashCode() : 0)) * 31 + this.daysPastDue) * 31 + this.daysApplicableForLateFees;
            result *= 31;
            text = this.lateFeeAmount;
            result = (result + (text != null ? text.hashCode() : 0)) * 31;
            Plan planValue = this.plan;
            result = (result + (planValue != null ? planValue.hashCode() : 0)) * 31;
            text = this.totalPrinciple;
            result = (result + (text != null ? text.hashCode() : 0)) * 31;
            text = this.totalOutstandingAmount;
            result = ((result + (text != null ? text.hashCode() : 0)) * 31 + this.totalUnpaidTransactions) * 31;
            text = this.dueDate;
            return result + (text != null ? text.hashCode() : 0);
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Data) {
                    Data data = (Data)other;
                    // Stops at the first differing field; Intrinsics.areEqual treats two nulls as
                    // equal, so two Data objects with no fields set compare equal.
                    if (!Intrinsics.areEqual(this.balanceStatus, data.balanceStatus)
                            || !Intrinsics.areEqual(this.currentBalance, data.currentBalance)
                            || !Intrinsics.areEqual(this.userStatus, data.userStatus)
                            || this.daysPastDue != data.daysPastDue
                            || this.daysApplicableForLateFees != data.daysApplicableForLateFees
                            || !Intrinsics.areEqual(this.lateFeeAmount, data.lateFeeAmount)
                            || !Intrinsics.areEqual(this.plan, data.plan)
                            || !Intrinsics.areEqual(this.totalPrinciple, data.totalPrinciple)
                            || !Intrinsics.areEqual(this.totalOutstandingAmount, data.totalOutstandingAmount)
                            || this.totalUnpaidTransactions != data.totalUnpaidTransactions
                            || !Intrinsics.areEqual(this.dueDate, data.dueDate)) {
                        return false;
                    }
                } else {
                    return false;
                }
            }

            // Reached when other is this same object or when no field differed.
            return true;
        }
    }

    public static final class Plan {
        @SerializedName(value = "fees_is_waived")
        private boolean feesIsWaived;
        @SerializedName(value = "fees_amount")
        public String FeesAmount;
        @SerializedName(value = "name")
        public String name;

        public String toString() {
            return "Plan(name=" + this.name + ", FeesAmount=" + this.FeesAmount + ", feesIsWaived=" + this.feesIsWaived + ")";
        }

        public int hashCode() {
            String text = this.name;
            int result = (text != null ? text.hashCode() : 0) * 31;
            text = this.FeesAmount;
            result = (result + (text != null ? text.hashCode() : 0)) * 31;
            // The flag adds 1 when true and 0 when false after name and fee amount.
            return result + (this.feesIsWaived ? 1 : 0);
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Plan) {
                    Plan plan = (Plan)other;
                    if (!Intrinsics.areEqual(this.name, plan.name) || !Intrinsics.areEqual(this.FeesAmount, plan.FeesAmount) || this.feesIsWaived != plan.feesIsWaived) {
                        return false;
                    }
                } else {
                    return false;
                }
            }

            return true;
        }
    }

    public String toString() {
        return "PayLaterUser(data=" + this.data + ")";
    }

    public int hashCode() {
        Data dataValue = this.data;
        // Delegates entirely to Data, so a wrapper hashes the same as its data.
        return dataValue != null ? dataValue.hashCode() : 0;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PayLaterUser) {
                PayLaterUser user = (PayLaterUser)other;
                if (Intrinsics.areEqual(this.data, user.data)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
