/*
 * Maps an integer service code to a display label: a mixed-case form for analytics and an all-caps
 * form for the UI. Both methods accept the same four codes. Codes 1 and 31 share a label, and any
 * other code throws IllegalStateException with the code in the message.
 */
package com.obvaria.app.kilatrewrite.extensions;

public final class ServiceTypeExtensionsKt {
    public static final String convertServiceTypeToAnalyticsString(int convertServiceTypeToAnalyticsString) throws Throwable {
        // Both switches must keep the same set of codes, or a code that is valid in one method
        // will throw in the other.
        switch (convertServiceTypeToAnalyticsString) {
            case 1:
            case 31:
                return "Go-Ride";
            case 19:
                return "Go-Bluebird";
            case 24:
                return "Go-Car";
            default:
                throw new IllegalStateException("Invalid service deliveryType " + convertServiceTypeToAnalyticsString);
        }
    }

    public static final String convertServiceTypeToUiName(int convertServiceTypeToUiName) throws Throwable {
        switch (convertServiceTypeToUiName) {
            case 1:
            case 31:
                return "GO-RIDE";
            case 19:
                return "GO-BLUEBIRD";
            case 24:
                return "GO-CAR";
            default:
                throw new IllegalStateException("Invalid service deliveryType " + convertServiceTypeToUiName);
        }
    }
}
