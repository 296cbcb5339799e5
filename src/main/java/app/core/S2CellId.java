/*
 * Encodes a latitude and longitude as a 64-bit cell id. The point is placed on the unit sphere,
 * projected onto a face chosen by S2Projections and quantized to 30-bit i and j coordinates. Those
 * bits are then turned into position bits through precomputed tables, which a static initializer
 * fills by recursively walking four subcell levels for each of four starting orientations. level
 * recovers the cell depth from the lowest set bit, and ordering treats id as unsigned.
 */
package app.core;

import com.obvaria.googles2id.geometry.S2Projections;

public final class S2CellId implements Comparable {
    // Lookup tables between (i, j, orientation) bits and (position, orientation) bits, filled in the static block.
    private static final int[] LOOKUP_POS = new int[1024];
    private static final int[] LOOKUP_IJ = new int[1024];
    public final long id;

    public final int compareTo(Object obj) {
        S2CellId cellId = (S2CellId) obj;
        // Adding Long.MIN_VALUE flips the sign bit, so signed comparison orders ids as unsigned
        // 64-bit values; an id with its top bit set sorts after 1.
        if (this.id + Long.MIN_VALUE < cellId.id + Long.MIN_VALUE) {
            return -1;
        }
        if (this.id + Long.MIN_VALUE > cellId.id + Long.MIN_VALUE) {
            return 1;
        }
        return 0;
    }

    public S2CellId(long id) {
        this.id = id;
    }

    public S2CellId() {
        this.id = 0;
    }

    public static strictfp S2CellId fromLatLng(LatLng2 latLng) {
        double lat = Angle.fromRadians(latLng.lat).radians;
        double lng = Angle.fromRadians(latLng.lng).radians;
        double cos = Math.cos(lat);
        Vector3 point = new Vector3(Math.cos(lng) * cos, Math.sin(lng) * cos, Math.sin(lat));
        int face = S2Projections.xyzToFace(point);
        PlanarPoint uv = S2Projections.faceXyzToUv(face, point);
        // Scales by 2^29, offsets by 2^29 - 0.5, rounds and clamps to 0..2^30-1; an input of 1
        // gives 1073741823.5, which rounds to 1073741824 and clamps to 1073741823.
        int i = (int) Math.max(0L, Math.min(1073741823L, Math.round(S2Projections.uvToSt(uv.x) * 5.36870912E08 + 5.368709115E08)));
        int j = (int) Math.max(0L, Math.min(1073741823L, Math.round(S2Projections.uvToSt(uv.y) * 5.36870912E08 + 5.368709115E08)));
        // bits[1] gathers the high 32-bit half and starts with the face in bits 28 and up, which
        // the final shifts move to the top three bits that toString reads; bits[0] gathers the low
        // half.
        long[] bits = {0L, face << 28};
        // The starting orientation is the face's low bit.
        int orientation = face & 1;
        // Walk 4 bits of i and j at a time, from the most significant end.
        for (int k = 7; k >= 0; k--) {
            // The index packs the orientation in the low 2 bits, four j bits above that and four i
            // bits above those, matching the (((i << 4) + j) << 2) + orientation layout written by
            // initLookupCell.
            int lookup = LOOKUP_POS[orientation + (((i >> (k << 2)) & 0xf) << 6) + (((j >> (k << 2)) & 0xf) << 2)];
            // Drops the 2 orientation bits, leaving 8 position bits placed at byte (k & 3); k from
            // 7 to 4 fills bits[1] and 3 to 0 fills bits[0].
            bits[k >> 2] |= ((long) lookup >> 2) << ((k & 3) << 3);
            orientation = lookup & 3;
        }
        // Joins the halves, shifts left one and sets the low bit, which level reads as level 30.
        return new S2CellId((((bits[1] << 32) + bits[0]) << 1) + 1L);
    }

    public final strictfp int level() {
        if ((this.id & 1) != 0) {
            return 30;
        }
        int word = (int) this.id;
        int level = -1;
        if (word != 0) {
            level = 15;
        } else {
            word = (int) (this.id >>> 32);
        }
        // Isolates the lowest set bit, and each mask adds part of the level. If it is at position
        // 2, the sum is 15 + 8 + 4 + 2 = 29; an id of 0 yields -1.
        int lowestBit = word & (-word);
        if ((lowestBit & 0x5555) != 0) {
            level += 8;
        }
        if ((lowestBit & 0x550055) != 0) {
            level += 4;
        }
        if ((lowestBit & 0x5050505) != 0) {
            level += 2;
        }
        if ((lowestBit & 0x11111111) != 0) {
            level++;
        }
        return level;
    }

    public static strictfp long lowestBitForLevel(int level) {
        // The level-L marker sits at bit 2*(30-L): level 30 gives 1, level 29 gives 4, level 0
        // gives 2^60.
        return 1L << (30 - level) * 2;
    }

    public final strictfp boolean equals(Object obj) {
        return (obj instanceof S2CellId) && this.id == ((S2CellId) obj).id;
    }

    public final strictfp int hashCode() {
        // Folds the high half into the low half by addition.
        return (int) ((this.id >>> 32) + this.id);
    }

    public final strictfp String toString() {
        // The top three bits are printed as the face and the remaining 61 bits as hex.
        return "(face=" + ((int) (this.id >>> 61)) + ", pos=" + Long.toHexString(this.id & 0x1fffffffffffffffL) + ", level=" + level() + ")";
    }

    /**
     * At level 4, i and j each hold 4 bits and pos holds 8, so both lookup directions are
     * recorded. Earlier levels split into four sub-positions, map each to a 2-bit ij whose high
     * bit extends i and low bit extends j, and XOR the orientation with
     * CellGeometry.posToOrientation.
     */
    private static strictfp void initLookupCell(int level, int i, int j, int origOrientation, int pos, int orientation) {
        if (level == 4) {
            int ij = (i << 4) + j;
            LOOKUP_POS[(ij << 2) + origOrientation] = (pos << 2) + orientation;
            LOOKUP_IJ[(pos << 2) + origOrientation] = (ij << 2) + orientation;
            return;
        }
        int nextLevel = level + 1;
        int nextI = i << 1;
        int nextJ = j << 1;
        int nextPos = pos << 2;
        for (int sub = 0; sub < 4; sub++) {
            int subIj = posToIj(orientation, sub);
            initLookupCell(nextLevel, (subIj >>> 1) + nextI, (subIj & 1) + nextJ, origOrientation, nextPos + sub, orientation ^ CellGeometry.posToOrientation(sub));
        }
    }

    /**
     * Inverts CellGeometry.ijToPos by trying all four ij values, returning 0 if none matches.
     */
    private static int posToIj(int orientation, int pos) {
        for (int ij = 0; ij < 4; ij++) {
            if (CellGeometry.ijToPos(orientation, ij) == pos) {
                return ij;
            }
        }
        return 0;
    }

    static {
        // Runs one walk per starting orientation 0 to 3; each walk reaches 256 leaves.
        initLookupCell(0, 0, 0, 0, 0, 0);
        initLookupCell(0, 0, 0, 1, 0, 1);
        initLookupCell(0, 0, 0, 2, 0, 2);
        initLookupCell(0, 0, 0, 3, 0, 3);
    }
}
