/*
 * Unchecked exception with no message or cause, told apart by type.
 */
package com.obvaria.app.kilatrewrite.fare_flow;

public final class MakeBooking5xxException extends RuntimeException {
    public MakeBooking5xxException() {
        super();
    }
}
