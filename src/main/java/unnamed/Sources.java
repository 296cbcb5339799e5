package unnamed;

import app.core.EnumLite;

/** Outer holder of the Source enum that an Attribution message carries. */
public final class Sources {
    private Sources() {
    }

    /** Where an attributed value came from; only the default wire value 0 is known here. */
    public enum Source implements EnumLite {
        UNKNOWN(0),
        UNRECOGNIZED(-1);

        private final int value;

        Source(int value) {
            this.value = value;
        }

        public static Source forNumber(int value) {
            return value == 0 ? UNKNOWN : null;
        }

        @Override
        public int getNumber() {
            return value;
        }
    }
}
