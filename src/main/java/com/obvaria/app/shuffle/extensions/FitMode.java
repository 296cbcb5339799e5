/*
 * Its single constant carries the query string "?fit=crop", which getParam returns.
 */
package com.obvaria.app.shuffle.extensions;

public enum FitMode {
    CROP("?fit=crop");
    
    private final String param;

    private FitMode(String str) {
        this.param = str;
    }

    public final String getParam() {
        return this.param;
    }
}
