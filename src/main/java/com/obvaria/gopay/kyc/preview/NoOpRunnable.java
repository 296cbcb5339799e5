/*
 * Shared runnable doing nothing; ends the enter animation with no follow-up.
 */
package com.obvaria.gopay.kyc.preview;

final class NoOpRunnable implements Runnable {
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    @Override
    public final void run() {
    }
}
