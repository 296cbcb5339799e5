/*
 * Three named timeout levels holding the durations 5, 10 and 30, read through getTimeOut.
 */
package com.obvaria.network;

public enum NetworkTimeOut {
    TIMEOUT_SHORT(5),
    TIMEOUT_MEDIUM(10),
    TIMEOUT_LONG(30);
    
    private final long timeOut;

    private NetworkTimeOut(long timeOut) {
        this.timeOut = timeOut;
    }

    public final long getTimeOut() {
        return this.timeOut;
    }
}
