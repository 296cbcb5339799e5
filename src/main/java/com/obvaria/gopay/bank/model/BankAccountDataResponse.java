/*
 * Gson shape of the bank account data payload, holding a default account and a list of other
 * accounts.
 */
package com.obvaria.gopay.bank.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import app.core.BankAccount;

public final class BankAccountDataResponse {
    @SerializedName("default") public BankAccountDetailResponse defaultBank;
    @SerializedName("others") public List<BankAccountDetailResponse> others;

    /**
     * Only "others" is converted, and defaultBank is not added; a null list gives an empty result,
     * and each entry gets false as its last flag.
     */
    public final ArrayList<BankAccount> toAccountList() {
        ArrayList<BankAccount> arrayList = new ArrayList<>();
        List<BankAccountDetailResponse> list = others;
        if (list != null) {
            for (BankAccountDetailResponse bankAccountDetail : list) {
                String identifier = bankAccountDetail.bankIdentifier;
                String accountNo = bankAccountDetail.accountNo;
                String accountName = bankAccountDetail.accountName;
                // Arguments run in the order identifier, account number, name, code and short
                // name.
                arrayList.add(new BankAccount(identifier, accountNo, accountName, bankAccountDetail.bankCode, bankAccountDetail.bankShortName, false));
            }
        }
        return arrayList;
    }
}
