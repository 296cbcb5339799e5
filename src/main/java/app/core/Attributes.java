/*
 * Holds a styleable attribute array and named positions into it, so a TypedArray obtained with
 * ATTRS can be read by index.
 */
package app.core;

public final class Attributes {
    public static final class AttrIds {
        public static final int INDEX_4 = 4;
        public static final int INDEX_3 = 3;
        public static final int INDEX_DIMENSION = 0;
        public static final int INDEX_1 = 1;
        public static final int INDEX_2 = 2;
        /**
         * Each INDEX constant is a position in this array, so reordering the entries changes which
         * attribute each index reads.
         */
        public static final int[] ATTRS = {
                16842998,
                16843173,
                16843551,
                2130969450,
                2130969455
        };
    }
}
