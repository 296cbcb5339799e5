/*
 * Chat participant kinds, each carrying a lowercase type string.
 */
package com.obvaria.app.chat;

public enum  ChatType {
    DRIVER("driver"),
    CUSTOMER("customer");

    String urlType;

    ChatType(String urlType) {
        this.urlType = urlType;
    }

    public final String getUrlType() {
        return this.urlType;
    }
}
