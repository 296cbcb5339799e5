/*
 * Integer codes for calculator input modes, each given both as a constant and as a static getter
 * that returns the same literal. Several codes share a value: none and default are 0, operator and
 * sign 1, result and digits 2, memory and decimal 3. A comparison against one of these therefore
 * also matches its twin.
 */
package app.core;

public final class KeyCodes {
    public static final Companion Companion = new Companion((byte) 0);

    public static final int MODE_NONE = 0;
    public static final int MODE_OPERATOR = 1;
    public static final int MODE_MEMORY = 3;
    public static final int MODE_RESULT = 2;
    public static final int MODE_DIGITS = 2;
    public static final int MODE_DECIMAL = 3;
    public static final int MODE_CLEAR = 11;
    public static final int MODE_EQUALS = 15;
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_SIGN = 1;

    public KeyCodes() {
    }

    public static final int getModeNone() {
        return 0;
    }

    public static final int getModeOperator() {
        return 1;
    }

    public static final int getModeMemory() {
        return 3;
    }

    public static final int getModeResult() {
        return 2;
    }

    public static final int getModeDigits() {
        return 2;
    }

    public static final int getModeDecimal() {
        return 3;
    }

    public static final int getModeClear() {
        return 11;
    }

    public static final int getModeEquals() {
        return 15;
    }

    public static final int getModeDefault() {
        return 0;
    }

    public static final int getModeSign() {
        return 1;
    }

    /**
     * Holds nothing; the byte-taking constructor only delegates to the private one so that
     * KeyCodes can create the instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }
}
