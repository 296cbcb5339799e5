/*
 * Immutable value holder for a help product: an image resource id, a display name and a
 * service-type code, all fixed at construction.
 */
package com.obvaria.app.kilatrewrite;

import kotlin.jvm.internal.Intrinsics;

import app.core.HelpProduct;

public final class SendHelpProduct implements HelpProduct {
    private final int productImage;
    private final String productName;
    private final int serviceType;

    public SendHelpProduct(int productImage, String helpName, int serviceType) {
        // Null names are rejected here, so getProductName never returns null.
        Intrinsics.checkParameterIsNotNull(helpName, "helpName");
        this.productImage = productImage;
        this.productName = helpName;
        this.serviceType = serviceType;
    }

    public final int getProductImage() {
        return this.productImage;
    }

    public final String getProductName() {
        return this.productName;
    }

    public final int getServiceType() {
        return this.serviceType;
    }
}
