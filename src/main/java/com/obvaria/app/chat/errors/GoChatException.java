package com.obvaria.app.chat.errors;

/**
 * Base class of the chat exceptions
 */
public class GoChatException extends Throwable {
    /**
     * Extends Throwable, not Exception, so a catch (Exception) block does not catch these.
     */
    public GoChatException(String message){
        super(message);
    }

}
