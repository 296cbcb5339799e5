/*
 * LitmusException subtype with a fixed message and no other state.
 */
package com.obvaria.configs.litmusv2;

public final class LitmusNotInitialized extends LitmusException {
    public LitmusNotInitialized() {
        super("Litmus not initialized");
    }
}
