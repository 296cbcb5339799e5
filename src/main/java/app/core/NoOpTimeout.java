/*
 * Timeout whose check never throws and leaves the thread's interrupt flag untouched.
 */
package app.core;

import java.io.IOException;

final class NoOpTimeout extends Timeout {
    @Override
    public final void throwIfReached() throws IOException {
    }
}
