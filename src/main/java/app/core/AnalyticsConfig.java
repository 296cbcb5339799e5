/*
 * Holds analytics settings: a debug flag, three enabled flags, account identifiers, a tracker list
 * and two changeable customer fields. The public constructor fills the customer fields with empty
 * strings and the tracker list with Kotlin's EmptyList, then hands everything to the private
 * constructor, which null-checks each argument and sets the flags to fixed values. equals and
 * hashCode cover the six constructor-supplied values, and toString prints every field.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.EmptyList;

public final class AnalyticsConfig {
    /**
     * Options handed to the API analytics redactor.
     */
    public static final class Options {
    }

    public final boolean debug;
    public final boolean cleverTapEnabled;
    public final boolean facebookEnabled;
    public final boolean appsFlyerEnabled;
    public final String cleverTapAccountId;
    public final String cleverTapAccountToken;
    public final String appsflyerKey;
    /**
     * customerId and customerEmail are not final, and equals and hashCode read them, so changing
     * either one after the object is stored in a hash-based collection changes its hash there.
     */
    public String customerId;
    public String customerEmail;
    public final List<AppModule2> trackers;

    public AnalyticsConfig(String cleverTapAccountId, String cleverTapAccountToken, String appsflyerKey) {
        this(cleverTapAccountId, cleverTapAccountToken, appsflyerKey, "", "", EmptyList.INSTANCE);
    }

    private AnalyticsConfig(String cleverTapAccountId, String cleverTapAccountToken, String appsflyerKey, String customerId, String customerEmail, List<? extends AppModule2> list) {
        // Every argument, defaults included, is passed to Intrinsics.checkParameterIsNotNull with its parameter name before
        // being stored.
        Intrinsics.checkParameterIsNotNull(cleverTapAccountId, "cleverTapAccountId");
        Intrinsics.checkParameterIsNotNull(cleverTapAccountToken, "cleverTapAccountToken");
        Intrinsics.checkParameterIsNotNull(appsflyerKey, "appsflyerKey");
        Intrinsics.checkParameterIsNotNull(customerId, "customerId");
        Intrinsics.checkParameterIsNotNull(customerEmail, "customerEmail");
        Intrinsics.checkParameterIsNotNull(list, "trackers");
        // No constructor parameter reaches these four flags: debug is always false and the three
        // enabled flags are always true.
        boolean isDebug = false;
        this.debug = isDebug;
        this.cleverTapEnabled = true;
        this.facebookEnabled = true;
        this.appsFlyerEnabled = true;
        this.cleverTapAccountId = cleverTapAccountId;
        this.cleverTapAccountToken = cleverTapAccountToken;
        this.appsflyerKey = appsflyerKey;
        this.customerId = customerId;
        this.customerEmail = customerEmail;
        // The cast only narrows the wildcard type; the caller's list itself is stored, not a copy.
        this.trackers = (List<AppModule2>) list;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference is equal at once; otherwise the type check and then the field
        // comparison decide.
        if (this != obj) {
            if (!(obj instanceof AnalyticsConfig)) {
                return false;
            }
            AnalyticsConfig analyticsConfig = (AnalyticsConfig) obj;
            // The four flags are not compared; they hold the same constant values in every
            // instance anyway.
            if (!(Intrinsics.areEqual(this.cleverTapAccountId, analyticsConfig.cleverTapAccountId) && Intrinsics.areEqual(this.cleverTapAccountToken, analyticsConfig.cleverTapAccountToken) && Intrinsics.areEqual(this.appsflyerKey, analyticsConfig.appsflyerKey) && Intrinsics.areEqual(this.customerId, analyticsConfig.customerId) && Intrinsics.areEqual(this.customerEmail, analyticsConfig.customerEmail) && Intrinsics.areEqual(this.trackers, analyticsConfig.trackers))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String cleverTapAccountId = this.cleverTapAccountId;
        int i = 0;
        // The hash starts from cleverTapAccountId's hash plus a fixed offset, then folds in each
        // later field with the usual multiply-by-31 step; a null field counts as 0.
        int hashCode = ((cleverTapAccountId != null ? cleverTapAccountId.hashCode() : 0) + 30783) * 31;
        String str2 = this.cleverTapAccountToken;
        hashCode = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        str2 = this.appsflyerKey;
        hashCode = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        str2 = this.customerId;
        hashCode = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        str2 = this.customerEmail;
        hashCode = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        List list = this.trackers;
        if (list != null) {
            i = list.hashCode();
        }
        // trackers is added last with no further multiply, so its hash enters unscaled; Kotlin's
        // EmptyList hashes as 1 under the List contract.
        return hashCode + i;
    }

    @Override
    public final String toString() {
        // Output lists the fields in declaration order, with the enabled flags labelled with an
        // "is" prefix.
        StringBuilder stringBuilder = new StringBuilder("AnalyticsConfig(debug=");
        stringBuilder.append(this.debug);
        stringBuilder.append(", isCleverTapEnabled=");
        stringBuilder.append(this.cleverTapEnabled);
        stringBuilder.append(", isFacebookEnabled=");
        stringBuilder.append(this.facebookEnabled);
        stringBuilder.append(", isAppsFlyerEnabled=");
        stringBuilder.append(this.appsFlyerEnabled);
        stringBuilder.append(", cleverTapAccountId=");
        stringBuilder.append(this.cleverTapAccountId);
        stringBuilder.append(", cleverTapAccountToken=");
        stringBuilder.append(this.cleverTapAccountToken);
        stringBuilder.append(", appsflyerKey=");
        stringBuilder.append(this.appsflyerKey);
        stringBuilder.append(", customerId=");
        stringBuilder.append(this.customerId);
        stringBuilder.append(", customerEmail=");
        stringBuilder.append(this.customerEmail);
        stringBuilder.append(", trackers=");
        stringBuilder.append(this.trackers);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

}
