package com.obvaria.configs.litmusv2;

import kotlin.jvm.internal.Intrinsics;


/**
 * The class extends Throwable, not Exception, so callers must catch Throwable or this type
 * specifically.
 */
public class LitmusException extends Throwable {

    // Runs the null check before the super call.
    private static String checkMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        return message;
    }

    public LitmusException(String message) {
        super(checkMessage(message));
    }
}
