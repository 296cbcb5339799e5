/*
 * LitmusException subtype with the fixed message "User Not Logged In".
 */
package com.obvaria.configs.litmusv2;

public final class UserNotLoggedIn extends LitmusException {
    public UserNotLoggedIn() {
        super("User Not Logged In");
    }
}
