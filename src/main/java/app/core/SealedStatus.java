/*
 * Two-state status, Idle or Busy, each a single shared instance that callers can compare by
 * identity. The public byte constructor lets subclasses call the private one and ignores its
 * argument.
 */
package app.core;

public abstract class SealedStatus implements UserAction {
    private SealedStatus() {
    }

    public SealedStatus(byte marker) {
        this();
    }

    public static final class Idle extends SealedStatus {
        public static final Idle instance = new Idle();

        private Idle() {
            super((byte) 0);
        }
    }

    public static final class Busy extends SealedStatus {
        public static final Busy instance = new Busy();

        private Busy() {
            super((byte) 0);
        }
    }
}
