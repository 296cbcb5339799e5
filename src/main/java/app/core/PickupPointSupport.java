/*
 * Collects unrelated helpers: two ordinal-indexed lookup tables for constraint-layout enums,
 * filled once during class initialization, three list fields for pickup points and areas,
 * precondition checks that build exception messages from a template, a printable-ASCII test, and
 * nested integer id arrays. The static methods share no state and can be called in any order.
 */
package app.core;

import android.support.constraint.solver.widgets.ConstraintAnchor;
import android.support.constraint.solver.widgets.ConstraintWidget;

import com.google.android.libraries.ridesharing.consumer.model.PickupPoint;
import com.google.android.libraries.ridesharing.consumer.model.PickupPointArea;

import unnamed.ImmutableList;

public final class PickupPointSupport {

    // Ordinal lookup tables for switches over the constraint enums.
    public static final int[] DIMENSION_BEHAVIOUR_SWITCH = new int[ConstraintWidget.DimensionBehaviour.values().length];
    public static final int[] ANCHOR_TYPE_SWITCH;

    /**
     * These list fields start as null, and no code in this class assigns or reads them.
     */
    public ImmutableList<PickupPoint> independentPickupPoints;

    public ImmutableList<PickupPointArea> areas;

    public ImmutableList<PickupPoint> allPickupPoints;

    static {
        try {
            // Each write is guarded so a constant missing from the runtime enum leaves its slot at
            // 0 instead of failing class initialization; 0 also marks any constant not listed
            // here.
            DIMENSION_BEHAVIOUR_SWITCH[ConstraintWidget.DimensionBehaviour.FIXED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            DIMENSION_BEHAVIOUR_SWITCH[ConstraintWidget.DimensionBehaviour.WRAP_CONTENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            DIMENSION_BEHAVIOUR_SWITCH[ConstraintWidget.DimensionBehaviour.MATCH_PARENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            DIMENSION_BEHAVIOUR_SWITCH[ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // Sized by the runtime enum's constant count, so every ordinal is a valid index; mapped
        // values start at 1.
        ANCHOR_TYPE_SWITCH = new int[ConstraintAnchor.Type.values().length];
        try {
            ANCHOR_TYPE_SWITCH[ConstraintAnchor.Type.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ANCHOR_TYPE_SWITCH[ConstraintAnchor.Type.TOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ANCHOR_TYPE_SWITCH[ConstraintAnchor.Type.RIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ANCHOR_TYPE_SWITCH[ConstraintAnchor.Type.BOTTOM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ANCHOR_TYPE_SWITCH[ConstraintAnchor.Type.BASELINE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ANCHOR_TYPE_SWITCH[ConstraintAnchor.Type.CENTER.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ANCHOR_TYPE_SWITCH[ConstraintAnchor.Type.CENTER_X.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ANCHOR_TYPE_SWITCH[ConstraintAnchor.Type.CENTER_Y.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            ANCHOR_TYPE_SWITCH[ConstraintAnchor.Type.NONE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
    }

    PickupPointSupport() {
    }

    public PickupPointSupport(byte unused) {
        this();
    }

    /**
     * The template is checked only when obj is null, so a non-null obj returns at once even with a
     * malformed template. Example: template "id %s missing" with arg 7 throws
     * NullPointerException("id 7 missing"), and a null arg gives "id null missing".
     */
    public static <T> T checkNotNull(T obj, String errorMessageTemplate, Object errorMessageArg) {
        if (obj != null) {
            return obj;
        }
        if (!errorMessageTemplate.contains("%s")) {
            throw new IllegalArgumentException("errorMessageTemplate has no format specifiers");
        }
        // Differing first and last positions mean at least two "%s" occurrences, which is
        // rejected.
        if (errorMessageTemplate.indexOf("%s") != errorMessageTemplate.lastIndexOf("%s")) {
            throw new IllegalArgumentException("errorMessageTemplate has more than one format specifier");
        }
        // The single "%s" is replaced literally, so "$" or "\" in the argument text is copied as
        // is.
        String replaced = errorMessageTemplate.replace("%s", String.valueOf(errorMessageArg));
        throw new NullPointerException(replaced);
    }

    /**
     * Accepts only chars from space through tilde, so a tab or an accented letter returns false;
     * an empty string returns true and a null string throws NullPointerException.
     */
    public static boolean isPrintableAscii(String s) {
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (!(c >= ' ' && c <= '~')) {
                return false;
            }
        }
        return true;
    }

    public static final class StyleableIds {

        public static final int[] STYLEABLE_IDS_PRIMARY = {
                2130968902, 2130968903, 2130968904, 2130968905, 2130968906, 2130968907
        };

        public static final int[] STYLEABLE_IDS_SECONDARY = {
                2130968900, 2130968908, 2130968909
        };
    }

    /**
     * At most one "%s" is filled: with format "size %s of %s" and args 3 and 4, the message is
     * "size 3 of %s" and 4 is dropped, because the bracket suffix is added only when no
     * placeholder was used.
     */
    public static void checkArgument(boolean condition, String format, Object... args) {
        if (condition) return;

        // Lenient formatting: the first "%s" takes the first argument, otherwise it is appended in brackets.
        StringBuilder sb = new StringBuilder(16 + format.length());
        int templateStart = 0;
        int placeholderCount = 0;
        int intArg = 0;
        while (placeholderCount < 1 && intArg < args.length) {
            int i = format.indexOf("%s", templateStart);
            if (i == -1) break;
            sb.append(format, templateStart, i);
            // When args is empty, any "%s" is left as is.
            sb.append(args[intArg++]);
            placeholderCount++;
            templateStart = i + 2;
        }
        // Copies the rest of the format after the last consumed placeholder, leaving any later
        // "%s" unchanged.
        sb.append(format, templateStart, format.length());
        // With no "%s", the first argument is appended, as in "bad value [7]"; nothing is appended
        // when there is no argument.
        if (placeholderCount < 1 && intArg < args.length) {
            sb.append(" [");
            sb.append(args[intArg]);
            sb.append(']');
        }
        throw new IllegalArgumentException(sb.toString());
    }
}
