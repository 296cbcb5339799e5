// Stand-in for the CleverTap SDK (not served by any registry): only the members this app calls.
package com.clevertap.android.sdk;

/** Account configuration of an instance. */
public class CleverTapInstanceConfig {
    public final String accountId;
    public final String accountToken;
    /** personalization enabled */
    public boolean personalization = true;

    CleverTapInstanceConfig(String accountId, String accountToken) {
        this.accountId = accountId;
        this.accountToken = accountToken;
    }
}
