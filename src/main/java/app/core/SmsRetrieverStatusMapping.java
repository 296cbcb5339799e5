/*
 * Maps each SmsRetrieverStatus ordinal to a case number for a switch: SUCCESS to 1, TIMEOUT to 2,
 * FAILURE to 3. The table has one slot per enum constant, so every ordinal is in range and any
 * constant not listed reads as 0.
 */
package app.core;

import com.obvaria.app.authui.otp.smsretriever.SmsRetrieverStatus;

public final class SmsRetrieverStatusMapping {
    public static final int[] $SwitchMap$com$gojek$app$authui$otp$smsretriever$SmsRetrieverStatus = new int[SmsRetrieverStatus.values().length];

    static {
        $SwitchMap$com$gojek$app$authui$otp$smsretriever$SmsRetrieverStatus[SmsRetrieverStatus.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$gojek$app$authui$otp$smsretriever$SmsRetrieverStatus[SmsRetrieverStatus.TIMEOUT.ordinal()] = 2;
        $SwitchMap$com$gojek$app$authui$otp$smsretriever$SmsRetrieverStatus[SmsRetrieverStatus.FAILURE.ordinal()] = 3;
    }
}
