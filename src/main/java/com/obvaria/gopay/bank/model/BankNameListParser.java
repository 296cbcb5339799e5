/*
 * Gson wrapper that reads the "bank_list" array into BankNameParser entries.
 */
package com.obvaria.gopay.bank.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BankNameListParser {
    @SerializedName("bank_list") public List<BankNameParser> banks;
}
