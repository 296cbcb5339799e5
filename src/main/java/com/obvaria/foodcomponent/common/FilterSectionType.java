/*
 * Maps filter section kinds to integer ids, with Companion.fromId turning an id back into a
 * constant. Any unknown id falls back to UNDEFINED.
 */
package com.obvaria.foodcomponent.common;

public enum FilterSectionType {
    CHECK_BOX(1),
    SINGLE_SELECT(2),
    MULTI_SELECT(3),
    UNDEFINED(-1);

    public static final Companion Companion = new Companion((byte) 0);
    private final int id;

    FilterSectionType(int i) {
        this.id = i;
    }

    public final int getId() {
        return this.id;
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(byte b) {
            this();
        }

        /**
         * Scans values() in order and returns the first constant whose id matches. For example, 2
         * gives SINGLE_SELECT, while an unmatched id such as 7 leaves the result null and returns
         * UNDEFINED.
         */
        public static FilterSectionType fromId(int id) {
            FilterSectionType filterSectionType = null;
            for (FilterSectionType filterSectionType2 : FilterSectionType.values()) {
                if (filterSectionType2.getId() == id) {
                    filterSectionType = filterSectionType2;
                    break;
                }
            }
            FilterSectionType filterSectionType3 = filterSectionType;
            if (filterSectionType3 == null) {
                return FilterSectionType.UNDEFINED;
            }
            return filterSectionType3;
        }
    }
}
