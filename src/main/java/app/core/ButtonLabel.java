/*
 * A fixed set of button labels, each pairing text with a colorRes value; the private constructor
 * lets only the nested classes extend it.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public abstract class ButtonLabel {
    final String text;
    final int colorRes;

    private ButtonLabel(String text, int colorRes) {
        this.text = text;
        this.colorRes = colorRes;
    }

    public static final class EmptyLabel extends ButtonLabel {
        public EmptyLabel() {
            // EmptyLabel has empty text and shares CustomLabel's colorRes value; SecondaryLabel
            // uses another.
            super("", 2131100243);
        }
    }

    public static final class SecondaryLabel extends ButtonLabel {
        public SecondaryLabel(String label) {
            super(requireParam(label, "label"), 2131100240);
        }
    }

    public static final class CustomLabel extends ButtonLabel {
        public CustomLabel(String label) {
            super(requireParam(label, "label"), 2131100243);
        }
    }

    /**
     * A helper is needed because no statement may run before super(...), so the null check has to
     * sit inside the argument.
     */
    private static String requireParam(String value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
        return value;
    }
}
