/*
 * Static tables of attribute resource ids, plus index constants that views pass to
 * obtainStyledAttributes and then to TypedArray getters. Each index is a position inside one
 * particular array, so several constants share a value while pointing into different arrays, and
 * reordering an array shifts what its indexes read.
 */
package app.core;

public final class AttrIds {
    public static final class Styleable {
        public static final int[] attrSetA = new int[]{2130968948, 2130968991, 2130969402, 2130969406};
        public static final int[] attrSetB = new int[]{2130968707, 2130968714, 2130968716, 2130969412, 2130969416, 2130969499, 2130969500, 2130969501, 2130969504};
        public static final int[] attrSetC = new int[]{2130968633};
        public static final int[] attrSetD = new int[]{2130968707, 2130969499, 2130969500, 2130969501, 2130969504};
        /**
         * Read by ShadowLayout: cardElevation 0, cornerRadius 1, shadowBlurRadius 2, shadowColor
         * 3, shadowX 4 and shadowY 5 index these six entries.
         */
        public static final int[] shadowAttrs = new int[]{2130968700, 2130968788, 2130969311, 2130969312, 2130969313, 2130969314};
        /**
         * Read by AspectRatioImageView through aspectRatio 0 and aspectRatioMode 1.
         */
        public static final int[] aspectRatioAttrs = new int[]{2130968639, 2130968764};
        /**
         * Read by CircleView through fillColor 0, radius 1, strokeColor 2 and strokeWidth 3.
         */
        public static final int[] circleAttrs = new int[]{2130968717, 2130968718, 2130968719, 2130968720};

        public static final int attrSlot10 = 3;
        public static final int attrSlot5 = 0;
        public static final int attrSlot6 = 2;
        public static final int attrSlot11 = 0;
        public static final int cardElevation = 0;
        public static final int attrSlot7 = 1;
        public static final int cornerRadius = 1;
        public static final int attrSlot8 = 0;
        public static final int attrSlot3 = 6;
        public static final int attrSlot12 = 4;
        public static final int attrSlot1 = 4;
        public static final int aspectRatioMode = 1;
        public static final int attrSlot2 = 7;
        public static final int radius = 1;
        public static final int attrSlot4 = 8;
        public static final int attrSlot9 = 1;
        public static final int aspectRatio = 0;
        public static final int strokeWidth = 3;
        public static final int attrSlot14 = 3;
        public static final int attrSlot13 = 2;
        public static final int shadowBlurRadius = 2;
        public static final int attrSlot16 = 2;
        public static final int attrSlot17 = 3;
        public static final int attrSlot15 = 1;
        public static final int shadowColor = 3;
        public static final int fillColor = 0;
        public static final int shadowX = 4;
        public static final int shadowY = 5;
        public static final int strokeColor = 2;

    }
}
