/*
 * Constants for voucher lookup: the config key for the SDK timeout, its default and a limit.
 */
package com.obvaria.app.kilatrewrite.fare_flow;

public final class VoucherRetrieverKt {
    public static final int DEFAULT_VOUCHERS_SDK_TIMEOUT_VALUE = 2;
    public static final String VOUCHERS_SDK_TIMEOUT_VALUE = "vouchers_sdk_timeout_value";

    public static final int VOUCHER_LIMIT = 1;
}
