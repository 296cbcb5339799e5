/*
 * Combines arrays of bit flags into one int mask with OR, and splits a mask back into the
 * individual flags listed in FLAG_VALUES.
 */
package app.core;

public final class FlagsHelper {
    private static int[] FLAG_VALUES = new int[]{2, 1, 4, 8};

    static int combine(int[] flags) {
        int result = 0;
        if (flags != null) {
            for (int flag : flags) {
                // A null array yields 0, and duplicate flags leave the mask unchanged.
                result |= flag;
            }
        }
        return result;
    }

    /**
     * The first pass counts matching flags to size the array, and the second fills it in
     * FLAG_VALUES order. For example, 6 gives {2, 4}; bits outside 1, 2, 4 and 8 are ignored.
     */
    static int[] filterFlags(int combined) {
        int countFlags = 0;
        for (int flag : FLAG_VALUES) {
            if ((combined & flag) == flag) {
                countFlags++;
            }
        }
        int[] result = new int[countFlags];
        int filledFlags = 0;
        for (int flag2 : FLAG_VALUES) {
            if ((combined & flag2) == flag2) {
                filledFlags++;
                result[filledFlags - 1] = flag2;
            }
        }
        return result;
    }
}
