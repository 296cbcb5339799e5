/*
 * Null-safe equality check whose implementation is chosen once at class load: API 19 (KITKAT) and
 * later delegate to java.util.Objects.equals, while earlier versions use a manual check with the
 * same result.
 */
package common;

import android.os.Build;

import java.util.Objects;

public class ObjectsEquality {

    private static ObjectsCompatBase IMPL;

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            IMPL = new ObjectsCompatApi19();
        } else {
            IMPL = new ObjectsCompatBase();
        }
    }

    public static boolean areEqual(Object a, Object b) {
        return IMPL.areEqual(a, b);
    }

    static class ObjectsCompatApi19 extends ObjectsCompatBase {

        private ObjectsCompatApi19() {
            super();
        }

        @Override
        public boolean areEqual(Object a, Object b) {
            return Objects.equals(a, b);
        }
    }

    static class ObjectsCompatBase {

        private ObjectsCompatBase() {
        }

        public boolean areEqual(Object a, Object b) {
            // a == b covers two nulls and the same instance; otherwise a must be non-null before
            // equals is called, so areEqual(null, "x") is false.
            return a == b || a != null && a.equals(b);
        }
    }
}
