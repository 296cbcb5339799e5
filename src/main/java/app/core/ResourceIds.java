/*
 * Holds one array of nine attribute resource ids plus constants 0 through 8 that name positions in
 * it, so attrIds[attrIndexN] yields the Nth id.
 */
package app.core;

public final class ResourceIds
{
    public static final class Styleable
    {

        public static final int attrIndex0;
        public static final int attrIndex1;
        public static final int attrIndex2;
        public static final int attrIndex3;
        public static final int attrIndex4;
        public static final int attrIndex5;
        public static final int attrIndex6;
        public static final int attrIndex7;
        public static final int attrIndex8;
        public static final int attrIds[];

        static 
        {
            // The ids are kept in ascending order, and each attrIndexN constant is a position in
            // this array, so inserting or reordering entries changes which id every constant
            // reaches.
            int ai[] = new int[9];
            ai[0] = 16842948;
            ai[1] = 16842964;
            ai[2] = 2130968708;
            ai[3] = 2130968892;
            ai[4] = 2130969227;
            ai[5] = 2130969272;
            ai[6] = 2130969339;
            ai[7] = 2130969355;
            ai[8] = 2130969356;
            attrIds = ai;
            attrIndex0 = 0;
            attrIndex1 = 1;
            attrIndex2 = 2;
            attrIndex3 = 3;
            attrIndex4 = 4;
            attrIndex5 = 5;
            attrIndex6 = 6;
            attrIndex7 = 7;
            attrIndex8 = 8;
        }
    }
}
