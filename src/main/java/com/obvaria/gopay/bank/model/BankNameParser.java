/*
 * Gson shape of one bank list entry, mapping member code and short name keys.
 */
package com.obvaria.gopay.bank.model;

import com.google.gson.annotations.SerializedName;

public class BankNameParser {
    @SerializedName("bank_code_member") public String bankCode;
    @SerializedName("short_bank_name") public String bankName;
}
