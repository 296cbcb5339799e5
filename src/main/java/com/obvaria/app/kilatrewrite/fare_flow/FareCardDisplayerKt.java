/*
 * Holds one public string constant that other code can refer to by name.
 */
package com.obvaria.app.kilatrewrite.fare_flow;

public final class FareCardDisplayerKt {
    public static final String SHOULD_SHOW_SURGE_DIALOG = "send_rewrite_should_show_surge_dialog";
}
